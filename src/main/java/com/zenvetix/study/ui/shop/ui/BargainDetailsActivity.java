/*
 * Shows one bargain join, identified by the join_id extra. The screen fetches /bargain/join/info,
 * fills in the product, prices, progress and helper lists, runs a countdown to the stop time, and
 * sets the buttons by bargain status. Every response returns through onSuccess and is routed by
 * URL. When the status is 1, setData immediately posts /bargain/help, and that result opens a
 * BargainDialog and reloads the details. The share dialog is built on first use, and its
 * weChatData and pictureData callbacks fetch share info and a poster image only while those are
 * not yet cached in fields.
 */
package com.zenvetix.study.ui.shop.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.BargainDialog;
import com.zenvetix.study.customview.MyCountDownTimer;
import com.zenvetix.study.customview.RuleDialog;
import com.zenvetix.study.customview.ShareDialog;
import com.zenvetix.study.model.bean.BargainDetailsBean;
import com.zenvetix.study.model.bean.BargainNowBean;
import com.zenvetix.study.model.bean.BargainRuleBean;
import com.zenvetix.study.model.bean.MyBargainBean;
import com.zenvetix.study.model.bean.PosterBean;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.BargainFriendListAdapter;
import com.zenvetix.study.ui.shop.adapter.BargainUserAvatarAdapter;
import com.zenvetix.study.utils.TextSizeUtils;

/**
 * 砍价活动详情
 */
@ViewInject(contentViewId = R.layout.activity_bargain_details)

