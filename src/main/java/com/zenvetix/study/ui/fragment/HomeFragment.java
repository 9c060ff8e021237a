/*
 * Home screen. Init builds a four-page pager of child fragments, binds a title strip to it and
 * registers pull-to-refresh. loadData and onRefresh both request "/info/index". onSuccess stops
 * any refresh spinner, then fills the small ad image, the rotating banner, a five-column menu
 * grid, a horizontal audio list and the unread-message badge from the HomePageDataBean. Click
 * handlers read the stored bean, bannerBeans and isLogin fields, so they act on the last response
 * received and on the login state cached at init or at the latest onStart.
 */
package com.zenvetix.study.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.customview.MyColorTransitionPagerTitleView;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.model.bean.HomePageDataBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;
import com.zenvetix.study.ui.home.activity.ArticleDetailActivity;
import com.zenvetix.study.ui.home.activity.AudioDetailActivity;
import com.zenvetix.study.ui.home.activity.HomeSearchActivity;
import com.zenvetix.study.ui.home.activity.MessageActivity;
import com.zenvetix.study.ui.home.activity.RadioActivity;
import com.zenvetix.study.ui.home.activity.SignActivity;
import com.zenvetix.study.ui.home.activity.TabsActivity;
import com.zenvetix.study.ui.home.activity.VideoDetailActivity;
import com.zenvetix.study.ui.home.fragment.HomeArtivleFragment;
import com.zenvetix.study.ui.home.fragment.HomeRecommendFragment;
import com.zenvetix.study.ui.home.fragment.HomeVideoFragment;
import com.zenvetix.study.ui.home.fragment.HomeVideominFragment;
import com.zenvetix.study.ui.live.ui.LiveWatch;
import com.zenvetix.study.ui.live.view.SpacesItemDecorationleft;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.my.ExtensionActivity;
import com.zenvetix.study.ui.shop.ui.GroupBookingActivity;
import com.zenvetix.study.ui.shop.ui.SecKillActivity;
import com.zenvetix.study.ui.shop.ui.SharingMakesActivity;
import com.zenvetix.study.ui.shop.ui.SoilCoinChangeActivity;
import com.zenvetix.study.ui.shop.ui.SuperBargainActivity;
import com.zenvetix.study.ui.shop.ui.WebViewActivity;
import com.zenvetix.study.utils.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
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

/**
 * Implementing OnRefreshListener lets the SmartRefreshLayout call onRefresh, which repeats the
 * home request through the no-loading variant.
 */
@ViewInject(contentViewId = R.layout.fragment_home_layout)
public class HomeFragment extends WrapperBaseFragment implements OnRefreshListener {
    /**
     * Set in initDataAndEvent and onStart. The message, sign-in, invite and live-banner clicks read this
     * copy, not MyApp.
     */
    private boolean isLogin;
    /**
     * Shows the menu entries in a grid; its adapter is replaced on every successful home response.
     */
    @BindView(R.id.rlv_menu)
    RecyclerView rlvMenu;

    /**
     * Takes no arguments; all data comes from the network request made in loadData.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    public HomeFragment() {
    }

    @BindView(R.id.rl_audio)
    AutoRelativeLayout rlAudio;
    @BindView(R.id.audio_rlv)
    RecyclerView audioRlv;
    @BindView(R.id.banner_home)
    Banner mBanner;
    @BindView(R.id.ad)
    ImageView ad;
    /**
     * Shared by several click handlers; each one builds a fresh Intent into it before starting the
     * activity.
     */
    private Intent intent;
    /**
     * Last home response. It stays null until the first success, which is why the ad click checks
     * it.
     */
    private HomePageDataBean bean;
    /**
     * Holds the menu adapter and then the audio adapter in turn, so after onSuccess it refers to
     * the audio list's adapter.
     */
    private BaseRecyclerAdapter mAdapter;
    /**
     * The banner click listener indexes this list by position, so it must keep the same order as
     * mImages, which is built from it.
     */
    private List<HomePageDataBean.BannerBean> bannerBeans;

    @Override
    protected void initDataAndEvent() {
        isLogin = MyApp.isLogin();
        // The pager gets its adapter before initTitleIndicator binds the title strip to it.
        setViewPageData();
        initTitleIndicator();
        refreshLayout.setOnRefreshListener(this);
    }

    @BindView(R.id.mi_live_home)
    MagicIndicator miLiveHome;
    @BindView(R.id.vp_live_home)
    SolveViewPager vpLiveHome;

