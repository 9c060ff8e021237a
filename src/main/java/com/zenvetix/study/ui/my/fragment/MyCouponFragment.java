/*
 * Shows the user's coupons of the type given to newInstance, fetched with a single request to
 * /coupons/user and no paging. The same type also configures the adapter. The first load runs
 * through loadingData once the inherited visible, prepared and first-load flags allow it. A reply
 * with rows fills the list; otherwise the empty layout is shown. Tapping the qulingjuan view opens
 * the coupon center activity.
 */
package com.zenvetix.study.ui.my.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.bean.MyCouponBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.coupon.CouponCenterActivity;
import com.zenvetix.study.ui.my.adapter.MyCouponAdapter;
import com.zhy.autolayout.AutoLinearLayout;

@ViewInject(contentViewId = R.layout.fragment_integral)
public class MyCouponFragment extends WrapperBaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyCouponAdapter centerAdapter;
    private MyCouponBean bean;
    /**
     * Sent as the request parameter and passed to the adapter, so both use the same coupon type.
     */
    private String type;
    @BindView(R.id.ll_empty)
    AutoLinearLayout llEmpty;

public static MyCouponFragment newInstance(String type){
    MyCouponFragment fragment = new MyCouponFragment();
    Bundle bundle = new Bundle();
    bundle.putString("type",type);
    fragment.setArguments(bundle);
    return fragment;
}
    @Override
    protected void initDataAndEvent() {
        type = getArguments().getString("type");
        // Marks the view as ready but does not load here; loading waits for loadData.
        mIsPrepared = true;
        centerAdapter = new MyCouponAdapter(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(centerAdapter);
    }
    @Override
    protected void loadData() {
        super.loadData();
        loadingData();
    }

    @Override
    protected void loadingData() {
        super.loadingData();
        // Loads only once, when all three inherited flags allow it.
        if (!mIsVisible || !mIsFirst || !mIsPrepared) {
            return;
        }
        getData();
        mIsFirst = false;
    }
    private void getData() {
        getGetReal(getContext(), "/coupons/user", new RequestParams().put("type", type).get(), MyCouponBean.class);
    }

    @OnClick(R.id.qulingjuan)
    public void onViewClicked(View view) {
        skipActivity(CouponCenterActivity.class);
        // Clearing the first-load flag here means that, if the list has not loaded yet, a later
        // visibility change will not trigger the initial load.
        mIsFirst = false;
    }
    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        if (info.getUrl().equals("/coupons/user")) {
            bean = (MyCouponBean) vo;
            setData();
        }
    }
    private void setData() {
        // Null or empty data shows the empty layout, and any rows already in the adapter are left
        // as they are.
        if (bean.data!=null && bean.data.size()>0){
            centerAdapter.setNewInstance(bean.data);
        }else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

}
