/*
 * Bottom sheet dialog that, once shown, fetches one goods item's coupons and lets the user claim
 * them one at a time. onCreate sizes the window, builds the list in initView and only then calls
 * getCoupons, whose reply fills the adapter. A tap on a row's button goes to receive, which posts
 * that coupon's id; on success it sets the row's is_receive to 1 and redraws that row. Both
 * requests use the Callback base, which turns any failure into a toast.
 */
package com.zenvetix.study.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.CouponBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.net.WrapperNetCallback;
import com.zenvetix.study.net.WrapperNetWorker;
import com.zenvetix.study.ui.shop.adapter.CouponDialogAdapter;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Bottom sheet listing the coupons of one goods item, in CouponDialogAdapter's rows. The list is
 * fetched from /coupons on first show; a row's button claims it through /coupon/receive and the
 * row is then drawn as claimed.
 */
public class CouponDialog extends Dialog {
    private View view;
    /**
     * Sent as product_id to /coupons and fixed for the dialog's life.
     */
    private int productId;
    private CouponDialogAdapter adapter;
    /**
     * Row of the claim last sent; each reply marks its own claim's row as received.
     */
    private int index;

    public CouponDialog(Context context, int productId) {
        super(context, R.style.MyDialogStyle);
        this.productId = productId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and set as the window's content below; every findViewById in
        // initView looks inside this view.
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_coupon, null);
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, layoutParams);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full width, with a height scaled by AutoUtils from 800 design units, and held to the
        // bottom by the gravity above.
        attributes.height = AutoUtils.getPercentHeightSize(800);
        window.setAttributes(attributes);
        View deco = window.getDecorView();
        // With no decor padding and a clear background, the layout's own background reaches the
        // window edges.
        deco.setPadding(0, 0, 0, 0);
        deco.setBackgroundColor(Color.TRANSPARENT);
        initView();
        // Must come after initView, because the reply's callback writes into adapter, which is
        // null until initView sets it.
        getCoupons();
    }

    private void initView() {
        ImageView close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new CouponDialogAdapter();
        recyclerView.setAdapter(adapter);
        // Unless the button id is registered, the child-click listener below never fires; position
        // is the tapped row's adapter position.
        adapter.addChildClickViewIds(R.id.btn_coupon_get);
        adapter.setOnItemChildClickListener((a, v, position) -> receive(position));
    }

    private void getCoupons() {
        WrapperNetWorker.getGetReal(getContext(), "/coupons", new RequestParams()
                .put("product_id", productId).get(), new Callback() {
            @Override
            public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
                // Replaces any rows already shown with the fetched list.
                adapter.setNewInstance(((CouponBean) baseVo).data);
            }
        }, CouponBean.class);
    }

    private void receive(int position) {
        // A claimed row's button is only drawn selected; claiming it again gets the server's refusal.
        index = position;
        WrapperNetWorker.getPostReal(getContext(), "/coupon/receive", new RequestParams()
                .put("id", adapter.getItem(position).id).get(), new Callback() {
            @Override
            public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
                // Only the local row changes and the list is not fetched again, so the button
                // shows as claimed at once.
                adapter.getItem(position).is_receive = 1;
                adapter.notifyItemChanged(position);
                ToastUtils.show("领取成功");
            }
        }, BaseVo.class);
    }

    /**
     * Failures show the server's message, or the network message when there is none.
     */
    private abstract static class Callback implements WrapperNetCallback {
        @Override
        public void unRegister(WrapperNetCallback callback) {
        }

        @Override
        public void onStatusError(ResponseInfo responseInfo) {
            ToastUtils.show(responseInfo.getMsg());
        }

        @Override
        public void onError(ResponseInfo responseInfo, String msg) {
            // responseInfo can be null here, and then msg is shown instead.
            ToastUtils.show(responseInfo != null ? responseInfo.getMsg() : msg);
        }
    }
}
