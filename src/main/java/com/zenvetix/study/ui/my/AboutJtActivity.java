package com.zenvetix.study.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.AboutAsBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_aboutjt)
public class AboutJtActivity extends WrapperBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_url)
    TextView tvCompanyUrl;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.tv_company_email)
    TextView tvCompanyEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;

    /**
     * No extras are put on the intent; the screen needs nothing from its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutJtActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");//顶部颜色
        tvTitle.setText("关于积土学吧");
        // The empty RequestParams sends no query values; the reply comes back through onSuccess
        // below.
        getGetRealNoLoading(this, "/about_us", new RequestParams().get(), AboutAsBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        setData((AboutAsBean) vo);
    }

    /**
     * Reads info by position and needs at least three entries: index 0 fills the company name/URL
     * pair, 1 the service/phone pair and 2 the email pair. A shorter list makes get throw
     * IndexOutOfBoundsException. In each entry, title goes into the label and value into the text
     * beside it.
     */
    private void setData(AboutAsBean vo) {
        Glide.with(this).load(vo.logo).into(ivLogo);
        tvVersion.setText(vo.version);
        tvCompanyName.setText(vo.info.get(0).title);
        tvCompanyUrl.setText(vo.info.get(0).value);
        tvService.setText(vo.info.get(1).title);
        tvServicePhone.setText(vo.info.get(1).value);
        tvCompanyEmail.setText(vo.info.get(2).title);
        tvEmail.setText(vo.info.get(2).value);
        tvVersionInfo.setText(vo.copyright);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
