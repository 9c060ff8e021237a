/*
 * Shows one group-buy join record. The join id from the launching Intent is sent to
 * /combination/join/info, and onSuccess picks out the reply by its URL and hands it to setData,
 * which fills the goods card, the participant avatars, the status button and a countdown. Sharing
 * goes through a ShareDialog created on first use. Its callbacks, weChatData and pictureData,
 * either reuse the cached share info and poster image or request /share_info and /share_img, and
 * the replies are pushed back into the same dialog. The detail bean, share bean, poster URL,
 * dialog and timer are shared fields, and onDestroy stops the timer.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.MyCountDownTimer;
import com.zenvetix.study.customview.ShareDialog;
import com.zenvetix.study.model.bean.CombinationDetailsBean;
import com.zenvetix.study.model.bean.PosterBean;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.UserAvatarAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

@ViewInject(contentViewId = R.layout.activity_group_booking_details)
public class GroupBookingDetailActivity extends WrapperBaseActivity implements ShareDialog.Callback {

    @BindView(R.id.rv_users_icon)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_goods_title)
    TextView mGoodsTitle;

    @BindView(R.id.tv_price)
    TextView mGoodsPrice;

    @BindView(R.id.tv_line_price)
    TextView mGoodsDelPrice;

    @BindView(R.id.pb_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_percent)
    TextView mPercent;

    @BindView(R.id.tv_info)
    TextView mInfo;

    @BindView(R.id.iv_goods_icon)
    ImageView mGoodsIcon;

    @BindView(R.id.tv_surplus_user)
    TextView tvSurplusUser;

    @BindView(R.id.tv_people)
    TextView tvPeople;

    @BindView(R.id.tv_join_people)
    TextView tvJoinPeople;

    @BindView(R.id.tv_last_user)
    TextView tvLastUser;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_join)
    TextView tvJoin;

    @BindView(R.id.tv_sales)
    TextView tvSales;

    @BindView(R.id.tv_hour)
    TextView tvHour;

    @BindView(R.id.tv_minite)
    TextView tvMinite;

    @BindView(R.id.tv_secend)
    TextView tvSecend;

    @BindView(R.id.ll_complete_time)
    AutoLinearLayout llCompleteTime;

    @BindView(R.id.civ_last_header)
    CircleImageView civLastHeader;

    @BindView(R.id.ll_last)
    AutoLinearLayout llLast;

    /**
     * Join id read from the Intent extra "id", or -1 when the extra is absent; it is sent as
     * join_id.
     */
    private  int id;

    private UserAvatarAdapter avatarAdapter;

    /**
     * Last detail reply. It stays null until the reply arrives, so until then tv_join clicks do
     * nothing and the share callbacks skip their requests.
     */
    private CombinationDetailsBean bean;

    /**
     * Cached share info; null means it has not been fetched yet, which makes weChatData request
     * it.
     */
    private ShareInfoBean shareInfoBean;
    /**
     * Poster image URL; the empty string marks it as not fetched, which pictureData tests with
     * TextUtils.isEmpty.
     */
    private String postImage = "";
    /**
     * Built on first use and then reused, so the same instance receives the replies to the share
     * requests.
     */
    private ShareDialog shareDialog;
    /**
     * Kept so onDestroy can cancel ticks that would otherwise keep writing to this screen's views.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    protected void initDataAndEvent() {

        // Reads the extra, attaches a four-column avatar grid with an empty adapter, then starts
        // the one detail request whose reply drives the rest of the screen.
        id = getIntent().getIntExtra("id", -1);

        avatarAdapter = new UserAvatarAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(avatarAdapter);

        getData();
    }

    private void getData() {
        // Asynchronous GET; the reply comes back through onSuccess, matched by this path, and is
        // parsed as CombinationDetailsBean.
        getGetReal(this, "/combination/join/info", new RequestParams()
                .put("join_id", id)
                .get(), CombinationDetailsBean.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_join, R.id.iv_share_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_join:
                // Ignored until the detail reply has set bean, since the action depends on its
                // status.
                if (bean == null) break;
                // Status 2 opens the share dialog to invite others. Statuses 1, 3 and 4 open
                // GroupBookingActivity and close this screen. Any other value does nothing.
                if (bean.status == 2){
                    if (shareDialog == null) {
                        // The dialog is built with whatever share data is cached now, which may be
                        // null info and an empty poster URL; its callbacks fill them in later.
                        shareDialog = new ShareDialog(GroupBookingDetailActivity.this, shareInfoBean, postImage);
                        shareDialog.setCallback(GroupBookingDetailActivity.this);
                    }
                    shareDialog.show();
                }else if (bean.status == 3 || bean.status == 4 ||  bean.status == 1){
                    startActivity(new Intent(GroupBookingDetailActivity.this, GroupBookingActivity.class));
                    finish();
                }

                break;
            case R.id.iv_share_image:
                // The share icon works whatever the status, even before bean arrives, and shares
                // the same dialog instance with tv_join.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(GroupBookingDetailActivity.this, shareInfoBean, postImage);
                    shareDialog.setCallback(GroupBookingDetailActivity.this);
                }
                shareDialog.show();
                break;
        }
    }


    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        // Replies are told apart by a substring of the request URL, so each path string here must
        // match the one used when the request was made.
        if (url.contains("/combination/join/info")) {
            bean = (CombinationDetailsBean) vo;
            if (bean != null) {
                setData();
            }
        } else if (url.contains("/share_info")) {
            shareInfoBean = (ShareInfoBean) vo;
            // shareDialog is non-null here: /share_info and /share_img are requested only from
            // weChatData and pictureData, the callbacks registered on the dialog after it is
            // created.
            shareDialog.setShareInfoBean(shareInfoBean);
        } else if (url.contains("/share_img")) {
            PosterBean posterBean = (PosterBean) vo;
            // Cached so that later pictureData calls reuse it instead of requesting it again.
            postImage = posterBean.image;
            shareDialog.setPosterImage(postImage);
        }
    }

    /**
     * Fills every view from bean. product is dereferenced without a check, while join_info, its
     * user and join_user are checked before use.
     */
    private void setData() {
        mInfo.setText(bean.info);
        tvSurplusUser.setText(String.format("还差%s人拼团成功", bean.surplus_user));
        tvPeople.setText(String.format("%s人团", bean.people));
        tvJoinPeople.setText(String.format("已有%s人参与此商品拼团", bean.join_count));
        tvPeople.setText(String.format("%s人团", bean.people));
        tvSales.setText(String.format("已抢%s件", bean.product.sales));

        // percent serves as both the label and the progress value, so 35 shows "35%" and fills 35
        // units of the bar's maximum.
        mPercent.setText(bean.product.percent + "%");
        mProgressBar.setProgress(bean.product.percent);
        mGoodsDelPrice.setText(String.format("￥%s", bean.product.del_price));
        mGoodsDelPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
        mGoodsPrice.setText(String.format("￥%s", bean.product.price));
        mGoodsTitle.setText(bean.product.title);
        Glide.with(this).load(bean.product.image).into(mGoodsIcon);

        // The last-joiner row is shown only when join_info is present; otherwise it keeps its
        // layout visibility.
        if (bean.join_info != null) {
            llLast.setVisibility(View.VISIBLE);
            tvLastUser.setText(bean.join_info.info);
            if (bean.join_info.user!=null){
                Glide.with(this).load(bean.join_info.user.avatar).fitCenter().into(civLastHeader);

            }
        }

        //定义一共需要的毫秒数
        if (bean.surplus_time > 0) {
            // surplus_time counts seconds; it is scaled to milliseconds, with one tick per second.
            llCompleteTime.setVisibility(View.VISIBLE);
            countDownTimer = new MyCountDownTimer(bean.surplus_time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //倒计时过程中执行的具体逻辑
                    Long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                    Long hours = (millisUntilFinished / (60 * 60 * 1000)) - days * 24;
                    Long minutes = (millisUntilFinished / (60 * 1000)) - days * 24 * 60 - hours * 60;
                    Long seconds = millisUntilFinished / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
                    hours += days * 24;
                    // Each field is zero-padded to two digits, so 5 becomes "05"; an hour count of
                    // 100 or more shows all its digits.
                    String str_hour = "";
                    if (hours >= 10) {
                        str_hour = hours + "";
                    } else {
                        str_hour = "0" + hours;
                    }
                    String str_minute = "";
                    if (minutes >= 10) {
                        str_minute = minutes + "";
                    } else {
                        str_minute = "0" + minutes;
                    }
                    String str_second = "";
                    if (seconds >= 10) {
                        str_second = seconds + "";
                    } else {
                        str_second = "0" + seconds;
                    }
                    tvHour.setText("" + str_hour);
                    tvMinite.setText("" + str_minute);
                    tvSecend.setText("" + str_second);

                    // The countdown row hides itself once the display reads 00:00:00.
                    if (hours == 0 && minutes == 0 && seconds == 0){
                        llCompleteTime.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    // Finishing only cancels the timer; it neither hides the row nor changes
                    // tvStatus.
                    cancel();
                }
            }.start();
        }

        // The button label follows status: 1 is join now, 2 is invite friends, 3 is succeeded and
        // 4 is failed. Any other value keeps the layout's text.
        if (bean.status == 1){
            tvJoin.setText("立即参团");
        }else if (bean.status == 2){
            tvJoin.setText("邀请好友参团");
        }else if (bean.status == 3){
            tvJoin.setText("已成功，查看更多");
        }else if (bean.status == 4){
            tvJoin.setText("已失败，查看更多");
        }

        // Exactly zero remaining seconds marks the group as ended: the countdown row is hidden and
        // the status line changes. A positive value started the timer above instead.
        if (bean.surplus_time == 0){
            llCompleteTime.setVisibility(View.GONE);
            tvStatus.setText("拼团结束");
        }

        // An empty or missing list leaves the adapter with the data it already had.
        if (bean.join_user != null && bean.join_user.size()>0){
            avatarAdapter.setNewInstance(bean.join_user);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when surplus_time was not positive, because none was started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void weChatData() {
        // As the dialog's callback, this reuses the cached share info if there is one. Otherwise
        // it requests the info with type 4 plus the combination and join ids, and does nothing
        // before bean arrives.
        if (shareInfoBean != null) {
            shareDialog.setShareInfoBean(shareInfoBean);
        } else if (bean != null) {
            getGetReal(this, "/share_info", new RequestParams()
                    .put("type", 4)
                    .put("id", bean.combination_id)
                    .put("join_id", bean.join_id)
                    .get(), ShareInfoBean.class);
        }
    }

    @Override
    public void pictureData() {
        // Same pattern for the poster: a non-empty cached URL is reused; otherwise /share_img is
        // requested once bean is known.
        if (!TextUtils.isEmpty(postImage)) {
            shareDialog.setPosterImage(postImage);
        } else if (bean != null) {
            getGetReal(this, "/share_img", new RequestParams()
                    .put("type", 4)
                    .put("id", bean.combination_id)
                    .put("join_id", bean.join_id)
                    .get(), PosterBean.class);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Binds the @BindView fields and @OnClick handlers to this activity's views after the base
        // setup has run.
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}
