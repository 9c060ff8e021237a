/*
 * Shows a three-tab record screen. Each tab is an IntegralFragment created with its tab index and
 * hosted in a SolveViewPager, with a MagicIndicator title strip kept in step with the pager. The
 * pager must be set up before the indicator, because ViewPagerHelper.bind ties the two together at
 * the end of initIndicator.
 */
package com.zenvetix.study.ui.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.MyColorTransitionPagerTitleView;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.ui.my.fragment.IntegralFragment;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@ViewInject(contentViewId = R.layout.activity_integral)
public class IntegralActivity extends WrapperBaseActivity {

    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    SolveViewPager viewPager;
    /**
     * Filled in tab order, so fragment i matches title tabs[i].
     */
    private List<BaseFragment> fragments=new ArrayList<>();
    /**
     * The length of this array sets the number of fragments, the offscreen page limit and the
     * indicator's count.
     */
    private String[]tabs={"全部","使用","获取"};
    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");
        tvTitle.setText("积土币记录");
        initViewPager();
        initIndicator();
    }

    private void initViewPager() {
        for (int i = 0; i <tabs.length ; i++) {
            // Indexes 0, 1 and 2 go to getInstance, one per title in tabs order.
            fragments.add(IntegralFragment.getInstance(i));
        }
        viewPager.setAdapter(new BaseTabAdapter(getSupportFragmentManager(),fragments));
        // With the limit equal to the tab count, all three fragments stay alive while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(tabs.length);
        viewPager.setCurrentItem(0);
    }
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new MyColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs[index]);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is the pixel value AutoUtils
                // scales from 30 by screen height.
                simplePagerTitleView.setTextSize(0, AutoUtils.getPercentHeightSize(30));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorNormBlack));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so each tap jumps to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Returns the default weight unchanged.
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the line is as wide as the selected title's content rather
                // than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(4);
                indicator.setColors(getResources().getColor(R.color.colorTextBlue));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll position in step with the pager.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back id is wired to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
