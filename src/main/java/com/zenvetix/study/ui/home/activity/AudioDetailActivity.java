/*
 * Plays one audio item fetched from the server, shows its transcript and comments in two swipeable
 * tabs, and handles like, collect, share, comment, a reward countdown and stepping through other
 * items of the same category. Startup either uses a detail bean passed in the intent or requests
 * /info/detail, and onSuccess routes every response by its URL. Each detail load runs setData,
 * which fills the views, starts the reward countdown and builds a new MediaPlayer, and then
 * initView, which builds or refreshes the tabs. While playing, a Timer thread polls the player
 * each second and posts PLAY to a main-thread Handler that updates the seek bar time label. On
 * back, a playing item is handed to RadioService by broadcast before the player is released.
 */
package com.zenvetix.study.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.CircleProgress;
import com.zenvetix.study.customview.MyColorTransitionPagerTitleView;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.RadioService;
import com.zenvetix.study.ui.home.bean.ArticleDetailBean;
import com.zenvetix.study.ui.home.bean.AudioBean;
import com.zenvetix.study.ui.home.bean.CommentBean;
import com.zenvetix.study.ui.home.bean.ReceiveReward;
import com.zenvetix.study.ui.home.bean.ShareWechatCircle;
import com.zenvetix.study.ui.home.dialog.AudioDialog;
import com.zenvetix.study.ui.home.dialog.RewardDialog;
import com.zenvetix.study.ui.home.dialog.Share2Dialog;
import com.zenvetix.study.ui.home.fragment.AudioArticleFragment;
import com.zenvetix.study.ui.home.fragment.AudioCommentFragment;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.live.view.BlurTransformation;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.utils.ChatDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 音频详情
 */
