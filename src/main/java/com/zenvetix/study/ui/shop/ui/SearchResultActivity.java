/*
 * Shows goods for a category, or for a keyword search, as a row of pager tabs: one
 * SearchGoodsFragment page per subcategory, with an "全部" page first. initDataAndEvent reads id,
 * sid and keyword from the intent, then loadData requests "/category". onSuccess builds the
 * titles, the indicator and the pager from that reply, so the page list stays null until the reply
 * arrives. The five sort tabs and the search field re-query only the page currently shown, passing
 * the is_* flags and a price order. Those flags are shared state that defaultType clears before a
 * tab sets one of them.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.MyColorTransitionPagerTitleView;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.model.bean.CategoryChildBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.shop.fragment.SearchGoodsFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 搜索结果
 */
@ViewInject(contentViewId = R.layout.activity_search_result)
public class SearchResultActivity extends WrapperBaseActivity {

    /**
     * Set only by setViewPageData. It is null before the category reply arrives, which is why both
     * click paths check it before casting a page.
     */
    List<BaseFragment> fragmentArrayList;
    @BindView(R.id.mi_search_goods)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_goods_list)
    SolveViewPager mViewPager;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    /**
     * The order of these ids fixes the index that checked uses: tv_tab1 is 0 and tv_tab5 is 4.
     */
    @BindViews({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5})
    List<TextView> tabs;
    /**
     * Category id from the intent, or -1 when the extra is absent. It is sent in the request and
     * passed to the pages only when there is no keyword.
     */
    private int id;
    /**
     * Page to open after loading. onSuccess sets it when a child's id matches sid; otherwise it
     * stays 0, the "全部" page. Title clicks also update it.
     */
    private int mIndex;
    private int cid;
    /**
     * Starts as the intent value, but setViewPageData reuses it as a loop variable, so afterwards
     * it holds the last page's id.
     */
    private int sid;
    private int is_new;
    private int is_best;
    private int is_hot;
    private int is_good;
    private String keyWord;
    /**
     * Flipped before each price request, so the first price tap sends "asc" and the next sends
     * "desc".
     */
    private String priceOrder = "desc"; //价格排序
    private SearchGoodsFragment goodsFragment;
    private List<CategoryChildBean.DataBean.ChildrenBean> children;
    private String[] titles;
    private List<CategoryChildBean.DataBean> mData;
    /**
     * Attached to the indicator in initTitleIndicator. That has to happen before onSuccess calls
     * handlePageSelected on it.
     */
    private FragmentContainerHelper helper = new FragmentContainerHelper();

    @Override
    protected void initDataAndEvent() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", -1);
        sid = intent.getIntExtra("sid", 0);
        keyWord = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyWord)) {
            mSearchEt.setText(keyWord);
        }
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        initListener();
    }

    /**
     * Marks only the tab at indext as selected and clears the rest. An index outside 0..4 leaves
     * every tab unselected.
     */
    private void checked(int indext) {
        for (int i = 0; i < tabs.size(); i++) {
            if (indext == i) {
                tabs.get(i).setSelected(true);
            } else {
                tabs.get(i).setSelected(false);
            }
        }

    }

    private void initListener() {
        // Returning false leaves the editor's default action handling in place after this listener
        // runs.
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                //这里的if是点击输入法中的回车,另外还一个done，也可以改为你想要的文字
                // A keyboard action comes without a KeyEvent; a hardware enter counts on key-down.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // This local shadows the field. The typed text is used only for this refresh,
                    // so later sort-tab taps still send the keyword that came with the intent.
                    String keyWord = mSearchEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyWord) && fragmentArrayList != null) {
                        // The cast holds because setViewPageData adds only SearchGoodsFragment
                        // pages. With the offscreen limit set to the page count, the current
                        // item's fragment stays attached.
                        SearchGoodsFragment fragment = (SearchGoodsFragment) fragmentArrayList.get(mViewPager.getCurrentItem());
                        fragment.refreshData(keyWord, is_new, is_best, is_good, is_hot, "");
                    } else if (TextUtils.isEmpty(keyWord)) {
                        showToast("搜索内容不得为空");
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        // With no keyword, the request carries the category id and its reply's first entry
        // supplies the tabs. With a keyword, every top-level entry of the reply becomes a tab.
        if (keyWord == null) {
            getGetReal(this, "/category", new RequestParams().put("id", id).put("type", 2).get(), CategoryChildBean.class);
        } else {
            getGetReal(this, "/category", new RequestParams().put("type", 2).get(), CategoryChildBean.class);
        }
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        mData = ((CategoryChildBean) baseVo).data;
        if (keyWord == null) {
            // mData must hold at least one entry here, or get(0) throws.
            children = mData.get(0).children;
            // Example: three children give four titles, "全部" followed by children 0..2 at 1..3. If
            // child 2's id equals sid, mIndex becomes 3.
            titles = new String[children.size() + 1];
            titles[0] = "全部";
            for (int i = 0; i < children.size(); i++) {
                titles[i + 1] = children.get(i).cate_name;
                if (children.get(i).id == sid) {
                    mIndex = i + 1;
                }
            }
        } else {
            titles = new String[mData.size() + 1];
            titles[0] = "全部";
            for (int i = 0; i < mData.size(); i++) {
                titles[i + 1] = mData.get(i).cate_name;
            }
        }

        // The order matters. The indicator is built first so the helper is attached, then the
        // pager gets its pages, and only then is mIndex selected without animation.
        initTitleIndicator();
        setViewPageData();
        helper.handlePageSelected(mIndex, false);
    }

    /**
     * Page i gets sid 0 for i == 0, otherwise the id of entry i-1, so pages line up one-to-one
     * with titles.
     */
    private void setViewPageData() {
        fragmentArrayList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            if (keyWord == null) {
                if (i == 0) {
                    sid = 0;
                } else {
                    sid = children.get(i - 1).id;
                }
                // Browsing passes the intent category id and no keyword. A search passes 0 as the
                // id and the keyword.
                goodsFragment = (SearchGoodsFragment) SearchGoodsFragment.newInstance(id, sid, null);
            } else {
                if (i == 0) {
                    sid = 0;
                } else {
                    sid = mData.get(i - 1).id;
                }
                goodsFragment = (SearchGoodsFragment) SearchGoodsFragment.newInstance(0, sid, keyWord);
            }
            fragmentArrayList.add(goodsFragment);
        }
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), fragmentArrayList);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive, so the fragment at the current
        // index is never one that has been torn down.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setCurrentItem(mIndex);
    }

    private List<BaseFragment> initFragment() {
        List<BaseFragment> fragmentArrayList = new ArrayList<BaseFragment>();
        for (int i = 0; i < titles.length; i++) {
            if (keyWord == null) {
                if (i == 0) {
                    goodsFragment = (SearchGoodsFragment) SearchGoodsFragment.newInstance(id, 0, null);
                } else {
                    goodsFragment = (SearchGoodsFragment) SearchGoodsFragment.newInstance(id, children.get(i - 1).id, null);
                }
            } else {
                if (i == 0) {
                    goodsFragment = (SearchGoodsFragment) SearchGoodsFragment.newInstance(0, 0, keyWord);
                } else {
                    goodsFragment = (SearchGoodsFragment) SearchGoodsFragment.newInstance(mData.get(i - 1).id, 0, keyWord);
                }

            }
            fragmentArrayList.add(goodsFragment);
        }
        return fragmentArrayList;
    }

    /**
     * With adjust mode off, titles keep their natural width and the row scrolls. ViewPagerHelper
     * follows swipes, while the helper follows selections made in code.
     */
    private void initTitleIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleVview = new MyColorTransitionPagerTitleView(context);
                titleVview.setText(titles[index]);
                // AutoUtils scales the design value 28 to a pixel size for the current screen
                // height.
                titleVview.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                titleVview.setNormalColor(getResources().getColor(R.color.colorNormBlack));
                titleVview.setSelectedColor(getResources().getColor(R.color.colorRedE5));
                titleVview.setText(titles[index]);
                titleVview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The helper, the pager and mIndex are all moved to the clicked index. The
                        // sort tabs and the search field act on the pager's current page.
                        helper.handlePageSelected(index);
                        mViewPager.setCurrentItem(index);
                        mIndex = index;
                    }
                });
                return titleVview;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorRedE5));
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
        helper.attachMagicIndicator(mIndicator);
    }

    /**
     * Every sort tab applies to whichever page is current. Switching pages does not carry the
     * chosen sort to the new page.
     */
    @OnClick({R.id.iv_back, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5})
    public void onViewClicked(View view) {
        SearchGoodsFragment fragment = fragmentArrayList == null ? null : (SearchGoodsFragment) fragmentArrayList.get(mViewPager.getCurrentItem());
        // 分类数据未加载时只处理返回
        if (fragment == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:   //返回
                finish();
                break;
            case R.id.tv_tab1: //推荐
                checked(0);
                // Clearing first means only one flag is 1 per request. Example: after the hot tab,
                // is_hot is 1; tapping the new tab then sends is_new 1 and is_hot 0.
                defaultType();
                is_best = 1;
                fragment.refreshData(keyWord, is_new, is_best, is_good, is_hot, "");
                break;
            case R.id.tv_tab2:  //热销
                checked(1);
                defaultType();
                is_hot = 1;
                fragment.refreshData(keyWord, is_new, is_best, is_good, is_hot, "");
                break;
            case R.id.tv_tab3: //新品
                checked(2);
                defaultType();
                is_new = 1;
                fragment.refreshData(keyWord, is_new, is_best, is_good, is_hot, "");
                break;
            case R.id.tv_tab4:  //好评
                checked(3);
                defaultType();
                is_good = 1;
                fragment.refreshData(keyWord, is_new, is_best, is_good, is_hot, "");
                break;
            case R.id.tv_tab5: //价格
                checked(4);
                // Clearing the flags means a price sort is sent with all four flags at 0 and only
                // the order string set.
                defaultType();
                if (priceOrder.equals("desc")) {
                    priceOrder = "asc";
                    fragment.refreshData(keyWord, is_new, is_best, is_good, is_hot, "asc");
                } else {
                    priceOrder = "desc";
                    fragment.refreshData(keyWord, is_new, is_best, is_good, is_hot, "desc");
                }
                break;
        }
    }

    private void defaultType() {
        is_best = 0;
        is_new = 0;
        is_good = 0;
        is_hot = 0;
    }

    @OnClick(R.id.iv_goods_cart)
    public void onViewClicked() {
        // Opens the cart when logged in; otherwise it sends the user to the login screen.
        if (MyApp.isLogin()) {
            skipActivity(ShoppingCartActivity.class);
        } else {
            skipActivity(LoginActivity.class);
        }
    }
}
