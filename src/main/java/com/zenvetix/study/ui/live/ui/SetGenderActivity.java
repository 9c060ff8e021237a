/*
 * Lets the user pick one of two genders with a radio group and save the choice. start passes the
 * current value as the string extra "type" and a mode as the int extra "activitytype".
 * initDataAndEvent reads both, preselects a button and seeds Gender, and the group listener keeps
 * Gender in step with the checked button. In mode 0, saving posts the choice to /user/update_info
 * and waits: only when onSuccess sees that URL does it hand Gender to the static setGender
 * callback and finish. In any other mode, saving hands the choice over and finishes at once.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_set_gender)
public class SetGenderActivity extends WrapperBaseActivity {

    private static final String TAG = "SetGenderActivity.class";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;


    private String type;
    private int activitytype;
    /**
     * Static, so one callback serves every instance, set through setSetGender. If it was not set,
     * saving closes the screen without passing the choice on.
     */
    private static setGender setGender;
    // 2 means no gender has been chosen yet
    private int Gender = 2;

    /**
     * Both extras are read back in initDataAndEvent, where type must parse as an integer.
     */
    public static void start(Context context, String type, int activityType) {
        Intent intent = new Intent(context, SetGenderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("activitytype", activityType);
        context.startActivity(intent);
    }

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1D9FF5");
        tvTitle.setText("性别");
        tvFunction.setText("保存");
        tvFunction.setVisibility(View.VISIBLE);
        type = getIntent().getStringExtra("type");
        // A missing extra gives -1, which takes the callback-only branch on save.
        activitytype = getIntent().getIntExtra("activitytype", -1);
        // type must be an integer string, or parseInt throws. For any other value, radio0 shows
        // checked and Gender is set to match it.
        Gender = Integer.parseInt(type);
        if (type.equals("0")) {
            radio0.setChecked(true);
        } else if (type.equals("1")) {
            radio1.setChecked(true);
        } else {
            radio0.setChecked(true);
            Gender = 0;
        }
        // Registered after the preselection, so that initial check does not fire it and Gender
        // keeps the value set above.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other checked id leaves Gender unchanged.
                switch (i) {
                    case R.id.radio0:
                        Gender = 0;
                        break;
                    case R.id.radio1:
                        Gender = 1;
                        break;
                }
            }
        });
    }


    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // A response for any other URL goes only to the base class and leaves the screen open.
        if (info.getUrl().equals("/user/update_info")) {
            if (setGender != null) {
                setGender.setGendernunber(Gender);
            }
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_function})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                // After initDataAndEvent every branch leaves Gender at 0 or 1, and the listener
                // only assigns those two values.
                if (Gender == 2) {
                    showToast("请选择性别");
                } else {
                    // In this mode the callback waits for the server reply in onSuccess; for
                    // example, choosing radio1 sends value 2.
                    if (activitytype == 0) {
                        // the server value is one higher than the local index
                        getPostReal(this, "/user/update_info", new RequestParams()
                                .put("type", "sex")
                                .put("value", Gender + 1)
                                .get(), BaseVo.class);
                    } else {
                        // Any other activitytype, including the default -1, skips the request and
                        // returns the choice right away.
                        if (setGender != null) {
                            setGender.setGendernunber(Gender);
                        }
                        finish();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Replaces the one shared callback, which stays referenced after the screen closes until it is
     * set again.
     */
    public static void setSetGender(SetGenderActivity.setGender setgender) {
        setGender = setgender;
    }

    /**
     * Receives the local index, 0 or 1, not the value sent to the server.
     */
    public interface setGender {
        void setGendernunber(int gender);
    }
}
