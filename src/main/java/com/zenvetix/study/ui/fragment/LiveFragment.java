/*
 * Runs the live-streaming home screen: loadData sends a trailer-list request and a banner request,
 * and onSuccess routes each reply by its URL to fill either the horizontal trailer list or the
 * banner carousel. initDataAndEvent builds a title strip bound to a five-page ViewPager of
 * LiveHomeTypeFragment pages and hooks up pull-to-refresh. A refresh reloads both requests and
 * asks the currently selected page to refresh itself, and the banner reply is what ends the
 * refresh animation. The selected page index and the page list are shared between the pager
 * listener and the refresh listener.
 */
package com.zenvetix.study.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.customview.MyColorTransitionPagerTitleView;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.model.bean.LiveBannerBean;
import com.zenvetix.study.model.bean.LiveTrailerBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.adapter.TrailerAdapter;
import com.zenvetix.study.ui.live.fragment.LiveHomeTypeFragment;
import com.zenvetix.study.ui.live.ui.LiveSearchActivity;
import com.zenvetix.study.ui.live.ui.LiveWatch;
import com.zenvetix.study.ui.live.ui.TrailerActivity;
import com.zenvetix.study.ui.live.ui.TrailerDetailsActivity;
import com.zenvetix.study.ui.live.view.MyImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：直播
 */


