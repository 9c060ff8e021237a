/*
 * The fragment shows the signed-in user's profile tab and routes taps to the account, order, shop
 * and live screens. Each onResume reads the cached UserInfoBean from Hawk under "userinfobean",
 * switches between the logged-in and guest layouts, and for a logged-in user fills the profile
 * views in initView and requests "/order/count". The reply arrives in onSuccess, which turns the
 * five order-state counts into badges; pull-to-refresh repeats only that request. The field
 * userInfoBean is shared state: onResume sets it, and initView, onViewClicked and gotoFollow read
 * it, with null meaning guest.
 */
package com.zenvetix.study.ui.fragment;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.bean.DdTjBean;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.activity.MessageActivity;
import com.zenvetix.study.ui.live.ui.CreateLive;
import com.zenvetix.study.ui.live.ui.MyLiveRoom;
import com.zenvetix.study.ui.live.ui.RealNameActivity;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.my.BalanceActivity;
import com.zenvetix.study.ui.my.ExtensionActivity;
import com.zenvetix.study.ui.my.GanodermaLucidum;
import com.zenvetix.study.ui.my.IntegralActivity;
import com.zenvetix.study.ui.my.MyCollectActivity;
import com.zenvetix.study.ui.my.MyCoupon;
import com.zenvetix.study.ui.my.MyLiveAnnouncementActivity;
import com.zenvetix.study.ui.my.MyWalletActivity;
import com.zenvetix.study.ui.my.SettingActivity;
import com.zenvetix.study.ui.my.UserInfoActivity;
import com.zenvetix.study.ui.shop.ui.AfterSaleActivity;
import com.zenvetix.study.ui.shop.ui.MyBargainActivity;
import com.zenvetix.study.ui.shop.ui.OrderListActivity;
import com.zenvetix.study.ui.shop.ui.ShippingAddressActivity;
import com.zenvetix.study.ui.shop.ui.ShoppingCartActivity;
import com.zenvetix.study.ui.video.FollowListActivity;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The content view is named through ViewInject rather than inflated here, and every BindView id
 * below must exist in fragment_mine_layout or Butter Knife fails when it binds.
 */
@ViewInject(contentViewId = R.layout.fragment_mine_layout)
public class MineFragment extends WrapperBaseFragment {
    private static final String TAG = "MineFragment.class";

