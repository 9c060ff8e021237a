/*
 * Lets the user apply for an invoice on one order. At start it sends three GET requests (order
 * invoice data, the default address and the invoice types), and onSuccess routes each response by
 * exact URL to fill the order summary, the address block or the type picker. Two checkboxes set
 * titleType and show or hide the company fields, and the type dialog sets type. Submit only opens
 * a confirmation dialog; its onItemClicked callback runs userInvoice or companyInvoice by
 * titleType, and both post to /order/invoice/apply.
 */
package com.zenvetix.study.ui.invoice;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.DefaultAddressBean;
import com.zenvetix.study.model.bean.InvoiceBean;
import com.zenvetix.study.model.bean.InvoiceTypeBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.invoice.dialog.InvoiceDialog;
import com.zenvetix.study.ui.invoice.dialog.InvoiceTypeDialog;
import com.zenvetix.study.ui.shop.ui.ShippingAddressActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请发票
 */
@ViewInject(contentViewId = R.layout.activity_invoice)
public class InvoiceActivity extends WrapperBaseActivity implements InvoiceTypeDialog.Callback, InvoiceDialog.Callback {
    
    
    
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rl_company)
    AutoRelativeLayout rlCompany;
    @BindView(R.id.rl_address)
    AutoRelativeLayout rlAddress;
    @BindView(R.id.cb_check1)
    CheckBox check1;
    @BindView(R.id.cb_check2)
    CheckBox check2;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_header)
    EditText etHeader;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_company_mobile)
    EditText etCompanyMobile;
    /**
     * Order summary from the /order/invoice response, shown by setData.
     */
    private InvoiceBean bean;
    private int order_id;
    private int address_id;
    /**
     * Default address from /address/default; it stays null until that response arrives.
     */
    private DefaultAddressBean addressBean;
    private String title,userPhone,bank_name,bank_account,company_address,company_phone,tax_num;
    /**
     * Type labels in the server's order, so index i matches typeBean.data at i; onInvoiceType
     * relies on this.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Both dialogs are built on first tap and reused.
     */
    private InvoiceTypeDialog typeDialog;
    private InvoiceTypeBean typeBean;
    private InvoiceDialog dialog;

    /**
     * Chooses which submit method onItemClicked runs.
     */
    private int titleType = 1;//抬头类型，1个人，2单位
    /**
     * Starts at 1 and is replaced by the first type's id once the type list arrives.
     */
    private int type = 1;//发票类型

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("申请开票");
        // A missing extra gives order_id 0.
        order_id = getIntent().getIntExtra("order_id",0);
        // Each of these three responses is handled separately in onSuccess, keyed by its path.
        getGetReal(this, "/order/invoice", new RequestParams().put("order_id", order_id).get(), InvoiceBean.class);
        getGetRealNoLoading(this, "/address/default", new RequestParams().get(), DefaultAddressBean.class);
        getGetRealNoLoading(this,"/order/invoice/type", new RequestParams().get(), InvoiceTypeBean.class);
    }

    @Override
    protected void loadData() {}
    @OnClick({R.id.iv_back, R.id.btn_submit, R.id.btn_no, R.id.cb_check1, R.id.cb_check2, R.id.rl_address,R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Personal mode hides the company and address sections and makes etMobile a contact
            // phone field.
            case R.id.cb_check1://个人
                titleType = 1;
                check1.setChecked(true);
                check2.setChecked(false);
                rlAddress.setVisibility(View.GONE);
                rlCompany.setVisibility(View.GONE);
                mobile.setText("联系电话");
                etMobile.setHint("请输入联系电话");
                break;
            // Company mode shows those sections and relabels the same etMobile field as a taxpayer
            // number.
            case R.id.cb_check2://单位
                titleType = 2;
                check1.setChecked(false);
                check2.setChecked(true);
                rlAddress.setVisibility(View.VISIBLE);
                rlCompany.setVisibility(View.VISIBLE);
                mobile.setText("税号");
                etMobile.setHint("纳税人识别号");
                break;
            case R.id.rl_address://地址
                skipActivity(ShippingAddressActivity.class);
                break;
            // The type dialog receives the typeList instance when it is first created.
            case R.id.tv_type:
                Log.e("typeList:",typeList.toString());
                if (typeDialog == null){
                    typeDialog = new InvoiceTypeDialog(this,typeList);
                    typeDialog.setCallback(this);
                }
                typeDialog.show();
                break;
            // No request goes out here; it is sent from onItemClicked after the user confirms.
            case R.id.btn_submit://发送申请
                if (dialog == null){
                    dialog = new InvoiceDialog(this);
                    dialog.setCallback(this);
                }
                dialog.show();
                break;
            case R.id.btn_no://取消申请
                finish();
                break;
        }
    }

    /**
     * 个人开发票申请
     */
    private void userInvoice(){
        // Checks run in order: title, then non-empty phone, then RegexUtils.isMobileSimple; the
        // first failure shows a toast and nothing is sent. Example: title filled and phone "123"
        // gives the wrong-number toast.
        title = etHeader.getText().toString();
        userPhone = etMobile.getText().toString();
        if (!TextUtils.isEmpty(title)){
            if (!TextUtils.isEmpty(userPhone)){
                if (RegexUtils.isMobileSimple(userPhone)){
                    getPostReal(this,"/order/invoice/apply",new RequestParams().put("order_id",order_id).put("type",type).put("title_type",titleType)
                            .put("title",title).put("user_phone",userPhone).get(), BaseVo.class);
                }else {
                    showToast("请输入正确的电话号码");
                }
            }else {
                showToast("请输入联系电话");
            }
        }else {
            showToast("请输入发票抬头");
        }
    }

    /**
     * 单位开发票申请
     */
    private void companyInvoice(){
        // Only the title is checked here; the bank, address and phone fields are sent as typed,
        // even if empty. The etMobile text, labelled as tax number in this mode, goes out as
        // user_phone.
        title = etHeader.getText().toString();
        userPhone = etMobile.getText().toString();
        bank_name = etBank.getText().toString();
        bank_account = etBankNo.getText().toString();
        company_address = etAddress.getText().toString();
        company_phone = etCompanyMobile.getText().toString();
        // Without a default address, address_id 0 is sent.
        address_id = addressBean == null ? 0 : addressBean.id;
        if (!TextUtils.isEmpty(title)){
            getPostReal(this,"/order/invoice/apply",new RequestParams().put("order_id",order_id).put("type",type).put("title_type",titleType)
                    .put("title",title).put("user_phone",userPhone).put("bank_name",bank_name).put("bank_account",bank_account)
                    .put("company_address",company_address).put("company_phone",company_phone).put("address_id",address_id).get(), BaseVo.class);
        }else {
            showToast("请输入发票抬头");
        }
    }

    /**
     * 取消申请
     */
    private void cancelInvoice(){
        // A GET with no parameters.
        getGetReal(this,"/order/invoice/cancel",new RequestParams().get(), BaseVo.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        // Routing uses exact equality, so the returned URL must equal the path exactly.
        if (url.equals("/order/invoice")){
            bean = (InvoiceBean) baseVo;
            if (bean != null)
                setData();
        }else if (url.equals("/address/default")){
            addressBean = (DefaultAddressBean) baseVo;
            if (addressBean != null)
                setAddressData();
        }else if (url.equals("/order/invoice/type")){
            typeBean = (InvoiceTypeBean) baseVo;
            if (typeBean != null){
                // The first type is preselected: its label is shown and its id stored in type.
                tvType.setText(typeBean.data.get(0).value);
                type = typeBean.data.get(0).id;
                for (InvoiceTypeBean.DataBean bean:typeBean.data){
                    typeList.add(bean.value);
                }
            }
        }
    }

    private void setData(){
        Glide.with(this).load(bean.image).into(ivImage);
        tvOrderNo.setText(bean.order_sn);
        // Example: amount 12.50 is shown as "￥ 12.50".
        tvAmount.setText(String.format("￥ %s", bean.amount));
    }

    private void setAddressData(){
        tvName.setText(addressBean.receiver);
        tvMobile.setText(addressBean.mobile);
        // The parts are joined with no separator.
        tvAddress.setText(addressBean.province+addressBean.city+addressBean.district+addressBean.address);
    }

    @Override
    public void onInvoiceType(String s) {
        tvType.setText(s);
        // Maps the chosen label back to its id through its position in typeList; if two labels are
        // equal, the first match wins.
        type = typeBean.data.get(typeList.indexOf(s)).id;
    }

    @Override
    public void onItemClicked() {
        if (titleType == 1){
            userInvoice();
        }else {
            companyInvoice();
        }
    }
}
