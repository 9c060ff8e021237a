/*
 * Builds a three-tab search screen. initDataAndEvent puts three result fragments in a pager,
 * attaches a title indicator to it and wires the keyboard search key. Both the keyboard key and
 * the search button call search(), which checks the trimmed text, stores it in keyword and passes
 * it to each fragment. The fragments are created with the activity, before the pager exists, so
 * search() can call them directly without looking them up.
 */
package com.zenvetix.study.ui.video;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.ui.video.fragment.SearchSmallVideoFragment;
import com.zenvetix.study.ui.video.fragment.SearchSmallVideoUserFragment;
import com.zenvetix.study.ui.video.fragment.SearchVideoFragment;
import com.zenvetix.study.utils.MagicTitleUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Small-video search: the search box over three result tabs (all, videos, users). The tabs read
 * the current keyword from the public field keyword.
 */
@ViewInject(contentViewId = R.layout.activity_search_small_video)
public class SearchSmallVideoActivity extends WrapperBaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    SolveViewPager viewPager;

    public String keyword;

    /**
     * Order matches fragmentList: titles[i] labels the i-th page, so adding a tab means changing
     * both together.
     */
    private String[] titles = {"综合", "视频", "用户"};
    /**
     * Created at field initialisation, so these instances are both the ones handed to the pager
     * and the ones search() calls.
     */
    private SearchSmallVideoFragment allFragment = new SearchSmallVideoFragment();
    private SearchVideoFragment videoFragment = new SearchVideoFragment();
    private SearchSmallVideoUserFragment userFragment = new SearchSmallVideoUserFragment();

    @Override
    protected void initDataAndEvent() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(allFragment);
        fragmentList.add(videoFragment);
        fragmentList.add(userFragment);
        viewPager.setAdapter(new BaseTabAdapter(getSupportFragmentManager(), fragmentList));
        // A limit of 3 with only 3 pages keeps every page's fragment alive, so none is torn down
        // and rebuilt while swiping between tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        mIndicator.setNavigator(MagicTitleUtils.initTitleIndicator(this, titles, viewPager));
        // ViewPagerHelper.bind forwards the pager's scrolling and page changes to the indicator,
        // so the indicator tracks swipes.
        ViewPagerHelper.bind(mIndicator, viewPager);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    /**
     * Every tab searches the new keyword at once, so a tab seen before shows the new results too.
     */
    private void search() {
        String text = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入搜索内容");
            return;
        }
        // Set before the getData calls, so a fragment reading the public field during its search
        // sees the new value; a rejected blank returns earlier and leaves the previous keyword in
        // place.
        keyword = text;
        allFragment.getData(keyword);
        videoFragment.getData(keyword);
        userFragment.getData(keyword);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
