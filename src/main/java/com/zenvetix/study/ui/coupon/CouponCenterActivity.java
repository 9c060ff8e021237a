/*
 * Coupon center screen with a banner, a wrapping row of coupon-type tabs and a vertical list of
 * coupons for the selected type. loadData requests the tabs from "/coupons/index" and the default
 * list from "/coupons". Tapping another tab requests "/coupons" with that tab's position as type,
 * and tapping a row's button posts its id to "/coupon/receive". Every response arrives in
 * onSuccess, which routes it by request URL. tabPosition, index and couponBean carry state from
 * the click handlers to those responses.
 */
package com.zenvetix.study.ui.coupon;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.CouponBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.coupon.adapter.CouponCenterAdapter;
import com.zenvetix.study.ui.coupon.adapter.CouponTabAdapter;
import com.zenvetix.study.ui.coupon.bean.CouponTab;

@ViewInject(contentViewId = R.layout.activity_coupon_center)
public class CouponCenterActivity extends WrapperBaseActivity {

    @BindView(R.id.banner)
    ImageView ivBanner;
    @BindView(R.id.rv_tabs)
    RecyclerView rvTabs;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CouponTabAdapter tabAdapter;
    private CouponCenterAdapter centerAdapter;
    /**
     * Starts at 0, so the first tab counts as selected and tapping it sends no request.
     */
    private int tabPosition;
    /**
     * Row of the claim last sent, or -1 after a tab switch; onSuccess marks that row as received.
     */
    private int index;

    private CouponTab couponTab;
    /**
     * The last list response; claim results index into its data.
     */
    private CouponBean couponBean;
    @Override
    protected void initDataAndEvent() {
        // Only builds views and listeners; the first requests come from loadData.
        initView();
    }
    private void initView(){
        // Flexbox lets the tabs wrap onto several lines, start-aligned and stretched across each
        // line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvTabs.setLayoutManager(layoutManager);
        tabAdapter = new CouponTabAdapter();
        rvTabs.setAdapter(tabAdapter);
        // Clicks reach the listener below only for child ids registered here.
        tabAdapter.addChildClickViewIds(R.id.tv_tab);
        tabAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Repeat taps on the selected tab are ignored.
            if (tabPosition != position){
                tabPosition = position;
                index = -1;
                // Updates the tab highlight at once, before the new list arrives.
                tabAdapter.changeTab(position);
                // The type sent is the tab's adapter position, so the third tab sends type=2.
                RequestParams params = new RequestParams()
                        .put("type",position);
                getGetReal(this, "/coupons",params.get(), CouponBean.class);
            }

        });
        centerAdapter = new CouponCenterAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(centerAdapter);
        centerAdapter.addChildClickViewIds(R.id.btn_button);
        centerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the post, so the response can tell which row to mark.
                index = position;
                RequestParams params = new RequestParams()
                        .put("id",centerAdapter.getItem(position).id);
                getPostRealNoLoading(CouponCenterActivity.this, "/coupon/receive",params.get(), BaseVo.class);
            }
        });
    }

    @Override
    protected void loadData() {
        // The two requests run independently and may finish in either order, because onSuccess
        // handles each one by its URL.
        getGetRealNoLoading(this, "/coupons/index", new RequestParams().get(), CouponTab.class);
        getGetReal(this, "/coupons",new RequestParams().get(), CouponBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        // Lets the base class process the response before it is routed.
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        // URLs are matched exactly against the request paths used above.
        if (url.equals("/coupons/index")){
            couponTab = (CouponTab) baseVo;
            if (null != couponTab){
                setTabs();
            }
        }else if (url.equals("/coupons")){
            couponBean = (CouponBean) baseVo;
            // Replaces the whole list; a tab switch has already cleared index, so a claim sent on
            // the old list marks no row of the new one.
            centerAdapter.setNewInstance(couponBean.data);
        }else if (url.equals("/coupon/receive")){
            // Skips marking a row when index is -1, but still shows the toast.
            if (index >= 0) {
                // Sets the model flag to 1, then redraws only that row.
                couponBean.data.get(index).is_receive =1;
                centerAdapter.notifyItemChanged(index);
            }
            showToast("领取成功");
        }
    }

    /**
     * Loads the banner and replaces the tab list with the response's types.
     */
    private void setTabs(){
        Glide.with(this).load(couponTab.banner).into(ivBanner);
        tabAdapter.setNewInstance(couponTab.type);

    }

    @OnClick({R.id.iv_back, R.id.btn_my_coupon})
    public void onViewClicked(View view) {
        // The back icon closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
