/*
 * Shows the coupons passed in the intent as a valid list and an invalid list, lets the user tap
 * valid rows to pick one, and returns the edited coupons with the picked row. getIntentData reads
 * the coupons and any row already flagged, initView fills both lists and applies a preselected id,
 * and initListener wires row taps. The shared selection state is validBean, validPosition and the
 * isUse flags inside coupons.valid. onFinish sends that state back to the caller.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.ConfirmOrderBean;
import com.zenvetix.study.ui.shop.adapter.CouponInvalidAdapter;
import com.zenvetix.study.ui.shop.adapter.CouponValidAdapter;

@ViewInject(contentViewId = R.layout.activity_coupon)
public class CouponActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rv_coupon_valid)
    RecyclerView mCouponValidRecyclerView;
    @BindView(R.id.rv_coupon_invalid)
    RecyclerView mCouponInValidRecyclerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_coupon_invalid_tag)
    TextView mInvalidCouponNum;

    private CouponValidAdapter mValidAdapter;
    private CouponInvalidAdapter mInvalidAdapter;
    /**
     * Read from the "data" extra. Its valid list has its isUse flags changed in place, and this
     * same object is put in the result.
     */
    private ConfirmOrderBean.OrderBean.CouponsBean coupons;
    /**
     * The chosen valid coupon, or null when none is chosen. onFinish sets no result while it is
     * null.
     */
    private ConfirmOrderBean.OrderBean.CouponsBean.ValidBean validBean;
    private int validPosition;
    /**
     * Read from the "selected_coupon_id" extra. The value -1 means no id was given.
     */
    private int selected_coupon_id;

    @Override
    protected void initDataAndEvent() {
        // The order is required: initView reads coupons, which getIntentData sets, and
        // initListener uses mValidAdapter, which initView creates.
        getIntentData();
        initView();
        initListener();
    }

    private void initListener() {
        mValidAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap toggles the tapped row and clears isUse on every other row. Example with
                // rows 0–2: tapping row 2 flags row 2 and unflags rows 0 and 1; tapping row 2
                // again unflags it and clears the price. validBean stays set after that second
                // tap, so onFinish still returns a result.
                validPosition = position;
                validBean = mValidAdapter.getItem(validPosition);
                for (int i = 0; i < coupons.valid.size(); i++) {
                    // The adapter may return no view for rows not currently shown, hence the null
                    // check for untapped rows. Their isUse flag is reset in the data either way.
                    ImageView ivCheck = (ImageView) mValidAdapter.getViewByPosition(i, R.id.iv_check);
                    if (i == position) {
                        if (validBean.isUse) {
                            ivCheck.setVisibility(View.INVISIBLE);
                            coupons.valid.get(i).isUse = false;
                            tvPrice.setText("");
                        } else {
                            ivCheck.setVisibility(View.VISIBLE);
                            coupons.valid.get(i).isUse = true;
                            tvPrice.setText(String.format("￥ %s", validBean.coupon_price));
                        }
                    } else {
                        if (ivCheck != null) {
                            ivCheck.setVisibility(View.GONE);
                        }
                        coupons.valid.get(i).isUse = false;
                    }
                }
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        coupons = (ConfirmOrderBean.OrderBean.CouponsBean) intent.getSerializableExtra("data");
        selected_coupon_id = intent.getIntExtra("selected_coupon_id", -1);
        // There is no break, so if several rows arrive flagged, validBean and validPosition end on
        // the last flagged row.
        for (int i = 0; i < coupons.valid.size(); i++) {
            if (coupons.valid.get(i).isUse) {
                validBean = coupons.valid.get(i);
                validPosition = i;
                tvPrice.setText(String.format("￥ %s", validBean.coupon_price));
            }
        }

    }

    private void initView() {
        mTitle.setText(R.string.coupon);
        // The label shows the invalid count. For example, 3 invalid coupons give "不可用优惠券(3)".
        mInvalidCouponNum.setText(String.format("不可用优惠券(%d)", coupons.invalid.size()));
        mValidAdapter = new CouponValidAdapter();
        mCouponValidRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCouponValidRecyclerView.setAdapter(mValidAdapter);
        // The adapter is handed the coupons.valid list itself, so getItem(i) below and
        // coupons.valid.get(i) read the same element.
        mValidAdapter.setNewInstance(coupons.valid);
        mInvalidAdapter = new CouponInvalidAdapter();
        mCouponInValidRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCouponInValidRecyclerView.setAdapter(mInvalidAdapter);
        mInvalidAdapter.setNewInstance(coupons.invalid);
        // Marks the valid coupon whose id matches the one passed in. remove then add at the same
        // index keeps its position, and the adapter is given the list again. This also sets the
        // validBean and validPosition fields.
        if (selected_coupon_id != -1) {
            // A match here overrides the row chosen in getIntentData for validBean and
            // validPosition.
            for (int i = 0; i < mValidAdapter.getItemCount(); i++) {
                ConfirmOrderBean.OrderBean.CouponsBean.ValidBean item = mValidAdapter.getItem(i);
                if (item.id == selected_coupon_id) {
                    validBean = coupons.valid.get(i);
                    validPosition = i;
                    validBean.isUse = true;
                    coupons.valid.remove(i);
                    coupons.valid.add(i, validBean);
                    mValidAdapter.setNewInstance(coupons.valid);
                    tvPrice.setText(String.format("￥%s", coupons.valid.get(i).coupon_price));
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Back returns the current choice if there is one, and otherwise closes with no result.
        // Confirm returns only when validBean is set, and otherwise the screen stays open.
        switch (view.getId()) {
            case R.id.iv_back:
                if (validBean != null) {
                    onFinish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_confirm:
                onFinish();
                break;
        }
    }

    /**
     * A result is set only when validBean is non-null, meaning a coupon was flagged isUse in the
     * intent or a row was tapped. Otherwise the screen stays open. validPosition is the row of
     * validBean.
     */
    private void onFinish() {
        if (validBean != null) {
            Intent intent = new Intent();
            // coupons carries every row's isUse flag, and validPosition indexes coupons.valid. The
            // caller receives both with RESULT_OK.
            intent.putExtra("couponsBean", coupons);
            intent.putExtra("validPosition", validPosition);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
