/*
 * Shows one invoice's details, fetched by the id passed in the launching intent. initDataAndEvent
 * sets the page title and starts a GET request to the invoice detail path. The response comes back
 * through onSuccess, which keeps only the reply for that path, stores it in bean and fills the
 * views through setData. The bound views are assigned by the view-binding class before
 * initDataAndEvent reads them.
 */
package com.zenvetix.study.ui.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.InvoiceDetainBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * <pre>
 *     desc   : 发票详情页
 * </pre>
 */
@ViewInject(contentViewId = R.layout.activity_invoice_detail)
public class InvoiceDetailActivity extends WrapperBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_invoice_header)
    TextView tvInvoiceHeader;
    @BindView(R.id.tv_invoice_no)
    TextView tvInvoiceNo;
    @BindView(R.id.tv_invoice_amount)
    TextView tvInvoiceAmount;
    @BindView(R.id.tv_invoice_content)
    TextView tvInvoiceContent;
    @BindView(R.id.tv_apply_data)
    TextView tvApplyData;
    @BindView(R.id.rl_company)
    AutoRelativeLayout rlCompany;
    @BindView(R.id.rl_address)
    AutoRelativeLayout rlAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Read from the intent extra and sent as the only request parameter.
     */
    private int invoice_id;
    /**
     * Set only from a detail response; setData reads it and must not run while it is null.
     */
    private InvoiceDetainBean bean;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText(R.string.invoice_detail);
        // If the intent has no "invoice_id" extra this is -1, and the request is still sent with
        // that value.
        invoice_id = getIntent().getIntExtra("invoice_id", -1);
        // The result does not return here; it arrives later in onSuccess, which matches it by this
        // same path string.
        getGetReal(this, "/order/invoice/detail", new RequestParams().put("invoice_id", invoice_id).get(), InvoiceDetainBean.class);
    }

    @OnClick({R.id.iv_back, R.id.btn_change, R.id.btn_revoke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon finishes the activity.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo baseVo) {
        // The base class handles the response first, then this class looks at the URL to pick out
        // its own reply.
        super.onSuccess(info, baseVo);
        // The URL check is a substring match, so only replies whose URL contains the detail path
        // get cast to InvoiceDetainBean.
        if (info.getUrl().contains("/order/invoice/detail")) {
            bean = (InvoiceDetainBean) baseVo;
            if (bean != null) {
                setData();
            }
        }
    }

    private void setData() {
        // Status, status message, type and title are shown for every title_type.
        tvStatus.setText(bean._status);
        tvStatusName.setText(bean._msg);
        tvInvoiceTitle.setText(bean._type);
        tvInvoiceHeader.setText(bean.title);
        // A title_type of 1 hides the company and address rows and leaves the number, amount,
        // content and apply date unset. Any other value fills those four fields and the address.
        if (bean.title_type == 1) {
            rlCompany.setVisibility(View.GONE);
            rlAddress.setVisibility(View.GONE);
        } else {
            tvInvoiceNo.setText(bean.tax_num);
            tvInvoiceAmount.setText(bean.amount);
            tvInvoiceContent.setText(bean.content);
            tvApplyData.setText(bean.apply_time);
            tvAddress.setText(bean.address);
        }
    }
}
