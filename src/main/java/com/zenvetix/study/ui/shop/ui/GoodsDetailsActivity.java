/*
 * Shows one shop product's details, with its layout and data endpoint chosen by the intent's
 * "type": "1" seckill, "2" bargain, "3" group buying, anything else a normal or points product.
 * Every network reply arrives in onSuccess, which picks a branch by matching the request URL. A
 * detail reply fills the shared fields (bean, storeInfo, productAttr, productValue) through
 * setData, then builds the spec, params and (for type "3") more-groups dialog views. Page taps go
 * to onViewClicked and dialog taps to onClick, where the isAddCart/isBuy/isJoin flags set before
 * the spec dialog opens decide whether "done" adds to cart or opens order confirmation. Tabs and
 * scroll position are kept in step, and a countdown timer drives the seckill clock until onDestroy
 * cancels it.
 */
package com.zenvetix.study.ui.shop.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.common.CacheData;
import com.zenvetix.study.customview.CouponDialog;
import com.zenvetix.study.customview.CustomScrollView;
import com.zenvetix.study.customview.MyCountDownTimer;
import com.zenvetix.study.customview.ShareDialog;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.BargainStartBean;
import com.zenvetix.study.model.bean.CartCountBean;
import com.zenvetix.study.model.bean.GoodsBean;
import com.zenvetix.study.model.bean.GoodsDetailsBean;
import com.zenvetix.study.model.bean.MoreGroupListBean;
import com.zenvetix.study.model.bean.PosterBean;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.model.bean.SoilCoinRuleBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.shop.adapter.CommentAdapter;
import com.zenvetix.study.ui.shop.adapter.GoodsDetailsGroupBookingAdapter;
import com.zenvetix.study.ui.shop.adapter.GoodsParamAdapter;
import com.zenvetix.study.ui.shop.adapter.GoodsRuleAdapter;
import com.zenvetix.study.ui.shop.adapter.GroupAvatarAdapter;
import com.zenvetix.study.ui.shop.adapter.MoreGroupListAdapter;
import com.zenvetix.study.ui.shop.adapter.RecommendGoodsAdapter;
import com.zenvetix.study.utils.DialogUtils;
import com.zenvetix.study.utils.GlideImageLoader;
import com.zenvetix.study.utils.IntegralRuleDialog;
import com.zenvetix.study.utils.TextSizeUtils;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
@ViewInject(contentViewId = R.layout.activity_goods_details, registerEventBus = true)
public class GoodsDetailsActivity extends WrapperBaseActivity implements View.OnClickListener, OnLoadMoreListener, ShareDialog.Callback {