    @BindView(R.id.my_touxiang)
    CircleImageView myTouxiang;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_yaoqingma)
    TextView myYaoqingma;
    @BindView(R.id.my_jt_number)
    TextView myJtNumber;
    @BindView(R.id.my_jh_number)
    TextView myJhNumber;
    @BindView(R.id.my_ye_number)
    TextView myYeNumber;
    @BindView(R.id.my_msg)
    ImageView myMsg;
    @BindView(R.id.my_setting)
    ImageView mySetting;
    @BindView(R.id.my_jt_ck)
    AutoLinearLayout myJtCk;
    @BindView(R.id.my_yh_ck)
    AutoLinearLayout myYhCk;
    @BindView(R.id.my_ye_ck)
    AutoLinearLayout myYeCk;
    @BindView(R.id.my_ck_dfk)
    AutoLinearLayout myCkDfk;
    @BindView(R.id.my_ck_dfh)
    AutoLinearLayout myCkDfh;
    @BindView(R.id.my_ck_dsh)
    AutoLinearLayout myCkDsh;
    @BindView(R.id.my_ck_pj)
    AutoLinearLayout myCkPj;
    @BindView(R.id.my_ck_sh)
    AutoLinearLayout myCkSh;
    @BindView(R.id.my_ck_dzgl)
    AutoLinearLayout myCkDzgl;
    @BindView(R.id.my_ck_gwc)
    AutoLinearLayout myCkGwc;
    @BindView(R.id.my_ck_qb)
    AutoLinearLayout myCkQb;
    @BindView(R.id.my_ck_yg)
    AutoRelativeLayout myCkYg;
    @BindView(R.id.my_ck_gz)
    AutoLinearLayout myCkGz;
    @BindView(R.id.my_ck_live_tow)
    AutoLinearLayout myCkLiveTow;
    @BindView(R.id.my_ck_copy)
    TextView myCkCopy;
    @BindView(R.id.my_dd_ck)
    AutoRelativeLayout myDdCk;
    @BindView(R.id.my_iv_dingdan)
    ImageView myIvDingdan;
    @BindView(R.id.my_iv_dingdan_back)
    ImageView myIvDingdanBack;
    @BindView(R.id.my_iv_my_live)
    ImageView myIvMyLive;
    @BindView(R.id.my_iv_my_live_back)
    ImageView myIvMyLiveBack;
    @BindView(R.id.my_tv_my_live)
    TextView myTvMyLive;
    @BindView(R.id.my_ck_live)
    AutoRelativeLayout myCkLive;
    @BindView(R.id.my_iv_fuwu)
    ImageView myIvFuwu;
    @BindView(R.id.my_ck_tgds)
    AutoLinearLayout myCkTgds;
    @BindView(R.id.my_ck_rz)
    ImageView myCkRz;
    @BindView(R.id.my_ck_cl_live)
    AutoRelativeLayout myCkClLive;
    @BindView(R.id.my_ck_jkgl)
    AutoLinearLayout myCkJkgl;
    @BindView(R.id.my_ck_zlz)
    AutoLinearLayout myCkZlz;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * The five h_ badges sit on the order-state entries; onSuccess sets their text and hides each
     * one whose count is zero or below.
     */
    @BindView(R.id.h_dfk)
    TextView hDfk;
    @BindView(R.id.h_dfh)
    TextView hDfh;
    @BindView(R.id.h_dsh)
    TextView hDsh;
    @BindView(R.id.h_pj)
    TextView hPj;
    @BindView(R.id.h_sh)
    TextView hSh;
    @BindView(R.id.y)
    ImageView y;
    /**
     * Unread-message badge, driven by the app-wide MyApp.msgNum rather than by any request made
     * here.
     */
    @BindView(R.id.tv_msg)
    TextView tvMsgNum;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Guest panel; onResume shows exactly one of llNoLogin and llisLogin depending on whether a
     * cached user exists.
     */
    @BindView(R.id.ll_no_login)
    AutoLinearLayout llNoLogin;

    /**
     * Null until onResume runs and again whenever Hawk holds no user; initView and the click
     * handlers rely on it being read first.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.ll_is_login)
    AutoLinearLayout llisLogin;

    /**
     * No arguments bundle is used, since all data comes from Hawk and the network at resume time.
     */
    public static Fragment newInstance() {
        return new MineFragment();
    }

    /**
     * Nothing is set up here; onResume does all loading, so profile and counts are reread each
     * time the fragment resumes.
     */
    @Override
    protected void initDataAndEvent() {

    }

    /**
     * Every successful response first stops a running pull-to-refresh, whatever its URL, then only
     * "/order/count" is handled. For example, wait_pay_count 3 shows hDfk with "3", while 0 hides
     * it.
     */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo baseVo) {
        super.onSuccess(info, baseVo);
        // The null check covers an unbound view, and isRefreshing skips the call when the first
        // load came from onResume rather than a pull.
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        // The path must match the one sent in getStatistics exactly, or the counts are silently
        // ignored.
        if (info.getUrl().equals("/order/count")) {
            // The cast holds because getStatistics asks for DdTjBean.class as the response type.
            DdTjBean bean = (DdTjBean) baseVo;
            if (bean.getWait_pay_count() > 0) {
                hDfk.setVisibility(View.VISIBLE);
                // Prefixing "" turns the int into a String; passing the int itself would call
                // setText(int) and look it up as a resource id.
                hDfk.setText("" + bean.getWait_pay_count());
            } else {
                hDfk.setVisibility(View.GONE);
            }
            if (bean.getWait_delivery_count() > 0) {
                hDfh.setVisibility(View.VISIBLE);
                hDfh.setText("" + bean.getWait_delivery_count());
            } else {
                hDfh.setVisibility(View.GONE);
            }
            if (bean.getWait_receive_count() > 0) {
                hDsh.setVisibility(View.VISIBLE);
                hDsh.setText("" + bean.getWait_receive_count());
            } else {
                hDsh.setVisibility(View.GONE);
            }
            if (bean.getWait_comment_count() > 0) {
                hPj.setVisibility(View.VISIBLE);
                hPj.setText("" + bean.getWait_comment_count());
            } else {
                hPj.setVisibility(View.GONE);
            }
            if (bean.getAfter_sales_count() > 0) {
                hSh.setVisibility(View.VISIBLE);
                hSh.setText("" + bean.getAfter_sales_count());
            } else {
                hSh.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only hides the badge here; initView shows it again when the count is above zero. Log-out
        // clears the count, so a guest sees no badge.
        if(MyApp.msgNum == 0){
            tvMsgNum.setVisibility(View.GONE);
        }
        // Hawk returns null when the key is missing, which is how a logged-out state is detected
        // here.
        userInfoBean = Hawk.get("userinfobean");
        if (userInfoBean != null) {
            llisLogin.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            initView();
        } else {
            llisLogin.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            // Guests return early, so no count request is made and no refresh listener is set on
            // this pass.
            return;
        }
        getStatistics();
        // A new listener is set on every resume, replacing the previous one; the parameter shadows
        // the field, but onSuccess ends the refresh through the field.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getStatistics();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sends a GET with no parameters; the result comes back through onSuccess, keyed by the same
     * path string.
     */
    private void getStatistics() {
        RequestParams params = new RequestParams();
        getGetRealNoLoading(getContext(), "/order/count", params.get(), DdTjBean.class);
    }

    /**
     * Called only from onResume after the null check, so userInfoBean is non-null throughout.
     */
    private void initView() {
        Glide.with(getContext())
                .load(userInfoBean.getAvatar())
                .into(myTouxiang);
        myName.setText(userInfoBean.getNickname());
        myYaoqingma.setText("我的邀请码：" + userInfoBean.getSn());
        // The same "" concatenation as in onSuccess keeps numbers from being read as resource ids.
        myJtNumber.setText(userInfoBean.getIntegral() + "");
        myJhNumber.setText(userInfoBean.getCoupon_num() + "");
        myYeNumber.setText(userInfoBean.getBalance() + "");
        //是否有主播权限
        if (userInfoBean.getIs_anchor() == 0) {//否
            myCkLive.setVisibility(View.GONE);
            myCkLiveTow.setVisibility(View.GONE);
            myCkRz.setVisibility(View.VISIBLE);
        } else {
            myCkRz.setVisibility(View.GONE);
            myCkLive.setVisibility(View.VISIBLE);
            myCkLiveTow.setVisibility(View.VISIBLE);
        }
        // No default branch: a level outside 1 to 6 leaves ivLevel showing whatever image it
        // already had.
        switch (userInfoBean.getLevel()) {//1 秀才  2 举人  3 进士  4  探花  5  榜眼  6 状元
            case 1:
                ivLevel.setImageResource(R.mipmap.xiucai);
                break;
            case 2:
                ivLevel.setImageResource(R.mipmap.juren);
                break;
            case 3:
                ivLevel.setImageResource(R.mipmap.jinshi);
                break;
            case 4:
                ivLevel.setImageResource(R.mipmap.tanhua);
                break;
            case 5:
                ivLevel.setImageResource(R.mipmap.banyan);
                break;
            case 6:
                ivLevel.setImageResource(R.mipmap.zhuangyuan);
                break;
        }
        // Only shows the badge; hiding it for a zero count is left to onResume.
        if(MyApp.msgNum>0){
            tvMsgNum.setText(String.valueOf(MyApp.msgNum));
            tvMsgNum.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One handler serves every listed id, and the view id chooses the destination.
     */
    @OnClick({R.id.ll_bargain,R.id.tv_msg, R.id.tv_login, R.id.my_collect, R.id.my_ck_copy, R.id.my_touxiang, R.id.my_jt_ck, R.id.my_yh_ck, R.id.my_ye_ck, R.id.my_ck_dfk, R.id.my_ck_dfh, R.id.my_ck_dsh, R.id.my_ck_pj,
            R.id.my_ck_sh, R.id.my_dd_ck, R.id.my_ck_dzgl, R.id.my_ck_gwc, R.id.my_ck_qb, R.id.my_ck_yg, R.id.my_ck_gz, R.id.my_setting, R.id.my_msg, R.id.my_ck_tgds, R.id.my_ck_live, R.id.my_ck_rz,
            R.id.my_ck_cl_live, R.id.my_ck_jkgl, R.id.my_ck_zlz})
    public void onViewClicked(View view) {
        // Guests are sent to login whatever they tap, so every case below runs with a logged-in
        // user.
        if (userInfoBean == null) {
            skipActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_bargain://我要砍价
                skipActivity(MyBargainActivity.class);
                break;
            case R.id.tv_msg://消息
            case R.id.my_msg://消息
                skipActivity(MessageActivity.class);
                break;
            // Reachable only while logged in, because the guest check above catches taps from the
            // guest panel.
            case R.id.tv_login://登录
                skipActivity(LoginActivity.class);
                break;
            case R.id.my_collect://收藏
                skipActivity(MyCollectActivity.class);
                break;
            case R.id.my_ck_copy://复制
                // Copies the invite code sn; the "" concatenation makes it a String, so a null sn
                // would be copied as the text null.
                ClipboardManager systemService = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                systemService.setText(userInfoBean.getSn() + "");
                showToast("复制成功");
                break;
            case R.id.my_touxiang://头像
                UserInfoActivity.start(getContext());
                break;
            case R.id.my_jt_ck://积分
                skipActivity(IntegralActivity.class);
                break;
            case R.id.my_yh_ck://我的优惠券
                skipActivity(MyCoupon.class);
                break;
            case R.id.my_ye_ck://我的礼物
                skipActivity(BalanceActivity.class);
                break;
            case R.id.my_ck_dfk://待付款
                // Order tabs use index 1 unpaid, 2 awaiting delivery, 3 awaiting receipt, 4
                // awaiting review and 0 all, while after-sales opens its own activity instead of
                // an index.
                intoOrderList(1);
                break;
            case R.id.my_ck_dfh://待发货
                intoOrderList(2);
                break;
            case R.id.my_ck_dsh://待收货
                intoOrderList(3);
                break;
            case R.id.my_ck_pj://评价
                intoOrderList(4);
                break;
            case R.id.my_ck_sh://售后
                startActivity(new Intent(getContext(), AfterSaleActivity.class));
                break;
            case R.id.my_ck_dzgl://地址管理
                skipActivity(ShippingAddressActivity.class);
                break;
            case R.id.my_ck_gwc://购物车
                skipActivity(ShoppingCartActivity.class);
                break;
            case R.id.my_ck_gz://关注
                gotoFollow();
                break;
            // This entry is visible only to anchors, as set in initView.
            case R.id.my_ck_live:
                skipActivity(MyLiveRoom.class);
                break;
            case R.id.my_ck_rz://认证
                // check_real 0 sends the user to real-name verification; any other value opens the
                // live room directly.
                if (userInfoBean.getCheck_real() == 0) {
                    RealNameActivity.start(getContext());
                } else {
                    skipActivity(MyLiveRoom.class);
                }
                break;
            case R.id.my_ck_qb://我的钱包
                skipActivity(MyWalletActivity.class);
                break;
            case R.id.my_ck_tgds://我的推广
                ExtensionActivity.start(getContext());
                break;
            case R.id.my_dd_ck:
                intoOrderList(0);
                break;
            case R.id.my_setting://系统设置
                skipActivity(SettingActivity.class);
                break;
            case R.id.my_ck_jkgl://健康管理
                break;
            case R.id.my_ck_zlz://赤芝
                GanodermaLucidum.start(getContext());
                break;

            //主播标签
            case R.id.my_ck_cl_live:
                //开直播

                if(userInfoBean.getIs_anchor()==0){
                    // Non-anchors are sent to MyLiveRoom; only anchors reach CreateLive.
                    skipActivity(MyLiveRoom.class);

                }else {
                    CreateLive.start(getContext());
                }

                break;
            // Same anchor split as above: non-anchors get MyLiveRoom, anchors get the live
            // announcement screen.
            case R.id.my_ck_yg:
                if(userInfoBean.getIs_anchor()==0){
                    skipActivity(MyLiveRoom.class);
                }else {
                    MyLiveAnnouncementActivity.start(getContext());
                }

                break;
        }
    }

    /**
     * The tab number travels as the int extra "index"; the values used are 0 to 4 from
     * onViewClicked.
     */
    private void intoOrderList(int index) {
        Intent intent = new Intent(getContext(), OrderListActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    /**
     * Called only after onViewClicked's guest check, so the login branch runs only if another
     * caller is added.
     */
    private void gotoFollow() {
        if (userInfoBean != null) {
            Intent intent = new Intent(getContext(), FollowListActivity.class);
            // Passes the user's own uid with type 1 to FollowListActivity.
            intent.putExtra("uid", userInfoBean.getUid());
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            skipActivity(LoginActivity.class);
        }
    }


}
