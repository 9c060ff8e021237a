/*
 * Shows a vertically paged feed of short videos, one page per item, with each item fetched singly
 * from "/video/one" as the page counter advances. A page change calls autoPlayVideo, which binds
 * to the first attached child, starts playback and wires double-tap like and play/pause. If the
 * item has reward tiers, it also starts a one-second countdown whose end claims a reward. Every
 * network result comes back through onSuccess and is routed by URL. Shared fields such as
 * commentId, commentType, voteId, followPosition and articleDetailBean tell that handler which
 * item a response is for, so they must be set before the matching request goes out.
 */
package com.zenvetix.study.ui.video.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.BaseActivity;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.customview.CircleProgress;
import com.zenvetix.study.customview.LikeView;
import com.zenvetix.study.customview.OnViewPagerListener;
import com.zenvetix.study.customview.SmallVideoView;
import com.zenvetix.study.customview.ViewPagerLayoutManager;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.ReportReasonBean;
import com.zenvetix.study.model.bean.ReportReasonNewBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.net.WrapperNetWorker;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;
import com.zenvetix.study.ui.home.bean.ArticleDetailBean;
import com.zenvetix.study.ui.home.bean.CommentBean;
import com.zenvetix.study.ui.home.bean.ReceiveReward;
import com.zenvetix.study.ui.home.bean.VoteBean;
import com.zenvetix.study.ui.home.dialog.RewardDialog;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.video.AddSmallVideoActivity;
import com.zenvetix.study.ui.video.SearchSmallVideoActivity;
import com.zenvetix.study.ui.video.UserVideoInfoActivity;
import com.zenvetix.study.ui.video.adapter.SmallVideoAdapter;
import com.zenvetix.study.ui.video.dialog.ShareVideoDialog;
import com.zenvetix.study.ui.video.dialog.SmallVideoCommentDialog;
import com.zenvetix.study.utils.LoadingDialogUtils;
import com.zenvetix.study.utils.PictureSelectedUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives callbacks from the comment, reward and share dialogs, from the adapter's load-more
 * module and from pull-to-refresh; each of these ends in a request whose answer is handled in
 * onSuccess.
 */
