/*
 * Runs the sign-in screen. On start it requests the user's sign summary, then fills in the point
 * balance, the special-day count, the total-days digits and a horizontal list of sign entries, and
 * may finally pop up a reward dialog. The rules dialog is built lazily: its view is inflated up
 * front, but the dialog object is only created once the rule text arrives, and later taps just
 * show it again. onSuccess routes both answers by request URL. The remaining tappable views either
 * finish the screen or open other screens.
 */
package com.zenvetix.study.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.SoilCoinRuleBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.adapter.SignAdapter;
import com.zenvetix.study.ui.home.bean.SignBean;
import com.zenvetix.study.ui.home.dialog.SignDialog;
import com.zenvetix.study.ui.home.dialog.SignIntegralDialog;
import com.zenvetix.study.ui.my.IntegralActivity;
import com.zenvetix.study.utils.DialogUtils;

@ViewInject(contentViewId = R.layout.activity_sign)
public class SignActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_middle_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_ge)
    TextView tvGe;
    @BindView(R.id.tv_shi)
    TextView tvShi;
    @BindView(R.id.tv_bai)
    TextView tvBai;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.tv_special_day)
    TextView tvSpecialDay;
    @BindView(R.id.tv_sign_record)
    TextView tvSignRecord;
    private SignAdapter mAdapter;
    /**
     * Null until the first rule text arrives. onViewClicked uses that null to decide between
     * fetching the rules and showing the existing dialog again.
     */
    private Dialog mDialog;
    /**
     * Inflated once in initCustomView and reused as the dialog's content, so ruleContent stays
     * valid across shows.
     */
    private View ruleView;
    private TextView ruleContent;
    private SignBean signBean;

    @Override
    protected void initDataAndEvent() {
        initView();
        // Sent after initView, so the adapter already exists when setData hands it the sign list.
        getGetReal(this, "/user/sign/index", new RequestParams().get(), SignBean.class);
    }

    private void initView() {
        tvTitle.setText("积土币");
        tvRightTitle.setText("签到规则");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new SignAdapter();
        recyclerView.setAdapter(mAdapter);
        initCustomView();
        tvSignRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }


    private void initCustomView() {
        ruleView = LayoutInflater.from(this).inflate(R.layout.dialog_change_rule, null);
        TextView dialogSure = ruleView.findViewById(R.id.tv_i_know);
        ruleContent = ruleView.findViewById(R.id.tv_rule_content);
        TextView ruleTitle = ruleView.findViewById(R.id.tv_rule_title);
        ruleTitle.setText("签到规则");
        // ruleView is only ever displayed inside mDialog, so by the time this button can be
        // tapped, mDialog has been assigned.
        dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_right_title, R.id.tv_sign_record, R.id.tv_integral,
            R.id.tv_integral_rule, R.id.rl_article, R.id.rl_radio, R.id.rl_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right_title:
                //签到规则弹框
                if (mDialog == null) {
                    // The first tap fetches the sign rules. onSuccess then fills ruleContent,
                    // creates mDialog and shows it.
                    getGetRealNoLoading(this, "/rule_explain", new RequestParams().put("type", "sign").get(), SoilCoinRuleBean.class);
                } else {
                    mDialog.show();
                }
                break;
            case R.id.tv_sign_record:
                skipActivity(SignListActivity.class);
                break;
            case R.id.tv_integral:
                skipActivity(IntegralActivity.class);
                break;
            case R.id.tv_integral_rule:
                //跳转到积土币规则界面
                skipActivity(IntegralRuleActivity.class);
                break;
            case R.id.rl_article:
                // searchList passes 0, 1 or 2 as the index extra to HomeSearchActivity, for the
                // article, radio and video rows respectively.
                searchList(0);
                break;
            case R.id.rl_radio:
                searchList(1);
                break;
            case R.id.rl_video:
                searchList(2);
                break;
            default:
                break;
        }
    }

    private void searchList(int type) {
        Intent intent = new Intent(this, HomeSearchActivity.class);
        intent.putExtra("index", type);
        startActivity(intent);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        if (url.contains("/user/sign/index")) {
            // Stored in the field that setData reads.
            signBean = (SignBean) baseVo;
            setData();
        } else if (url.contains("/rule_explain")) {
            SoilCoinRuleBean soilCoinRuleBean = (SoilCoinRuleBean) baseVo;
            ruleContent.setText(soilCoinRuleBean.rule);
            // The dialog is created here and cached in mDialog, so later taps on the rules title
            // reuse it without another request.
            mDialog = DialogUtils.changeRuleDialog(this, ruleView);
            mDialog.show();
        }
    }

    private void setData() {
        // A ' >' suffix follows the point count; for example, 120 is shown as '120 >'.
        tvIntegral.setText(String.format("%s >", signBean.getIntegral()));
        tvSpecialDay.setText(String.format("%s", signBean.getSpecial_day()));
        // The total is split into decimal characters starting from the most significant end: tvGe
        // gets the first character, tvShi the second, tvBai the third and tvQian the fourth. For
        // example, 123 gives '1', '2', '3', which fill tvGe, tvShi and tvBai. A total of 7 takes
        // the else branch and fills tvGe only. Characters past the fourth are not shown, and views
        // not set here keep their existing text.
        if (signBean.getTotal_sign_num() > 9) {
            char[] signTotalDay = String.format("%s", signBean.getTotal_sign_num()).toCharArray();
            // Any value above 9 has at least two characters, so indexes 0 and 1 are always present
            // here.
            tvGe.setText(String.format("%s", signTotalDay[0]));
            tvShi.setText(String.format("%s", signTotalDay[1]));
            if (signTotalDay.length > 3) {
                tvGe.setText(String.format("%s", signTotalDay[0]));
                tvShi.setText(String.format("%s", signTotalDay[1]));
                tvBai.setText(String.format("%s", signTotalDay[2]));
                tvQian.setText(String.format("%s", signTotalDay[3]));
            } else if (signTotalDay.length > 2) {
                tvGe.setText(String.format("%s", signTotalDay[0]));
                tvShi.setText(String.format("%s", signTotalDay[1]));
                tvBai.setText(String.format("%s", signTotalDay[2]));
            } else {
                tvGe.setText(String.format("%s", signTotalDay[0]));
                tvShi.setText(String.format("%s", signTotalDay[1]));
            }
        } else {
            tvGe.setText(String.format("%s", signBean.getTotal_sign_num()));
        }

        // The sign list is set before the reward checks, so it shows even when the method returns
        // early below.
        mAdapter.setNewInstance(signBean.getSign_list());

        if (signBean.getReward() == null) {
            //如果没有奖励什么也不显示
            return;
        }
        // A reward with no title is treated the same as no reward at all.
        if (signBean.getReward().getTitle() == null) {
            return;
        }

        // Type 1 passes only the integral amount to SignDialog. Any other type hands the whole
        // reward object to SignIntegralDialog.
        if (signBean.getReward().getType() == 1) {
            //积土币奖励弹框
            new SignDialog(this, signBean.getReward().getIntegral()).show();
        } else {
            new SignIntegralDialog(this, signBean.getReward()).show();
        }

    }
}
