/*
 * Builds the shop home screen. loadData fires three GET requests (home index, seckill list,
 * combination list), and onSuccess routes each reply by a substring of its URL. The index reply
 * fills the banner, ad image, menu, category, title and seckill lists and the first bargain and
 * combination teasers. The two list replies fill horizontal strips that are hidden when fewer than
 * four items arrive. Separately, initDataAndEvent builds a four-page ViewPager tied to a
 * MagicIndicator tab strip and hooks pull-to-refresh to loadData. Click handlers launch
 * activities, mostly GoodsDetailsActivity with "id" and "type" extras.
 */
package com.zenvetix.study.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.customview.MyColorTransitionPagerTitleView;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.model.bean.GroupGoodsBean;
import com.zenvetix.study.model.bean.SecKillGoodsBean;
import com.zenvetix.study.model.bean.ShopHomeBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.coupon.CouponCenterActivity;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.shop.adapter.ShopCategoryAdapter;
import com.zenvetix.study.ui.shop.adapter.ShopGroupAdapter;
import com.zenvetix.study.ui.shop.adapter.ShopMenusAdapter;
import com.zenvetix.study.ui.shop.adapter.ShopSecKillAdapter;
import com.zenvetix.study.ui.shop.adapter.ShopTitleAdapter;
import com.zenvetix.study.ui.shop.adapter.SimpleAdapter;
import com.zenvetix.study.ui.shop.fragment.ShopHomeGoodsFragment;
import com.zenvetix.study.ui.shop.ui.CategoryActivity;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;
import com.zenvetix.study.ui.shop.ui.GroupBookingActivity;
import com.zenvetix.study.ui.shop.ui.SearchHistoryActivity;
import com.zenvetix.study.ui.shop.ui.SearchResultActivity;
import com.zenvetix.study.ui.shop.ui.SecKillActivity;
import com.zenvetix.study.ui.shop.ui.SharingMakesActivity;
import com.zenvetix.study.ui.shop.ui.ShoppingCartActivity;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@ViewInject(contentViewId = R.layout.fragment_shop_home)
public class ShopFragment extends WrapperBaseFragment implements OnRefreshListener {

