/*
 * Shows the details of one live session, with a countdown to its start, a booking toggle and a
 * share dialog. The id comes from the launching intent. loadData requests the room with that id
 * and the stored password, and onSuccess fills the screen and starts the timer. If the room
 * request fails with state 410006, a password dialog opens, and the entered value is saved and the
 * room request sent again. A booking tap sends 0 when is_subscribe is 1 and 1 otherwise, and that
 * value waits in pendingSubscribe until the reply arrives. Share data and the poster are fetched
 * through the dialog's callbacks and cached in fields.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.MyCountDownTimer;
import com.zenvetix.study.customview.ShareDialog;
import com.zenvetix.study.model.bean.PosterBean;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.model.bean.TrailerDetailsBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.dialog.PayDialogPassWorld;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;

@ViewInject(contentViewId = R.layout.activity_trailerdetails)
public class TrailerDetailsActivity extends WrapperBaseActivity
    implements ShareDialog.Callback {

    @BindView(R.id.trailerdetails_tv_title)
    TextView trailerdetailsTvTitle;
    @BindView(R.id.trailerdetails_tv_qi)
    TextView trailerdetailsTvQi;
    @BindView(R.id.trailerdetails_tv_liu)
    TextView trailerdetailsTvLiu;
    @BindView(R.id.trailerdetails_iv_yi)
    ImageView trailerdetailsIvYi;
    @BindView(R.id.trailerdetails_tv_yi)
    TextView trailerdetailsTvYi;
    @BindView(R.id.trailerdetails_iv_er)
    ImageView trailerdetailsIvEr;
    @BindView(R.id.trailerdetails_tv_er)
    TextView trailerdetailsTvEr;
    @BindView(R.id.trailerdetails_iv_san)
    ImageView trailerdetailsIvSan;
    @BindView(R.id.trailerdetails_tv_san)
    TextView trailerdetailsTvSan;
    @BindView(R.id.trailerdetails_iv_si)
    CircleImageView trailerdetailsIvSi;
    @BindView(R.id.trailerdetails_tv_name)
    TextView trailerdetailsTvName;
    @BindView(R.id.trailerdetails_tv_wu)
    TextView trailerdetailsTvWu;
    @BindView(R.id.trailerdetails_tv_si)
    TextView trailerdetailsTvSi;
    private TrailerDetailsBean bean;
    /**
     * Holds the booking value sent with the last subscribe request, which is copied into bean when
     * that request succeeds.
     */
    private int pendingSubscribe;
    /**
     * Stores the booking button's text colours as first laid out. They are captured once so the
     * unbooked state can restore them after the booked state has changed the colour.
     */
    private ColorStateList wuDefaultColors;
    private String id = "";
    /**
     * Sent with every room request. It starts empty and is replaced by whatever is typed into the
     * password dialog.
     */
    private String password = "";
    private String share_uid = "";
    private String im_uid;
    /**
     * The timer is created only when the room reports time remaining, and onDestroy cancels it.
     */
    private MyCountDownTimer mCountDownTimer;
    private static final String TAG = "SetGenderActivity.class";
    /**
     * Callers pass the room id as a String, and it travels as the "id" extra that initDataAndEvent
     * reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TrailerDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    @Override
    protected void initDataAndEvent() {

        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // No request is sent while id is empty. It starts as "" and is replaced by the intent
        // extra in initDataAndEvent.
        if (!id.isEmpty()) {
            // The im_uid value is read from Hawk storage and cast to Serializable so that it fits
            // the put overload.
            getGetReal(this, "/user/live/room",
                new RequestParams()
                    .put("id", id)
                    .put("password", password)
                    .put("share_uid", share_uid)
                    .put("im_uid", (Serializable) Hawk.get("im_uid"))
                    .get(), TrailerDetailsBean.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private ShareInfoBean shareInfoBean;
    private ShareDialog shareDialog;
    private String posterImage;
    @Override
    public void onSuccess(ResponseInfo state, BaseVo o) {
        super.onSuccess(state, o);
        String url = state.getUrl();
        Log.e(TAG, "状态码=====" + state.getState());
        // Every successful reply arrives here, whether for the room, a booking or sharing, and the
        // branch is picked by a substring of its URL.
        if (url.contains("/user/live/room")) {//直播间状态
            bean = (TrailerDetailsBean) o;
           setDate();
            startCountdown();
        }else if(url.contains("/user/live/subscribe")){
            // Nothing is read from the subscribe reply. The requested state is stored in bean
            // once the reply succeeds, and setDate redraws from it.
            bean.setIs_subscribe(pendingSubscribe);
            setDate();
        }else if(url.contains("/share_info")){
            shareInfoBean = (ShareInfoBean) o;
            shareDialog.setShareInfoBean(shareInfoBean);
        }else if(url.contains("/share_img")){
            posterImage = ((PosterBean)o).image;
            shareDialog.setPosterImage(posterImage);
        }
    }

    @Override
    public void onStatusError(ResponseInfo state) {
        super.onStatusError(state);
        if (state.getUrl().contains("/user/live/room")) {
            // Only this room status opens the password prompt, and any other error state goes only
            // to the base handler.
            if (state.getState() == 410006) {

                PayDialogPassWorld payDialogPassWorld =
                    new PayDialogPassWorld(this);
                payDialogPassWorld.show();
                payDialogPassWorld.setOnInputPayPasswrodSuccess(new PayDialogPassWorld.OnInputPayPasswrodSuccess() {
                    @Override
                    public void PaySuccess(String pageword) {
                        // The entered value becomes the password field, and loadData sends the
                        // room request again with it. If that request fails with the same state, a
                        // new dialog opens.
                        password = pageword;
                        loadData();
                    }

                    @Override
                    public void cencal() {
                        payDialogPassWorld.dismiss();
                        finish();
                    }

                });
            }
        }
    }

    private void setDate() {
        trailerdetailsTvQi.setText(bean.getIntroduce());
        // The colours are captured on the first call, before either branch has changed them, so
        // the unbooked branch later restores the layout's own colours rather than the booked
        // colour.
        if (wuDefaultColors == null) {
            wuDefaultColors = trailerdetailsTvWu.getTextColors();
        }
        // A value of 1 uses the blue background and the name colour. Any other value gets the
        // other background and the original colours.
        if(bean.getIs_subscribe()==1){
            Drawable drawable = getResources().getDrawable(R.drawable.set_blue_bg);
            trailerdetailsTvWu.setTextColor(getResources().getColor(R.color.name));
            trailerdetailsTvWu.setBackgroundDrawable(drawable);
            trailerdetailsTvWu.setText("已预约");
        }else {
            Drawable drawable = getResources().getDrawable(R.drawable.pre_bg);
            trailerdetailsTvWu.setTextColor(wuDefaultColors);
            trailerdetailsTvWu.setBackgroundDrawable(drawable);
            trailerdetailsTvWu.setText("立即预约");
        }
        // Glide loads the cover into the san image and the host's avatar into the round image.
        Glide.with(this)
                .load(bean.getImage())
                .into(trailerdetailsIvSan);
        Glide.with(this)
                .load(bean.getAnchor().getAvatar())
                .into(trailerdetailsIvSi);
        trailerdetailsTvTitle.setText(bean.getTitle());
        trailerdetailsTvName.setText(bean.getAnchor().getNickname());
        // start_time is shown exactly as the server sent it, with no formatting.
        trailerdetailsTvLiu.setText(bean.getStart_time());
    }

    @OnClick({
            R.id.trailerdetails_iv_er, R.id.trailerdetails_iv_yi, R.id.trailerdetails_tv_wu
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //关闭
            case R.id.trailerdetails_iv_yi:
                finish();
                break;
            //分享

            case R.id.trailerdetails_iv_er:

                // The dialog is built once and then reused. It receives whatever share info and
                // poster are cached at that moment, and either may still be null.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, shareInfoBean, posterImage);
                    shareDialog.setCallback(this);
                    shareDialog.show();
                }else {
                    shareDialog.show();
                }
                break;
            case R.id.trailerdetails_tv_wu:
                // Taps that come before the room reply do nothing, because there is no bean to
                // read or update yet.
                if (bean == null) {
                    break;
                }
                if(bean.getIs_subscribe()==1){
                    getPostReal(this, "/user/live/subscribe",
                                new RequestParams()
                                        .put("id", bean.getId())
                                        .put("type", 0)
                                        .get(),
                                BaseVo.class);
                    // The flag changes only when the reply succeeds, so after a failure the next
                    // tap sends the same type again.
                    pendingSubscribe = 0;
                }else {
                    getPostReal(this, "/user/live/subscribe",
                            new RequestParams()
                                    .put("id", bean.getId())
                                    .put("type", 1)
                                    .get(),
                            BaseVo.class);
                        pendingSubscribe = 1;
                    }}
    }

    private void startCountdown() {

        // surplus_time is treated as seconds and multiplied into milliseconds for a timer that
        // ticks once a second. A value of zero or less starts no timer and leaves the digits
        // unchanged.
        long pretime = bean.getSurplus_time();
        if (pretime > 0) {
            mCountDownTimer = new MyCountDownTimer(pretime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks that arrive after the activity is destroyed are dropped, so no view is
                    // touched.
                    if (TrailerDetailsActivity.this.isDestroyed()) return;

                    // Splits the remaining milliseconds into days, hours, minutes and seconds by
                    // subtracting the larger units. For example, 90061000 ms gives day 1, hour 25
                    // - 24 = 1, min 1501 - 1440 - 60 = 1, and s 90061 - 86400 - 3600 - 60 = 1.
                    Long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                    Long hour = (millisUntilFinished / (60 * 60 * 1000)) - day * 24;
                    Long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                    Long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 -
                        min * 60);
                    trailerdetailsTvYi.setText(String.valueOf(day));
                    trailerdetailsTvEr.setText(String.valueOf(hour));
                    trailerdetailsTvSan.setText(String.valueOf(min));
                    trailerdetailsTvSi.setText(String.valueOf(s));
                }

                @Override
                public void onFinish() {

                    mCountDownTimer.cancel();
                }
            };
            mCountDownTimer.start();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void weChatData() {
        if (shareInfoBean == null) {
            getGetReal(this, "/share_info",
                    new RequestParams()
                            .put("type", 5)
                            .put("id", id)
                            .get(), ShareInfoBean.class);
        } else {
            shareDialog.setShareInfoBean(shareInfoBean);
        }
        shareDialog.dismiss();
    }

    @Override
    public void pictureData() {
        if (!TextUtils.isEmpty(posterImage)) {
            shareDialog.setPosterImage(posterImage);
        } else {
            getGetReal(this, "/share_img",
                    new RequestParams()
                            .put("type", 5)
                            .put("id", id)
                            .get(), PosterBean.class);
        }
        shareDialog.dismiss();
    }
}
