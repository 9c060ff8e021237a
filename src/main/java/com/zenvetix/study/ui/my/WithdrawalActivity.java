/*
 * Lets the user request a withdrawal of their balance to WeChat or Alipay. loadData fetches
 * /user/withdrawal into bean, whose balance, minimum and placeholder fill the views. The rules
 * button fetches /rule_explain and shows its text in a dialog. The confirm button checks the
 * amount against bean's limits, and for Alipay it also checks the account and payee name. It then
 * hands these values to PhoneCodeActivity and closes this screen.
 */
package com.zenvetix.study.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.BargainRuleBean;
import com.zenvetix.study.model.bean.TiXianBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.utils.TextSizeUtils;
import com.liys.dialoglib.LDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_withdrawal)
public class WithdrawalActivity extends WrapperBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.tixian_money)
    TextView tixianMoney;
    @BindView(R.id.tixian_et)
    EditText tixianEt;
    @BindView(R.id.tixian_money_zd)
    TextView tixianMoneyZd;
    @BindView(R.id.tixian_quanbu)
    TextView tixianQuanbu;
    @BindView(R.id.tixian_gz)
    TextView tixianGz;
    @BindView(R.id.tixian_qd)
    TextView tixianQd;
    @BindView(R.id.tixian_rb_yi)
    RadioButton tixianRbYi;
    @BindView(R.id.zhifubaobuju_yi)
    AutoLinearLayout zhifubaobujuYi;
    @BindView(R.id.tixian_rb_er)
    RadioButton tixianRbEr;
    @BindView(R.id.tixian_et_zhifu)
    EditText tixianEtZhifu;
    @BindView(R.id.tixian_et_name)
    EditText tixianEtName;
    @BindView(R.id.zhifubaobuju_er)
    AutoLinearLayout zhifubaobujuEr;
    @BindView(R.id.tixian_rg)
    RadioGroup tixianRg;
    /**
     * Null until the /user/withdrawal reply arrives; before that the fill-all button and the
     * confirm button do nothing.
     */
    private TiXianBean bean;
    /**
     * type starts as "wechat" to match the radio button checked in initDataAndEvent; the other
     * fields are filled in tixianqd.
     */
    private String money = "", type = "wechat", account = "", name = "", phone = "", captcha = "";

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");
        tvTitle.setText("提现");

        // Both Alipay input rows start hidden here because setChecked runs before the listener is
        // attached, so the listener never sees that first check.
        zhifubaobujuYi.setVisibility(View.GONE);
        zhifubaobujuEr.setVisibility(View.GONE);
        tixianRbYi.setChecked(true);
        tixianRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // "wechat" hides the account and name rows and "ali" shows them; other ids leave
                // type unchanged.
                switch (i) {
                    case R.id.tixian_rb_yi:
                        type = "wechat";
                        zhifubaobujuYi.setVisibility(View.GONE);
                        zhifubaobujuEr.setVisibility(View.GONE);
                        break;
                    case R.id.tixian_rb_er:
                        type = "ali";
                        zhifubaobujuYi.setVisibility(View.VISIBLE);
                        zhifubaobujuEr.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the window's decor view, so the layout must already
        // be in place when this line runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The reply arrives in onSuccess, where it sets bean.
        getGetReal(this, "/user/withdrawal", new RequestParams().get(), TiXianBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();

        if (url.equals("/user/withdrawal")) {
            bean = (TiXianBean) vo;
            // The balance is shown after "￥ ", and the minimum amount goes into the text under the
            // input field.
            tixianMoney.setText("￥ " + bean.getBalance());
            tixianMoneyZd.setText("提现最低金额为" + bean.getLowest_limit() + "元");
            tixianEt.setHint(bean.getPlaceholder());
            Log.e("bean:", bean.toString());
        } else if (url.equals("/rule_explain")) {
            BargainRuleBean bargainRuleBean = (BargainRuleBean) vo;
            // Shows the rule text from the reply to the tixian_gz request, which asks for type
            // "withdrawal".
            showDialoggz(bargainRuleBean);
        }
    }

    /**
     * Builds a dialog from dialog_change_rule with a transparent background and sets the title and
     * rule text. Touches outside the dialog do not close it; tapping tv_i_know dismisses it.
     */
    private void showDialoggz(BargainRuleBean bargainRuleBean) {
        LDialog build = new LDialog(this, R.layout.dialog_change_rule).with();
        Window window = build.getWindow();
        build.setCanceledOnTouchOutside(false);
        build.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        build.setWidthRatio(0.9);
        TextView tv_rule_content = (TextView) build.getView(R.id.tv_rule_content);
        TextView tv_rule_title = (TextView) build.getView(R.id.tv_rule_title);
        TextView tv_i_know = (TextView) build.getView(R.id.tv_i_know);
        tv_rule_title.setText("提现规则");
        tv_rule_content.setText(bargainRuleBean.rule);
        build.show();
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                build.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tixian_gz, R.id.tixian_qd, R.id.tixian_quanbu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tixian_gz:
                getGetReal(this, "/rule_explain", new RequestParams().put("type", "withdrawal").get(), BargainRuleBean.class);
                break;
            case R.id.tixian_qd:
                tixianqd();
                break;
            case R.id.tixian_quanbu:
                // Copies the withdrawable amount, not the balance, into the input field.
                if (bean != null) {
                    tixianEt.setText("" + bean.getCan_withdrawal_amount());
                }
                break;
        }
    }

    /**
     * Checks run in this order, and the first failing check shows its toast and stops: an empty
     * amount, a missing bean, the minimum, the withdrawable maximum, and then for Alipay the
     * account and the name.
     */
    private void tixianqd() {
        if (tixianEt.getText().toString().trim().isEmpty()) {
            showToast("请输入提现金额");
            return;
        }
        // If the text does not parse, v stays 0; for example "abc" then fails the minimum check
        // whenever the limit is above 0. Double.parseDouble trims spaces itself, so " 20 " parses
        // as 20.
        double v = 0f;
        try {
            v = Double.parseDouble(tixianEt.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return;
        }
        // With a minimum of 10 and a withdrawable amount of 50, input 5 fails here, 60 fails the
        // next check, and 20 passes both.
        if (bean.getLowest_limit() > v) {
            showToast("最少提现金额" + bean.getLowest_limit());
            return;
        }
        if (bean.getCan_withdrawal_amount() < v) {
            showToast("最大提现金额" + bean.getCan_withdrawal_amount());
            return;
        }

        if (type.isEmpty()) {
            showToast("请选择支付方式");
            return;
        }
        // The text is stored untrimmed, exactly as typed.
        money = tixianEt.getText().toString();
        if (type.equals("ali")) {
            // The account and name fields are checked only for emptiness, without trimming, so a
            // value of only spaces passes.
            if (tixianEtZhifu.getText().toString().isEmpty()) {
                showToast("请输入支付宝账号");
                return;
            }
            if (tixianEtName.getText().toString().isEmpty()) {
                showToast("请输入收款人姓名");
                return;
            }
            account = tixianEtZhifu.getText().toString();
            name = tixianEtName.getText().toString();
            // Alipay passes the amount, type, account and name as extras "m", "t", "a" and "n";
            // WeChat passes only "m" and "t".
            Intent intent = new Intent(WithdrawalActivity.this, PhoneCodeActivity.class);
            intent.putExtra("m", money);
            intent.putExtra("t", type);
            intent.putExtra("a", account);
            intent.putExtra("n", name);
            startActivity(intent);
            // Finishing here means going back from PhoneCodeActivity skips this screen.
            finish();
        } else {
            Intent intent = new Intent(WithdrawalActivity.this, PhoneCodeActivity.class);
            intent.putExtra("m", money);
            intent.putExtra("t", type);
            startActivity(intent);
            finish();
        }

    }
}
