/*
 * Plays an article's audio from a URL inside a floating window that stays over the app. A "radio"
 * broadcast hands the service the article bean, a start position and a total length. The receiver
 * stores them and calls showEasyFloat, whose inflate callback wires the float's views, loads the
 * cover and creates a MediaPlayer that seeks to the start position once prepared. A one-second
 * timer copies the player position into the circular progress bar, and a separate five-second
 * timer collapses the expanded panel. Clicks pause or resume, close, or expand and jump to the
 * detail page, while closeRadio and onDestroy release the player, the float and the timers.
 */
package com.zenvetix.study.ui.home;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.customview.CircleProgress;
import com.zenvetix.study.ui.home.activity.AudioDetailActivity;
import com.zenvetix.study.ui.home.bean.ArticleDetailBean;
import com.zenvetix.study.utils.AnimUtil;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.dync.giftlibrary.util.ThreadUtil;

/**
 * Acts as its own click listener, so onClick receives the taps on the float's circle, play and
 * close views.
 */
public class RadioService extends Service implements View.OnClickListener {

    /**
     * Kept after startRotate so that resuming from pause can restart the same endless spin that
     * pausing cleared.
     */
    private RotateAnimation rotate;
    /**
     * Pending auto-collapse countdown; hide cancels and replaces it, so only the latest countdown
     * fires.
     */
    private Timer timer;
    private EasyFloat easyFloat;
    private AutoRelativeLayout rlCircle;
    private AutoRelativeLayout rlRadio;
    private CircleImageView ivCircle;
    private CircleProgress pb;
    private ImageView ivPlay;
    private ArticleDetailBean articleDetailBean;
    private AudioDetailActivity activity;
    /**
     * Progress ticker; it is cancelled on pause and close, and a fresh one is created on each
     * resume because a cancelled Timer cannot schedule again.
     */
    private Timer playTimer;
    private int currentDuration;
    /**
     * Progress bar maximum, taken from the broadcast's totalDuration extra; it shares units with
     * the player position, which is in milliseconds.
     */
    private int totalDuration;
    private boolean isState;
    /**
     * Null whenever nothing is playing; closeRadio relies on this so that later calls do nothing.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null outside the service's
     * lifetime.
     */
    private static RadioService instance;
    public static RadioService getInstance() {
        return instance;
    }