    @BindView(R.id.mi_shop_home)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_shop_home)
    SolveViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView mBackIcon;
    @BindView(R.id.banner_shop)
    Banner mBanner;
    @BindView(R.id.iv_ad)
    ImageView mAdImage;
    @BindView(R.id.rv_shop_title)
    RecyclerView mTitleRecyclerView;
    @BindView(R.id.rv_shop_menus)
    RecyclerView mMenusRecyclerView;
    @BindView(R.id.rv_shop_category)
    RecyclerView mCategoryRecyclerView;
    @BindView(R.id.rv_sec_kill)
    RecyclerView mSecRecyclerView;
    @BindView(R.id.rv_shop_combination)
    RecyclerView mCombinationRecyclerView;
    @BindView(R.id.tv_bargain_goods_title)
    TextView mBargainGoodsTitle;
    @BindView(R.id.tv_bargain_goods_price)
    TextView mBargainGoodsPrice;
    @BindView(R.id.tv_bargain_goods_del_price)
    TextView mBargainGoodsDelPrice;
    @BindView(R.id.tv_group_goods_title)
    TextView mGroupGoodsTitle;
    @BindView(R.id.tv_group_goods_price)
    TextView mGroupGoodsPrice;
    @BindView(R.id.tv_group_goods_del_price)
    TextView mGroupGoodsDelPrice;
    @BindView(R.id.iv_bargain_goods_icon)
    ImageView mBargainIcon;
    @BindView(R.id.iv_group_goods_icon)
    ImageView mGroupIcon;
    @BindView(R.id.rv_shop_secKill)
    RecyclerView mSecKillRecyclerView;
    /**
     * Pull-to-refresh container; onSuccess null-checks it before stopping its animation.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.tv_skill_title)
    TextView tvSkillTitle;
    @BindView(R.id.ll_group)
    AutoLinearLayout llGroup;
    @BindView(R.id.ll_skill)
    AutoLinearLayout llSkill;
    @BindView(R.id.tv_group_info)
    TextView tvGroupInfo;
    @BindView(R.id.tv_sec_kill_info)
    TextView tvSkillInfo;
    @BindView(R.id.tv_bargain_info)
    TextView tvBargainInfo;


    private ShopMenusAdapter mMenusAdapter;
    private ShopCategoryAdapter mCategoryAdapter;
    private ShopGroupAdapter mGroupAdapter;
    private SimpleAdapter mSimpleAdapter;
    /**
     * Latest /index reply. The banner click listener reads it at click time, so a click resolves
     * against whatever reply arrived last.
     */
    private ShopHomeBean mShopHomeBean;
    /**
     * Banner image URLs, reused across replies. initView clears it first, so a refresh does not
     * append duplicates.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * One Intent field shared by many click handlers; each handler overwrites it before calling
     * startActivity.
     */
    private Intent intent;
    private List<SecKillGoodsBean.DataBean> secKillData;
    private List<GroupGoodsBean.DataBean> groupData;
    private ShopSecKillAdapter mSecKillAdapter;
    /**
     * Stays null until an /index reply carries a non-empty bargain list; onViewClicked relies on
     * that null to ignore taps on the teaser.
     */
    private ShopHomeBean.GoodsInfoBean.BargainBean bargainBean;
    /**
     * Same rule as bargainBean, for the combination list.
     */
    private ShopHomeBean.GoodsInfoBean.CombinationBean combinationBean;

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    protected void loadData() {
        // Only the index request uses the loading variant. The two list requests ask for page 1
        // with limit 10 and run without a loading indicator.
        getGetReal(getActivity(), "/index", new RequestParams().get(), ShopHomeBean.class);
        getGetRealNoLoading(getActivity(), "/seckill/list", new RequestParams().put("page", 1).put("limit", 10).get(), SecKillGoodsBean.class);
        getGetRealNoLoading(getActivity(), "/combination/list", new RequestParams().put("page", 1).put("limit", 10).get(), GroupGoodsBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo response) {
        // Any of the three replies stops a running refresh, so the spinner ends with whichever
        // reply comes back first.
        super.onSuccess(responseInfo, response);
        if (refresh != null) {
            if (refresh.isRefreshing()) refresh.finishRefresh();
        }
        // Routing is by substring match on the request URL, tested in this order. A new path that
        // contains "/index" would be caught by the first branch.
        String url = responseInfo.getUrl();
        if (url.contains("/index")) {
            mShopHomeBean = (ShopHomeBean) response;
            initView();
        } else if (url.contains("/seckill/list")) {
            secKillData = ((SecKillGoodsBean) response).data;
            // The strip is hidden below four items. For example, 3 items hides the row, while 4 or
            // more shows it and builds a fresh adapter.
            if (secKillData != null && secKillData.size() < 4) {
                llSkill.setVisibility(View.GONE);
            } else {
                llSkill.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are built on every reply, so a refresh replaces
                // the list rather than updating it.
                LinearLayoutManager mSecKillManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mSecKillAdapter = new ShopSecKillAdapter();
                mSecKillManager.setOrientation(LinearLayout.HORIZONTAL);
                mSecKillRecyclerView.setLayoutManager(mSecKillManager);
                mSecKillRecyclerView.setAdapter(mSecKillAdapter);
                mSecKillAdapter.setNewInstance(secKillData);
                mSecKillAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The detail screen gets the item's own id and the type from the item's
                        // activity object, rather than a fixed type string.
                        SecKillGoodsBean.DataBean dataBean = mSecKillAdapter.getItem(position);
                        intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                        intent.putExtra("id", dataBean.id);
                        intent.putExtra("type", dataBean.activity.type);
                        startActivity(intent);
                    }
                });
            }
        } else if (url.contains("/combination/list")) {
            groupData = ((GroupGoodsBean) response).data;
            // Same four-item threshold as the seckill strip: fewer than four combination items
            // hides the group section.
            if (groupData != null && groupData.size() < 4) {
                llGroup.setVisibility(View.GONE);
            } else {
                llGroup.setVisibility(View.VISIBLE);
                // Horizontal and unable to scroll vertically, for the same reason as the seckill
                // strip.
                LinearLayoutManager mGroupManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mGroupAdapter = new ShopGroupAdapter();
                mGroupManager.setOrientation(LinearLayout.HORIZONTAL);
                mCombinationRecyclerView.setLayoutManager(mGroupManager);
                mCombinationRecyclerView.setAdapter(mGroupAdapter);
                mGroupAdapter.setNewInstance(groupData);
                mGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The type extra comes from the item's activity, as in the seckill strip.
                        GroupGoodsBean.DataBean dataBean = mGroupAdapter.getItem(position);
                        intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                        intent.putExtra("id", dataBean.id);
                        intent.putExtra("type", dataBean.activity.type);
                        startActivity(intent);
                    }
                });
            }

        }
    }

    @Override
    protected void initDataAndEvent() {
        // Hides the back arrow on this screen.
        mBackIcon.setVisibility(View.GONE);
        // The pager must have its adapter before initTitleIndicator binds the indicator to it, and
        // the indicator takes its tab count from titles.
        setViewPageData();
        initTitleIndicator();
        refresh.setOnRefreshListener(this);
    }

    private void setViewPageData() {
        BaseTabAdapter adapter = new BaseTabAdapter(getChildFragmentManager(), initFragment());
        mViewPager.setAdapter(adapter);
        // With exactly four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate the fragments.
        mViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Builds four pages whose string arguments "0" to "3" match titles index for index. Both lists
     * must stay the same length.
     */
    private List<BaseFragment> initFragment() {
        List<BaseFragment> mList = new ArrayList<>();
        mList.add(ShopHomeGoodsFragment.newInstance("0"));
        mList.add(ShopHomeGoodsFragment.newInstance("1"));
        mList.add(ShopHomeGoodsFragment.newInstance("2"));
        mList.add(ShopHomeGoodsFragment.newInstance("3"));
        return mList;
    }

    /**
     * The tab labels; their length is the indicator's getCount and must equal the number of pages
     * built in initFragment.
     */
    private String[] titles = {"推荐", "热销", "新品", "优选"};


    /**
     * Runs on each /index reply and rebuilds every section from mShopHomeBean.
     */
    private void initView() {
        mImages.clear();
        for (int i = 0; i < mShopHomeBean.banner.size(); i++) {
            mImages.add(mShopHomeBean.banner.get(i).pic);
        }
        // The coupon_banner image goes into the ad view, whose click opens the coupon center.
        Glide.with(getActivity()).load(mShopHomeBean.coupon_banner).into(mAdImage);
        // setBannerData must run after mImages is refilled, because the banner is handed that
        // list.
        setBannerData();
        initRecyclerViews();
        // initAdapterEvent must follow initRecyclerViews, which creates the mMenusAdapter it
        // attaches a listener to.
        initAdapterEvent();

        // Only the first bargain entry is shown. An empty list leaves the previous texts, image
        // and bargainBean as they were.
        if (mShopHomeBean.goods_info.bargain.size() > 0) {
            bargainBean = mShopHomeBean.goods_info.bargain.get(0);
            // Both prices are formatted with a currency sign before the value from the bean.
            mBargainGoodsDelPrice.setText(String.format("￥%s", bargainBean.del_price));
            // setFlags replaces the paint's whole flag set with the single strike-through flag.
            mBargainGoodsDelPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBargainGoodsPrice.setText(String.format("￥%s", bargainBean.price));
            mBargainGoodsTitle.setText(bargainBean.title);
            Glide.with(getActivity()).load(bargainBean.image).into(mBargainIcon);
        }

        // Mirrors the bargain block: only the first combination entry is shown, and an empty list
        // changes nothing.
        if (mShopHomeBean.goods_info.combination.size() > 0) {
            combinationBean = mShopHomeBean.goods_info.combination.get(0);
            mGroupGoodsDelPrice.setText(String.format("￥%s", combinationBean.del_price));
            mGroupGoodsDelPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mGroupGoodsPrice.setText(String.format("￥%s", combinationBean.price));
            mGroupGoodsTitle.setText(combinationBean.title);
            Glide.with(getActivity()).load(combinationBean.image).into(mGroupIcon);
        }

        // The first text_info element supplies all three section captions.
        tvGroupInfo.setText(mShopHomeBean.text_info.get(0).group_info);
        tvSkillInfo.setText(mShopHomeBean.text_info.get(0).seckill_Info);
        tvBargainInfo.setText(mShopHomeBean.text_info.get(0).bargin_info);

    }

    /**
     * The builder calls configure the banner, and start() must come last to apply them and begin
     * auto-scrolling every 5000 ms.
     */
    private void setBannerData() {
        if (mBanner != null) {
            mBanner.setImages(mImages)
                    .setImageLoader(new GlideImageLoader())
                    .setDelayTime(5000)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The position indexes mShopHomeBean.banner directly. This lines up
                            // with mImages because that list was built from the same entries in
                            // the same order.
                            ShopHomeBean.BannerBean mBean = mShopHomeBean.banner.get(position);
                            // Type "0" with value "0" opens search results with an empty keyword.
                            // Any other value is parsed with Integer.parseInt as a goods id, which
                            // throws on non-numeric text.
                            if (mBean.type.equals("0")) {
                                if (mBean.value.equals("0")) {
                                    intent = new Intent(getActivity(), SearchResultActivity.class);
                                    intent.putExtra("keyword","");
                                } else {
                                    intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                    intent.putExtra("id", Integer.parseInt(mBean.value));
                                    intent.putExtra("type", mBean.type);
                                }
                                // Launches whichever of the two intents the type "0" branch built.
                                startActivity(intent);
                            } else if (mBean.type.equals("1")) {
                                if (mBean.value.equals("0")) {
                                    skipActivity(SecKillActivity.class);
                                } else {
                                    intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                    intent.putExtra("id", Integer.parseInt(mBean.value));
                                    intent.putExtra("type", mBean.type);
                                    startActivity(intent);
                                }
                            } else if (mBean.type.equals("2")) {
                                if (mBean.value.equals("0")) {
                                    skipActivity(SuperBargainActivity.class);
                                } else {
                                    intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                    intent.putExtra("id", Integer.parseInt(mBean.value));
                                    intent.putExtra("type", mBean.type);
                                    startActivity(intent);
                                }
                            } else if (mBean.type.equals("3")) {
                                if (mBean.value.equals("0")) {
                                    skipActivity(GroupBookingActivity.class);
                                } else {
                                    intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                    intent.putExtra("id", Integer.parseInt(mBean.value));
                                    intent.putExtra("type", mBean.type);
                                    startActivity(intent);
                                }
                            } else if (mBean.type.equals("5")) {
                                intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("title", mBean.name);
                                intent.putExtra("url", mBean.value);
                                startActivity(intent);
                            }
                        }
                    })
                    .start();
        }
    }


    /**
     * The menu and category grids use 5 columns and cannot scroll vertically, so they lay out at
     * full height inside the page.
     */
    private void initRecyclerViews() {
        mMenusAdapter = new ShopMenusAdapter();
        GridLayoutManager mMenusManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mMenusRecyclerView.setLayoutManager(mMenusManager);
        mMenusRecyclerView.setAdapter(mMenusAdapter);
        mMenusAdapter.setNewInstance(mShopHomeBean.menus);

        //分类部分
        GridLayoutManager mCategoryManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCategoryAdapter = new ShopCategoryAdapter();
        mCategoryRecyclerView.setLayoutManager(mCategoryManager);
        mCategoryRecyclerView.setAdapter(mCategoryAdapter);
        // The category grid and the title row both show mShopHomeBean.category but treat position
        // 0 differently.
        mCategoryAdapter.setNewInstance(mShopHomeBean.category);
        mCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position 0 opens the full CategoryActivity. Every other position opens search
                // results filtered by that category's id.
                if (position == 0) {
                    skipActivity(CategoryActivity.class);
                } else {
                    intent = new Intent(getActivity(), SearchResultActivity.class);
                    intent.putExtra("id", mCategoryAdapter.getItem(position).id);
                    startActivity(intent);
                }
            }
        });

        ShopTitleAdapter mTitleAdapter = new ShopTitleAdapter();
        LinearLayoutManager mTitleManager = new LinearLayoutManager(getActivity());
        mTitleManager.setOrientation(LinearLayout.HORIZONTAL);
        mTitleRecyclerView.setLayoutManager(mTitleManager);
        mTitleRecyclerView.setAdapter(mTitleAdapter);
        mTitleAdapter.setNewInstance(mShopHomeBean.category);
        mTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In the title row, taps on position 0 are ignored.
                if (position != 0) {
                    intent = new Intent(getActivity(), SearchResultActivity.class);
                    intent.putExtra("id", mTitleAdapter.getItem(position).id);
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager mSecManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mSimpleAdapter = new SimpleAdapter();
        mSecRecyclerView.setLayoutManager(mSecManager);
        mSecRecyclerView.setAdapter(mSimpleAdapter);
        // The vertical seckill list under the home header uses goods_info.seckill from the index
        // reply, separate from the /seckill/list strip.
        mSimpleAdapter.setNewInstance(mShopHomeBean.goods_info.seckill);
    }

    private void initAdapterEvent() {
        mMenusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ShopHomeBean.MenusBean menusBean = mMenusAdapter.getItem(position);
                // Five fixed menu ids open dedicated screens. Any other id falls to default and
                // opens the menu's url in WebViewActivity, titled with its name.
                switch (menusBean.id) {
                    case 158:
                        skipActivity(GroupBookingActivity.class);
                        break;
                    case 159:
                        skipActivity(SecKillActivity.class);
                        break;
                    case 160:
                        skipActivity(SuperBargainActivity.class);
                        break;
                    case 182:
                        skipActivity(SharingMakesActivity.class);
                        break;
                    case 183:
                        skipActivity(SoilCoinChangeActivity.class);
                        break;
                    default:
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("title", menusBean.name);
                        intent.putExtra("url", menusBean.url);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initTitleIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs take their own text width and scroll instead of being
        // stretched to fill the strip.
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new MyColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                // The 28 px text size is scaled by AutoUtils as a percentage of screen height.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorNormBlack));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorRedE5));
                // Sets the same text a second time; the call above already did this.
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap moves the pager. ViewPagerHelper.bind below covers the other
                        // direction, moving the indicator when the pager swipes.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Returns the library's default weight unchanged.
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the selected title's text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorRedE5));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * One handler serves all listed views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.et_search, R.id.iv_ad, R.id.iv_goods_cart, R.id.tv_more_group, R.id.tv_more_seckill, R.id.rl_seckill, R.id.rl_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:  //搜索
                skipActivity(SearchHistoryActivity.class);
                break;
            case R.id.iv_goods_cart:  //购物车
                // The cart opens only for a logged-in user; otherwise the login screen opens.
                if (MyApp.isLogin()) {
                    skipActivity(ShoppingCartActivity.class);
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_more_seckill: //更多秒杀
                skipActivity(SecKillActivity.class);
                break;
            case R.id.tv_more_group:  //更多拼团
                skipActivity(GroupBookingActivity.class);
                break;
            case R.id.iv_ad: //优惠卷中心
                skipActivity(CouponCenterActivity.class);
                break;
            // Both teaser rows do nothing until an /index reply has set their bean. The type
            // strings "2" and "3" match the banner's type codes.
            case R.id.rl_seckill:
                if (bargainBean != null) {
                    gotoDetail(bargainBean.id, "2");
                }
                break;
            case R.id.rl_group:
                if (combinationBean != null) {
                    gotoDetail(combinationBean.id, "3");
                }
                break;
        }
    }

    /**
     * Uses a local Intent rather than the shared field.
     */
    private void gotoDetail(int id, String type) {
        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }
}
