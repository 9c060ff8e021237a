/*
 * Sets up the screen in initDataAndEvent. The intent's category id goes to each fragment's
 * factory, the fragments go into a BaseTabAdapter on the pager, and MagicTitleUtils builds the tab
 * indicator from the titles and the pager. The back button finishes the activity.
 */
package com.zenvetix.study.ui.home.activity;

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
import com.zenvetix.study.ui.home.fragment.ArticleFragment;
import com.zenvetix.study.ui.home.fragment.HomeVideoFragment;
import com.zenvetix.study.ui.home.fragment.RadioFragment;
import com.zenvetix.study.utils.MagicTitleUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * A home menu category (extras "cate_id" and "name"): its articles, audio and videos, one tab
 * each.
 */
@ViewInject(contentViewId = R.layout.activity_tabs)
public class TabsActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    SolveViewPager viewPager;

    /**
     * Titles are matched to pages by position, so their order must follow the order in which
     * fragments are added below.
     */
    private String[] titles = {"文章", "音频", "视频"};

    @Override
    protected void initDataAndEvent() {
        // A missing cate_id extra yields 0, which is passed unchanged to all three fragments.
        int cateId = getIntent().getIntExtra("cate_id", 0);
        tvTitle.setText(getIntent().getStringExtra("name"));
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(ArticleFragment.getInstance(cateId));
        fragmentList.add(RadioFragment.getInstance(cateId));
        fragmentList.add(HomeVideoFragment.getInstance(cateId));
        viewPager.setAdapter(new BaseTabAdapter(getSupportFragmentManager(), fragmentList));
        // The limit equals the page count, so every page stays created while swiping between tabs
        // instead of being rebuilt.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        mIndicator.setNavigator(MagicTitleUtils.initTitleIndicator(this, titles, viewPager));
        // Binding forwards the pager's scroll and selection to the indicator, so the highlighted
        // title follows the page.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
