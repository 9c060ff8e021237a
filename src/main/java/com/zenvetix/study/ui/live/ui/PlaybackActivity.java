/*
 * Plays back a recorded live room. The intent supplies the room id and a cover image. A GET to
 * /user/live/room returns the room bean, and its back_url is passed to the VOD player. Player
 * progress events drive the seek bar, the time labels and a paid-preview banner. When playback
 * ends while the room still has a playback charge, a charge dialog appears; its play() callback
 * posts to /user/pay_watch, and that reply restarts playback from the returned url. Follow and
 * shop replies share the same onSuccess dispatcher, keyed by request URL, and most handlers read
 * the bean set by the room reply.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.BackPayBean;
import com.zenvetix.study.model.bean.LiveAnchorShopBean;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.dialog.PayDialogPassWorld;
import com.zenvetix.study.ui.live.dialog.PlayChargeDialog;
import com.zenvetix.study.ui.live.dialog.ShopcatDialog;
import com.zenvetix.study.ui.live.view.BlurTransformation;
import com.zenvetix.study.ui.my.RechargeActivity;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;
import com.zenvetix.study.ui.video.bean.PushVideo;
import com.orhanobut.hawk.Hawk;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements both the player listener and the charge dialog callback, so player events and payment
 * requests both arrive in this activity.
 */
