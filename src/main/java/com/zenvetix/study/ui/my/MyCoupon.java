/*
 * Shows the user's coupons as three tabs: unused, used and expired. Each tab holds a
 * MyCouponFragment created with the string 1, 2 or 3. Every onResume requests /coupons/user/count.
 * onSuccess then rebuilds the pager adapter with the counts in the tab titles and keeps the
 * selected tab.
 */
package com.zenvetix.study.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.MyCouponModel;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.my.fragment.MyCouponFragment;
import com.zenvetix.study.ui.video.MyViewPagerAdapter;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_mycoupon)
public class MyCoupon extends WrapperBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private MyViewPagerAdapter adapter;

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg,"#1D9FF5");
        tvTitle.setText("我的优惠券");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume refreshes the tab counts whenever the screen comes back into
        // view.
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        getGetReal(this, "/coupons/user/count", params.get(), MyCouponModel.class);
    }



    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
            if (info.getUrl().equals("/coupons/user/count")) {
                MyCouponModel model = (MyCouponModel) vo;
                // Each response builds a new adapter and three new fragments rather than updating
                // the old ones.
                adapter = new MyViewPagerAdapter(getSupportFragmentManager(),this);
                MyCouponFragment fragment_no = new MyCouponFragment();
                adapter.addFragment(fragment_no.newInstance("1"),"未使用("+model.getNot_used_num()+")");
                MyCouponFragment fragment_has = new MyCouponFragment();
                adapter.addFragment(fragment_has.newInstance("2"),"已使用("+model.getHas_used_num()+")");
                MyCouponFragment fragment_overdue = new MyCouponFragment();
                adapter.addFragment(fragment_overdue.newInstance("3"),"已过期("+model.getOverdue_num()+")");
                // Setting a new adapter resets the pager to page 0, so the current page is read
                // first. If the user was on the used tab, current is 1 and that tab is selected
                // again.
                int current = viewPage.getCurrentItem();
                viewPage.setAdapter(adapter);

                // TabLayout rebuilds its tabs from the adapter's page titles, so the new counts
                // appear.
                tabLayout.setupWithViewPager(viewPage);
                // Passing false switches pages without the scroll animation.
                viewPage.setCurrentItem(current, false);
            }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