public class BargainDetailsActivity extends WrapperBaseActivity implements ShareDialog.Callback {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_function)
    TextView mFunction;
    @BindView(R.id.tv_goods_title)
    TextView mGoodsTitle;
    @BindView(R.id.iv_goods_icon)
    ImageView mGoodsIcon;
    @BindView(R.id.tv_left_price)
    TextView mLeftPrice;
    @BindView(R.id.tv_right_price)
    TextView mRightPrice;
    @BindView(R.id.tv_goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.pb_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_bargain_dec)
    TextView tvBargainDec;
    @BindView(R.id.tv_cut_money)
    TextView mCutMoney;
    @BindView(R.id.tv_day)
    TextView mDay;
    @BindView(R.id.tv_hour)
    TextView mHour;
    @BindView(R.id.tv_min)
    TextView mMin;
    @BindView(R.id.tv_sec)
    TextView mSec;
    @BindView(R.id.tv_bargain_info)
    TextView mBargainInfo;
    @BindView(R.id.wv_goods_details)
    WebView mGoodsDetailsWebView;
    @BindView(R.id.tv_invite_friend_bargain)
    TextView mInviteFriend;
    @BindView(R.id.tv_bargain_now)
    TextView mBargainNow;
    @BindView(R.id.rv_users_icon)
    RecyclerView mAvatarRecyclerView;
    @BindView(R.id.tv_bargain_finish_mun)
    TextView mBargainFinishMun;
    @BindView(R.id.rv_friends_list)
    RecyclerView mFriendListRecyclerView;

    private BargainUserAvatarAdapter mAvatarAdapter;
    private BargainFriendListAdapter mFriendAdapter;

    /**
     * Defaults to -1 when the extra is missing, and is sent with the details, help and share
     * requests.
     */
    private int join_id;
    private String type;

    /**
     * Empty or null means the poster has not been fetched yet; pictureData checks this before
     * requesting.
     */
    private String posterImage;
    private ShareInfoBean shareInfoBean;
    private ShareDialog shareDialog;
    /**
     * Latest details response; the share callbacks and buy read it, so they depend on a details
     * load having succeeded first.
     */
    private BargainDetailsBean bean;
    /**
     * Held so that a reload or onDestroy can cancel the running countdown before a new one starts.
     */
    private MyCountDownTimer mCountDownTimer;
    private AnimatorSet animatorSet;

    /**
     * Builds the launch intent with the same two extra keys that initDataAndEvent reads back.
     */
    public static Intent getIntent(Context context, String type, int join_id) {
        return new Intent(context, BargainDetailsActivity.class)
                .putExtra("type", type)
                .putExtra("join_id",join_id);
    }

    @Override
    protected void initDataAndEvent() {
        Intent intent=getIntent();
        join_id=intent.getIntExtra("join_id", -1);
        type=intent.getStringExtra("type");
        initView();
        getData();
    }


    private void initView() {
        mTitle.setVisibility(View.GONE);
        mFunction.setVisibility(View.VISIBLE);
        mFunction.setText("规则");

        // The WebView shows the description HTML in a single column fitted to the screen width,
        // with scroll bars hidden.
        WebSettings settings = mGoodsDetailsWebView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        mGoodsDetailsWebView.setVerticalScrollBarEnabled(false);
        mGoodsDetailsWebView.setHorizontalScrollBarEnabled(false);

        mAvatarAdapter = new BargainUserAvatarAdapter();
        LinearLayoutManager avatarLinearLayoutManager = new LinearLayoutManager(this);
        avatarLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAvatarRecyclerView.setLayoutManager(avatarLinearLayoutManager);
        mAvatarRecyclerView.setAdapter(mAvatarAdapter);

        mFriendAdapter = new BargainFriendListAdapter();
        mFriendListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFriendListRecyclerView.setAdapter(mFriendAdapter);
    }
    @OnClick({R.id.iv_back, R.id.tv_bargain_now, R.id.tv_function, R.id.tv_invite_friend_bargain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                // The rules come back through onSuccess and are shown in a RuleDialog.
                getGetReal(this, "/bargain/config", new RequestParams().get(), BargainRuleBean.class);
                break;
            case R.id.tv_bargain_now:
                // Acts only when the button text contains 立即购买, which bargainStatus sets for
                // status 6; other taps do nothing here.
                if(mBargainNow.getText().toString().contains("立即购买")){
                    buy();
                }
                break;
            case R.id.tv_invite_friend_bargain:
                // Sharing is offered only after details have loaded and while status is below 5.
                // The dialog is built once with whatever share info and poster are cached then,
                // and later taps reshow the same instance.
                if(bean!=null&&bean.bargain.status<5){
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(this, shareInfoBean, posterImage);
                        shareDialog.setCallback(this);
                        shareDialog.show();
                    }else{
                        shareDialog.show();
                    }
                }
                break;

        }
    }

    private void getData() {
        getGetReal(this, "/bargain/join/info", new RequestParams()
                .put("join_id",join_id).get(), BargainDetailsBean.class);
    }

    private void buy() {
        MyBargainBean.DataBean bargainBean = new MyBargainBean.DataBean();
        // Packs the bargain id, product id and join id into a DataBean for ConfirmOrderActivity;
        // attr_id "0" and action 1 are passed as fixed values.
        bargainBean.bargain_id=bean.info.id;
        bargainBean.product_id=bean.info.product_id;
        bargainBean.id=bean.join_id;
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra("bargainBean", bargainBean);
        intent.putExtra("attr_id", "0");
        intent.putExtra("action", 1);
        startActivity(intent);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        if (url.contains("/bargain/join/info")) {
            bean= (BargainDetailsBean) vo;
            setData();
        }else if(url.contains("/bargain/help")){
            BargainNowBean bean = (BargainNowBean) vo;
            // Passes onViewClicked to the dialog as its click handler, then reloads details so the
            // new cut shows on screen.
            new BargainDialog(this,bean,this::onViewClicked).show();
            getData();
        }else if(url.contains("/share_info")){
            shareInfoBean= (ShareInfoBean) vo;
            // shareDialog exists here because /share_info and /share_img are requested only from
            // its callbacks.
            shareDialog.setShareInfoBean(shareInfoBean);
        }else if(url.contains("/bargain/config")){
            BargainRuleBean bean = (BargainRuleBean) vo;
            new RuleDialog(this, bean).show();
        }else if(url.contains("/share_img")){
            PosterBean bean= (PosterBean) vo;
            posterImage=bean.image;
            shareDialog.setPosterImage(posterImage);
        }
    }

    @Override
    public void onStatusError(ResponseInfo info) {
        super.onStatusError(info);
        // A 400 status from any request shows the server message and closes the screen.
        if(info.state==400){
            showToast(info.getMsg());
            finish();
        }
    }

    private void setData() {
        //商品名称
        mGoodsTitle.setText(bean.info.title);
        //商品图片
        Glide.with(this).load(bean.info.image).into(mGoodsIcon);
        //原价
        mLeftPrice.setText(String.format("￥%s",bean.info.del_price));
        // Both price labels show del_price.
        mRightPrice.setText(String.format("￥%s",bean.info.del_price));
        //支付积分
        String sumPrice = String.format("￥%s+%d 积土币", bean.info.price, bean.info.integral);
        // Example: price "9.90" and integral 20 give "￥9.90+20 积土币" (12 characters), so the range
        // 9 to 12, the 积土币 suffix, goes to zoomOutTextSize. With integral 0, only the cash price
        // is shown.
        if(bean.info.integral>0){
            mGoodsPrice.setText(TextSizeUtils.zoomOutTextSize(sumPrice,sumPrice.length() - 3, sumPrice.length()));
        }else{
            mGoodsPrice.setText(String.format("￥%s",bean.info.price));
        }
        //头像列表
        mAvatarAdapter.setNewInstance(bean.join.user);
        //帮助列表
        mFriendAdapter.setNewInstance(bean.help.list);
        //多少人已经成功
        mBargainFinishMun.setText(bean.join.desc);
        //进度
        mProgressBar.setProgress((int) bean.bargain.percent);
        //进度多少百分比
        tvBargainDec.setText(bean.bargain.desc);
        //好友砍价说明
        mBargainInfo.setText(String.format("共有%d个好友帮你砍掉%s元", bean.help.count, String.valueOf(bean.bargain.already_price)));
        //商品详情信息
        mGoodsDetailsWebView.loadDataWithBaseURL(null,bean.info.description,  "text/html",  "utf-8",  null);
        //已砍多少钱
        mCutMoney.setText(String.format("已砍%s元，仅差%s%s可砍价成功",bean.bargain.already_price,bean.bargain.surplus_percent,"%"));
        //开始倒计时
        startCountdown();
        //根据砍价状态处理页面逻辑
        bargainStatus();

    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        long stop_time = bean.info.stop_time;
        // Times are treated as seconds and converted to milliseconds. The server's current_time is
        // used instead of the device clock; for example, a gap of 90 seconds gives 90,000 ms.
        long time = (stop_time - bean.info.current_time) * 1000;
        // setData runs on every reload, for example after /bargain/help, so the old timer is
        // cancelled first to avoid two timers writing the labels.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // If no time is left, no timer starts and the labels keep their previous text.
        if (time > 0) {
            mCountDownTimer = new MyCountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisecond) {
                    // Ticks that arrive after the activity is destroyed skip the view updates.
                    if (isDestroyed()) {
                        return;
                    }

                    // Splits the remaining time by subtracting the larger units; for example,
                    // 93,784,000 ms gives 1 day, 2 hours, 3 minutes and 4 seconds.
                    Long days = millisecond / (1000 * 60 * 60 * 24);
                    Long hours = (millisecond / (1000 * 60 * 60)) - (days * 24);
                    Long minutes = (millisecond / (1000 * 60)) - (days * 24 * 60) - (hours * 60);
                    Long seconds = (millisecond / 1000) - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);

                    mDay.setText(String.valueOf(days));
                    mHour.setText(String.valueOf(hours));
                    mMin.setText(String.valueOf(minutes));
                    mSec.setText(String.valueOf(seconds));
                }

                @Override
                public void onFinish() {
                    mCountDownTimer.cancel();
                }
            }.start();
        }

    }

    private void bargainStatus() {
        // Any status outside 1 to 8 leaves the buttons unchanged. Because status 1 posts
        // /bargain/help on every details load, the help request repeats for as long as reloads
        // keep returning 1.
        switch (bean.bargain.status){
            case 1://进行中
                getPostRealNoLoading(this, "/bargain/help", new RequestParams()
                        .put("join_id", join_id).get(), BargainNowBean.class);
                break;
            case 2:
                mBargainNow.setEnabled(false);
                break;
            case 3://已完成
                // Status 3 pulses the button but keeps its current text.
                zoomBtn(mBargainNow);
                mInviteFriend.setText("我也要参与");
                break;
            case 4://已领取优惠券
                mBargainNow.setEnabled(false);
                mInviteFriend.setText("我也要参与");
                break;
            case 5://砍价失败
                mBargainNow.setEnabled(false);
                mInviteFriend.setText("砍价失败");
                break;
            case 6://砍价成功，等待付款
                mBargainNow.setText("立即购买");
                zoomBtn(mBargainNow);
                mInviteFriend.setText("查看更多砍价");
                break;
            case 7://砍价成功并已付款
            case 8://砍价成功，订单未付款自动过期
                mBargainNow.setVisibility(View.GONE);
                mInviteFriend.setText("查看更多砍价");
                zoomBtn(mInviteFriend);
                break;
        }
    }

    /**
     * Pulses the view's scale from 1.0 to 0.9 and back over 4 seconds, repeating forever. Only one
     * AnimatorSet is kept, so the previous pulse is cancelled before a new one starts.
     */
    private void zoomBtn(TextView TextView){
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(TextView, "scaleX", 1.0f, 0.9f,1.0f);
        scaleX2.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX2.setDuration(4000);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(TextView, "scaleY", 1.0f, 0.9f,1.0f);
        scaleY2.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY2.setDuration(4000);

        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX2, scaleY2);
        animatorSet.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and the endless animation before super.onDestroy, so neither keeps
        // running for a finished screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        super.onDestroy();
    }

    @Override
    public void weChatData() {
        // Fetches share info only while none is cached, and reuses it after that. It needs bean to
        // be loaded for bean.info.id.
        if(shareInfoBean==null) {
            getGetReal(this, "/share_info", new RequestParams()
                    .put("type", 1)
                    .put("id",bean.info.id)
                    .put("join_id",join_id)
                    .get(), ShareInfoBean.class);
        }else{
            shareDialog.setShareInfoBean(shareInfoBean);
        }
    }

    @Override
    public void pictureData() {
        // An empty posterImage counts as missing, so it is fetched; once it is set, the cached
        // poster is passed to the dialog.
        if (!TextUtils.isEmpty(posterImage)) {
            shareDialog.setPosterImage(posterImage);
        } else {
            getGetReal(this, "/share_img", new RequestParams()
                    .put("type", 1)
                    .put("id",bean.info.id)
                    .put("join_id",join_id)
                    .get(), PosterBean.class);
        }
    }
}
