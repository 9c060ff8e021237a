/*
 * Runs a search screen with four content pages held in a ViewPager, under a scrollable
 * MagicIndicator title bar. The tabs are articles, audio, video and short video. initDataAndEvent
 * reads the starting page from the intent extra "index", then builds the search listener, the
 * pager and the title bar in that order. The helper call runs last, so the helper already has the
 * indicator attached when it selects mIndex without animation. mIndex is the shared record of the
 * visible page: swipes and title taps both update it. The search action reads it to choose which
 * page's fragment gets refreshData with the trimmed query.
 */
package com.zenvetix.study.ui.home.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.MyColorTransitionPagerTitleView;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.ui.home.fragment.ArticleFragment;
import com.zenvetix.study.ui.home.fragment.HomeVideoFragment;
import com.zenvetix.study.ui.home.fragment.HomeVideominFragment;
import com.zenvetix.study.ui.home.fragment.RadioFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@ViewInject(contentViewId = R.layout.activity_home_search)
public class HomeSearchActivity extends WrapperBaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    SolveViewPager viewPager;
    /**
     * Titles by position; their order must match the fragments added in initViewPager, since
     * getCount uses tabs.length and each title tap moves the pager to the same index.
     */
    private String[] tabs = new String[]{"文章", "音频", "视频", "精彩小视频"};
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * These four references start null and are filled from fragmentList the first time a search
     * runs on their tab, then reused.
     */
    private ArticleFragment articleFragment;
    private RadioFragment radioFragment;
    private HomeVideoFragment videoFragment;
    private HomeVideominFragment videominFragment;
    /**
     * Current page index: seeded from the intent, then kept in step by onPageSelected and by title
     * clicks.
     */
    private int mIndex = 0;
    private int type = 4;
    /**
     * Last trimmed query taken from etSearch when the search action fires.
     */
    private String keyboard;
    /**
     * Drives the indicator's selected title; it only affects indicators passed to
     * attachMagicIndicator.
     */
    private FragmentContainerHelper helper = new FragmentContainerHelper();
    @Override
    protected void initDataAndEvent() {
        // With no "index" extra the screen opens on page 0, the article tab.
        mIndex = getIntent().getIntExtra("index", 0);
        initListener();
        initViewPager();
        initTitleIndicator();
        helper.handlePageSelected(mIndex, false);
    }

    private void initListener() {
        // Only IME_ACTION_UNSPECIFIED is handled; other editor actions pass through the switch
        // untouched. Example: typing "  java " while mIndex is 2 hides the keyboard and sends
        // "java" to HomeVideoFragment.refreshData.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_UNSPECIFIED:
                    hideKeyboard();
                    keyboard = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyboard)) {
                        // Each cast relies on the fixed fragmentList positions: 0 article, 1
                        // radio, 2 video, 3 short video. An mIndex outside 0 to 3 searches
                        // nothing.
                        if (mIndex == 0) {
                            if (articleFragment == null) {
                                articleFragment = (ArticleFragment) fragmentList.get(0);
                            }
                            articleFragment.refreshData(keyboard);

                        } else if (mIndex == 1) {
                            if (radioFragment == null) {
                                radioFragment = (RadioFragment) fragmentList.get(1);
                            }
                            radioFragment.refreshData(keyboard);

                        } else if (mIndex == 2) {
                            if (videoFragment == null) {
                                videoFragment = (HomeVideoFragment) fragmentList.get(2);
                            }
                            videoFragment.refreshData(keyboard);

                        } else if (mIndex == 3) {
                            if (videominFragment == null) {
                                videominFragment = (HomeVideominFragment) fragmentList.get(3);
                            }
                            videominFragment.refreshData(keyboard);
                        }
                    } else {
                        // A blank or whitespace-only query shows a prompt instead of searching.
                        showToast("请输入搜索内容");
                    }
                    break;
            }
            // Returning false leaves the EditText's default action handling in place.
            return false;
        });

    }


    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view in the window
     * holds focus.
     */
    private void hideKeyboard() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * The cancel text simply closes the screen.
     */
    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }


    private void initViewPager() {
        fragmentList.add(new ArticleFragment());
        fragmentList.add(new RadioFragment());
        fragmentList.add(new HomeVideoFragment());
        // The short-video page comes from HomeVideominFragment.getInstance, while the other three
        // are created with new.
        fragmentList.add(HomeVideominFragment.getInstance());
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The limit equals the page count (4), so every page stays alive once created and remains
        // reachable through fragmentList for later searches.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates mIndex so the next search goes to the page now shown.
                mIndex = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens the pager on the page requested by the intent.
        viewPager.setCurrentItem(mIndex);
    }

    private void initTitleIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own widths and the bar scrolls instead of
        // splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new MyColorTransitionPagerTitleView(context);
                titleView.setText(tabs[index]);
                // Text size is given in pixels, computed by AutoUtils from a height value of 28 so
                // it scales with the screen.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                titleView.setNormalColor(getResources().getColor(R.color.colorNormBlack));
                titleView.setSelectedColor(getResources().getColor(R.color.blue_5));
                titleView.setText(tabs[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap updates mIndex, the helper's selection and the pager
                        // together, so all three stay in agreement.
                        mIndex = index;
                        helper.handlePageSelected(index);
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No underline indicator is drawn; the selected tab shows only through its colour
                // change.
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow pager swipes and scrolls.
        ViewPagerHelper.bind(mIndicator, viewPager);
        // Attaching here gives the helper an indicator before initDataAndEvent calls
        // handlePageSelected.
        helper.attachMagicIndicator(mIndicator);
    }
}
