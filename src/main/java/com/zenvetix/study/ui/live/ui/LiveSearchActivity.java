/*
 * Builds three tab fragments, each starting with an empty keyword, in a pager joined to a title
 * indicator. The same search runs from the keyboard's search action and from the search button.
 * search() trims the text and rejects an empty keyword with a toast; otherwise it writes to Hawk,
 * switches to the first tab and calls the static callback, in that order. The callback field is
 * static and shared by every instance, so it points to whichever all-tab fragment registered last.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Context;
import android.content.Intent;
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
import com.zenvetix.study.ui.live.fragment.LiveSearchFragment;
import com.zenvetix.study.ui.live.fragment.LiveSearchLiveFragment;
import com.zenvetix.study.ui.live.fragment.LiveSearchUserFragment;
import com.zenvetix.study.utils.MagicTitleUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Live search: the search box over the all, user and live tabs. A search stores the keyword in
 * Hawk "SearchKey", which the user and live tabs read when shown, and hands it to the all tab
 * through the setdata callback.
 */
@ViewInject(contentViewId = R.layout.activity_live_search)
public class LiveSearchActivity extends WrapperBaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, LiveSearchActivity.class);
        context.startActivity(starter);
    }

    /**
     * Set by LiveSearchFragment when its view is made.
     */
    private static setdata setdata;

    /**
     * Overwrites any earlier callback; passing null turns off the hand-off, and search() then only
     * stores the keyword and switches tabs.
     */
    public static void setSetdata(setdata setdata) {
        LiveSearchActivity.setdata = setdata;
    }

    public interface setdata {
        void setdata(String keyword);
    }

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    SolveViewPager viewPager;

    /**
     * The order must match fragmentList below, because index 0 is the tab search() switches to.
     */
    private String[] titles = {"综合", "用户", "直播"};

    @Override
    protected void initDataAndEvent() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(LiveSearchFragment.newInstance(""));
        fragmentList.add(LiveSearchUserFragment.newInstance(""));
        fragmentList.add(LiveSearchLiveFragment.newInstance(""));
        viewPager.setAdapter(new BaseTabAdapter(getSupportFragmentManager(), fragmentList));
        // A limit equal to the page count keeps all three pages alive, so none is destroyed when
        // switching tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        mIndicator.setNavigator(MagicTitleUtils.initTitleIndicator(this, titles, viewPager));
        ViewPagerHelper.bind(mIndicator, viewPager);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false even after a search lets the editor also apply its default handling
            // for the action.
            return false;
        });
    }

    /**
     * The results show on the all tab; the other tabs search the stored keyword when selected.
     */
    private void search() {
        // Trimmed so that a keyword of only spaces counts as empty; for example "  " becomes ""
        // and is rejected.
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        // Stored before the callback so the other tabs find the new keyword when selected, even if
        // no all-tab callback is registered.
        Hawk.put("SearchKey", keyword);
        // Switches to the all tab first, since only that tab receives the keyword directly.
        viewPager.setCurrentItem(0);
        if (setdata != null) {
            setdata.setdata(keyword);
        }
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