    /**
     * The float is attached to the activity stored here, so it has to be set before a radio
     * broadcast arrives.
     */
    public void setActivity(AudioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered as not exported, so only broadcasts sent from inside this app with the action
        // "radio" reach the receiver.
        IntentFilter filter = new IntentFilter("radio");
        ContextCompat.registerReceiver(this, radioReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        instance = this;

    }

    BroadcastReceiver radioReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing int extras fall back to 0, which starts playback at the beginning and gives
            // the bar a maximum of 0.
            articleDetailBean = (ArticleDetailBean) intent.getSerializableExtra("articleDetailBean");
            int duration = intent.getIntExtra("duration", 0);
            totalDuration = intent.getIntExtra("totalDuration", 0);
            // Example: duration 30000 and totalDuration 180000 show the bar one sixth full and
            // start playback 30 s in.
            showEasyFloat(articleDetailBean.getUrl(),articleDetailBean.getCover(),duration);


        }
    };

    private void showEasyFloat(String url,String photo,int duration) {
        Log.e("duration:",String.format("%s",duration));
        easyFloat = new EasyFloat();
        EasyFloat.with(activity)
                // 设置浮窗xml布局文件，并可设置详细信息
                .setLayout(R.layout.radio_easyfloat, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        // Views are kept in fields because onClick, the timers and closeRadio
                        // reach them long after this callback returns.
                        rlRadio = view.findViewById(R.id.rl_radio);
                        rlCircle = view.findViewById(R.id.rl_circle);
                        ivCircle = view.findViewById(R.id.iv_circle);
                        pb = view.findViewById(R.id.pb_bar);
                        ivPlay = view.findViewById(R.id.iv_play);
                        ImageView ivClose = view.findViewById(R.id.iv_close);
                        ivPlay.setOnClickListener(RadioService.this);
                        ivClose.setOnClickListener(RadioService.this);
                        rlCircle.setOnClickListener(RadioService.this);
                        Glide.with(RadioService.this).load(photo)
                                .into(ivCircle);
                        pb.setMax(totalDuration);
                        pb.setProgress(duration);
                        // Playback is set up only when the float tagged radio_play reports as
                        // shown at inflate time; otherwise the float shows the cover and progress
                        // but no player exists.
                        if (EasyFloat.appFloatIsShow("radio_play")) {
                            startRotate();
                            mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(url);
                                // prepareAsync() returns at once. seekTo and start run once the URL
                                // source is ready, because seeking needs a prepared player.
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.seekTo(duration);
                                        mp.start();
                                        ivPlay.setEnabled(true);
                                    }
                                });
                                // Disabled until onPrepared, so the play toggle cannot call pause
                                // or start on a player that is still preparing.
                                ivPlay.setEnabled(false);
                                mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                e.printStackTrace();
                                closeRadio();
                                return;
                            }
                            playTimer();
                            // When the audio ends, the player is released and the float removed,
                            // the same path the close button takes.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    closeRadio();
                                }
                            });
                        }


                    }
                })
                .setShowPattern(ShowPattern.ALL_TIME)
                .setGravity(Gravity.CENTER_VERTICAL, 5)
                .setTag("radio_play")
                .show();
    }

    /**
     * Ticks on the Timer's own thread every 1000 ms after a 1000 ms delay; the player is read once
     * into a local so that a concurrent close cannot null it between the check and the call.
     */
    private void playTimer() {
        playTimer = new Timer();
        playTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MediaPlayer player = mediaPlayer;
                if (pb != null && player != null) {
                    try {
                        pb.setProgress(player.getCurrentPosition());
                    } catch (IllegalStateException e) {
                        // released by closeRadio while this tick ran
                    }
                }
            }

        }, 1000, 1000);
    }

    /**
     * Cancel stops all future ticks; the field keeps the dead Timer, which playTimer replaces on
     * resume.
     */
    private void onStopPlay(){
        if (playTimer != null) {
            playTimer.purge();
            playTimer.cancel();
        }
    }

    /**
     * Spins the cover a full turn about its centre every 5000 ms at constant speed, repeating
     * without end (-1), then starts the countdown that collapses the panel.
     */
    private void startRotate() {
        rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(5000);
        rotate.setRepeatCount(-1);
        ivCircle.startAnimation(rotate);

        hide();

    }

    /**
     * Each call restarts a 5000 ms countdown; the collapse is posted to the UI thread because a
     * TimerTask runs on the Timer thread and views must be changed on the main thread.
     */
    private void hide() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AnimUtil.collapse(rlRadio);
                    }
                });


            }
        }, 5000);
    }

    private void translateAnimation(float dis) {
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 1.0f,
                Animation.ABSOLUTE, dis,
                Animation.ABSOLUTE, 1.0f,
                Animation.ABSOLUTE, 1.0f);
        animation.setDuration(3000);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                int left = rlRadio.getLeft() + (int) (dis - 1.0f);
                int top = rlRadio.getTop();
                int width = rlRadio.getWidth();
                int height = rlRadio.getHeight();
                rlRadio.clearAnimation();
                rlRadio.layout(left, top, left + width, top + height);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rlRadio.startAnimation(animation);

    }


    /**
     * Returns null, so the service cannot be bound; other code reaches it through the radio
     * broadcast and getInstance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the circle first expands a collapsed panel and restarts its countdown; a
            // tap while the panel is already expanded stops the service and opens the detail page.
            case R.id.rl_circle:
                if (rlRadio.getVisibility() == View.GONE) {
                    AnimUtil.expand(rlRadio);
                    hide();
                } else {
                    //关闭服务
                    closeRadioService();
                    //跳转到电台详情页
                    gotoDetails();
                }
                break;
            case R.id.iv_play:
                // Pausing stops the spin, swaps the icon and stops the progress ticker together;
                // resuming restarts all three and reuses the stored rotation.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    ivCircle.clearAnimation();
                    ivPlay.setImageResource(R.mipmap.float_paly);
                    onStopPlay();
                } else if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    playTimer();
                    ivCircle.startAnimation(rotate);
                    ivPlay.setImageResource(R.mipmap.float_pause);
                }
                break;
            case R.id.iv_close:
                closeRadio();
                break;
        }

    }

    /**
     * Guarded by mediaPlayer, so completion, the close button and onDestroy can each call it and
     * the later calls do nothing; the ticker is stopped before release so it stops polling the
     * player.
     */
    public void closeRadio() {
        if (mediaPlayer != null) {
            onStopPlay();
            mediaPlayer.release();
            mediaPlayer = null;
            ivCircle.clearAnimation();
            EasyFloat.dismissAppFloat("radio_play");
        }
    }

    /**
     * Stopping the service leads to onDestroy, which does the teardown.
     */
    private void closeRadioService() {
        stopService(new Intent(this, RadioService.class));
    }

    private void gotoDetails() {
        Intent intent = new Intent(this, AudioDetailActivity.class);
        intent.putExtra("articleDetailBean", articleDetailBean);
        // Passes the current position in ms so the detail page can continue from where the float
        // left off; without a player, from the start.
        intent.putExtra("duration", mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0);
        // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Unregisters first so no new broadcast can rebuild the float during teardown, then releases
     * playback, clears the shared instance and cancels both timers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(radioReceiver);
        closeRadio();
        instance = null;
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (playTimer != null) {
            playTimer.purge();
            playTimer.cancel();
            playTimer = null;
        }
    }
}