    @BindView(R.id.banner_goods_details)
    Banner mBanner;
    @BindView(R.id.tv_goods_title)
    TextView mGoodsTitle;
    @BindView(R.id.tv_price)
    TextView mPrice;
    @BindView(R.id.tv_del_price)
    TextView mDelPrice;
    @BindView(R.id.tv_express)
    TextView mExpress;
    @BindView(R.id.tv_address)
    TextView mAddress;
    @BindView(R.id.tv_sales)
    TextView mSales;
    @BindView(R.id.tv_params)
    TextView tvParams;//参数
    @BindView(R.id.wv_goods_details)
    WebView mWebView;
    @BindView(R.id.scrollview)
    CustomScrollView mScrollView;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.rv_comment)
    RecyclerView mCommentRecyclerView;
    @BindView(R.id.tv_comment_num)
    TextView mCommentNum;
    @BindView(R.id.check_all_comment)
    TextView mCheckAllComment;
    @BindView(R.id.rv_recommend)
    RecyclerView mRecommendRecyclerView;
    @BindView(R.id.tv_add_shopping_cart)
    TextView mBuy;
    @BindView(R.id.tv_buy_now)
    TextView mBuyNow;
    @BindView(R.id.all_container)
    AutoLinearLayout mContainerLayout;
    @BindView(R.id.all_goods_knife)
    AutoLinearLayout mGoodsKnifeLayout;
    @BindView(R.id.tv_goods_knife_num)
    TextView mKnifeNumTextView;
    @BindView(R.id.all_goods_group_list)
    AutoLinearLayout mGoodsGroupList;
    @BindView(R.id.tv_group_num)
    TextView mGroupNum;
    @BindView(R.id.tv_sharing_makes)
    TextView mSharingMakes;
    @BindView(R.id.ll_group)
    AutoLinearLayout llGroup;
    @BindView(R.id.tv_join_num)
    TextView mJoinNum;
    @BindView(R.id.rv_group)
    RecyclerView mGroupRecyclerView;
    @BindView(R.id.view_sec_kill_label)
    View mSecKillLabel;
    @BindView(R.id.tv_sec_kill_state)
    TextView mSecKillState;
    @BindView(R.id.all_common_layout)
    AutoLinearLayout mCommonLayout;
    @BindView(R.id.all_bargain_layout)
    AutoLinearLayout mBargainLayout;
    @BindView(R.id.tv_hour)
    TextView mHour;
    @BindView(R.id.tv_min)
    TextView mMin;
    @BindView(R.id.tv_sec)
    TextView mSec;
    @BindView(R.id.tv_goto_bargain)
    TextView mGotoBargain;
    @BindView(R.id.all_goods_type)
    AutoRelativeLayout mGoodsTypeBg;
    @BindView(R.id.tv_soil_coin_dec)
    TextView mSoilCoinDec;
    @BindView(R.id.tv_more_group)
    TextView mMoreGroup;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.all_coupon_bg)
    AutoLinearLayout mCouponBg;
    @BindView(R.id.tv_coupon_tag1)
    TextView mCouponTag1;
    @BindView(R.id.tv_coupon_tag2)
    TextView mCouponTag2;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.all_collect)
    AutoLinearLayout mAllCollect;
    @BindView(R.id.all_service)
    AutoLinearLayout mAllService;
    @BindView(R.id.all_shopping)
    AutoRelativeLayout mAllShopping;

    /**
     * Tab titles. Index i is used both as a tab position and as the child index in
     * mContainerLayout, so this order must match the order of the container's sections.
     */
    private String[] tabTxt = {"商品", "评价", "详情", "推荐"};
    private List<GoodsDetailsBean.ProductAttrBean> productAttr;//商品规格
    /**
     * Each entry's sku field is a comma-separated list of values, matched by position with the
     * attr_name entries of productAttr when the SKU list is built.
     */
    private List<GoodsDetailsBean.ProductValueBean> productValue;
    private Dialog mGoodsRuleDialog;//商品规则弹窗
    private Dialog mGoodsParamDialog;//商品参数弹窗

    private View mGoodsRuleView;//规格弹窗内容
    private View mGoodsParamView;//参数弹窗内容
    private RecommendGoodsAdapter mGoodsAdapter;
    private GoodsDetailsGroupBookingAdapter mGroupBookingAdapter;
    private CommentAdapter mCommentAdapter;
    /**
     * Quantity label inside the spec dialog, set in goodsRuleDataAndEvent and updated by the plus
     * and minus buttons in onClick.
     */
    private TextView mBuyGoodsNumText;
    /**
     * Starts at 1 and survives rebuilds of the spec dialog. The minus button can lower it to 0,
     * and every buy path rejects 0.
     */
    private int mBuyGoodsNum = 1;//购买商品数量
    /**
     * Product or activity id from the intent, -1 when absent. It is sent with the detail, coupon,
     * collect-free requests, reminder, share and bargain-start requests.
     */
    private int id;
    /**
     * Read from the "Liveid" extra (default 0), forwarded to every detail request and to order
     * confirmation.
     */
    private int live_id = 0;
    /**
     * Activity type string from the intent. Null, "0", "4" or any other value not handled below
     * falls through to the normal product endpoint and the default layout.
     */
    private String type;
    /**
     * Re-read from MyApp at the start of both click handlers, so a login made on another screen is
     * seen on the next tap.
     */
    private boolean isLogin;
    private SkuSelectScrollView mGoodsRuleSku;//商品规则(Sku)
    private GoodsParamAdapter mGoodsParamAdapter;//商品的参数
    private GoodsRuleAdapter mGoodsRuleAdapter;//商品规格
    private boolean isAddCart;//是否添加到购物车
    private boolean isBuy;//是否购买
    /**
     * Set when the user confirms joining a group, so that "done" in the spec dialog also goes to
     * buyNow.
     */
    private boolean isJoin;//是否入团
    private GoodsDetailsBean.WaitingBean.ListBean joinGroupItem;//拼团的组
    private View mJoinGroupView;//入团弹窗
    private Dialog joinDialog;
    /**
     * Only read from the intent when type is "1". It is the id the screen reopens with when the
     * ended-seckill button offers the original price.
     */
    private int skill_id;//秒杀id
    /**
     * Set from storeInfo.product_id for group-buying products. It is the id the screen reopens
     * with when the buy-alone button is tapped.
     */
    private int group_id;
    private MyCountDownTimer mCountDownTimer;
    /**
     * Kept in a field so the layout listener can unregister itself after its first pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener;
    /**
     * Last tab index pushed to the TabLayout, so the indicator only moves when the visible section
     * changes.
     */
    private int lastPos;
    /**
     * True after a finger touches the scroll view and false after a tab tap. This keeps the
     * programmatic smoothScrollTo from dragging the tab indicator through the sections it passes.
     */
    private boolean isScroll;
    /**
     * Latest detail response. It is also read by the countdown's onFinish, the reminder request,
     * the collect request and the customer-service link.
     */
    private GoodsDetailsBean bean;
    private GoodsDetailsBean.StoreInfoBean storeInfo;
    private GroupAvatarAdapter avatarAdapter;
    private Dialog mMoreGroupDialog;
    private View mMoreGroupView;
    /**
     * Page sent with the more-groups request. onSuccess treats page 1 as a fresh list and any
     * other page as an appended one.
     */
    private int moreGroupPage = 1;
    private int limit = 10;
    private MoreGroupListAdapter mMoreGroupListAdapter;
    private CouponDialog mCouponDialog;//优惠券弹窗
    private Sku selectSku;//完整的商品规则(SKU 最小的商品存货单位)
    /**
     * SKUs built from productValue. When it is non-empty, buyNow requires a selected SKU before
     * going to order confirmation.
     */
    private List<Sku> mSku = new ArrayList<>();
    /**
     * Boxed value from the cart-count reply; it is unboxed when compared with 0.
     */
    private Integer cartCount;//购物车数量
    private IntegralRuleDialog ruleDialog;//积分规则弹窗
    private String rule;//积分规则
    private boolean isCollect;//是否收藏
    private ShareDialog shareDialog;//分享弹窗
    private ShareInfoBean shareInfoBean;//微信分享
    /**
     * 0 means there is no existing bargain or group. It is seeded from storeInfo in setData,
     * replaced by a tapped group item or a bargain-start reply, and passed to order confirmation.
     */
    private int join_id = 0;
    /**
     * Empty until a poster reply arrives; pictureData fetches again while it is still empty.
     */
    private String postImage = "";// 海报地址
    /**
     * Avatars for the join-group dialog: real members followed by blank placeholders, one per
     * missing person.
     */
    private List<GoodsDetailsBean.WaitingBean.UserList> joinUserList = new ArrayList<>();// 拼团信息


    /**
     * Tabs are added before initListener registers the tab listener. The first tab's automatic
     * selection therefore triggers no scroll, and the login state is read last.
     */
    @Override
    protected void initDataAndEvent() {
        initTitle();
        initView();
        initScrollEvent();
        initListener();
        isLogin = MyApp.isLogin();
    }


    /**
     * One tab per entry of tabTxt, in array order.
     */
    private void initTitle() {
        for (int i = 0; i < tabTxt.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTxt[i]));
        }
    }

    private void initView() {
        //推荐商品
        mGoodsAdapter = new RecommendGoodsAdapter();
        // Two columns with vertical scrolling turned off. The grid lays out all items inside the
        // outer scroll view instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecommendRecyclerView.setLayoutManager(gridLayoutManager);
        mRecommendRecyclerView.setAdapter(mGoodsAdapter);

        // Tapping a recommended item opens a new instance of this screen with that item's id and
        // its activity type.
        mGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GoodsBean.DataBean dataBean = mGoodsAdapter.getItem(position);
                Intent intent = new Intent(GoodsDetailsActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("id", dataBean.id);
                intent.putExtra("type", dataBean.activity.type);
                startActivity(intent);
            }
        });

        //商品评价
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Comments use a linear manager that also refuses vertical scrolling, so the outer scroll
        // view handles all scrolling.
        mCommentAdapter = new CommentAdapter();
        mCommentRecyclerView.setLayoutManager(linearLayoutManager);
        mCommentRecyclerView.setAdapter(mCommentAdapter);

        //拼团列表
        mGroupBookingAdapter = new GoodsDetailsGroupBookingAdapter();
        mGroupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGroupRecyclerView.setAdapter(mGroupBookingAdapter);
        // Child clicks only reach the listener for view ids registered here.
        mGroupBookingAdapter.addChildClickViewIds(R.id.tv_go_to_group);
        mGroupBookingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_go_to_group) {
                    // The tapped group and its join_id are stored before the dialog opens, because
                    // buyNow later sends join_id with the order.
                    joinGroupItem = mGroupBookingAdapter.getItem(position);
                    join_id = mGroupBookingAdapter.getItem(position).join_id;
                    //去参团
                    joinGroup(joinGroupItem);
                }
            }
        });
    }

    /**
     * 去入团
     */
    private void joinGroup(GoodsDetailsBean.WaitingBean.ListBean item) {
        // Builds a fresh dialog view on each call. The list is cleared first so repeated openings
        // don't stack avatars, and the title uses the first member's nickname, so user_list is
        // expected to hold at least one entry.
        joinUserList.clear();
        mJoinGroupView = LayoutInflater.from(this).inflate(R.layout.dialog_join_group, null);
        ImageView mClose = mJoinGroupView.findViewById(R.id.tv_join_close);
        TextView mTitle = mJoinGroupView.findViewById(R.id.tv_join_title);
        TextView mJoinDesc = mJoinGroupView.findViewById(R.id.tv_join_desc);
        TextView mJoin = mJoinGroupView.findViewById(R.id.tv_join);
        RecyclerView rvAvatar = mJoinGroupView.findViewById(R.id.rv_avatar);

        // Both buttons go to this activity's onClick, as tv_join_close and tv_join.
        mClose.setOnClickListener(this);
        mJoin.setOnClickListener(this);
        mTitle.setText(item.user_list.get(0).nickname);
        mJoinDesc.setText(String.format("还差%d人拼团成功", item.surplus_people));
        rvAvatar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        avatarAdapter = new GroupAvatarAdapter();
        rvAvatar.setAdapter(avatarAdapter);
        // With 2 members and surplus_people 3, the list gets 5 avatars, the last 3 blank. When
        // surplus_people is 0 or less, the list stays empty and no avatars show.
        if (item.surplus_people > 0) {
            //参团人数
            joinUserList.addAll(item.user_list);
            //需缺人数
            for (int i = 0; i < item.surplus_people; i++) {
                GoodsDetailsBean.WaitingBean.UserList b = new GoodsDetailsBean.WaitingBean.UserList();
                b.avatar = "";
                b.nickname = "";
                joinUserList.add(b);
            }

        }
        avatarAdapter.setNewInstance(joinUserList);
        // A new dialog is made on every call rather than reused.
        joinDialog = DialogUtils.joinGroupDialog(this, mJoinGroupView);
        joinDialog.show();

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.all_goods_rule,
            R.id.all_goods_param,
            R.id.iv_back,
            R.id.all_service,
            R.id.all_shopping,
            R.id.check_all_comment,
            R.id.tv_add_shopping_cart,
            R.id.tv_buy_now,
            R.id.tv_goto_bargain,
            R.id.tv_sharing_makes,
            R.id.tv_more_group,
            R.id.all_coupon_bg,
            R.id.iv_question,
            R.id.all_collect})
    public void onViewClicked(View view) {
        // Refreshed on each tap because the user may have logged in elsewhere since the screen
        // opened.
        isLogin = MyApp.isLogin();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.all_goods_rule://商品规则
                // Neither flag is set here, so "done" in the spec dialog only closes it unless a
                // group join is pending.
                isAddCart = false;
                isBuy = false;
                //显示规则弹窗
                selectGoodsRule();
                break;
            case R.id.all_goods_param://参数
                // The dialog is created lazily and only once its view exists, that is, after a
                // detail reply has arrived. Before that the tap does nothing.
                if (mGoodsParamDialog == null) {
                    if (mGoodsParamView != null) {
                        mGoodsParamDialog = DialogUtils.goodsRuleDialog(this, mGoodsParamView);
                        mGoodsParamDialog.show();
                    }
                } else {
                    mGoodsParamDialog.show();
                }
                break;
            case R.id.all_service://客服
                if (isLogin) {
                    Intent intent2 = new Intent(this, WebViewActivity.class);
                    intent2.putExtra("title", "客服");
                    // Depends on bean, so this path needs a loaded detail response.
                    intent2.putExtra("url", bean.customer_service_url);
                    startActivity(intent2);
                } else {
                    CacheData.shared().loginFlag = 66;
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.all_shopping:
                if (isLogin) {
                    skipActivity(ShoppingCartActivity.class);
                } else {
                    CacheData.shared().loginFlag = 66;
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.check_all_comment://查看全部评论
                Intent intent1 = new Intent(this, CommentActivity.class);
                // Depends on storeInfo from a loaded detail response.
                intent1.putExtra("id", storeInfo.product_id);
                startActivity(intent1);
                break;
            case R.id.tv_add_shopping_cart://添加到购物车
                if (isLogin) {
                    //原价购买/单独购买时跳转至普通商品详情
                    if (mBuy.getText().equals("原价购买") || mBuy.getText().equals("单独购买")) {
                        Intent intent = new Intent(GoodsDetailsActivity.this, GoodsDetailsActivity.class);
                        if (mBuy.getText().equals("原价购买")) {
                            intent.putExtra("id", skill_id);
                        } else {
                            intent.putExtra("id", group_id);
                        }
                        intent.putExtra("type", "0");
                        startActivity(intent);
                        finish();
                    } else {
                        // Otherwise the spec dialog opens in add-to-cart mode: isAddCart without
                        // isBuy.
                        isAddCart = true;
                        isBuy = false;
                        //显示规则弹窗
                        selectGoodsRule();
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_buy_now://立即购买
                if (isLogin) {
                    // Both flags are set, so "done" in the spec dialog goes to buyNow.
                    isAddCart = true;
                    isBuy = true;
                    //显示规则弹窗
                    selectGoodsRule();
                } else {
                    //跳转至登录
                    CacheData.shared().loginFlag = 66;
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_goto_bargain://跳转至砍价详情
                if (isLogin) {
                    // For a bargain, join_id 0 means no bargain has started yet. The start
                    // request's reply, handled in onSuccess, stores the new join_id and opens the
                    // bargain details. A known join_id opens them directly.
                    if ("2".equals(type)) {
                        if (join_id == 0) {
                            getPostReal(this, "/bargain/start", new RequestParams().put("id", id).get(), BargainStartBean.class);
                        } else {
                            startActivity(BargainDetailsActivity.getIntent(this, type, join_id));
                        }
                    } else if ("1".equals(type)) {
                        // For a seckill, this button reads "立即抢购" only while the sale is running
                        // (status 1), and then it acts as buy-now. In any other state it toggles
                        // the reminder, sending 1 when remind_status is 0 and 0 otherwise.
                        if (mGotoBargain.getText().equals("立即抢购")) {
                            isAddCart = true;
                            isBuy = true;
                            //显示规则弹窗
                            selectGoodsRule();
                        } else {
                            getPostRealNoLoading(this, "/seckill/remind", new RequestParams().put("id", id).put("type", bean.remind_status == 0 ? 1 : 0).get(), BargainStartBean.class);
                        }

                    }
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_sharing_makes://分享赚
                if (isLogin) {
                    // The dialog is built once with whatever share info and poster are cached,
                    // possibly none yet. It then asks for missing data through the weChatData and
                    // pictureData callbacks.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(this, shareInfoBean, postImage);
                        shareDialog.setCallback(this);
                    }
                    shareDialog.show();

                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_more_group://更多拼团
                showGroup();
                break;
            case R.id.iv_question://问号图标
                // The rule dialog exists only after a reply with a non-null rule. Until then each
                // tap fetches the rule again.
                if (ruleDialog == null) {
                    getGetRealNoLoading(this, "/integral/rule", new RequestParams().get(), SoilCoinRuleBean.class);
                } else {
                    ruleDialog.show();
                }
                break;
            case R.id.all_coupon_bg://优惠券领取框
                // One coupon dialog per screen, built for this product id on the first tap.
                if (mCouponDialog == null) {
                    mCouponDialog = new CouponDialog(this, id);
                }
                mCouponDialog.show();
                break;
            case R.id.all_collect://收藏
                if (isLogin) {
                    // collect reads bean.storeInfo, so the tap is ignored until details have
                    // loaded.
                    if (bean != null) {
                        collect();
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * The view exists only for group-buying products after a detail reply. The first page is
     * requested and the empty dialog shown at once; the list fills in when the reply arrives.
     * Later taps reshow the dialog without fetching again.
     */
    private void showGroup() {
        if (mMoreGroupDialog == null) {
            if (mMoreGroupView != null) {
                getGetRealNoLoading(this, "/combination/join/list", new RequestParams().put("id", id).put("page", moreGroupPage).put("limit", limit).get(), MoreGroupListBean.class);
                mMoreGroupDialog = DialogUtils.goodsRuleDialog(this, mMoreGroupView);
                mMoreGroupDialog.show();
            }
        } else {
            mMoreGroupDialog.show();
        }
    }

    private void collect() {
        // The endpoint follows the current isCollect: remove when collected, add when not. The
        // icon and flag change only after the server replies, in onSuccess.
        getPostRealNoLoading(this, isCollect ? "/collect/del" : "/collect/add", new RequestParams().put("ids", bean.storeInfo.id).put("type", 1).get(), BaseVo.class);
    }

    private void selectGoodsRule() {
        // Nothing opens until a detail reply has built mGoodsRuleView. After that, one dialog is
        // created and reused.
        if (mGoodsRuleDialog == null) {
            if (mGoodsRuleView != null) {
                mGoodsRuleDialog = DialogUtils.goodsRuleDialog(this, mGoodsRuleView);
                mGoodsRuleDialog.show();
            }
        } else {
            mGoodsRuleDialog.show();
        }
    }

    @Override
    protected void loadData() {
        // The intent must be read first, because both the layout styling and the detail endpoint
        // depend on type.
        getIntentData();
        adjustGoodsLayout();
        getData();
    }

    private void cartCount() {
        getGetRealNoLoading(this, "/cart/count", new RequestParams().get(), CartCountBean.class);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // -1 marks a missing id; it is still sent to the server as is.
        id = intent.getIntExtra("id", -1);
        type = intent.getStringExtra("type");
        live_id = intent.getIntExtra("Liveid", 0);
        if (type != null && type.equals("1")) {
            skill_id = intent.getIntExtra("skill_id", 0);
        }

    }

    /**
     * Styles the header by type before any data arrives. Seckill and bargain switch prices to
     * white on a coloured background. Bargain swaps the bottom bar for the bargain layout. Group
     * buying relabels both bottom buttons.
     */
    private void adjustGoodsLayout() {
        if (!"0".equals(type)) {
            if ("1".equals(type)) {
                mGoodsTypeBg.setBackground(getResources().getDrawable(R.drawable.shape_gradient_red_0));
                mSecKillLabel.setVisibility(View.VISIBLE);
                mDelPrice.setTextColor(getResources().getColor(R.color.colorWhite));
                mPrice.setTextColor(getResources().getColor(R.color.colorWhite));
            } else if ("2".equals(type)) {
                mGoodsKnifeLayout.setVisibility(View.VISIBLE);
                mGoodsTypeBg.setBackground(getResources().getDrawable(R.mipmap.bg_details_super_bargain));
                mDelPrice.setTextColor(getResources().getColor(R.color.colorWhite));
                mPrice.setTextColor(getResources().getColor(R.color.colorWhite));
                mGroupNum.setTextColor(getResources().getColor(R.color.colorWhite));
                mCommonLayout.setVisibility(View.GONE);
                mBargainLayout.setVisibility(View.VISIBLE);
            } else if ("3".equals(type)) {
                mGoodsGroupList.setVisibility(View.VISIBLE);
                mBuy.setText(R.string.alone_buy);
                mBuyNow.setText(R.string.join_group);
            }
        }
    }


    /**
     * Also called again after a reminder reply and when a reservation countdown ends, to reload
     * the same detail.
     */
    private void getData() {
        if ("1".equals(type)) {
            //秒杀
            getGetReal(this, "/seckill/detail", new RequestParams().put("id", id).put("live_id", live_id).get(), GoodsDetailsBean.class);
        } else if ("2".equals(type)) {
            //砍价
            getGetReal(this, "/bargain/detail", new RequestParams().put("id", id).put("live_id", live_id).get(), GoodsDetailsBean.class);
        } else if ("3".equals(type)) {
            //拼团
            getGetReal(this, "/combination/detail", new RequestParams().put("id", id).put("live_id", live_id).get(), GoodsDetailsBean.class);
        } else {
            //普通商品+积分商品
            getGetReal(this, "/product/detail", new RequestParams().put("id", id).put("live_id", live_id).get(), GoodsDetailsBean.class);
        }
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        if (url.contains("/combination/join/list")) {
            Log.e("GoodsDetailsActivity:", "获取更多拼团");
            MoreGroupListBean moreGroupListBean = (MoreGroupListBean) vo;
            // Page 1 replaces the list. A later page that comes back empty ends load-more, and a
            // non-empty one is appended.
            if (moreGroupPage == 1) {
                //第一页的数据
                mMoreGroupListAdapter.setNewInstance(moreGroupListBean.data);
            } else {
                if (moreGroupListBean.data.size() == 0) {
                    mMoreGroupListAdapter.getLoadMoreModule().loadMoreComplete();
                    mMoreGroupListAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    //数据添加
                    mMoreGroupListAdapter.addData(moreGroupListBean.data);
                    mMoreGroupListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
            return;
        } else if (url.contains("/bargain/detail")) {
            //砍价详情
            bean = (GoodsDetailsBean) vo;
            // Under 10000 people the count is shown as is, so 9999 gives "9999人已砍到". Above that it
            // uses integer division by 10000, so 25000 gives "2万人已砍到". A bargain reply then
            // continues down the chain to the final else and reaches setData.
            int people = bean.storeInfo.people;
            if (people < 10000) {
                mKnifeNumTextView.setText(people + "人已砍到");

            } else {
                mKnifeNumTextView.setText(people / 10000 + "万人已砍到");
            }
        }
        if (url.contains("/product/detail")) {
            //商品详情(普通商品 包括积分商品在内)
            Log.e("GoodsDetailsActivity:", "普通商品 包括积分商品在内");
            bean = (GoodsDetailsBean) vo;
            setData(bean);
            // Points products get their own background, with both prices switched to white.
            if (bean.storeInfo.integral > 0) {
                mGoodsTypeBg.setBackground(getResources().getDrawable(R.mipmap.bg_soil_coin));
                mDelPrice.setTextColor(getResources().getColor(R.color.colorWhite));
                mPrice.setTextColor(getResources().getColor(R.color.colorWhite));
            }
            // share_profit is a numeric string, so "0" hides the share-to-earn button and "1.5"
            // shows it.
            if (Float.valueOf(bean.storeInfo.share_profit) > 0) {
                mSharingMakes.setVisibility(View.VISIBLE);
            } else {
                mSharingMakes.setVisibility(View.GONE);
            }

        } else if (url.contains("/products")) {
            Log.e("GoodsDetailsActivity:", "精选商品");
            //精选商品/推荐商品列表
            GoodsBean goodsBean = (GoodsBean) vo;
            mGoodsAdapter.setNewInstance(goodsBean.data);
        } else if (url.contains("/bargain/start")) {
            //开启砍价
            Log.e("GoodsDetailsActivity:", "开启砍价");
            BargainStartBean startBean = (BargainStartBean) vo;
            // Storing join_id makes the next tap on the bargain button open the details directly
            // instead of starting a new bargain.
            join_id = startBean.join_id;
            startActivity(BargainDetailsActivity.getIntent(this, type, join_id));
        } else if (url.contains("/seckill/remind")) {
            //秒杀提醒
            Log.e("GoodsDetailsActivity:", "秒杀提醒");
            // The detail is reloaded so the button label reflects the new remind_status.
            getData();
        } else if (url.contains("/cart/add")) {
            //商品加入购物车
            showToast("添加购物车成功");
            // The badge shows the server's cart count, fetched again after the add.
            cartCount();
        } else if (url.contains("/cart/count")) {
            //购物车商品数量
            CartCountBean countBean = (CartCountBean) vo;
            // A count above 0 shows the number on the badge; 0 hides the badge.
            cartCount = countBean.count;
            if (cartCount > 0) {
                tvCartNum.setText(String.valueOf(cartCount));
                tvCartNum.setVisibility(View.VISIBLE);
            } else {
                tvCartNum.setVisibility(View.GONE);
            }
            return;
        } else if (url.contains("/collect/add") || url.contains("/collect/del")) {
            //收藏和取消收藏
            isCollect = !isCollect;
            if (isCollect) {
                ivCollect.setImageResource(R.mipmap.sel_collect);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_collect);
            }
            return;
        } else if (url.contains("/integral/rule")) {
            //积分使用规则
            SoilCoinRuleBean soilCoinRuleBean = (SoilCoinRuleBean) vo;
            // Only a reply with a rule creates and caches the dialog; a null rule leaves the next
            // tap to fetch again.
            if (soilCoinRuleBean.rule != null) {
                rule = soilCoinRuleBean.rule;
                ruleDialog = new IntegralRuleDialog(this, rule);
                ruleDialog.show();
            }
            return;
        } else if (url.contains("/share_info")) {
            //微信分享
            shareInfoBean = (ShareInfoBean) vo;
            // Share and poster requests only start from the share dialog's callbacks, so the
            // dialog already exists here. The cached values serve later callbacks.
            shareDialog.setShareInfoBean(shareInfoBean);

        } else if (url.contains("/share_img")) {
            //微信分享海报
            PosterBean posterBean = (PosterBean) vo;
            postImage = posterBean.image;
            shareDialog.setPosterImage(postImage);
        } else {
            // The remaining detail replies: seckill, group buying, and bargain after its people
            // count was set above.
            bean = (GoodsDetailsBean) vo;
            //秒杀/拼团/砍价
            setData(bean);
            if (Float.valueOf(bean.storeInfo.share_profit) > 0) {
                mSharingMakes.setVisibility(View.VISIBLE);
            } else {
                mSharingMakes.setVisibility(View.GONE);
            }
        }


        // The dialog views are built from a detail response only, and only until the rule dialog
        // has been made from them, so the count text stays the one the dialog shows.
        if (vo instanceof GoodsDetailsBean && mGoodsRuleDialog == null) {
            initDialogView();
        }

    }


    private void setData(GoodsDetailsBean bean) {
        // Copies the response into the fields that the dialogs, clicks and buyNow read later.
        // join_id is reset to the server's value on every load.
        storeInfo = bean.storeInfo;
        productAttr = bean.productAttr;
        productValue = bean.productValue;
        join_id = storeInfo.join_id;
        if (bean.storeInfo.user_collect == 0) {
            ivCollect.setImageResource(R.mipmap.icon_collect);
            isCollect = false;
        } else {
            ivCollect.setImageResource(R.mipmap.sel_collect);
            isCollect = true;
        }
        // Parameter keys are joined with a trailing space, so keys "A" and "B" show as "A B ". A
        // null or empty list shows the no-parameters text.
        if (storeInfo.params != null && storeInfo.params.size() > 0) {
            // 设置参数
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < storeInfo.params.size(); i++) {
                buffer.append(storeInfo.params.get(i).key + " ");
            }
            tvParams.setText(buffer);
        } else {
            tvParams.setText("暂无参数");
        }

        //产品详情
        getRecommendData(storeInfo.cate_pid);//推荐商品
        setBannerData(storeInfo.slider_image);
        initWebView();
        //设置评论内容
        if (bean.reply.size() == 0) {
            mCommentAdapter.setEmptyView(getEmptyView(mCommentRecyclerView, -1, "暂无评论"));
        } else {
            mCommentAdapter.setNewInstance(bean.reply);
        }
        mCommentNum.setText(String.format("产品评价(%d)", bean.replyCount));
        //设置金额
        mDelPrice.setText(String.format("￥%s", storeInfo.del_price));
        mDelPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (storeInfo.integral > 0) {
            //积分商品
            String s = String.format("￥%s+%d积土币", storeInfo.price, storeInfo.integral);
            mPrice.setText(TextSizeUtils.zoomOutTextSize(s, s.length() - 3, s.length()));//缩小"积土币"的字体
        } else {
            mPrice.setText(String.format("￥%s", storeInfo.price));
            ivQuestion.setVisibility(View.GONE);
        }
        //设置积土币额度
        if (storeInfo.integral != 0) {
            // The same integral value fills both the coin amount and the yuan amount.
            mSoilCoinDec.setText(String.format("%s积土币可抵扣%s元", storeInfo.integral, storeInfo.integral));
        } else {
            mSoilCoinDec.setVisibility(View.GONE);
        }
        //设置快递方式
        mExpress.setText(Double.parseDouble(storeInfo.postage) > 0 ? String.format("￥%s", storeInfo.postage) : "快递:包邮");
        //设置省市
        mAddress.setText(String.format("发货:%s%s", storeInfo.ship_prov, storeInfo.ship_city));
        //设置销售量
        mSales.setText(String.format("销量:%d", storeInfo.sales));
        //设置标题
        mGoodsTitle.setText(storeInfo.title);
        //已拼数量
        mGroupNum.setText(String.format("已拼%d件", storeInfo.user_order));
        //优惠劵
        if (bean.coupons.size() != 0) {
            mCouponBg.setVisibility(View.VISIBLE);
            // Only the first two coupons are shown. With exactly one, the second tag is hidden and
            // the first shows that coupon.
            if (bean.coupons.size() >= 2) {
                mCouponTag1.setText(bean.coupons.get(0).desc);
                mCouponTag2.setText(bean.coupons.get(1).desc);
            } else {
                mCouponTag1.setText(bean.coupons.get(0).desc);
                mCouponTag2.setVisibility(View.INVISIBLE);
            }
        } else {
            mCouponBg.setVisibility(View.GONE);
        }
        //如果是拼团商品
        if ("3".equals(type)) {
            // A waiting count above 0 shows how many are joining, and 0 hides the section. The
            // waiting list is handed to the adapter either way.
            group_id = storeInfo.product_id;
            if (bean.waiting.count > 0) {
                mJoinNum.setText(String.format("%d人正在参与拼团，可直接参与", bean.waiting.count));
            } else {
                llGroup.setVisibility(View.GONE);
            }
            //参与拼团
            mGroupBookingAdapter.setNewInstance(bean.waiting.list);
        }
        //如果是秒杀
        if ("1".equals(type)) {
            mSecKillState.setText(bean.isSeckillEnd.state);
            //秒杀有倒计时
            long mms = bean.isSeckillEnd.surplus_time * 1000;
            //开启倒计时
            if (bean.isSeckillEnd.status == 1) {
                //开始
                if (mms > 0) {
                    startCountDown(mms);
                }
                mCommonLayout.setVisibility(View.GONE);
                mBargainLayout.setVisibility(View.VISIBLE);
                mGotoBargain.setText("立即抢购");
            } else if (bean.isSeckillEnd.status == 0) {
                //已结束
                mHour.setText("00");
                mMin.setText("00");
                mSec.setText("00");
                mBuyNow.setText("已结束");
                mBuyNow.setEnabled(false);
                mBuy.setText("原价购买");
            } else if (bean.isSeckillEnd.status == 2) {
                //预约中
                if (mms > 0) {
                    startCountDown(mms);
                }
                //显示提醒按钮
                mCommonLayout.setVisibility(View.GONE);
                mBargainLayout.setVisibility(View.VISIBLE);
                if (bean.remind_status == 0) {
                    //未提醒
                    mGotoBargain.setText(String.format("%s提醒我", bean.isSeckillEnd.time));
                } else if (bean.remind_status == 1) {
                    //已提醒
                    mGotoBargain.setText("取消提醒");
                }
                mGotoBargain.setBackgroundResource(R.drawable.selector_bg_btn_gradient_cyan_34px);
            }
        }
        // The cart badge is refreshed after every detail load.
        cartCount();
    }

    /**
     * Any earlier timer is cancelled first, so a reload never leaves two timers writing the same
     * fields.
     */
    private void startCountDown(long ms) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new MyCountDownTimer(ms, 1000) {
            @Override
            public void onTick(long ms) {
                // Ticks that arrive after the screen is destroyed are ignored.
                if (isDestroyed()) return;
                Long ms1 = ms;
                Long ss = 1000L;
                Long mi = ss * 60L;
                Long hh = mi * 60L;
                Long dd = hh * 24L;
                // Splits the remaining time into days, hours, minutes and seconds; days are left
                // out of the display. For example, 3723000 ms gives 0 days, 1 hour, 2 minutes and
                // 3 seconds, shown as "01" "02" "03". 90000000 ms gives 1 day and shows hour "01".
                Long day = ms1 / dd;
                Long hour = (ms1 / hh) - (day * 24L);
                Long min = ((ms1 / mi) - (day * 24L * 60L)) - (hour * 60L);
                Long s = (ms1 / ss) - (day * 24L * 60L * 60L) - (hour * 60L * 60L) - (min * 60L);
                if (hour < 10L) {
                    mHour.setText(String.format("0%s", String.valueOf(hour)));
                } else {
                    mHour.setText(String.valueOf(hour));
                }
                if (min < 10L) {
                    mMin.setText(String.format("0%s", String.valueOf(min)));
                } else {
                    mMin.setText(String.valueOf(min));
                }
                if (s < 10L) {
                    mSec.setText(String.format("0%s", String.valueOf(s)));
                } else {
                    mSec.setText(String.valueOf(s));
                }

            }

            @Override
            public void onFinish() {
                // Reads the bean current at finish time. A running sale just stops its timer,
                // while a finished reservation reloads the detail so the page can switch to the
                // running state.
                if (bean.isSeckillEnd.status == 1) {
                    //正在发生
                    //关闭计时器
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                } else if (bean.isSeckillEnd.status == 2) {
                    //正在预约
                    //重新拿数据
                    mCountDownTimer.cancel();
                    getData();
                }
            }
        };
        mCountDownTimer.start();
    }


    /**
     * First page of four featured goods (is_best 1) in the given category; the reply fills the
     * recommended grid.
     */
    private void getRecommendData(int cid) {
        getGetReal(this, "/products", new RequestParams().put("cid", cid).put("is_best", 1).put("page", 1).put("limit", 4).get(), GoodsBean.class);
    }


    private void setBannerData(List<String> list) {
        if (mBanner != null) {
            // Images rotate every 5000 ms, loaded through Glide. A null banner view is skipped.
            mBanner.setImages(list).setImageLoader(new GlideImageLoader()).setDelayTime(5000).setBannerStyle(1).start();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        settings.setJavaScriptEnabled(true);
        //禁止文件URL跨域访问
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //屏蔽缩放/需求：只读
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        //固定字体缩放比例
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // The description is loaded as inline HTML with no base URL, so relative links in it have
        // nothing to resolve against.
        String html = storeInfo.description.toString();
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    }

    private void initScrollEvent() {
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks the start of a user drag. Returning false leaves the touch to the scroll
                // view so scrolling still works.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });
        mScrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (isScroll) {
                    // Scans the sections from last to first and selects the deepest one whose top,
                    // less 10 px, the scroll offset has passed. With tops 0, 800, 1500 and 2600
                    // and t = 1000, the tab at index 1 is chosen. The container must have at least
                    // as many children as there are tabs.
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        int top = mContainerLayout.getChildAt(i).getTop();
                        if (t > top - 10) {
                            setScrollPos(i);
                            return;
                        }
                    }
                }
            }
        });
    }

    private void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Turns off scroll-driven tab syncing so the smooth scroll doesn't move the
                // indicator back through the sections it passes. It stays off until the next
                // touch.
                isScroll = false;
                int position = tab.getPosition();
                View childAt = mContainerLayout.getChildAt(position);
                int top = childAt.getTop();
                mScrollView.smoothScrollTo(0, top);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs once after the first layout. If the last section is shorter than the visible area,
        // it is stretched so the last tab can scroll its section to the top. For example, with
        // screen 2000, status bar 60, tab 120 and 48 reserved for the button, the area is 1772, so
        // a 900-tall last section becomes 1772.
        mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenHeight = ScreenUtils.getScreenHeight();
                int statusBarHeight = com.zhy.autolayout.utils.ScreenUtils.getStatusBarHeight(GoodsDetailsActivity.this);
                int tabHeight = mTabLayout.getHeight();
                int buttonHeight = 48;
                int i = screenHeight - statusBarHeight - tabHeight - buttonHeight;
                View aa = mContainerLayout.getChildAt(mContainerLayout.getChildCount() - 1);
                int mListHeight = aa.getHeight();
                if (mListHeight < i) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.height = i;
                    aa.setLayoutParams(params);
                }
                // The listener removes itself, so sections that grow after the first layout are
                // not measured again.
                mContainerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
            }
        };
        mContainerLayout.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
    }

    private void setScrollPos(int i) {
        // Only moves the indicator when the section index changes, though lastPos is updated every
        // time.
        if (lastPos != i) {
            mTabLayout.setScrollPosition(i, 0, true);
        }
        lastPos = i;
    }

    /**
     * The spec and params views are rebuilt from the current storeInfo. The more-groups view is
     * built only for group-buying products.
     */
    private void initDialogView() {
        goodsRuleDataAndEvent();
        goodsParamDataAndEvent();
        if ("3".equals(type)) {
            moreGroupDataAndEvent();
        }
    }

    /**
     * 更多拼团
     */
    private void moreGroupDataAndEvent() {
        mMoreGroupView = LayoutInflater.from(this).inflate(R.layout.dialog_more_group, null);
        // Builds the more-groups dialog. Its list adapter's load-more module reports to this
        // activity, and the close button dismisses the dialog.
        RecyclerView mRecyclerView = mMoreGroupView.findViewById(R.id.tv_more_group);
        mMoreGroupListAdapter = new MoreGroupListAdapter();
        mMoreGroupListAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        //数据不满一屏时不触发加载更多
        mMoreGroupListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mMoreGroupListAdapter);
        ImageView close = mMoreGroupView.findViewById(R.id.iv_gruop_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreGroupDialog.dismiss();
            }
        });
        mMoreGroupListAdapter.addChildClickViewIds(R.id.tv_go_to_group);
        mMoreGroupListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_go_to_group) {
                    MoreGroupListBean.DataBean item = mMoreGroupListAdapter.getItem(position);
                    // A more-groups item is copied field by field into the waiting-list shape so
                    // joinGroup can show it. The list dialog is then dismissed, leaving only the
                    // join dialog.
                    GoodsDetailsBean.WaitingBean.ListBean listBean = new GoodsDetailsBean.WaitingBean.ListBean();
                    listBean.add_time = item.add_time;
                    listBean.id = item.id;
                    listBean.join_id = item.join_id;
                    listBean.surplus_people = item.surplus_people;
                    listBean.surplus_time = item.surplus_time;
                    listBean.user_list = item.user_list;
                    //去参团
                    joinGroup(listBean);
                    mMoreGroupDialog.dismiss();
                }
            }
        });
    }

    private void goodsRuleDataAndEvent() {
        // Builds the spec dialog from the current productAttr, productValue and storeInfo. The SKU
        // view stays hidden when the product has no attributes, which leaves mSku empty, so buyNow
        // then needs no selection.
        mGoodsRuleView = LayoutInflater.from(this).inflate(R.layout.dialog_goods_rule, null);
        //选择规格的view
        mGoodsRuleSku = mGoodsRuleView.findViewById(R.id.sku_goods_rule);
        ImageView mGoodsIcon = mGoodsRuleView.findViewById(R.id.iv_goods_icon);
        ImageView mClose = mGoodsRuleView.findViewById(R.id.iv_close);
        TextView mGoodsPrice = mGoodsRuleView.findViewById(R.id.tv_goods_price);
        TextView mGoodsHave = mGoodsRuleView.findViewById(R.id.tv_goods_have);//存货数量
        TextView mIntegral = mGoodsRuleView.findViewById(R.id.tv_integral);
        TextView mGain = mGoodsRuleView.findViewById(R.id.tv_gain);//分享赚
        mBuyGoodsNumText = mGoodsRuleView.findViewById(R.id.tv_number);//购买数量
        // Shows the kept quantity, so a rebuild keeps whatever the user had chosen.
        mBuyGoodsNumText.setText(String.valueOf(mBuyGoodsNum));
        Button mSub = mGoodsRuleView.findViewById(R.id.btn_sub);//- 号
        Button mAdd = mGoodsRuleView.findViewById(R.id.btn_add);//+号
        // Inside this method, mBuy is the dialog's confirm button and not the page's add-to-cart
        // field of the same name.
        Button mBuy = mGoodsRuleView.findViewById(R.id.btn_buy);//选好了

        //规格
        mSku.clear();
        if (productAttr.size() == 0) {
            //没有构成规格的条件
            mGoodsRuleSku.setVisibility(View.GONE);
        } else {
            //设置规格
            for (int i = 0; i < productValue.size(); i++) {
                Sku sku = new Sku();
                List<SkuAttribute> skuAttributes = new ArrayList<>();
                sku.setId(String.valueOf(productValue.get(i).goods_info.id));//最小存货单位的id
                // The a-th value pairs with the a-th attribute name. With attributes colour and
                // size and sku "red,XL", this gives colour=red and size=XL, so each sku string
                // needs no more values than productAttr has entries.
                String[] skuStr = productValue.get(i).sku.split(",");//规格分类(逗号分割)
                for (int a = 0; a < skuStr.length; a++) {

                    SkuAttribute skuAttribute = new SkuAttribute();
                    skuAttribute.setKey(productAttr.get(a).attr_name);//规格名字
                    skuAttribute.setValue(skuStr[a]);//规格值
                    skuAttributes.add(skuAttribute);
                }
                sku.setSellingPrice(productValue.get(i).goods_info.price);//规格价格
                sku.setMainImage(productValue.get(i).goods_info.image);//规格图片
                sku.setStockQuantity(productValue.get(i).goods_info.can_buy_num);//可购买数量
                sku.setAttributes(skuAttributes);
                // mSku is cleared above and refilled on every call.
                mSku.add(sku);
            }
            mGoodsRuleSku.setSkuList(mSku);
            mGoodsRuleSku.setListener(new OnSkuListener() {
                @Override
                public void onSkuSelected(Sku sku) {
                    Log.e("sku:", "选择成功");
                    //选择最小存货单位成功 设置最小存货单位信息
                    selectSku = sku;
                    mGoodsHave.setText(String.format("库存:%d", sku.getStockQuantity()));
                    mGoodsPrice.setText(String.format("￥%s", sku.getSellingPrice()));
                    Glide.with(GoodsDetailsActivity.this).load(sku.getMainImage()).into(mGoodsIcon);
                }

                @Override
                public void onUnselected(SkuAttribute skuAttribute) {
                }

                @Override
                public void onSelect(SkuAttribute selectAttribute) {
                    //规则分类选择(如颜色 尺码)
                    Log.e("selectAttribute:", selectAttribute.toString());
                }
            });
        }

        // Until a SKU is chosen, the header shows the product's main image, price and stock from
        // storeInfo.
        Glide.with(this).load(storeInfo.image).into(mGoodsIcon);


        if (storeInfo.integral > 0) {
            //积分商品
            String s = String.format("￥%s+%s积土币", storeInfo.price, storeInfo.integral);
            mGoodsPrice.setText(TextSizeUtils.zoomOutTextSize(s, s.length() - 3, s.length()));//缩小"积土币"的字体
            mIntegral.setText(String.format("%s积土币可抵扣%s元", storeInfo.integral, storeInfo.integral));
        } else {
            mGoodsPrice.setText(String.format("￥%s", storeInfo.price));
            mIntegral.setVisibility(View.GONE);
        }
        //存货(库存数量)
        mGoodsHave.setText(String.format("库存:%d", storeInfo.stock));
        // share_profit is parsed as a double, so "0" hides the earn label.
        if (Double.parseDouble(storeInfo.share_profit) > 0) {
            mGain.setText(String.format("赚 ￥ %s", storeInfo.share_profit));
        } else {
            mGain.setVisibility(View.GONE);
        }
        // All four buttons are handled in onClick by their view ids.
        mClose.setOnClickListener(this);
        mSub.setOnClickListener(this);
        mAdd.setOnClickListener(this);
        mBuy.setOnClickListener(this);
    }

    private void goodsParamDataAndEvent() {
        // The params dialog lists storeInfo.params and shows the empty label when the list has no
        // entries. Its finish button closes the dialog.
        mGoodsParamAdapter = new GoodsParamAdapter();
        mGoodsParamView = LayoutInflater.from(this).inflate(R.layout.dialog_goods_param, null);
        RecyclerView mGoodsParamRecyclerView = mGoodsParamView.findViewById(R.id.rv_goods_param);
        Button mFinish = mGoodsParamView.findViewById(R.id.btn_finish);
        TextView mEmpty = mGoodsParamView.findViewById(R.id.tv_empty);


        mGoodsParamRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGoodsParamRecyclerView.setAdapter(mGoodsParamAdapter);
        mGoodsParamAdapter.setNewInstance(storeInfo.params);
        if (storeInfo.params.size() < 1) {
            mEmpty.setVisibility(View.VISIBLE);
        }
        //完成按钮
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoodsParamDialog.dismiss();
            }
        });

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        isLogin = MyApp.isLogin();
        switch (view.getId()) {
            case R.id.iv_close://关闭规则弹窗
                mGoodsRuleDialog.dismiss();
                break;
            case R.id.tv_join://入团(开团)
                // Joining always orders a quantity of 1. With SKUs present and none selected,
                // buyNow reopens the spec dialog, and "done" there reaches buyNow again through
                // isJoin.
                mBuyGoodsNum = 1;
                joinDialog.dismiss();
                if (isLogin) {
                    isJoin = true;
                    buyNow();
                } else {
                    //跳转至登录
                    CacheData.shared().loginFlag = 66;
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_join_close://关闭入团弹窗
                joinDialog.dismiss();
                break;
            case R.id.btn_sub://-号
                // The check comes before the decrement, so the quantity can go down to 0 but not
                // below.
                if (mBuyGoodsNum == 0) return;
                mBuyGoodsNum -= 1;
                mBuyGoodsNumText.setText(String.valueOf(mBuyGoodsNum));
                break;
            case R.id.btn_add://+号
                if (selectSku != null) {
                    // The stock check runs first, against the selected SKU or else
                    // storeInfo.stock; the per-user limit can_buy_num runs next. With stock 5, a
                    // limit of 3 and quantity 3, the stock check passes and the limit message
                    // shows.
                    if (selectSku.getStockQuantity() == 0 || selectSku.getStockQuantity() <= mBuyGoodsNum) {
                        showToast("库存不足");
                        return;
                    }
                } else {
                    if (mBuyGoodsNum >= storeInfo.stock) {
                        showToast("库存不足");
                        return;
                    }
                }

                if (storeInfo.can_buy_num > mBuyGoodsNum) {
                    mBuyGoodsNum += 1;
                    mBuyGoodsNumText.setText(String.valueOf(mBuyGoodsNum));
                } else {
                    showToast("超出购买限制数量");
                }
                break;
            case R.id.btn_buy://好了
                // After the dialog closes, isAddCart with isBuy buys at once. isAddCart alone adds
                // to the cart, showing the badge right away while the count itself arrives with
                // the cart-add reply.
                if (mBuyGoodsNum == 0) {
                    showToast("请输入购买数量");
                    return;
                }
                mGoodsRuleDialog.dismiss();
                if (isAddCart) {
                    if (isBuy) {
                        buyNow();
                    } else {
                        //加入购物车
                        tvCartNum.setVisibility(View.VISIBLE);
                        addCart();
                    }
                }
                if (isJoin) {
                    if (isLogin) {
                        buyNow();
                    } else {
                        //跳转至登录
                        CacheData.shared().loginFlag = 66;
                        skipActivity(LoginActivity.class);
                    }
                }
                break;
        }

    }

    /**
     * Joins the selected attribute values with commas and drops the trailing one, so red and XL
     * become "red,XL". With no selection, attr_id and sku are both sent as empty strings.
     */
    private void addCart() {
        StringBuffer sku = new StringBuffer();
        if (selectSku != null) {
            if (selectSku.getAttributes().size() > 0) {
                for (SkuAttribute s : selectSku.getAttributes()) {
                    sku.append(s.getValue() + ",");
                }
            }
        }
        String idSku = "";
        if (selectSku != null) {
            idSku = selectSku.getId();
        }
        String skuStr = "";
        if (sku.length() > 0) {
            skuStr = sku.substring(0, sku.length() - 1);
        }
        getPostReal(this, "/cart/add", new RequestParams().put("product_id", bean.storeInfo.product_id)
                .put("attr_id", idSku).put("sku", skuStr).put("num", mBuyGoodsNum).get(), BaseVo.class);
    }

    /**
     * When the product has SKUs and none is selected, this shows a prompt and reopens the spec
     * dialog instead of ordering. Type "4" goes out as activity_type "0"; every other type is sent
     * unchanged. This screen closes after order confirmation starts.
     */
    private void buyNow() {
        if (mBuyGoodsNum == 0) {
            showToast("请输入购买数量");
            return;
        }
        //立即购买
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra("product_id", storeInfo.product_id);
        if (mSku.size() > 0) {
            if (selectSku == null) {
                showToast("请选择规格");
                selectGoodsRule();
                return;
            }
            intent.putExtra("attr_id", selectSku.getId());
        }
        if (type != null && type.equals("4")) {
            intent.putExtra("activity_type", "0");
        } else {
            intent.putExtra("activity_type", type);
        }
        intent.putExtra("num", mBuyGoodsNum);
        intent.putExtra("activity_id", id);
        intent.putExtra("action", 1);//立即购买
        intent.putExtra("join_id", join_id);
        intent.putExtra("live_id", live_id);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no ticks or reloads come after the screen is gone.
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void weChatData() {
        // Uses cached share info when present. Otherwise it requests it, and the reply handler
        // passes it to the dialog.
        if (shareInfoBean != null) {
            shareDialog.setShareInfoBean(shareInfoBean);
        } else {
            getGetReal(this, "/share_info", new RequestParams().put("type", 2).put("id", id).put("activity_type", type).get(), ShareInfoBean.class);
        }
    }

    @Override
    public void pictureData() {
        // Uses the cached poster when non-empty. Otherwise it requests one, and the reply handler
        // passes the image to the dialog.
        if (!TextUtils.isEmpty(postImage)) {
            shareDialog.setPosterImage(postImage);
        } else {
            getGetReal(this, "/share_img", new RequestParams().put("type", 2).put("id", id).put("activity_type", type).get(), PosterBean.class);
        }

    }

    @Override
    public void handlerEvent(EventMsg msg) {
        // Event-bus messages whose type contains "cart_refresh" reload the cart badge count.
        if (msg.getMsgType().contains("cart_refresh")) {
            cartCount();
        }
    }
}