    private void initTitleIndicator() {
        // With adjust mode off, each title keeps its own width instead of being stretched to fill
        // the strip.
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Uses the titles array, which has the same four entries in the same order as
                // initFragment, so title i controls page i.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyColorTransitionPagerTitleView colorTransitionPagerTitleView = new MyColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[index]);
                // The size is 28 design units scaled by AutoUtils to the screen height and applied
                // as raw pixels.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.colorNormBlack));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorRedE5));
                colorTransitionPagerTitleView.setText(titles[index]);
                // Tapping a title moves the pager to that title's index.
                colorTransitionPagerTitleView.setOnClickListener(v -> vpLiveHome.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected page is shown only by the red title
                // colour.
                return null;
            }
        });
        miLiveHome.setNavigator(commonNavigator);
        //viewpager绑定
        ViewPagerHelper.bind(miLiveHome, vpLiveHome);
    }

    /**
     * Order must match initFragment: recommend, articles, videos, short videos.
     */
    private String[] titles = {"推荐", "文章", "视频", "精彩小视频"};

    @OnClick({R.id.ad, R.id.tv_search, R.id.tv_audio_list, R.id.iv_notice, R.id.rl_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ad:
                // Taps before the first response do nothing. Values 1–5 each open one shop screen;
                // any other little_banner_type is ignored.
                if (bean == null) break;
                int little_banner_type = bean.getLittle_banner_type();
                if (little_banner_type == 1) {
                    skipActivity(SoilCoinChangeActivity.class);
                } else if (little_banner_type == 2) {
                    skipActivity(SharingMakesActivity.class);
                } else if (little_banner_type == 3) {
                    skipActivity(SuperBargainActivity.class);
                } else if (little_banner_type == 4) {
                    skipActivity(GroupBookingActivity.class);
                } else if (little_banner_type == 5) {
                    skipActivity(SecKillActivity.class);
                }
                break;
            case R.id.tv_search:
                // Search opens with index 0 as its starting tab extra.
                intent = new Intent(getContext(), HomeSearchActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.tv_audio_list:
                skipActivity(RadioActivity.class);
                break;
            case R.id.iv_notice:
            // Both the bell icon and the message area go to messages when logged in and to login
            // otherwise, using the cached isLogin.
            case R.id.rl_msg://消息
                if (isLogin)
                    skipActivity(MessageActivity.class);
                else skipActivity(LoginActivity.class);
                break;
        }
    }

    private void setViewPageData() {
        BaseTabAdapter adapter = new BaseTabAdapter(getChildFragmentManager(), initFragment());
        vpLiveHome.setAdapter(adapter);
        // The limit equals the page count of 4, so the pager keeps every page alive instead of
        // rebuilding pages when the user swipes away.
        vpLiveHome.setOffscreenPageLimit(titles.length);

    }

    /**
     * Each call makes new fragment instances; the list order defines the page order.
     */
    private List<BaseFragment> initFragment() {
        List<BaseFragment> list = new ArrayList<>();
        list.add(new HomeRecommendFragment());
        list.add(new HomeArtivleFragment());
        list.add(new HomeVideoFragment());
        list.add(new HomeVideominFragment());
        return list;
    }

    /**
     * 加载网络数据
     */
    @Override
    protected void loadData() {
        super.loadData();
        // The answer arrives in onSuccess, where it is matched by this same URL string.
        getGetReal(getContext(), "/info/index", new RequestParams().get(), HomePageDataBean.class);
    }

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @Override
    public void onStart() {
        super.onStart();
        // Re-reads login state every time the fragment starts, so a login finished in another
        // screen affects the next click.
        isLogin = MyApp.isLogin();
        // This only hides the badge; showing it and setting its count happen in onSuccess.
        if (MyApp.msgNum == 0) {
            tvMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(ResponseInfo which, BaseVo response) {
        super.onSuccess(which, response);
        String url = which.getUrl();
        // The spinner is stopped for any successful response, before the URL is checked.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Only the home request fills the screen; other URLs go no further than the base class.
        if (url.equals("/info/index")) {
            bean = (HomePageDataBean) response;
            bannerBeans = bean.getBanner();
            //加载广告
            Glide.with(getActivity()).load(bean.getLittle_banner()).error(R.mipmap.icon_ad).fitCenter().into(ad);
            // Clearing first stops a refresh from appending a second copy of the images. Index i
            // of mImages then matches index i of bannerBeans.
            mImages.clear();
            for (HomePageDataBean.BannerBean bannerBean : bannerBeans) {
                mImages.add(bannerBean.getPic());
            }
            if (mBanner != null) {
                // Each banner image shows for 4000 ms before the next one.
                mBanner.setImages(mImages).setImageLoader(new GlideImageLoader()).setDelayTime(4000)
                        .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The click position indexes bannerBeans directly, using the list
                                // kept in step with mImages above.
                                HomePageDataBean.BannerBean item = bannerBeans.get(position);
                                // Type 1 needs a login and passes value unchanged as the id. Types
                                // 2–4 parse value with Integer.parseInt, which throws on
                                // non-numeric text. Type 5 passes value as a URL. Types 1–3 call
                                // closeRadioService first; types 4 and 5 do not. Any other type
                                // does nothing.
                                if (item.getType() == 1) {//直播
                                    closeRadioService();
                                    if (isLogin) {
                                        intent = new Intent(getContext(), LiveWatch.class);
                                        intent.putExtra("id", item.getValue());
                                        intent.putExtra("iv", item.getPic());
                                        startActivity(intent);
                                    } else {
                                        skipActivity(LoginActivity.class);
                                    }
                                } else if (item.getType() == 2) {//视频
                                    closeRadioService();
                                    intent = new Intent(getContext(), VideoDetailActivity.class);
                                    intent.putExtra("id", Integer.parseInt(item.getValue()));
                                    intent.putExtra("type", item.getType());

                                    startActivity(intent);
                                } else if (item.getType() == 3) {//音频
                                    closeRadioService();
                                    intent = new Intent(getContext(), AudioDetailActivity.class);
                                    intent.putExtra("id", Integer.parseInt(item.getValue()));
                                    intent.putExtra("type", item.getType());
                                    startActivity(intent);
                                } else if (item.getType() == 4) {//文章
                                    intent = new Intent(getContext(), ArticleDetailActivity.class);
                                    intent.putExtra("id", Integer.parseInt(item.getValue()));
                                    intent.putExtra("type", item.getType());
                                    startActivity(intent);
                                } else if (item.getType() == 5) {//网页
                                    intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("title", item.getName());
                                    intent.putExtra("url", item.getValue());
                                    startActivity(intent);
                                }
                            }
                        })
                        //banner设置方法全部调用完毕时最后调用
                        .start();
            }
            //菜单
            mAdapter = new BaseRecyclerAdapter<HomePageDataBean.MenuBean>(getContext(), R.layout.item_menu, bean.getMenu()) {
                @Override
                public void convert(BaseViewHolder holder, HomePageDataBean.MenuBean item) {
                    holder.setImageByUrl(R.id.menu_iv, item.getImage());
                    holder.setText(R.id.menu_tv, item.getName());
                    holder.itemView.setOnClickListener(view -> {
                        if (item.getType() == 0) {//分类菜单
                            Intent intent = new Intent(HomeFragment.this.getContext(), TabsActivity.class);
                            intent.putExtra("cate_id", Integer.parseInt(item.getValue()));
                            intent.putExtra("name", item.getName());
                            HomeFragment.this.startActivity(intent);
                        } else if (item.getType() == 1) {//签到
                            if (isLogin)
                                skipActivity(SignActivity.class);
                            else skipActivity(LoginActivity.class);
                        } else if (item.getType() == 4) {//推广邀请
                            if (isLogin)
                                skipActivity(ExtensionActivity.class);
                            else skipActivity(LoginActivity.class);
                        }
                    });
                }
            };
            // Five columns, so, for example, ten menu items fill two rows.
            rlvMenu.setLayoutManager(new GridLayoutManager(getContext(), 5));
            rlvMenu.setAdapter(mAdapter);

            // Reassigning mAdapter does not affect the menu grid, which keeps its own adapter from
            // the setAdapter call above.
            mAdapter = new BaseRecyclerAdapter<HomePageDataBean.AudioListBean>(getContext(), R.layout.item_audiofrequency, bean.getAudio_list()) {
                @Override
                public void convert(BaseViewHolder holder, HomePageDataBean.AudioListBean item) {
                    // Concatenating with "" turns the view count into text and a null title into
                    // the text "null".
                    holder.setText(R.id.andio_tv_name, "" + item.getTitle());
                    holder.setText(R.id.andio_tv_pay, "" + item.getView_num());
                    holder.setImageByUrl(R.id.andio_iv, item.getCover());
                    holder.itemView.setOnClickListener(view -> {
                        closeRadioService();
                        Intent intent = new Intent(HomeFragment.this.getContext(), AudioDetailActivity.class);
                        // Unlike the banner path, the id is passed straight from the item without
                        // parsing.
                        intent.putExtra("id", item.getId());
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("cover", item.getCover());
                        HomeFragment.this.startActivity(intent);
                    });
                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            audioRlv.setLayoutManager(manager);
            // Guarding on the count stops each refresh from adding another spacing decoration,
            // which would otherwise widen the gaps every time.
            if (audioRlv.getItemDecorationCount() == 0)
                audioRlv.addItemDecoration(new SpacesItemDecorationleft(10, getContext()));
            audioRlv.setAdapter(mAdapter);
            // The audio section is shown only when the list has at least one item; size() throws
            // if the list is null.
            if (bean.getAudio_list().size() > 0) {
                rlAudio.setVisibility(View.VISIBLE);
            } else {
                rlAudio.setVisibility(View.GONE);
            }
            // A positive count shows the badge and copies the count to MyApp.msgNum. Otherwise the
            // badge is hidden and MyApp.msgNum is left as it was.
            if (bean.getMsg_num() > 0) {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(String.format("%s", bean.getMsg_num()));
                MyApp.msgNum = bean.getMsg_num();
            } else {
                tvMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Image URLs for the banner, rebuilt from bannerBeans on each home response.
     */
    private List<String> mImages = new ArrayList<>();
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same endpoint and response class as loadData, so the reply goes through the same
        // onSuccess branch.
        getGetRealNoLoading(getContext(), "/info/index", new RequestParams().get(), HomePageDataBean.class);
    }
}