@ViewInject(contentViewId = R.layout.activity_payback)
public class PlaybackActivity extends WrapperBaseActivity implements ITXVodPlayListener, PlayChargeDialog.Callback {
    @BindView(R.id.pay_iv)
    ImageView payIv;
    @BindView(R.id.watch_head)
    CircleImageView watchHead;
    @BindView(R.id.anchor_name)
    TextView anchorName;
    @BindView(R.id.watch_number)
    TextView watchNumber;
    @BindView(R.id.watch_name_ll)
    AutoLinearLayout watchNameLl;
    @BindView(R.id.watch_gz)
    TextView watchGz;
    @BindView(R.id.catch_close)
    ImageView catchClose;
    @BindView(R.id.ck_pay)
    CheckBox ckPay;
    @BindView(R.id.beauty_seek_bar_third)
    SeekBar mSeekBar;
    @BindView(R.id.pay_button)
    AutoLinearLayout payButton;
    @BindView(R.id.pay_shop)
    ImageView payShop;
    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView pusherTxCloudView;
    @BindView(R.id.superplayer_tv_play_start)
    TextView mTextStart;
    @BindView(R.id.superplayer_tv_duration)
    TextView mTextDuration;
    @BindView(R.id.rl_jindou)
    AutoRelativeLayout rlJindou;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_jindou)
    TextView tvJindou;
    /**
     * Default player config, created in initDataAndEvent and applied in the room reply just before
     * the back URL starts.
     */
    private TXVodPlayConfig mPlayConfig;

    /**
     * Room id from the intent, sent with the room, product and goods-detail requests.
     */
    private String id;
    private String uid;
    /**
     * Cover image URL, shown behind the player.
     */
    private String iv;

    /**
     * Room reply; null until /user/live/room succeeds. Its playback_charge is set to 0 after a
     * paid watch, which hides the banner and stops the dialog reopening.
     */
    private BackPayBean bean;
    private UserInfoBean userInfoBean;

    private boolean mVideoPlay;
    private boolean mVideoPause;
    private TXVodPlayer mVodPlayer;
    private static final String TAG = "PlaybackActivity";
    /**
     * Sent with the room request; empty until the password dialog supplies one.
     */
    private String password = "";
    private String share_uid = "";
    /**
     * Read from Hawk when stored, otherwise sent empty.
     */
    private String im_uid = "";
    /**
     * True while the user drags the seek bar and for 500 ms after release, so progress events do
     * not pull the thumb back under the finger.
     */
    private boolean mStartSeek = false;
    /**
     * Total length in whole seconds from the latest progress event, shown as the trial time and
     * passed to the charge dialog.
     */
    private int reviewDuration;
    /**
     * Built on first use and reused, so it keeps the charge and duration it was created with.
     */
    private PlayChargeDialog dialog;

    @Override
    protected void initDataAndEvent() {
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        iv = getIntent().getStringExtra("iv");

        Glide.with(this).load(iv).into(payIv);
        // The same URL is loaded again through a 10/10 blur; Glide replaces the earlier request on
        // the same target, so the blurred cover is what stays.
        Glide.with(this).load(iv).apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 10))).into(payIv);

        if (Hawk.contains("userinfobean")) {
            userInfoBean = Hawk.get("userinfobean");
        }

        if (Hawk.contains("im_uid")) {
            im_uid = Hawk.get("im_uid");
        }
        // The player renders into the cloud view and reports events to this activity; the null
        // check stops a second player being created if this method runs again.
        if (mVodPlayer == null) {
            mVodPlayer = new TXVodPlayer(this);
            mVodPlayer.setPlayerView(pusherTxCloudView);
            mVodPlayer.setVodListener(this);
        }

        mPlayConfig = new TXVodPlayConfig();

        // The checkbox is the play/pause toggle; initPlay and the tv_jindou click call setChecked,
        // and that also fires this listener whenever the state changes.
        ckPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mVodPlayer.resume();
                    Log.d(TAG, "click playbtn isplay:" + mVideoPlay + " ispause:" + mVideoPause);
                } else {
                    mVodPlayer.pause();
                }
            }
        });

        // If the server reports state 410006 for this request, onStatusError asks for a password,
        // stores it in password and calls loadData.
        getGetReal(this, "/user/live/room", new RequestParams().put("id",id).put("password",password).put("share_uid",share_uid).put("im_uid",im_uid).get(), BackPayBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo response) {
        super.onSuccess(responseInfo, response);
        String url = responseInfo.getUrl();
        if (url.equals("/user/live/room")) {
            bean = (BackPayBean) response;

            Glide.with(this).load(bean.getAnchor().getAvatar()).into(watchHead);

            // The label is only changed when already followed; otherwise the layout's own text
            // stays.
            if (bean.getAnchor().getIs_follow() == 1) {
                watchGz.setText("已关注");
            }

            anchorName.setText(bean.getAnchor().getNickname());
            watchNumber.setText(bean.getView_num() + "观看");

            // Config and auto-play are set before initPlay, so startPlay begins playing at once.
            mVodPlayer.setConfig(mPlayConfig);
            mVodPlayer.setAutoPlay(true);
            // 0: fill the screen, 1: keep the video's aspect ratio
            if (bean.getHorizontal() == 0) {
                mVodPlayer.setRenderMode(0);
            } else {
                mVodPlayer.setRenderMode(1);
            }

            initPlay(bean.getBack_url());

        } else if (url.equals("/user/handle_follow")) {

            // The follow reply is not read, so the local flag is flipped and the label and toast
            // follow it; e.g. is_follow 1 becomes 0 and the unfollow text is shown.
            if (bean.getAnchor().getIs_follow() == 1) {
                bean.getAnchor().setIs_follow(0);
            } else {
                bean.getAnchor().setIs_follow(1);
            }

            if (bean.getAnchor().getIs_follow() == 1) {
                showToast("成功关注");
                watchGz.setText("已关注");
            } else {
                showToast("取消关注");
                watchGz.setText("关注");
            }
        } else if (url.equals("/anchor/live/product")) {
            LiveAnchorShopBean get_shopbean = (LiveAnchorShopBean) response;
            // Each tapped item opens goods details with the goods id, its activity type and this
            // room id, all as strings.
            ShopcatDialog shopcatDialog = new ShopcatDialog(PlaybackActivity.this, get_shopbean, 0);
            shopcatDialog.show();
            shopcatDialog.setGetupdata(new ShopcatDialog.UpdateDataInterface() {
                @Override
                public void ckitem(LiveAnchorShopBean.DataBean dataBean) {
                    String type = dataBean.getActivity().getType();
                    Intent intent = new Intent(PlaybackActivity.this, GoodsDetailsActivity.class);
                    intent.putExtra("id", "" + dataBean.getId());
                    intent.putExtra("type", type);
                    intent.putExtra("Liveid", "" + id);
                    PlaybackActivity.this.startActivity(intent);
                }

                @Override
                public void AddShop() {
                }

                @Override
                public void UpdateDataint(int integer) {

                }
            });
        }else if (url.equals("/user/pay_watch")){
            // After payment the charge dialog closes, playback restarts only if a non-empty URL
            // came back, and the charge is cleared so progress events hide the banner.
            if(dialog != null){
                dialog.dismiss();
            }
            PushVideo push_alluserinfo = (PushVideo) response;
            if(push_alluserinfo != null&&!TextUtils.isEmpty(push_alluserinfo.getUrl())){
                initPlay(push_alluserinfo.getUrl());
            }
            bean.setPlayback_charge(0);

        }
    }

    private void initPlay(String backUrl) {
        // startPlay returns 0 on success; the checkbox mirrors the result, and checking it calls
        // resume through the listener.
        if (mVodPlayer.startPlay(backUrl) == 0) {
            ckPay.setChecked(true);
        } else {
            ckPay.setChecked(false);
        }

        // A fresh seek listener is attached on each call, replacing the previous one.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds: 125000 gives 125 s, so 2 min 5 s and the label
                // 02:05.
                mTextStart.setText(String.format("%02d:%02d", progress / 1000 / 60, (progress / 1000) % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mVodPlayer != null) {
                    // seek takes seconds, so a progress of 90500 ms becomes 90.5.
                    mVodPlayer.seek((float) seekBar.getProgress() / 1000);
                }
                // The flag is cleared 500 ms later so that a progress event queued before the seek
                // does not move the bar back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mStartSeek = false;
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onStatusError(ResponseInfo status) {
        super.onStatusError(status);
        if (status.getUrl().contains("/user/live/room")) {
            if (status.getState() == 410006) {
                PayDialogPassWorld payDialog=new PayDialogPassWorld(PlaybackActivity.this);
                payDialog.show();
                payDialog.setOnInputPayPasswrodSuccess(new PayDialogPassWorld.OnInputPayPasswrodSuccess() {
                    @Override
                    public void PaySuccess(String string) {
                        password = string;
                        loadData();
                    }

                    @Override
                    public void cencal() {
                        // Cancelling closes the whole activity, because the room reply never
                        // arrived.
                        payDialog.dismiss();
                        finish();

                    }
                });
                return;
            }
        }else if (status.getState() == 410007){
            skipActivity(RechargeActivity.class);
        }

    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // 2005: playback progress
        if (event != 2005) {
            Log.d(TAG, "receive event: " + event + ", " + param.getString("EVT_MSG"));
        }

        if (event == 2005) {
            // While dragging, progress events are ignored entirely.
            if (mStartSeek)
                return;
            int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
            int duration = param.getInt("EVT_PLAY_DURATION_MS");
            int playable = param.getInt("EVT_PLAYABLE_DURATION_MS");

            // Duration is in milliseconds: 65000 gives reviewDuration 65 and the label 01:05. The
            // bar max is set in ms to match setProgress.
            reviewDuration = duration / 1000;
            if (mSeekBar != null)
                mSeekBar.setProgress(progress);
            if (mTextStart != null)
                mTextStart.setText(String.format("%02d:%02d", progress / 1000 / 60, (progress / 1000) % 60));
            if (mTextDuration != null) {
                mTextDuration.setText(String.format("%02d:%02d", reviewDuration / 60, reviewDuration % 60));
            }
            if (mSeekBar != null)
                mSeekBar.setMax(duration);

            // With a charge above zero the banner shows the trial length in seconds and the price;
            // with charge 0 it is hidden.
            if(bean.getPlayback_charge() > 0){
                rlJindou.setVisibility(View.VISIBLE);
                tvDuration.setText(String.format("可试看%s秒",reviewDuration));
                tvJindou.setText(String.format("%s金豆可购买",bean.getPlayback_charge()));
            }else{
                rlJindou.setVisibility(View.GONE);
            }

            // Returning here keeps progress events away from the toast check below.
            return;
        } else if (event == -2301 || event == 2006 || event == -2303) {
            // playback ended, network disconnected or file not found
            mVideoPlay = false;
            mVideoPause = false;
            if (mTextStart != null)
                mTextStart.setText("00:00");
            if (mSeekBar != null)
                mSeekBar.setProgress(0);
            // bean is null if the room request never succeeded, so the dialog is only offered once
            // the charge is known.
            if(bean !=null&& bean.getPlayback_charge() > 0){
                playDialog();
            }
        } else if (event == -2305) {
            // stopPlayVod also removes this listener, so no further events arrive after this one.
            stopPlayVod();
        }

        // Every negative event, including the ones handled above, also shows its message as a
        // toast.
        if (event < 0) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
        }
    }

    private void playDialog() {
        if(dialog == null){
            dialog = new PlayChargeDialog(PlaybackActivity.this,bean.getPlayback_charge(),reviewDuration);
        }
        // The callback is set on every show, including for a reused dialog.
        dialog.setCallback(this);
        dialog.show();
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }

    private void stopPlayVod() {
        if (null != mVodPlayer) {

            // The listener is removed before stopping, so stopPlay's own events do not reach this
            // activity.
            mVodPlayer.setVodListener(null);
            mVodPlayer.stopPlay(true); // true是清除最后一帧画面
        }
        mVideoPause = false;
        mVideoPlay = false;
    }

    @OnClick({R.id.catch_close, R.id.pay_shop, R.id.watch_gz, R.id.tv_jindou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.catch_close:
                stopPlayVod();
                finish();
                break;
            case R.id.pay_shop:
                showshopcatDialog();
                break;
            case R.id.watch_gz:
                // Type 0 unfollows and 1 follows the anchor uid; the reply flips the local flag in
                // onSuccess.
                if (bean.getAnchor().getIs_follow() == 1) {
                    FocusOntheAnchor(0, bean.getAnchor().getUid());
                } else {
                    FocusOntheAnchor(1, bean.getAnchor().getUid());
                }
                break;
            case R.id.tv_jindou:
                // Unchecking pauses through the checkbox listener before the charge dialog opens.
                ckPay.setChecked(false);
                playDialog();
                break;
        }
    }

    private void FocusOntheAnchor(int type, int anchorid) {
        getPostReal(this, "/user/handle_follow", new RequestParams().put("follow_uid", anchorid).put("type", type).get(), BaseVo.class);
    }

    private void showshopcatDialog() {
        // is_release is sent empty; the reply opens the shop dialog in onSuccess.
        getGetReal(this, "/anchor/live/product", new RequestParams().put("id",id).put("is_release","").get(), LiveAnchorShopBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped here too, which covers exits other than the close button.
        stopPlayVod();
    }

    @Override
    public void play() {
        // Called by the charge dialog; posts type 2 with the room id, and the reply is handled in
        // the pay_watch branch of onSuccess.
        getPostReal(this,"/user/pay_watch",new RequestParams().put("type",2).put("id",bean.getId()).get(),PushVideo.class);
    }
}
