/*
 * Collects and sends an application to become a live-stream anchor, starting from the user profile
 * cached in Hawk under "userinfobean". Each profile row opens a separate editor screen or picker,
 * and a static callback registered right after the launch writes the result back into this
 * activity's fields and labels. On submit, the reason text and the agreement checkbox are checked
 * first. If a new picture was picked, it is uploaded and the returned URL replaces the avatar
 * before "/anchor/live/apply" is posted. Results arrive through the onSuccess, onStatusError and
 * onError overrides, which tell requests apart by URL and close the shared loading dialog.
 */
package com.zenvetix.study.ui.live.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.BargainRuleBean;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.net.WrapperNetWorker;
import com.zenvetix.study.ui.live.uitls.ButtonUtils;
import com.zenvetix.study.ui.login.activity.UserAgreement;
import com.zenvetix.study.utils.AreaSelectionUtils;
import com.zenvetix.study.utils.LoadingDialogUtils;
import com.zenvetix.study.utils.PictureSelectedUtil;
import com.zenvetix.study.utils.TextSizeUtils;
import com.liys.dialoglib.LDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity listens to its own agreement checkbox so that aBoolean always matches the box's
 * checked state.
 */
@ViewInject(contentViewId = R.layout.activity_foranchor)
public class ApplyForAnchorActivity extends WrapperBaseActivity implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "ApplyForAnchorActivity.class";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.foranchor_ck_iv)
    CircleImageView foranchorCkIv;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_diqu)
    TextView tvdiqu;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.foranchor_ck_nikename)
    AutoLinearLayout foranchorCkNikename;
    @BindView(R.id.foranchor_ck_sign)
    AutoLinearLayout foranchorCkSign;
    @BindView(R.id.foranchor_ck_gender)
    AutoLinearLayout foranchorCkGender;
    @BindView(R.id.foranchor_ck_region)
    AutoLinearLayout foranchorCkRegion;
    @BindView(R.id.foranchor_ck_label)
    AutoLinearLayout foranchorCkLabel;
    @BindView(R.id.input_Reason)
    TextInputEditText inputReason;
    @BindView(R.id.foranchor_ck_checbox)
    CheckBox foranchorCkChecbox;
    @BindView(R.id.zhuboxieyi)
    TextView zhuboxieyi;
    @BindView(R.id.foranchor_ck_Submit)
    TextView foranchorCkSubmit;

    /**
     * These fields hold exactly what Submit sends, so any editor callback that changes one of them
     * changes the application, not just the label on screen.
     */
    private String avatar = "";
    private String nickname = "";
    private int sex = 0;
    private String signature = "";
    private String province = "";
    private String city = "";
    private String tags = "";
    private String reason = "";
    private UserInfoBean userInfoBean;
    private AreaSelectionUtils areaSelectionUtils;
    /**
     * This value is sent unchanged as the "choose" parameter, and nothing in this class changes
     * it.
     */
    private int choose = 1;
    private Boolean aBoolean = false;

    /**
     * The dialog is created anew on each accepted submit, and all later request paths dismiss this
     * same reference.
     */
    private Dialog loadingDialog;
    /**
     * This stays null until a picture is picked; a null file makes the submit skip the upload and
     * send the current avatar URL.
     */
    private File file;

    public static void start(Context context) {
        Intent starter = new Intent(context, ApplyForAnchorActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void initDataAndEvent() {
        // The title bar gets a fixed colour, and the same AreaSelectionUtils instance is reused
        // for every region pick.
        TextSizeUtils.setbg(titleLayoutBg,"#1D9FF5");
        tvTitle.setText("申请成为主播");
        areaSelectionUtils = new AreaSelectionUtils(this);
        foranchorCkChecbox.setOnCheckedChangeListener(this);
        // Without a cached profile, every field keeps its empty or zero default, so the form
        // starts blank and sex 0 is sent unless it is changed.
        if (Hawk.contains("userinfobean")) {
            userInfoBean = Hawk.get("userinfobean");
            Glide.with(this).load(userInfoBean.getAvatar()).into(foranchorCkIv);
            avatar = userInfoBean.getAvatar();
            tvNikename.setText(userInfoBean.getNickname());
            tvNikename.setTextColor(Color.BLACK);
            nickname = userInfoBean.getNickname();
            // Only 0 shows the first label; any other value shows the second, although the raw
            // value is still copied into sex.
            if (userInfoBean.getSex() == 0) {
                tvSex.setText("男");
                tvSex.setTextColor(Color.BLACK);
            } else {
                tvSex.setText("女");
                tvSex.setTextColor(Color.BLACK);
            }
            sex = userInfoBean.getSex();
            // An empty signature leaves the hint text and colour as they are.
            if (!userInfoBean.getSignature().isEmpty()) {
                tvSign.setText(userInfoBean.getSignature());
                tvSign.setTextColor(Color.BLACK);
                signature = userInfoBean.getSignature();
            }
            // Province and city are filled only when both are present, so a half-filled region is
            // never shown or sent from the cache.
            if (userInfoBean.getProvince() != null && userInfoBean.getCity() != null) {
                tvdiqu.setText(userInfoBean.getProvince() + "-" + userInfoBean.getCity());
                tvdiqu.setTextColor(Color.BLACK);
                province = userInfoBean.getProvince();
                city = userInfoBean.getCity();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.foranchor_ck_nikename, R.id.foranchor_ck_sign,
            R.id.foranchor_ck_iv, R.id.foranchor_ck_gender, R.id.foranchor_ck_region,
            R.id.foranchor_ck_label, R.id.foranchor_ck_Submit, R.id.foranchor_ck_checbox, R.id.zhuboxieyi
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.foranchor_ck_nikename:
                AddNikename();
                break;
            case R.id.foranchor_ck_sign:
                AddSign();
                break;
            case R.id.foranchor_ck_iv:
                upiv();
                break;
            case R.id.foranchor_ck_gender:
                SetSex();
                break;
            case R.id.foranchor_ck_region:
                Addregion();
                break;
            case R.id.foranchor_ck_label:
                addlabel();
                break;

            case R.id.zhuboxieyi:
                Intent intent = new Intent(this, UserAgreement.class);
                intent.putExtra("type", "anchor");
                startActivity(intent);
                break;

            case R.id.foranchor_ck_Submit:

                // A second tap within 20000 ms (20 s) of the last accepted one only shows a toast,
                // so a slow upload plus apply cannot be sent twice.
                // A tap that the form refuses is not counted.
                if (inputReason.getText().toString().trim().isEmpty() || !aBoolean
                        || !ButtonUtils.isFastDoubleClick(R.id.foranchor_ck_Submit, 20000)) {
                    undataiv();
                } else {
                    showToast("请勿重复提交");
                }
                break;
        }
    }

    /**
     * Validation runs in the same order as in the click guard, so a refused tap returns here
     * before any dialog or request is created.
     */
    private void undataiv() {
        if (inputReason.getText().toString().trim().isEmpty()) {
            showToast("请输入申请理由");
            foranchorCkSubmit.setEnabled(true);
            return;
        }
        if (!aBoolean) {
            showToast("请先阅读并勾选协议");
            foranchorCkSubmit.setEnabled(true);
            return;
        }
        loadingDialog = LoadingDialogUtils.createLoadingDialog(this, "请稍后...");
        // With no newly picked picture, the avatar from the cached profile is sent as it is.
        if (null == file) {
            Submit();
            return;
        }
        WrapperNetWorker.uploadFile(this, "/upload/image", file, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The upload reply is JSON; only status 200 moves on, and then
                            // data.url becomes the avatar for the apply request that follows.
                            if (jsonObject.getInt("status") == 200) {
                                jsonObject.getString("msg");
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                avatar = jsonObject1.getString("url");
                                Submit();
                            } else {
                                // Each upload failure path dismisses the dialog itself, because
                                // Submit, and with it the apply response handlers, is never
                                // reached.
                                showToast("上传失败，请稍后重试");
                                loadingDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("上传失败，请稍后重试");
                            loadingDialog.dismiss();
                        }
                    }
                } else {
                    showToast("上传失败，请稍后重试");
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("上传失败，请稍后重试");
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * The editor opens with the current label text, or with an empty string when there is none;
     * the result returns only through the static callback registered below.
     */
    private void AddSign() {
        if (!tvSign.getText().toString().isEmpty()) {
            SetSignActivity.start(this, tvSign.getText().toString(), 1);
        } else {
            SetSignActivity.start(this, "", 1);
        }
        SetSignActivity.setSetSign(new SetSignActivity.SetSign() {
            @Override
            public void SetsignString(String sign) {
                ApplyForAnchorActivity.this.signature = sign;
                tvSign.setText(signature);
            }
        });
    }

    /**
     * This works like AddSign: the current nickname goes in, and the callback updates both the
     * nickname field and its label.
     */
    private void AddNikename() {
        if (!tvNikename.getText().toString().isEmpty()) {
            SetNikeNameActivity.start(this, tvNikename.getText().toString(), 1);
        } else {
            SetNikeNameActivity.start(this, "", 1);
        }
        SetNikeNameActivity.setSetNikeName(new SetNikeNameActivity.setNikeName() {
            @Override
            public void setname(String nikename) {
                ApplyForAnchorActivity.this.nickname = nikename;
                tvNikename.setText(nikename);
            }
        });
    }

    /**
     * The avatar check runs after any upload, so it fails only when there is neither a cached nor
     * an uploaded URL.
     */
    private void Submit() {
        if (avatar.isEmpty()) {
            showToast("请上传头像");
            foranchorCkSubmit.setEnabled(true);
            loadingDialog.dismiss();
            return;
        }
        reason = inputReason.getText().toString().trim();
        // This call does not show its own progress indicator; the dialog created in undataiv
        // stands in for it and is dismissed in onSuccess, onStatusError or onError.
        getPostRealNoLoading(this, "/anchor/live/apply", new RequestParams()
                .put("avatar", avatar)
                .put("nickname", nickname)
                .put("sex", sex)
                .put("signature", signature)
                .put("province", province)
                .put("city", city)
                .put("tags", tags)
                .put("reason", reason)
                .put("choose", choose).get(), BaseVo.class);
    }

    /**
     * The picked province and city are stored for the application and also saved at once to the
     * profile through "/user/update_info". The value is joined with a dot, so A and B give "A.B".
     * The third picker value is not used.
     */
    private void Addregion() {
        areaSelectionUtils.showArea(tvdiqu);
        areaSelectionUtils.setGetregion(new AreaSelectionUtils.getregion() {
            @Override
            public void Getregion(String provinnce, String citys, String areas) {
                province = provinnce;
                city = citys;
                // This request's URL matches neither branch in onSuccess, so a success does
                // nothing more here.
                getPostReal(ApplyForAnchorActivity.this, "/user/update_info", new RequestParams()
                        .put("type", "area")
                        .put("value", provinnce + "." + citys)
                        .get(), BaseVo.class);
            }
        });
    }

    /**
     * The three labels are joined with commas, and empty ones are skipped. For example, "a", ""
     * and "c" build "a,c,", and then the trailing comma is cut to give "a,c". If all three are
     * empty, tags and the label become empty.
     */
    private void addlabel() {
        LabelActivity.start(this);
        LabelActivity.setAddLabel(new LabelActivity.AddLabel() {
            @Override
            public void addlabel_sting(String labelone, String labeltwo, String labelthree) {
                tags = "";
                if (!labelone.isEmpty()) {
                    tags = tags + labelone + ",";
                }
                if (!labeltwo.isEmpty()) {
                    tags = tags + labeltwo + ",";

                }
                if (!labelthree.isEmpty()) {
                    tags = tags + labelthree + ",";
                }

                if (!tags.isEmpty()) {
                    tags = tags.substring(0, tags.length() - 1);
                }
                tvLabel.setText(tags);
            }
        });
    }

    private void upiv() {
        // The picker is given the avatar view. Only the local file is kept here, and the upload
        // waits until submit.
        PictureSelectedUtil.getInstance().picSelector(this, foranchorCkIv, "HOME_MODE", new PictureSelectedUtil.IPathCallback() {
            @Override
            public void onResult(String path) {
                file = new File(path);
            }

            // Cancelling keeps any file picked earlier.
            @Override
            public void OnCancel() {
                Log.d(TAG,"取消图片选择");
            }
        });
    }

    private void SetSex() {
        // This starts from the current sex, which initDataAndEvent fills from the cached profile.
        SetGenderActivity.start(this, sex + "", 1);
        SetGenderActivity.setSetGender(new SetGenderActivity.setGender() {
            @Override
            public void setGendernunber(int number) {
                ApplyForAnchorActivity.this.sex = number;
                // The cached profile, when one was loaded, is updated as well.
                if (userInfoBean != null) {
                    userInfoBean.setSex(number);
                }
                // Only 0 and 1 change the label; any other number is still stored in sex but
                // leaves the old text shown.
                if (number == 0) {
                    tvSex.setText("男");
                } else if (number == 1) {
                    tvSex.setText("女");
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            aBoolean = true;
        } else {
            aBoolean = false;
        }
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo baseVo) {
        super.onSuccess(info, baseVo);
        String url = info.getUrl();
        // After a successful application, the dialog is closed, the server message is shown, the
        // result screen opens with "1", and this form finishes.
        if (url.equals("/anchor/live/apply")) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            foranchorCkSubmit.setEnabled(true);
            showToast(info.getMsg());
            ApplyLastActivity.start(this, "1");
            finish();
        } else if (url.equals("/rule_explain")) {
            BargainRuleBean bargainRuleBean = (BargainRuleBean) baseVo;
            showDialoggz(bargainRuleBean);
        }

    }

    @Override
    public void onStatusError(ResponseInfo info) {
        super.onStatusError(info);
        if (info.getUrl().equals("/anchor/live/apply")) {
            foranchorCkSubmit.setEnabled(true);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * The rule text comes from BargainRuleBean.rule. The window is set to full size with a
     * transparent background and then narrowed to 0.9 of the width. Touching outside does not
     * close it, but tv_i_know does.
     */
    private void showDialoggz(BargainRuleBean baseVo) {
        LDialog dialog = new LDialog(this, R.layout.dialog_change_rule).with();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        dialog.setWidthRatio(0.9);

        TextView tv_rule_content = (TextView) dialog.getView(R.id.tv_rule_content);
        TextView tv_rule_title = (TextView) dialog.getView(R.id.tv_rule_title);
        TextView tv_i_know = (TextView) dialog.getView(R.id.tv_i_know);

        tv_rule_title.setText("主播协议");
        tv_rule_content.setText(baseVo.rule);

        dialog.show();

        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onError(ResponseInfo info, String message) {
        super.onError(info, message);
        // A network error names no URL; the loading dialog is only shown for the application.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
