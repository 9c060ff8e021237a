/*
 * Shows a two-level history screen whose mode comes from the "type" extra that start puts on the
 * intent. initDataAndEvent reads that extra once, sets the title, and fills the ViewPager with
 * three tabbed fragments. The TabLayout is linked to the pager so that tabs and pages move
 * together. "0" gives the balance fragments, "1" gives the bean fragments, and any other value
 * leaves the pager without an adapter.
 */
package com.zenvetix.study.ui.my;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenvetix.study.R;
import com.zenvetix.study.base.CustomViewpagerAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.ui.my.fragment.BalancedetailsFragment;
import com.zenvetix.study.ui.my.fragment.JinDoudetailsFragment;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 余额明细
 */
@ViewInject(contentViewId = R.layout.activity_balancedetails)
public class BalanceDetailsActivity extends WrapperBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.balancedetails_viewpager)
    ViewPager balancedetailsViewpager;
    @BindView(R.id.balancedetails_tablelayout)
    TabLayout balancedetailsTablelayout;
    /**
     * Holds a default that initDataAndEvent overwrites with the intent extra before the switch
     * reads it.
     */
    private String mtype = "2";

    /**
     * Turns the int type into a string, so 0 becomes "0", because the switch in initDataAndEvent
     * compares string cases.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BalanceDetailsActivity.class);
        intent.putExtra("type", type + "");
        context.startActivity(intent);
    }

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");
        Intent intent = getIntent();
        mtype = intent.getStringExtra("type");
        switch (mtype) {
            case "0":
                tvTitle.setText("余额明细");
                CustomViewpagerAdapter areaAdapter = new CustomViewpagerAdapter(getSupportFragmentManager());
                // The tab order is all, income, expense, but the fragment arguments are 0, 2, 1,
                // so the argument does not follow the tab position.
                areaAdapter.addFragment(new BalancedetailsFragment(0), "全部");
                areaAdapter.addFragment(new BalancedetailsFragment(2), "收入");
                areaAdapter.addFragment(new BalancedetailsFragment(1), "支出");
                balancedetailsViewpager.setAdapter(areaAdapter);
                balancedetailsTablelayout.setupWithViewPager(balancedetailsViewpager);
                break;
            case "1":
                tvTitle.setText("金豆明细");
                CustomViewpagerAdapter areaAdapters = new CustomViewpagerAdapter(getSupportFragmentManager());
                // Bean fragments take 1, 2, 3 in tab order, unlike the balance fragments, which
                // start at 0.
                areaAdapters.addFragment(new JinDoudetailsFragment(1), "全部");
                areaAdapters.addFragment(new JinDoudetailsFragment(2), "充值");
                areaAdapters.addFragment(new JinDoudetailsFragment(3), "支出");
                balancedetailsViewpager.setAdapter(areaAdapters);
                balancedetailsTablelayout.setupWithViewPager(balancedetailsViewpager);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes only this screen and returns to whatever launched it.
        finish();
    }
}
