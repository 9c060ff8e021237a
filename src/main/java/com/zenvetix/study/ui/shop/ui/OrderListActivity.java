/*
 * Sets up the order pager in one pass of initDataAndEvent: the fragments first, then the adapter,
 * then the indicator bound to the pager, and last the starting page.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.ui.shop.fragment.OrderListFragment;
import com.zenvetix.study.utils.MagicTitleUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * My orders: one OrderListFragment per tab, the tab index being the order type it lists. Opens on
 * the "index" extra (0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review).
 */
@ViewInject(contentViewId = R.layout.activity_order_list)
public class OrderListActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    SolveViewPager viewPager;

    /**
     * The tab count comes from this array: its length sets how many fragments are made, and the
     * indicator shows these same labels, so adding a tab means adding a title.
     */
    private String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("我的订单");
        List<BaseFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(OrderListFragment.getInstance(i));
        }
        viewPager.setAdapter(new BaseTabAdapter(getSupportFragmentManager(), fragmentList));
        // A limit equal to the page count keeps all five fragments alive while swiping instead of
        // rebuilding them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        mIndicator.setNavigator(MagicTitleUtils.initTitleIndicator(this, titles, viewPager));
        ViewPagerHelper.bind(mIndicator, viewPager);
        // Runs after the adapter is set; ViewPager clamps the index to 0..4, so a value of 7 opens
        // the last tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