@ViewInject(contentViewId = R.layout.fragment_live_layout)
public class LiveFragment extends WrapperBaseFragment {
    private static final String TAG = "LiveFragment.class";
    /**
     * Tab titles; their order must match the pages built in initFragment, since a title's index is
     * used directly as the pager item.
     */
    private String[] titles = {"全部","推荐","热门","回放","关注"};
    private List<LiveTrailerBean.DataBean> TrailerList;
    /**
     * Banner image URLs, reused across loads: initbanner clears it before refilling.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Replaced with a new adapter on every non-empty trailer reply and set back to null when a
     * reply comes back empty.
     */
    private TrailerAdapter mTrailerAdapter;
    /**
     * Index of the selected pager page, starting at 0 and updated in onPageSelected; the refresh
     * listener uses it to choose which page to refresh.
     */
    private int pageindex=0;
    public static Fragment newInstance() {
        return new LiveFragment();
    }
    @BindView(R.id.banner_live)
    Banner bannerLive;
    @BindView(R.id.cdl_live)
    CoordinatorLayout cdlLive;
    @BindView(R.id.plaza_appbarLayout_live)
    AppBarLayout plazaAppbarLayoutLive;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.live_msg)
    ImageView liveMsg;
    @BindView(R.id.mi_live_home)
    MagicIndicator miLiveHome;
    @BindView(R.id.vp_live_home)
    SolveViewPager vpLiveHome;
    @BindView(R.id.rv_live_secKill)
    RecyclerView rvLiveSecKill;
    @BindView(R.id.live_more)
    AutoLinearLayout liveMore;
    @BindView(R.id.all_tag)
    AutoLinearLayout allTag;
    @BindView(R.id.live_sr)
    SmartRefreshLayout liveSr;

    @Override
    protected void loadData() {
        // Trailer request asks for page 1 with 10 items and shows a loading indicator; the banner
        // request has no parameters and no indicator. Both replies arrive in onSuccess.
        RequestParams params = new RequestParams();
        params.put("page",1);
        params.put("limit",10);
        super.getGetReal(getContext(), "/user/live/trailer", params.get(), LiveTrailerBean.class);
        super.getGetRealNoLoading(getContext(), "/user/live/banner", new RequestParams().get(), LiveBannerBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        // The two replies are told apart only by a substring match on the request URL, so the
        // paths checked below must match those used in loadData.
        String urls =  responseInfo.getUrl();
        if(urls.contains("/user/live/trailer")) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            LiveTrailerBean liveTrailerBean = (LiveTrailerBean) baseVo;
            // A null or empty list hides the "more" row and drops any previous adapter, so stale
            // trailers from an earlier load do not stay on screen.
            if(liveTrailerBean.data == null || liveTrailerBean.data.size() == 0) {
                liveMore.setVisibility(View.GONE);
                if(mTrailerAdapter != null) {
                    mTrailerAdapter.removeEmptyView();
                    mTrailerAdapter = null;
                    rvLiveSecKill.setAdapter(null);
                }
                return;
            }
            liveMore.setVisibility(View.VISIBLE);
            // A fresh horizontal layout manager and adapter are attached each time, then filled
            // with the reply's list.
            mTrailerAdapter = new TrailerAdapter();
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvLiveSecKill.setLayoutManager(layoutManager);
            rvLiveSecKill.setAdapter(mTrailerAdapter);
            mTrailerAdapter.setNewInstance(liveTrailerBean.data);
            // Tapping a trailer opens its detail screen, passing the id converted to a string.
            mTrailerAdapter.setCk(new TrailerAdapter.ck() {
                @Override
                public void ckitem(LiveTrailerBean.DataBean bean) {
                    TrailerDetailsActivity.start(getContext(), ""+bean.getId());
                }
            });
        } else if(urls.contains("/user/live/banner")) {
            // The refresh started by pull-to-refresh is finished here, on the banner reply, not on
            // the trailer reply; the null check covers views already cleared by unbinding.
            initbanner( (LiveBannerBean)baseVo);
            if(liveSr != null && liveSr.isRefreshing()) {
                liveSr.finishRefresh();
            }
        }
    }

    /**
     * Keeps only entries with a non-null banner URL and records each kept entry's data index in
     * bannerIndex, so a carousel position maps back to the right entry. Example: for three entries
     * where entry 1 has no banner, mImages holds two URLs, bannerIndex is [0, 2], and a click on
     * position 1 opens entry 2.
     */
    private void initbanner(final LiveBannerBean bannerBean) {
        mImages.clear();
        final List<Integer> bannerIndex = new ArrayList<>();
        for (int i = 0; bannerBean.data != null && i < bannerBean.data.size(); i++) {
            if( bannerBean.data.get(i).getBanner() != null) {
                mImages.add(bannerBean.data.get(i).getBanner());
                bannerIndex.add(i);
            }
        }
        // Skips the carousel setup when the view is no longer bound.
        if(bannerLive != null) {
            // Images rotate every 5000 ms, drawn by MyImageLoader.
            bannerLive.setImages(mImages)
                    .setImageLoader(new MyImageLoader())
                    .setDelayTime(5000)
                    .setBannerStyle(1)
                    .start();
            // A click calls closeRadioService, posts the string "close" on the default EventBus,
            // opens LiveWatch with the entry's live id and banner URL, and then finishes the host
            // activity.
            bannerLive.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    closeRadioService();
                    EventBus.getDefault().post(new String("close"));
                    Intent intent = new Intent(getActivity(), LiveWatch.class);
                    intent.putExtra("id",""+bannerBean.data.get(bannerIndex.get(position)).getLive_id());
                    intent.putExtra("iv",bannerBean.data.get(bannerIndex.get(position)).getBanner());
                    startActivity(intent);
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Makes the app bar's behavior accept every drag gesture; the casts require the AppBarLayout
     * to sit in a CoordinatorLayout with an AppBarLayout.Behavior attached.
     */
    private void initView() {
        CoordinatorLayout.LayoutParams params=(CoordinatorLayout.LayoutParams) plazaAppbarLayoutLive.getLayoutParams();
        AppBarLayout.Behavior behavior= (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * Builds one colored title per entry in titles; clicking a title jumps the pager to that
     * index, and ViewPagerHelper.bind keeps the strip in step with pager swipes.
     */
    private void initTitleIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own width and the strip scrolls instead of
        // splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new MyColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[index]);
                // Text size is scaled from a base value of 28 through AutoUtils, so it follows the
                // screen's height percentage.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.colorNormBlack));//正常状态
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorRedE5));//选中状态
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpLiveHome.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the selected title; only the
                // title colors change.
                return null;
            }

        });
        miLiveHome.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miLiveHome, vpLiveHome);
        // Records the selected page so a later pull-to-refresh targets the page the user is
        // viewing.
        vpLiveHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageindex=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Order matters: setViewPageData fills list, which the refresh listener reads, so the pages
     * must exist before any refresh can fire.
     */
    @Override
    protected void initDataAndEvent() {
        initTitleIndicator();
        setViewPageData();
        liveSr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the trailer and banner requests, then passes the refresh layout to the
                // selected page; the cast holds because initFragment adds only
                // LiveHomeTypeFragment pages.
                loadData();
                ((LiveHomeTypeFragment)list.get(pageindex)).onRefresh(liveSr);
            }
        });
    }
    private void setViewPageData() {
        BaseTabAdapter homeTabAdapter = new BaseTabAdapter(getChildFragmentManager(), initFragment());
        vpLiveHome.setAdapter(homeTabAdapter);
        // A limit of 4 on each side keeps all five pages alive at once, so page state survives
        // switching tabs.
        vpLiveHome.setOffscreenPageLimit(4);
    }
    /**
     * Pages in title order; pageindex indexes into this list.
     */
    List<BaseFragment>list;
    /**
     * Each page gets a type code from "0" to "4", matching the position of its title in titles.
     */
    private List<BaseFragment> initFragment() {
        list = new ArrayList<BaseFragment>();
        list.add(LiveHomeTypeFragment.newInstance("0"));//全部
        list.add(LiveHomeTypeFragment.newInstance("1"));//推荐
        list.add(LiveHomeTypeFragment.newInstance("2"));//热门
        list.add(LiveHomeTypeFragment.newInstance("3"));//回放
        list.add(LiveHomeTypeFragment.newInstance("4"));//关注
        return list;
    }

    /**
     * The search field opens the search screen instead of taking text input here, and the "more"
     * row opens the full trailer list.
     */
    @OnClick({R.id.live_msg, R.id.live_more, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                LiveSearchActivity.start(getContext());
                break;
            case R.id.live_msg:
                break;
            case R.id.live_more:
                TrailerActivity.start(getContext());
                break;
        }
    }

    /**
     * Static, so one callback is shared by all instances and holds whatever setIup stored last.
     */
    public static updata iup;
    public interface updata{
        void up();
    }

    public static void setIup(updata u){
        iup = u;
    }
}