@ViewInject(contentViewId = R.layout.fragment_videovideo, registerEventBus = true)
public class VideovideoFragment extends WrapperBaseFragment implements OnLoadMoreListener, SmallVideoCommentDialog.Callback, RewardDialog.Callback, ShareVideoDialog.Callback, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pb_bar)
    CircleProgress pbBar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_receive)
    RelativeLayout rlReceive;
    private LikeView likeView;
    private SeekBar seekBar;
    private SmallVideoView videoPlay;
    /**
     * Sent as "type" with every feed request; uid changes are saved to Hawk and broadcast only
     * while it is 0.
     */
    private int type = 0;
    /**
     * Feed page, starting at 1; because each "/video/one" answer is parsed as a single
     * ArticleDetailBean, a page corresponds to one video. onLoadMore increments it before
     * requesting.
     */
    private int page = 1;
    /**
     * Author uid of the video on screen, updated on page change and sent back with every feed
     * request.
     */
    private int uid = 0;
    /**
     * Adapter position of the page now playing; onPageSelected ignores a repeat of it and
     * onPageRelease only stops playback for it.
     */
    private int mCurrentPosition = 0;
    /**
     * Row whose follow button was tapped, kept so the "/user/handle_follow" answer can update that
     * row.
     */
    private int followPosition;
    /**
     * Backing list passed to the adapter with setNewInstance; the refresh paths clear this list
     * and then notify the adapter, so they rely on the adapter still holding this same instance.
     */
    private List<ArticleDetailBean> list = new ArrayList<>();
    /**
     * Id of the last item whose child view was clicked; comment list, new comments and replies all
     * target it, so it has to be set before the comment dialog is opened.
     */
    private int commentId;
    private Timer timer;
    /**
     * 1 for a top-level comment, 2 for a reply; both go to "/info/comment", so onSuccess uses this
     * value to pick the response type to cast to.
     */
    private int commentType;
    private SmallVideoCommentDialog dialog;
    /**
     * Position last passed to autoPlayVideo, reused to restart playback after returning to this
     * screen or becoming visible again.
     */
    private int position;
    private int voteId;
    private VoteBean voteBean;
    private CommentBean commentBean;
    /**
     * Length in seconds of the current reward tier, used as both the ring's maximum and the count
     * target in downTime.
     */
    private int maxProgress;
    /**
     * Index of the last reward tier, e.g. 3 tiers give 2, so onRewardClicked can move currentNum
     * through 0, 1 and 2.
     */
    private int progressNum;
    private Dialog loadingDialog;
    private boolean isVisibleToUser;

    /**
     * Sets up the views and the refresh listener before marking the fragment prepared, because
     * loadingData does nothing unless the prepared flag is already true.
     */
    @Override
    protected void initDataAndEvent() {
        pbBar.setStartingDegree(-90);
        refresh.setOnRefreshListener(this);
        initView();
        mIsPrepared = true;
        loadingData();
    }

    /**
     * Adding a video requires login and otherwise opens the login screen; search is open to
     * everyone.
     */
    @OnClick({R.id.iv_add_video, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_video:
                if (MyApp.isLogin()) {
                    addVideo();
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_search:
                skipActivity(SearchSmallVideoActivity.class);
                break;

        }
    }


    private SmallVideoAdapter mAdapter;
    private ViewPagerLayoutManager viewPagerLayoutManager;


    /**
     * Builds the pager-style vertical list: the layout manager reports page changes, the adapter's
     * load-more module fetches the next video, and child clicks drive profile, like, comment,
     * share and follow.
     */
    private void initView() {
        mAdapter = new SmallVideoAdapter();
        viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load-more is not fired just because the list is short; setData instead requests page 2
        // itself once page 1 arrives.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewInstance(list);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Reads item 0 straight away, so the first layout must happen only after at least
                // one video has been added.
                autoPlayVideo(0);
                uid = mAdapter.getItem(0).getUid();
                if (type == 0) {
                    Hawk.put("uid", uid);
                }

            }

            // A neighbouring page being released must not stop the video on screen, so playback is
            // released only when the released page is the current one.
            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Avoids restarting the same video and re-posting its author when the same page is
                // reported again.
                if (mCurrentPosition == position) {
                    return;
                }
                autoPlayVideo(position);
                mCurrentPosition = position;

                // Posts only when the author actually changes; two videos in a row by the same uid
                // post nothing for the second.
                if (uid != mAdapter.getItem(position).getUid()) {
                    uid = mAdapter.getItem(position).getUid();
                    if (type == 0) {
                        EventBus.getDefault().post(new EventMsg("small_video_main", uid));
                        Hawk.put("uid", uid);
                    }
                }
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.small_video_play);
                // Matches by URL whether the detached row holds the video now playing, so
                // detaching any other row leaves playback alone.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // 1 = fullscreen
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        // Playback stops when the playing row scrolls away, except in fullscreen,
                        // where the player no longer depends on the row.
                        Jzvd.releaseAllVideos();
                    }
                }


            }
        });
        // Only these child ids are routed to the listener below; other taps inside a row are not
        // reported.
        mAdapter.addChildClickViewIds(R.id.fl_avatar, R.id.tv_small_video_share_num, R.id.rl_small_video_comment, R.id.rl_small_video_like, R.id.rl_follow);
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            ArticleDetailBean item = mAdapter.getItem(i);
            // Set on every child click, not only comment, so it always names the last row the user
            // touched.
            commentId = item.getId();
            switch (view.getId()) {
                case R.id.fl_avatar:
                    Intent intent = new Intent(getContext(), UserVideoInfoActivity.class);
                    intent.putExtra("user_uid", item.getUid());
                    startActivity(intent);
                    // Tells onResume to restart playback once the profile screen is closed.
                    isFlag = true;
                    break;

                case R.id.rl_small_video_like:
                    if (MyApp.isLogin()) {
                        // The local like flag is flipped before any answer arrives; type 1 likes
                        // and type 2 unlikes, e.g. a row with is_like 0 sends 1 and is then shown
                        // as liked.
                        if (item.getIs_like() == 0) {
                            like(1, item.getId(), i);
                            item.setIs_like(1);
                        } else {
                            like(2, item.getId(), i);
                            item.setIs_like(0);

                        }
                    } else {
                        skipActivity(LoginActivity.class);
                    }
                    break;
                case R.id.rl_small_video_comment:
                    // A video with a vote loads the vote first, and that answer chains into the
                    // comment list so the dialog opens with both; without a vote the old vote is
                    // cleared so the dialog receives null.
                    if (item.getVote_id() > 0) {  //问卷
                        voteId = item.getVote_id();
                        getQuestionInfo(voteId);
                    } else {
                        voteBean = null;
                        comment(item.getId());
                    }
                    break;
                case R.id.tv_small_video_share_num:
                    ShareVideoDialog dialog = new ShareVideoDialog(getContext(), item);
                    dialog.setCallback(this);
                    dialog.show();
                    break;
                case R.id.rl_follow: //关注
                    if (MyApp.isLogin()) {
                        // Only a user not yet followed can be followed here; the button is hidden
                        // at once and the answer later updates the row through followPosition.
                        if (item.getIs_follow() == 0) {
                            followPosition = i;
                            followUser(item.getUser().getUid(), 1);
                            mAdapter.getViewByPosition(i, R.id.rl_follow).setVisibility(View.GONE);

                        }
                    } else {
                        skipActivity(LoginActivity.class);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The type parameter shadows the feed-type field, so this request sends the caller's value (1
     * from the follow click), not the feed type.
     */
    private void followUser(int followUid, int type) {
        getPostReal(getContext(), "/user/handle_follow", new RequestParams()
                .put("follow_uid", followUid)
                .put("type", type)
                .get(), BaseVo.class);
    }

    private void addVideo() {
        skipActivity(AddSmallVideoActivity.class);
        isFlag = true;
    }

    //问卷类型
    private void getQuestionInfo(int voteId) {
        // Fetches vote details; the "/info/vote" branch of onSuccess then requests comments.
        getGetReal(getContext(), "/info/vote", new RequestParams()
                .put("vote_id", voteId)
                .get(), VoteBean.class);
    }

    //获取评论
    private void comment(int id) {
        // Always asks for the first page of 10 comments, without a loading indicator; its answer
        // opens the comment dialog.
        getGetRealNoLoading(getContext(), "/info/comment/list", new RequestParams()
                .put("id", id)
                .put("page", 1)
                .put("limit", 10)
                .get(), CommentBean.class);
    }

    //点赞or取消点赞
    private void like(int likeType, int id, int position) {
        // Fire-and-forget at this level: the adapter image changes immediately whatever the server
        // returns.
        getPostRealNoLoading(getContext(), "/info/like", new RequestParams()
                .put("id", id)
                .put("type", likeType)
                .get(), BaseVo.class);
        mAdapter.changeImage(likeType, position);

    }

    /**
     * Once every reward tier has been claimed this becomes true, after which autoPlayVideo hides
     * the reward view and starts no countdown; no code in this class sets it back to false.
     */
    private boolean isDownTime = false;
    /**
     * Item on the current page, read by double-tap like, reward claims, collect and the comment
     * dialog's count.
     */
    private ArticleDetailBean articleDetailBean;

    /**
     * Treats the first attached child of the list as the page to play, so its player, like overlay
     * and seek bar are looked up there each time.
     */
    private void autoPlayVideo(int position) {
        if (recyclerView == null || recyclerView.getChildAt(0) == null) {
            return;
        }
        this.position = position;
        // Cancels any running countdown first so only one Timer ever ticks.
        stopTimer();


        videoPlay = recyclerView.getChildAt(0).findViewById(R.id.small_video_play);
        likeView = recyclerView.getChildAt(0).findViewById(R.id.likeview);
        seekBar = recyclerView.getChildAt(0).findViewById(R.id.seekbar);

        if (videoPlay != null) {
            videoPlay.startVideoAfterPreloading();
        }
        articleDetailBean = mAdapter.getItem(position);

        //打赏计时
        if (isDownTime == false && articleDetailBean.getReward_info() != null && articleDetailBean.getReward_info().getReward() != null && articleDetailBean.getReward_info().getReward().size() > 0) {
            // The countdown is shown only when the item has at least one reward tier and tiers
            // have not been exhausted.
            rlReceive.setVisibility(View.VISIBLE);
            progressNum = articleDetailBean.getReward_info().getReward().size() - 1;
            downTime();
        } else {
            rlReceive.setVisibility(View.GONE);
        }
        //双击点赞
        doubleLike(position);

        // Mirrors the player's own progress into the row's visible seek bar at the same position
        // and copies its maximum, so both bars share one scale.
        videoPlay.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mAdapter.changeSeekbar(progress, position);
                Log.i("duan==video", "视频时长==onProgressChanged " + videoPlay.getDuration());
                seekBar.setMax(videoPlay.progressBar.getMax());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Dragging the row's seek bar seeks the player when the finger lifts, not while
                // moving.
                videoPlay.onStopTrackingTouch(seekBar);
            }
        });
    }

    /**
     * The double-tap path only ever likes; an already liked item is left as is, unlike the heart
     * button which toggles.
     */
    private void doubleLike(int position) {
        likeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onLikeListener() {
                if (articleDetailBean != null) {
                    if (MyApp.isLogin()) {
                        if (articleDetailBean.getIs_like() == 0) {
                            like(1, articleDetailBean.getId(), position);
                            articleDetailBean.setIs_like(1);
                        }
                    } else {
                        skipActivity(LoginActivity.class);
                    }

                }
            }
        });
        likeView.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
            @Override
            public void onPlayOrPause() {
                if (videoPlay != null) {
                    int state = videoPlay.state;
                    Log.e("state:", String.format("%s", state));
                    // 5 = playing, 0 = normal (not started)
                    if (state == 5) {
                        // A playing video pauses, one that never started is started again through
                        // autoPlayVideo, and any other state resumes.
                        Jzvd.goOnPlayOnPause();
                    } else if (state == 0) {
                        autoPlayVideo(position);
                    } else {
                        Jzvd.goOnPlayOnResume();
                    }

                }


            }
        });
    }

    //倒计时
    private int currentNum = 0;
    /**
     * Seconds counted in the current tier; written on the Timer's thread and read on the UI
     * thread.
     */
    private int currentProgress = 0;

    /**
     * Counts up once a second on a Timer thread to the tier's time, then stops and claims. With a
     * 30-second tier, ticks at 0 s through 29 s raise the count to 30, and the tick at 30 s finds
     * it equal and sends the claim with time 30.
     */
    private void downTime() {
        // No tier left at currentNum, so no countdown is started.
        if (currentNum >= articleDetailBean.getReward_info().getReward().size()) {
            return;
        }
        // Starts the tier from zero, so a countdown interrupted by pause or page change begins
        // again from the start.
        maxProgress = articleDetailBean.getReward_info().getReward().get(currentNum).getTime();
        currentProgress = 0;
        pbBar.setProgress(0);
        pbBar.setMax(maxProgress);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!(currentProgress == maxProgress)) {

                    // TimerTask runs off the main thread, so the ring is updated through
                    // runOnUiThread.
                    currentProgress++;
                    //需要主动在主线程调用
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pbBar.setProgress(currentProgress);
                        }
                    });
                } else {
                    // Cancelling before the request ensures each finished tier sends exactly one
                    // claim.
                    if (timer != null) {
                        timer.purge();
                        timer.cancel();
                        //请求打赏接口
                        receiveReward(currentProgress);
                    }
                }
            }

        }, 0, 1000);

    }

    /**
     * Hiding the fragment stops playback and the countdown; showing it again restarts the last
     * position, but only once an item has been played.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!getUserVisibleHint()) {
            Jzvd.releaseAllVideos();
            stopTimer();
        } else {
            if (articleDetailBean != null) {
                autoPlayVideo(position);
            }

        }
    }


    //停止计时器
    private void stopTimer() {

        // Safe to call repeatedly; nulling the field lets the next downTime create a fresh Timer.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }

    }

    /**
     * Set when another activity is opened from here, so onResume restarts playback exactly once on
     * return.
     */
    private boolean isFlag = false;

    @Override
    public void onResume() {
        super.onResume();
        if (articleDetailBean != null) {
            if (isFlag) {
                autoPlayVideo(position);
                isFlag = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown; the tier is restarted from zero the next time the video is played.
        stopTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimer();
    }

    //领取打赏
    private void receiveReward(int time) {
        // Reports the seconds watched for the current page's item; the answer opens the reward
        // dialog.
        getPostRealNoLoading(getContext(), "/info/reward/receive", new RequestParams()
                .put("id", articleDetailBean.getId())
                .put("time", time)
                .get(), ReceiveReward.class);
    }

    @Override
    protected void loadingData() {
        EventBus.getDefault().post(new EventMsg("change_tabs", true));
        if (!mIsVisible || !mIsFirst || !mIsPrepared) {
            return;
        }
        getData();

        mIsFirst = false;
    }

    @Override
    public void onStop() {
        // Registration happens in onStart, so events are handled only between start and stop.
        super.onStop();
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();

    }

    //获取第一个视频信息
    private void getData() {
        // First-page request with the loading indicator; later pages go through onLoadMore without
        // it.
        getGetReal(getContext(), "/video/one", new RequestParams()
                .put("uid", uid)
                .put("type", type)
                .put("page", page)
                .get(), ArticleDetailBean.class);
    }


    /**
     * Routes each answer by URL; some branches match by contains and some require an exact match,
     * so a URL change can silently skip the exact ones.
     */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();

        if (url.contains("/video/one")) {
            ArticleDetailBean bean = (ArticleDetailBean) vo;
            // An empty video url marks the end of the feed and stops further load-more.
            if (TextUtils.isEmpty(bean.getUrl())) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            setData(bean);
        } else if (url.contains("/info/reward/receive")) {
            ReceiveReward reward = (ReceiveReward) vo;
            showReward(reward);

        } else if (url.equals("/info/vote")) {  //问卷
            // Keeps the vote for the dialog and chains the comment request for the item recorded
            // at click time.
            voteBean = (VoteBean) vo;
            comment(commentId);

        } else if (url.equals("/info/comment/list")) {// 弹出评论
            // The dialog's comment count is taken from the current page's item, while its list
            // comes from this answer.
            commentBean = (CommentBean) vo;
            dialog = new SmallVideoCommentDialog(getContext(), (BaseActivity) getActivity(), articleDetailBean.getComment_num(), commentBean, voteBean);
            dialog.setCallback(this);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            getActivity().setFinishOnTouchOutside(true);
            dialog.show();

        } else if (url.equals("/info/vote/join")) {  //问卷选择
            // Refreshes the dialog opened earlier, so a vote answer expects that dialog to exist.
            voteBean = (VoteBean) vo;
            dialog.refreshVote(voteBean);

        } else if (url.equals("/info/comment")) { //评论
            // Same URL for both kinds of post, so the answer is cast by the last commentType sent.
            if (commentType == 1) {
                CommentBean.DataBean bean = (CommentBean.DataBean) vo;
                dialog.refreshData(bean);
            } else {
                CommentBean.DataBean.ReplyBean bean = (CommentBean.DataBean.ReplyBean) vo;
                dialog.itemRefreshData(bean);

            }

        } else if (url.contains("/report/reason")) {  //举报
            // Reason strings are wrapped into fresh beans each time, so every report dialog starts
            // unselected.
            ReportReasonBean bean = (ReportReasonBean) vo;
            reportList.clear();
            for (int i = 0; i < bean.data.size(); i++) {
                ReportReasonNewBean reportReasonNewBean = new ReportReasonNewBean();
                reportReasonNewBean.setName(bean.data.get(i));
                reportList.add(reportReasonNewBean);
            }
            showReportDialog(reportList);


        } else if (url.contains("/user/report")) {
            showToast(info.getMsg());
        } else if (url.contains("/info/collect")) {
            showToast(info.getMsg());
        } else if (url.contains("/user/handle_follow")) { //关注
            // Updates the row remembered at click time, not the current page.
            mAdapter.changeFollow(followPosition);
            showToast("关注成功");
        }


    }

    /**
     * Shows the claimed reward; closing it reaches onRewardClicked, which starts the next tier or
     * ends the countdown.
     */
    private void showReward(ReceiveReward reward) {
        RewardDialog dialog = new RewardDialog(getContext(), reward);
        dialog.setCallback(this);
        dialog.show();
    }

    /**
     * Appends the video and marks the load finished; after page 1 it immediately asks for page 2,
     * so the next video is ready before the first swipe.
     */
    private void setData(ArticleDetailBean bean) {

        mAdapter.addData(bean);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreComplete();


        if (page == 1) {
            onLoadMore();
        }

    }

    @Override
    public void onLoadMore() {

        // The page is advanced before the request goes out, so each call asks for the next unseen
        // video.
        page += 1;
        getGetRealNoLoading(getContext(), "/video/one", new RequestParams()

                .put("uid", uid)
                .put("type", type)
                .put("page", page)
                .get(), ArticleDetailBean.class);
    }

    //评论
    @Override
    public void sendMessage(String content) {
        // Marks the post as top-level before sending, so onSuccess casts the answer to a comment
        // and adds it to the list.
        commentType = 1;
        getPostRealNoLoading(getContext(), "/info/comment", new RequestParams().put("id", commentId)
                .put("content", content).get(), CommentBean.DataBean.class);

    }

    //点赞
    @Override
    public void commentLike(int commentId, int likeState) {

        // Flips the state: a comment at 0 sends type 1, any other state sends 0.
        int likeType;
        if (likeState == 0) {
            likeType = 1;
        } else {
            likeType = 0;
        }
        getPostRealNoLoading(getContext(), "/info/comment/like", new RequestParams().put("comment_id", commentId)
                .put("type", likeType).get(), BaseVo.class);

    }

    //回复
    @Override
    public void sendReply(int replyId, String content) {

        // Marks the post as a reply, so the answer is cast to a reply and inserted under its
        // comment; replyId names the comment being answered.
        commentType = 2;
        getPostRealNoLoading(getContext(), "/info/comment", new RequestParams()
                .put("id", commentId)
                .put("content", content)
                .put("comment_id", replyId).get(), CommentBean.DataBean.ReplyBean.class);
    }

    //投票
    @Override
    public void sendVote(int key) {
        // Uses the vote id recorded when the comment button was tapped; key is the chosen option.
        getPostRealNoLoading(getContext(), "/info/vote/join", new RequestParams().put("vote_id", voteId)
                .put("type", key).get(), VoteBean.class);
    }

    //领取打赏
    @Override
    public void onRewardClicked() {
        // With tiers left, moves to the next one and starts its countdown; e.g. with 3 tiers,
        // closing after tiers 0 and 1 starts 1 and 2, and closing after tier 2 hides the reward
        // view and sets isDownTime.
        if (progressNum > currentNum) {
            currentNum++;
            if (articleDetailBean != null) {
                downTime();
            }
        } else {
            getActivity().runOnUiThread(() -> {
                rlReceive.setVisibility(View.GONE);
                isDownTime = true;
            });


        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; handlerEvent is active only while the fragment is
        // started.
        EventBus.getDefault().register(this);

    }

    //取消打赏计时
    @Override
    public void handlerEvent(EventMsg msg) {
        // The first two event types are matched by contains and "start_down_time" by exact match.
        super.handlerEvent(msg);
        final String msgType = msg.getMsgType();
        if (msgType.contains("small_video_refresh")) {
            // Resets to the first page on an emptied feed; its success preloads page 2 again.
            list.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            getGetRealNoLoading(getContext(), "/video/one", new RequestParams()
                    .put("uid", uid)
                    .put("type", type)
                    .put("page", page)
                    .get(), ArticleDetailBean.class);
        } else if (msgType.contains("stop_down_time")) {
            // Only the countdown stops here; the video keeps playing.
            stopTimer();

        } else if (msgType.equals("start_down_time")) {
            // Restarts only when an item exists and the fragment is marked visible, so a hidden
            // page does not start playing.
            if (articleDetailBean != null && isVisibleToUser) {
                autoPlayVideo(position);
            }
        }
    }

    /**
     * Reasons shown in the report dialog, rebuilt on every "/report/reason" answer.
     */
    private List<ReportReasonNewBean> reportList = new ArrayList<>();


    @Override
    public void onReport(int id) {
        // Kept for report(); the dialog itself opens only after the reasons arrive.
        reportId = id;

        getGetRealNoLoading(getContext(), "/report/reason", new RequestParams().get(), ReportReasonBean.class);

    }


    @Override
    public void onCollect(int id, int type) {
        // Sends the current page's item id together with the given type.
        getPostRealNoLoading(getContext(), "/info/collect", new RequestParams().put("id", articleDetailBean.getId())
                .put("type", type).get(), BaseVo.class);
    }


    /**
     * Id to report, set by onReport and read when the report is submitted.
     */
    private int reportId;
    /**
     * Names of the reasons now selected, capped at three by the item click handler.
     */
    private List<String> stringList = new ArrayList<>();
    private String reason = "";
    private String remark = "";
    /**
     * Url of the uploaded picture, filled by the upload answer and sent with the report.
     */
    private String image = "";

    /**
     * Resets the selection and picture, then builds the bottom dialog: a 3-column grid of reasons,
     * a picture picker that uploads at once, a note field and a submit button.
     */
    private void showReportDialog(List<ReportReasonNewBean> list) {

        stringList.clear();
        image = "";
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_repor, null);
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog_popup_bottom);

        LiveUtils.shouDialog(mDialog, inflate,getContext());
        RecyclerView jb_rlv = (RecyclerView) inflate.findViewById(R.id.jb_rlv);
        TextView jb_tv = (TextView) inflate.findViewById(R.id.jb_tv);
        ImageView jb_iv = (ImageView) inflate.findViewById(R.id.jb_iv);
        EditText jb_et = (EditText) inflate.findViewById(R.id.jb_et);

        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<ReportReasonNewBean>(getContext(), R.layout.item_jb, list) {

            @Override
            public void convert(BaseViewHolder holder, ReportReasonNewBean bean) {
                TextView item_jb = holder.itemView.findViewById(R.id.item_jb);
                item_jb.setText(bean.getName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Toggles a reason: selecting adds its name only while fewer than three
                        // are chosen, deselecting removes it by name.
                        if (!bean.getIsck()) {

                            if (stringList.size() < 3) {
                                bean.setIsck(true);
                                Drawable drawable = getResources().getDrawable(R.drawable.blue_17dp);
                                item_jb.setBackgroundDrawable(drawable);
                                stringList.add(bean.getName());
                            } else {
                                showToast("最多选择三个理由");
                            }


                        } else {
                            bean.setIsck(false);
                            Drawable drawable = getResources().getDrawable(R.drawable.grey_cc_bg_15dp);
                            item_jb.setBackgroundDrawable(drawable);
                            stringList.remove(bean.getName());
                        }

                    }
                });


            }


        };


        //设置布局管理器
        jb_rlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        //设置适配器
        jb_rlv.setAdapter(baseRecyclerAdapter);

        jb_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upIv();
            }

            private void upIv() {

                // The picked file is uploaded right away and its reply is parsed by hand: status
                // 200 stores data.url in image, anything else shows the failure toast.
                PictureSelectedUtil.getInstance().picSelector(getActivity(), jb_iv, "HOME_MODE", new PictureSelectedUtil.IPathCallback() {
                    @Override
                    public void onResult(String path) {

                        File file = new File(path);
                        loadingDialog = LoadingDialogUtils.createLoadingDialog(getContext(), "正在上传，请稍后...");
                        WrapperNetWorker.uploadFile(getContext(), "/upload/image", file, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.isSuccessful()) {

                                    if (response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            int status = jsonObject.getInt("status");
                                            if (status == 200) {
                                                String msg = jsonObject.getString("msg");
                                                JSONObject o = jsonObject.getJSONObject("data");

                                                    // Only the url is kept; the report carries it later
                                                    // as the image field.
                                                    image = o.getString("url");

                                                showToast(msg);
                                                loadingDialog.dismiss();

                                            } else {
                                                showToast("上传失败，请稍后重试");
                                                loadingDialog.dismiss();
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            showToast("上传失败，请稍后重试");
                                            loadingDialog.dismiss();
                                        }
                                    }

                                } else {
                                    showToast("上传失败，请稍后重试");
                                    loadingDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);

                                showToast("上传失败，请稍后重试");
                                loadingDialog.dismiss();
                            }
                        });

                    }

                    @Override
                    public void OnCancel() {

                    }
                });
            }
        });
        jb_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At least one reason is required before anything is sent.
                if (stringList.size() == 0) {
                    showToast("请选择举报原因");
                } else {
                    // Reasons are sent in List.toString form, e.g. "[A, B]".
                    reason = stringList.toString();
                    // An empty note sends an empty remark.
                    remark = jb_et.getText().toString();
                    report();
                    mDialog.dismiss();
                }
            }
        });


    }

    private void report() {
        // Posts the report with type 1 and the reasons, note and picture url gathered by the
        // dialog.
        getPostReal(getContext(), "/user/report", new RequestParams()
                .put("report_id", reportId)
                .put("type", 1)
                .put("reason", reason)
                .put("remark", remark)
                .put("image", image)
                .get(), BaseVo.class);
    }

    /**
     * Ends the refresh animation at once, then clears the feed and reloads page 1, whose answer
     * preloads page 2.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
            page = 1;
            list.clear();
            mAdapter.notifyDataSetChanged();

            getData();
        }
    }
}