@ViewInject(contentViewId = R.layout.activity_audio_detail)
public class AudioDetailActivity extends WrapperBaseActivity implements SeekBar.OnSeekBarChangeListener, Share2Dialog.Callback, AudioDialog.Callback, RewardDialog.Callback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shows the plain cover and is spun continuously by startRotate while playing. audioBg below
     * shows the same cover blurred.
     */
    @BindView(R.id.iv_audio_bg)
    ImageView iv_audio_bg;
    @BindView(R.id.tv_audio_title)
    TextView tvAudioTitle;
    @BindView(R.id.tv_audio_like)
    TextView tvAudioLike;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    SolveViewPager viewPager;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_audio_play)
    ImageView ivAudioPlay;
    /**
     * Needle image swung between rest and -40 degrees by startAnimation and stopAnimation.
     */
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.iv_audio_like)
    ImageView ivAudioLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * Ring that shows the seconds counted so far in the current reward stage.
     */
    @BindView(R.id.pb_bar)
    CircleProgress pbBar;
    /**
     * Reward area, visible only when the detail carries a non-empty reward list.
     */
    @BindView(R.id.rl_receive)
    RelativeLayout rlReceive;
    @BindView(R.id.audio_bg)
    ImageView audioBg;
    /**
     * Index 0 is always the AudioArticleFragment and index 1 the AudioCommentFragment; the casts
     * in initFragment and onSuccess depend on that order.
     */
    private List<BaseFragment> fragmentList;
    /**
     * Rebuilt on every detail load, so the comment tab title carries the current item's comment
     * count.
     */
    private List<String> titles;
    /**
     * Info id of the current item, -1 when the intent has none. refreshData replaces it, and the
     * detail, comment, reward and share requests all read it.
     */
    private int id;
    private String commentNum = "0";
    private Share2Dialog shareDialog;//分享弹框
    /**
     * Current item. It stays null until it arrives from the intent or from the /info/detail
     * response, and the click handlers for like and collect read it without a check.
     */
    private ArticleDetailBean articleDetailBean;
    private ShareWechatCircle wechatCircle;
    private ShareInfoBean shareInfoBean;
    private RotateAnimation rotate;
    private RotateAnimation rotate2;
    private boolean isPlay = true;//音频播放状态
    private MediaPlayer mediaPlayer;
    /**
     * Replaced by a fresh Timer on each startRotate, because a cancelled Timer cannot schedule
     * again.
     */
    private Timer timer;//获取音乐的实时播放进度
    private static final int PLAY = 1;//音频播放
    private static final int PAUSE = 2;//音频暂停
    /**
     * Current playback position in whole seconds, read by the handler to build the label.
     */
    private int currentDuration;
    /**
     * Scratch strings shared by the handler and the prepared listener. Both run on the main
     * thread, so they do not interleave.
     */
    private String mMinute;
    private String mSecond;
    private int totalDuration;
    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity, the
     * main thread. The Timer thread only posts to it, and it touches tvPlayTime here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PLAY) {
                try {
                    // Milliseconds to whole seconds. If the player is absent or not in a valid
                    // state, the previous value is shown again.
                    if (mediaPlayer != null) {
                        currentDuration = mediaPlayer.getCurrentPosition() / 1000;
                    }
                } catch (IllegalStateException e) {
                }
                // Example: 125 seconds gives minute 2 and second 5, padded to "02:05". Minutes are
                // not capped, so 100 minutes shows as "100:00".
                int minute = currentDuration / 60;
                int second = currentDuration % 60;
                if (minute > 9) {
                    mMinute = minute + "";
                } else {
                    mMinute = "0" + minute;
                }
                if (second > 9) {
                    mSecond = second + "";
                } else {
                    mSecond = "0" + second;
                }
                tvPlayTime.setText(String.format("%s:%s", mMinute, mSecond));
            }
        }
    };
    /**
     * Items of the current category. position indexes into its data list, and the menu, previous
     * and next buttons do nothing until it arrives.
     */
    private AudioBean bean;
    private int position = 0;//当前在播放音频在列表中的位置
    /**
     * Built once from the first list. Later opens only move its selection to position.
     */
    private AudioDialog audioDialog;
    /**
     * Cleared by refreshData, so switching items reuses the already loaded list instead of
     * requesting it again.
     */
    private boolean isRefresh = true;//是否加载列表
    private String cover;
    private Timer downTimer;
    /**
     * maxProgress is the length in seconds of the current reward stage; progressNum is the index
     * of the last stage.
     */
    private int maxProgress, progressNum;
    private int currentProgress = 0;
    /**
     * Index of the current reward stage. It is reset to 0 whenever another item is loaded.
     */
    private int currentNum = 0;
    /**
     * Resume position in milliseconds from the intent. startRotate applies it once and then clears
     * it.
     */
    private int duration = 0;
    private String title;
    /**
     * Keeps comeOut to one request even though both releaseOnBack and onDestroy call it.
     */
    private boolean hasComeOut = false;

    /**
     * Two entry paths. With a bean in the intent the screen is filled at once and the category
     * list is requested directly. Otherwise the detail is requested and onSuccess does the same
     * work when it returns.
     */
    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("音频");
        id = getIntent().getIntExtra("id", -1);
        cover = getIntent().getStringExtra("cover");
        articleDetailBean = (ArticleDetailBean) getIntent().getSerializableExtra("articleDetailBean");
        //重新点进音频
        if (articleDetailBean != null) {
            duration = getIntent().getIntExtra("duration", 0);//播放进度
            setData();
            initView();
            // In this path isRefresh stays true, but only refreshData triggers getData afterwards,
            // and it clears the flag first.
            getAudioList(articleDetailBean.getCate_id());
        } else {
            getData();
        }

        pbBar.setStartingDegree(-90);
        // Created here so startRotate has a timer to replace. refreshData cancels it without
        // clearing the field, and startRotate then swaps in a fresh one.
        timer = new Timer();
        seekBar.setOnSeekBarChangeListener(this);
    }

    private void initView() {
        initFragment();
    }


    //初始化fragment
    private void initFragment() {
        titles = new ArrayList<>();
        titles.add("文稿");
        // Example: 12 comments give the title "评论  (12)".
        titles.add(String.format("评论  (%s)", articleDetailBean.getComment_num()));
        if (fragmentList != null) {
            ((AudioArticleFragment) fragmentList.get(0)).refreshData(articleDetailBean.getContent());
            ((AudioCommentFragment) fragmentList.get(1)).refreshData(articleDetailBean.getId(), articleDetailBean.getVote_id());
            viewPager.setCurrentItem(0);
        } else {
            initViewPager();
        }
        initIndicator();
    }

    /**
     * Builds a new player for the current item's URL and prepares it without blocking. The
     * prepared listener starts playback and the needle animation, shows the total time and sizes
     * the seek bar. It also installs a completion listener that re-prepares the same URL so the
     * player stays ready at the start. Any failure releases the player and sets the field to null,
     * after which the play button only shows a toast.
     */
    private void initMediaPlayer() {
        try {
            // Assigned to the field before setDataSource so the catch block can release it.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(articleDetailBean.getUrl());
            // prepareAsync() returns at once, so a slow URL doesn't hold up the screen. Playback,
            // the label and the seek bar setup wait for the prepared duration, and so does the
            // play button. A URL that fails to load releases the player, as a failed
            // setDataSource does.
            ivAudioPlay.setEnabled(false);
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                mediaPlayer = null;
                ivAudioPlay.setEnabled(true);
                showToast("播放器异常");
                return true;
            });
            mediaPlayer.setOnPreparedListener(prepared -> {
                // Only the first load: the prepare after completion doesn't start playback, and
                // later errors go on to the completion listener.
                prepared.setOnPreparedListener(null);
                prepared.setOnErrorListener(null);
                ivAudioPlay.setEnabled(true);
                mediaPlayer.start();
                startAnimation();
                // Milliseconds truncated to seconds. Example: 3725000 ms gives 3725 s, minute 62
                // and second 5, shown as "62:05".
                totalDuration = mediaPlayer.getDuration() / 1000;
                int minute = totalDuration / 60;
                int second = totalDuration % 60;
                if (minute > 9) {
                    mMinute = minute + "";
                } else {
                    mMinute = "0" + minute;
                }
                if (second > 9) {
                    mSecond = second + "";
                } else {
                    mSecond = "0" + second;
                }
                tvTotalTime.setText(String.format("%s:%s", mMinute, mSecond));
                // The seek bar works in milliseconds, the same unit as getCurrentPosition and
                // seekTo used by the timer and the drag handlers.
                seekBar.setMax(mediaPlayer.getDuration());
                // reset() returns the player to idle, and the synchronous prepare() makes it ready
                // again at position zero without starting, so the play button later restarts from
                // the beginning.
                mediaPlayer.setOnCompletionListener(mp -> {
                    mediaPlayer.reset();
                    try {
                        mediaPlayer.setDataSource(articleDetailBean.getUrl());
                        mediaPlayer.prepare();
                        isPlay = false;
                        stopAnimation();
                    } catch (IOException e) {
                        e.printStackTrace();
                        isPlay = false;
                        stopAnimation();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        showToast("播放器异常");
                    }
                });
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            showToast("播放器异常");
        }
    }

    /**
     * Requests the detail of the current id; the response is handled by the /info/detail branch of
     * onSuccess.
     */
    private void getData() {
        getGetReal(this, "/info/detail", new RequestParams().put("id", id)
                .put("type", 3).get(), ArticleDetailBean.class);
    }


    /**
     * With only two pages, an offscreen limit of 2 keeps both fragments attached, so the entries
     * in fragmentList stay usable for refreshData and for adding new comments.
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add(AudioArticleFragment.getInstance(articleDetailBean.getContent()));
        fragmentList.add(AudioCommentFragment.getInstance(id, articleDetailBean.getVote_id()));
        viewPager.setAdapter(new BaseTabAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    /**
     * Builds a navigator with evenly split title tabs and a line under the selected one. bind()
     * makes the indicator follow swipes of the pager.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);//均分
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new MyColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in pixels.
                simplePagerTitleView.setTextSize(0, AutoUtils.getPercentHeightSize(30));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorNormBlack));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue_5));
                // Tapping a title selects its page.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(4);
                indicator.setColors(getResources().getColor(R.color.colorTextBlue));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    /**
     * Single click handler for the bound views. Actions that change server state need a login and
     * otherwise open LoginActivity.
     */
    @OnClick({R.id.et_content, R.id.iv_share, R.id.iv_like, R.id.iv_collect, R.id.iv_back, R.id.iv_audio_menu,
            R.id.iv_audio_next, R.id.iv_audio_pre, R.id.iv_audio_play, R.id.iv_audio_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_content: {
                if (MyApp.isLogin()) {
                    showInputDialog(0, -1);
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            }
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.iv_share: {
                // Created on first use with whatever share data is cached, possibly null. The
                // dialog later asks for data through the weChatData and pictureData callbacks.
                if (shareDialog == null) {
                    shareDialog = new Share2Dialog(this,
                            shareInfoBean, wechatCircle);
                    shareDialog.setCallback(this);
                }
                shareDialog.show();
                break;
            }
            case R.id.iv_collect: {
                if (MyApp.isLogin()) {
                    // Sends the opposite of the current flag. The flag and the icon flip only in
                    // onSuccess once the request succeeds.
                    if (articleDetailBean.getIs_collect() == 0) {
                        isCollect(1);//收藏
                    } else {
                        isCollect(0);//取消收藏
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            }
            // Both like buttons share the same handling.
            case R.id.iv_audio_like:
            case R.id.iv_like: {
                if (MyApp.isLogin()) {
                    if (articleDetailBean.getIs_like() == 0) {
                        isLike(1);//点赞
                    } else {
                        isLike(0);//取消点赞
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            }
            case R.id.iv_audio_play: {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        stopAnimation();
                    } else {
                        mediaPlayer.start();
                        startAnimation();
                    }
                } else {
                    showToast("播放器异常");
                }
                break;
            }
            case R.id.iv_audio_menu: {//列表
                // Until the category list has arrived, the dialog is not created and the tap does
                // nothing.
                if (audioDialog == null) {
                    if (bean != null) {
                        audioDialog = new AudioDialog(this, bean.data, position);
                        audioDialog.setCallback(this);//切换音频
                        audioDialog.show();
                    }
                } else {
                    audioDialog.setPosition(position);
                    audioDialog.show();
                }
                break;
            }
            // Steps back with wrap-around. Example: with 5 items, position 0 becomes 4.
            case R.id.iv_audio_pre: {
                if (bean != null && bean.data.size() > 0) {
                    if (position == 0) {
                        position = bean.data.size() - 1;
                    } else {
                        position = position - 1;
                    }
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                    stopDownTimer();//清除打赏倒计时
                    // refreshData drops the player and requests the chosen item's detail; setData
                    // then starts its playback.
                    refreshData(bean.data.get(position).info_id, position);
                }
                break;
            }
            // Steps forward with wrap-around. Example: with 5 items, position 4 becomes 0.
            case R.id.iv_audio_next: {
                if (bean != null && bean.data.size() > 0) {
                    if (position == bean.data.size() - 1) {
                        position = 0;
                    } else {
                        position = position + 1;
                    }
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                    stopDownTimer();//清除打赏倒计时
                    refreshData(bean.data.get(position).info_id, position);
                }
                break;
            }
        }
    }

    /**
     * Shows the pause icon and swings the needle from 0 to -40 degrees over one second, pivoting
     * near its top right. fillAfter keeps it there. When the swing ends, startRotate begins the
     * cover spin and the progress polling, so these start about a second after each call.
     */
    private void startAnimation() {
        ivAudioPlay.setImageResource(R.mipmap.pause);
        rotate = new RotateAnimation(0, -40, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0f);
        rotate.setInterpolator(new LinearInterpolator()); //rate动画变化速率恒定
        rotate.setDuration(1000);//动画持续周期
        rotate.setFillAfter(true); //保持动画完成后的组件状态
        ivPoint.startAnimation(rotate);
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startRotate();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows the play icon, returns the needle to rest with a zero-degree animation held by
     * fillAfter, and cancels the cover spin.
     */
    private void stopAnimation() {
        ivAudioPlay.setImageResource(R.mipmap.audio_play);
        rotate = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        rotate.setInterpolator(new LinearInterpolator()); //rate动画变化速率恒定
        rotate.setDuration(1000);//动画持续周期
        rotate.setFillAfter(true); //保持动画完成后的组件状态
        ivPoint.startAnimation(rotate);
        if (rotate2 != null) {
            rotate2.cancel();
        }
    }

    /**
     * Spins the cover once every 5 seconds, repeating without end. It applies any pending resume
     * position and replaces the polling timer, so repeated play and pause never leave more than
     * one poller. The poller starts after one second, then runs every second, moving the seek bar
     * to the player position and asking the handler to refresh the time label.
     */
    private void startRotate() {
        rotate2 = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate2.setInterpolator(new LinearInterpolator()); //rate动画变化速率恒定
        rotate2.setDuration(5000);//动画持续周期
        rotate2.setRepeatCount(-1);
        iv_audio_bg.startAnimation(rotate2);
        // Cleared after use so later pauses and resumes do not jump back to the position handed in
        // through the intent.
        if (duration != 0) {
            mediaPlayer.seekTo(duration);
            duration = 0;
        }
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Reads the field once so a player released and set to null on the main thread
                // between the check and the call isn't used. A released player's
                // IllegalStateException is swallowed.
                MediaPlayer player = mediaPlayer;
                if (player != null && timer != null && seekBar != null && handler != null) {
                    try {
                        seekBar.setProgress(player.getCurrentPosition());
                        handler.sendEmptyMessage(PLAY);
                    } catch (IllegalStateException e) {
                    }
                }
            }
        }, 1000, 1000);
    }

    //收藏接口请求
    private void isCollect(int type) {
        // type 1 collects and type 0 removes the collection, as sent from onViewClicked.
        getPostRealNoLoading(this, "/info/collect", new RequestParams().put("id", articleDetailBean.getId())
                .put("type", type).get(), BaseVo.class);
    }

    //点赞接口请求
    private void isLike(int type) {
        getPostRealNoLoading(this, "/info/like", new RequestParams().put("id", articleDetailBean.getId())
                .put("type", type).get(), BaseVo.class);
    }

    /**
     * Opens the comment input. Non-empty text is posted by sendMsg, and the keyboard is hidden on
     * dismiss.
     */
    private void showInputDialog(int index, int position) {
        ChatDialog dialog = new ChatDialog();
        dialog.show(getSupportFragmentManager(), "chatdialog");
        dialog.setDismissListener(new ChatDialog.DismissListener() {
            @Override
            public void onDismiss(Window window) {
                LiveUtils.hideSoftKeyBoard(window);
            }

            @Override
            public void inputSting(String str) {
                if (!str.isEmpty()) {
                    sendMsg(str);
                }
            }
        });
    }

    /**
     * Fills the header from articleDetailBean, where a flag of 1 picks the liked or collected
     * icon. It loads the cover blurred into the background and plain into the disc. Runs on every
     * detail load, so each switch of item also restarts the reward countdown when rewards exist,
     * builds a new player and starts RadioService again.
     */
    private void setData() {
        tvAudioTitle.setText(articleDetailBean.getTitle());
        tvAudioLike.setText(String.format("%s", articleDetailBean.getLike_num()));
        if (articleDetailBean.getIs_like() == 1) {
            ivLike.setImageResource(R.mipmap.home_xinxin);
            ivAudioLike.setImageResource(R.mipmap.home_xinxin);
        } else {
            ivLike.setImageResource(R.mipmap.home_xin);
            ivAudioLike.setImageResource(R.mipmap.audio_like);
        }
        if (articleDetailBean.getIs_collect() == 1) {
            ivCollect.setImageResource(R.mipmap.sel_collect);
        } else {
            ivCollect.setImageResource(R.mipmap.home_collect);
        }
        if (!TextUtils.isEmpty(articleDetailBean.getCover())) {
            Glide.with(this).load(articleDetailBean.getCover())
                    .apply(RequestOptions
                            .bitmapTransform(new BlurTransformation(this, 10, 5)))
                    .into(audioBg);
            Glide.with(this).load(articleDetailBean.getCover()).into(iv_audio_bg);
        }
        //打赏
        if (articleDetailBean.getReward_info() != null && articleDetailBean.getReward_info().getReward() != null
                && articleDetailBean.getReward_info().getReward().size() > 0) {
            rlReceive.setVisibility(View.VISIBLE);
            // Example: three reward entries give progressNum 2, so stages 0, 1 and 2 are run in
            // turn.
            progressNum = articleDetailBean.getReward_info().getReward().size() - 1;
            // Starts at stage currentNum, which is 0 on first load and after refreshData.
            downTime();
        } else {
            rlReceive.setVisibility(View.GONE);
        }
        initMediaPlayer();
        startService(new Intent(this, RadioService.class));
    }

    /**
     * The created comment comes back as a CommentBean.DataBean and is handed to the comment tab in
     * onSuccess.
     */
    private void sendMsg(String reviewer) {
        getPostRealNoLoading(this, "/info/comment", new RequestParams()
                .put("id", id).put("content", reviewer).get(), CommentBean.DataBean.class);
    }

    //音频列表
    private void getAudioList(int cateId) {
        getGetReal(this, "/info/list", new RequestParams().put("type", 3)
                .put("cate_id", cateId).get(), AudioBean.class);
    }

    /**
     * Counts up one per second on pbBar from 0 to the current stage's time. On the tick that finds
     * the count equal to it, the timer is cancelled and the reward is claimed with that count.
     * Example: a time of 30 increments on the ticks at 0 through 29 seconds and claims on the tick
     * at 30 seconds. A time of 0 claims on the first tick.
     */
    private void downTime() {
        maxProgress = articleDetailBean.getReward_info().getReward().get(currentNum).getTime();
        currentProgress = 0;
        pbBar.setProgress(currentProgress);
        pbBar.setMax(maxProgress);
        downTimer = new Timer();
        downTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (currentProgress == maxProgress) {
                    if (downTimer != null) {
                        downTimer.purge();
                        downTimer.cancel();
                        receiveReward(currentProgress);
                    }
                } else {
                    currentProgress++;
                    // The tick runs on the Timer thread, so the ring is updated through the main
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pbBar.setProgress(currentProgress);
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    /**
     * Claims the reward for the current item. The response opens RewardDialog, whose callback
     * onRewardClicked moves to the next stage.
     */
    private void receiveReward(int mTime) {
        getPostRealNoLoading(this, "/info/reward/receive", new RequestParams().put("id", id)
                .put("time", mTime).get(), ReceiveReward.class);
    }


    /**
     * Routes each response by a substring of its URL. The comment branch alone compares the whole
     * URL, so it matches only when getUrl returns exactly that path.
     */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo baseVo) {
        super.onSuccess(info, baseVo);
        String url = info.getUrl();
        if (url.contains("/info/detail")) {
            articleDetailBean = (ArticleDetailBean) baseVo;
            if (articleDetailBean != null) {
                setData();
                initView();
                // After a switch of item isRefresh is false, so the loaded list and position set
                // by refreshData are kept.
                if (isRefresh) {
                    getAudioList(articleDetailBean.getCate_id());
                }
            }
        } else if (url.contains("/info/reward/receive")) {//领取打赏
            ReceiveReward receiveReward = (ReceiveReward) baseVo;
            showReward(receiveReward);
        } else if (url.contains("/share_info")) {
            shareInfoBean = (ShareInfoBean) baseVo;
            shareDialog.setShareInfoBean(shareInfoBean);
        } else if (url.contains("/share_wechat")) {
            wechatCircle = (ShareWechatCircle) baseVo;
            shareDialog.setPosterImage(wechatCircle);
        } else if (url.contains("/info/collect")) {
            // The state is flipped from the local flag rather than read from the response.
            if (articleDetailBean.getIs_collect() == 0) {
                ivCollect.setImageResource(R.mipmap.sel_collect);
                articleDetailBean.setIs_collect(1);
            } else {
                ivCollect.setImageResource(R.mipmap.home_collect);
                articleDetailBean.setIs_collect(0);
            }
        } else if (url.contains("/info/like")) {
            // Example: 7 likes with is_like 0 become 8 with is_like 1. The count is kept locally
            // without refetching.
            if (articleDetailBean.getIs_like() == 0) {
                ivLike.setImageResource(R.mipmap.home_xinxin);
                ivAudioLike.setImageResource(R.mipmap.home_xinxin);
                articleDetailBean.setIs_like(1);
                articleDetailBean.setLike_num(articleDetailBean.getLike_num() + 1);
            } else {
                ivLike.setImageResource(R.mipmap.home_xin);
                ivAudioLike.setImageResource(R.mipmap.audio_like);
                articleDetailBean.setIs_like(0);
                articleDetailBean.setLike_num(articleDetailBean.getLike_num() - 1);
            }
            tvAudioLike.setText(String.format("%s", articleDetailBean.getLike_num()));
        } else if (url.equals("/info/comment")) {//评论音频
            showToast("评论成功");
            CommentBean.DataBean dataBean = (CommentBean.DataBean) baseVo;
            ((AudioCommentFragment) fragmentList.get(1)).getCommentListData(dataBean);
        } else if (url.contains("/info/list")) {
            bean = (AudioBean) baseVo;
            // Finds the current item in the list. If the id appears more than once, the last match
            // wins; if it is absent, position is unchanged.
            for (int i = 0; i < bean.data.size(); i++) {
                if (bean.data.get(i).info_id == id) {
                    position = i;
                }
            }
        }
    }

    private void showReward(ReceiveReward receiveReward) {
        RewardDialog dialog = new RewardDialog(this, receiveReward);
        dialog.setCallback(this);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When still playing on exit, playback is handed to RadioService through the "radio"
        // broadcast with the current position. This must happen before releaseOnBack releases the
        // player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                // Registers this activity with the service instance before the handoff broadcast.
                RadioService.getInstance().setActivity(AudioDetailActivity.this);
                sendRadioInfo();
            }
        }
        releaseOnBack();
    }

    /**
     * Carries the item, the current position and the total length, both in milliseconds, under the
     * "radio" action for the receiving side to resume from.
     */
    private void sendRadioInfo() {
        Intent intent = new Intent("radio");
        intent.putExtra("articleDetailBean", articleDetailBean);
        intent.putExtra("duration", mediaPlayer.getCurrentPosition());
        intent.putExtra("totalDuration", mediaPlayer.getDuration());
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        // Also runs on the back path through releaseOnBack. hasComeOut keeps the request to one.
        if (articleDetailBean != null) {
            comeOut();
        }
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        stopDownTimer();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Same cleanup as onDestroy, run right after onBackPressed. It sends the exit notice, releases
     * the player and stops both timers. Pending handler messages are dropped so no label update
     * reaches a closed screen.
     */
    private void releaseOnBack() {
        if (articleDetailBean != null) {
            comeOut();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        stopDownTimer();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Setting the field to null makes later calls do nothing.
     */
    private void stopDownTimer() {
        if (downTimer != null) {
            downTimer.purge();
            downTimer.cancel();
            downTimer = null;
        }
    }

    /**
     * Posts the exit notice at most once per activity instance, using the log id of whichever item
     * is current at that moment.
     */
    private void comeOut() {
        if (hasComeOut) {
            return;
        }
        hasComeOut = true;
        getPostRealNoLoading(this, "/info/come_out", new RequestParams()
                .put("log_id", articleDetailBean.getLog_id()).get(), BaseVo.class);
    }

    @Override//拖动条进度改变的时候调用
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic updates from the polling timer are ignored. Only drags seek. progress is in
        // milliseconds, so dividing by 1000 gives the seconds shown by the handler.
        if (fromUser && mediaPlayer != null) {// 判断是否是拖动引起的, 如果不是忽略
            try {
                mediaPlayer.seekTo(seekBar.getProgress());
                handler.sendEmptyMessage(PLAY);
                currentDuration = progress / 1000;
            } catch (IllegalStateException e) {
            }
        }
    }

    @Override//拖动条开始拖动的时候调用
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override//拖动条停止拖动的时候调用
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            // Seeks once more to the final thumb position and refreshes the label.
            mediaPlayer.seekTo(seekBar.getProgress());
            handler.sendEmptyMessage(PLAY);
            currentDuration = seekBar.getProgress() / 1000;
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Share dialog callback. Cached share info is passed straight back; otherwise it is requested
     * and the /share_info branch of onSuccess passes it on.
     */
    @Override
    public void weChatData() {
        if (shareInfoBean != null) {
            shareDialog.setShareInfoBean(shareInfoBean);
        } else {
            getGetReal(this, "/share_info", new RequestParams()
                    .put("type", 6).put("id", id).get(), ShareInfoBean.class);
        }
    }

    /**
     * Same pattern for the poster image, filled in by the /share_wechat branch of onSuccess.
     */
    @Override
    public void pictureData() {
        if (wechatCircle != null) {
            shareDialog.setPosterImage(wechatCircle);
        } else {
            getGetReal(this, "/share_wechat", new RequestParams()
                    .put("type", 6).put("id", id).get(), ShareWechatCircle.class);
        }
    }

    /**
     * AudioDialog callback for a picked list entry. The old reward countdown is stopped before the
     * switch.
     */
    @Override
    public void onItemClicked(int infoId, int position) {
        stopDownTimer();//清除打赏倒计时
        refreshData(infoId, position);
    }

    /**
     * Switches to another item. It stops the progress timer, resets the seek bar and animation,
     * and releases the player, setting the field to null so the play button shows a toast until
     * setData builds the next one. Only then is the new detail requested.
     */
    private void refreshData(int infoId, int position) {
        this.position = position;
        isRefresh = false;
        id = infoId;
        currentNum = 0;
        handler.sendEmptyMessage(PAUSE);
        if (timer != null) {
            timer.cancel();//清除定时器时的进度条
        }
        seekBar.setProgress(0);//初始化进度条
        stopAnimation();
        if (mediaPlayer != null) {
            mediaPlayer.release();//释放当前的音频播放器对象
            mediaPlayer = null;
        }
        getData();
    }

    //领取打赏回调
    @Override
    public void onRewardClicked() {
        // Moves to the next reward stage when one remains, otherwise hides the reward area.
        // Example: with progressNum 2, claims at stages 0 and 1 advance, and the claim at stage 2
        // hides it.
        if (progressNum > currentNum) {
            currentNum++;
            downTime();
        } else {
            runOnUiThread(() -> {
                if (rlReceive != null) {
                    rlReceive.setVisibility(View.GONE);
                }
            });
        }
    }
}
