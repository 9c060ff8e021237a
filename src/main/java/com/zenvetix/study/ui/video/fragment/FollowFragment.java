/*
 * Shows a vertically paged feed of short videos, fetched one item per request from "/video/one",
 * and auto-plays whichever page is on screen. Setup in initView wires the pager, player-release
 * and child-click listeners. Every network reply comes back through onSuccess, which dispatches on
 * the request URL. Fields such as commentId, commentType, voteId, followPosition and reportId
 * carry context from a request to its reply. autoPlayVideo also drives a per-video reward
 * countdown: a Timer counts to each step's time, claims the reward, and the RewardDialog callback
 * advances to the next step. Lifecycle methods, visibility changes and EventBus messages stop the
 * countdown and release players.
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
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@ViewInject(contentViewId = R.layout.fragment_follow,registerEventBus = true)
public class FollowFragment extends WrapperBaseFragment implements OnLoadMoreListener, SmallVideoCommentDialog.Callback, RewardDialog.Callback, ShareVideoDialog.Callback, OnRefreshListener{

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    AutoRelativeLayout rlEmpty;
    @BindView(R.id.pb_bar)
    CircleProgress pbBar;
    @BindView(R.id.rl_receive)
    RelativeLayout rlReceive;
    /**
     * Sent with every "/video/one" request; the value 0 also turns on saving each new author uid
     * to Hawk and broadcasting it.
     */
    private int type = 1;
    /**
     * One-based page for "/video/one". Each reply holds a single video, so the page number also
     * counts requests made for the feed.
     */
    private int page = 1;
    /**
     * Author uid of the video last shown, sent as the uid parameter on later "/video/one"
     * requests; starts at 1.
     */
    private int uid = 1;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    private SmallVideoAdapter mAdapter;
    /**
     * Adapter position of the page last selected; repeat selections of it are ignored, and players
     * are released only when this page is the one let go.
     */
    private int mCurrentPosition = 0;
    /**
     * Position whose follow request is in flight, read when the "/user/handle_follow" reply
     * arrives.
     */
    private int followPosition;
    private List<ArticleDetailBean> list = new ArrayList<>();
    private SmallVideoView videoPlay;
    /**
     * Set to the tapped item's id on every child click, then reused as the article id for the
     * comment list, new comments and replies.
     */
    private int commentId;
    /**
     * 1 for a top-level comment, 2 for a reply; decides how the "/info/comment" reply is cast and
     * which dialog refresh runs.
     */
    private int commentType;
    /**
     * Cleared for items without a vote, so the comment dialog gets null and shows no vote.
     */
    private VoteBean voteBean;
    private CommentBean commentBean;
    private int voteId;
    /**
     * Last value passed to setUserVisibleHint; the start_down_time event only restarts playback
     * while this is true.
     */
    private boolean isVisibleToUser;
    /**
     * Position last passed to autoPlayVideo, replayed on visibility, resume and start_down_time.
     */
    private int position;
    /**
     * Comment dialog last opened; replies to vote joins and posted comments update it, so they
     * need it to have been created.
     */
    private SmallVideoCommentDialog dialog;
    /**
     * Countdown timer for the current reward step, or null once stopTimer has run.
     */
    private Timer timer;
    /**
     * Seconds the current reward step needs, from that step's getTime.
     */
    private int maxProgress;
    /**
     * Index of the reward step being counted. autoPlayVideo does not reset it, so a new video
     * continues from the step already reached.
     */
    private int currentNum = 0;
    /**
     * Index of the last reward step (list size minus 1), compared against currentNum when a reward
     * is closed.
     */
    private int progressNum;
    private int currentProgress = 0;
    /**
     * Item at the position last auto-played; reward claims, collect requests and the comment count
     * use it.
     */
    private ArticleDetailBean articleDetailBean;
    private int reportId;
    private List<ReportReasonNewBean> reportList = new ArrayList<>();
    /**
     * Set when leaving for the author page or the add-video screen; onResume restarts playback
     * only when it is set.
     */
    private boolean isFlag = false;
    /**
     * Set once the final reward step is claimed. After that, autoPlayVideo hides the reward badge
     * and starts no countdown for any video.
     */
    private boolean isDownTime = false;
    /**
     * URL of the image uploaded for a report, reset each time the report dialog opens and sent
     * with the report.
     */
    private String image = "";
    /**
     * Names of the report reasons picked, capped at three by the item click handler.
     */
    private List<String> stringList = new ArrayList<>();
    private String reason = "";
    private String remark = "";
    private LikeView likeView;
    private Dialog loadingDialog;


    @Override
    protected void initDataAndEvent() {
        pbBar.setStartingDegree(-90);
        refresh.setOnRefreshListener(this);
        initView();
        // The prepared flag is raised before loadingData, so its visible/first/prepared check can
        // pass on this first call.
        mIsPrepared = true;
        loadingData();
    }


    @OnClick({R.id.iv_search, R.id.iv_add_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                skipActivity(SearchSmallVideoActivity.class);
                break;
            case R.id.iv_add_video:
                // Adding a video needs a login; otherwise the login screen opens instead.
                if(MyApp.isLogin()){
                    addVideo();
                }else {
                    skipActivity(LoginActivity.class);
                }
                break;
        }
    }

    private void initView() {
        mAdapter = new SmallVideoAdapter();
        viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load-more stays off while the items do not fill the screen, so the adapter does not
        // request pages on its own; setData requests the second page itself.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(mAdapter);
        // The fragment's own list is handed to the adapter, and the refresh paths empty the feed
        // by clearing this list and notifying the adapter.
        mAdapter.setNewInstance(list);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Plays position 0 and takes its author uid; reading item 0 relies on the feed
                // holding at least one video when the layout finishes.
                autoPlayVideo(0);
                uid = mAdapter.getItem(0).getUid();
                if (type == 0) {
                    Hawk.put("uid", uid);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page that was current releases the players, so letting go of a
                // neighbouring page does not stop the video on screen.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (mCurrentPosition == position) {
                    return;
                }
                autoPlayVideo(position);
                mCurrentPosition = position;
                // The uid changes only when the new page has a different author, so swiping
                // between one author's videos sends no broadcast.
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
                // When a detached row holds the player whose URL is playing, all players are
                // released so an off-screen video stops, except in full-screen mode.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null
                        && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        mAdapter.addChildClickViewIds(R.id.fl_avatar, R.id.tv_small_video_share_num, R.id.rl_small_video_comment, R.id.rl_small_video_like, R.id.rl_follow);
        mAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            ArticleDetailBean item = mAdapter.getItem(pos);
            // Every child click records the item id first, because the comment and vote requests
            // started below, and their replies, read commentId.
            commentId = item.getId();
            switch (view.getId()) {
                case R.id.fl_avatar:
                    Intent intent = new Intent(getContext(), UserVideoInfoActivity.class);
                    intent.putExtra("user_uid", item.getUid());
                    startActivity(intent);
                    isFlag = true;
                    break;
                case R.id.tv_small_video_share_num:
                    ShareVideoDialog dialog = new ShareVideoDialog(getContext(), item);
                    dialog.setCallback(this);
                    dialog.show();
                    break;
                case R.id.rl_small_video_comment:
                    // A positive vote_id loads the vote first; its reply in onSuccess then opens
                    // the comment list. Otherwise the old vote is cleared and the list loads
                    // directly.
                    if (item.getVote_id() > 0) {
                        voteId = item.getVote_id();
                        getQuestionInfo(voteId);
                    } else {
                        voteBean = null;
                        comment(item.getId());
                    }
                    break;
                case R.id.rl_small_video_like:
                    if (MyApp.isLogin()) {
                        // The local is_like flag is flipped right away, without waiting for the
                        // server reply: an unliked item sends type 1, a liked one sends type 2.
                        if (item.getIs_like() == 0) {
                            like(1, item.getId(), pos);
                            item.setIs_like(1);
                        } else {
                            like(2, item.getId(), pos);
                            item.setIs_like(0);
                        }
                    } else {
                        skipActivity(LoginActivity.class);
                    }
                    break;
                case R.id.rl_follow:
                    if (MyApp.isLogin()) {
                        // Only unfollowed authors can be followed here. The button is hidden at
                        // once, and followPosition tells the reply handler which item to update.
                        if (item.getIs_follow() == 0) {
                            followPosition = pos;
                            followUser(item.getUser().getUid(), 1);
                            mAdapter.getViewByPosition(pos, R.id.rl_follow).setVisibility(View.GONE);
                        }
                    } else {
                        skipActivity(LoginActivity.class);
                    }
                    break;
            }
        });
    }

    /**
     * The type sent is this parameter (1 from the follow button), not the field of the same name.
     */
    private void followUser(int followUid, int type) {
        getPostReal(getContext(), "/user/handle_follow", new RequestParams()
                .put("follow_uid", followUid)
                .put("type", type).get(), BaseVo.class);
    }
    // 添加视频
    private void addVideo() {
        skipActivity(AddSmallVideoActivity.class);
        isFlag = true;
    }

    private void getQuestionInfo(int id) {
        getGetReal(getContext(), "/info/vote", new RequestParams()
                .put("vote_id", id).get(), VoteBean.class);
    }

    private void comment(int id) {
        getGetRealNoLoading(getContext(), "/info/comment/list", new RequestParams()
                .put("id", id)
                .put("page", 1)
                .put("limit", 10).get(), CommentBean.class);
    }

    /**
     * The request and the adapter's image change are both issued at once; the icon does not wait
     * for or depend on the reply.
     */
    private void like(int type, int id, int pos) {
        getPostRealNoLoading(getContext(), "/info/like", new RequestParams()
                .put("id", id)
                .put("type", type).get(), BaseVo.class);
        mAdapter.changeImage(type, pos);
    }

    /**
     * Plays the video at the given position and resets the reward countdown for it. It takes the
     * first attached child of the RecyclerView as the page on screen, binds the play, double-tap
     * and seek listeners to that page's views, and starts a countdown only if the item has rewards
     * and not all steps have been claimed.
     */
    private void autoPlayVideo(int position) {
        if (recyclerView == null || recyclerView.getChildAt(0) == null) {
            return;
        }
        this.position = position;

        // Any running countdown is stopped before a new one may start, so at most one timer is
        // live.
        stopTimer();

        videoPlay = recyclerView.getChildAt(0).findViewById(R.id.small_video_play);
        likeView = recyclerView.getChildAt(0).findViewById(R.id.likeview);
        if (videoPlay != null) {
            videoPlay.startVideoAfterPreloading();
        }

        articleDetailBean = mAdapter.getItem(position);
        if(!isDownTime){
            if (articleDetailBean.getReward_info() != null && articleDetailBean.getReward_info().getReward() != null &&
                    articleDetailBean.getReward_info().getReward().size() > 0) {
                rlReceive.setVisibility(View.VISIBLE);
                // With three reward steps, for example, progressNum becomes 2; the countdown then
                // starts at step currentNum.
                progressNum = articleDetailBean.getReward_info().getReward().size()-1;
                downTime();
            } else {
                rlReceive.setVisibility(View.GONE);
            }
        } else {
            rlReceive.setVisibility(View.GONE);
        }

        // 双击喜欢
        doubleLike(position);

        // Seek-bar changes are passed on to the adapter together with the position, so it can
        // update that row.
        videoPlay.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mAdapter.changeSeekbar(progress, position);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Double-tap on the like view can only like: an item already liked is left alone, and a
     * logged-out user is sent to login. A single tap toggles playback.
     */
    private void doubleLike(int position) {
        likeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onLikeListener() {
                if(articleDetailBean != null){
                    if(MyApp.isLogin()){
                        if(articleDetailBean.getIs_like() == 0){
                            like(1, articleDetailBean.getId(), position);
                            articleDetailBean.setIs_like(1);
                        }
                    }else{
                        skipActivity(LoginActivity.class);
                    }
                }
            }
        });
        likeView.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
            @Override
            public void onPlayOrPause() {
                if(videoPlay != null){
                    int state = videoPlay.state;
                    Log.e("state:", "" + state);
                    // Player state 5 pauses, state 0 restarts playback through autoPlayVideo
                    // (which also redoes the reward setup), and any other state resumes.
                    if(state == 5){
                        Jzvd.goOnPlayOnPause();
                    } else if(state == 0) {
                        autoPlayVideo(position);
                    } else {
                        Jzvd.goOnPlayOnResume();
                    }
                }
            }
        });
    }

    /**
     * Starts a one-second Timer for reward step currentNum; if currentNum is already past the last
     * step, nothing starts. The task runs on the timer's thread, so progress-bar updates are
     * posted to the UI thread. With a step time of 15: runs at 0 to 14 seconds raise
     * currentProgress from 1 to 15, and the run at 15 seconds sees the maximum, cancels the timer
     * and claims the reward with time 15.
     */
    private void downTime() {
        if (currentNum < articleDetailBean.getReward_info().getReward().size()) {
            maxProgress = articleDetailBean.getReward_info().getReward().get(currentNum).getTime();
            currentProgress = 0;
            pbBar.setProgress(0);
            pbBar.setMax(maxProgress);
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (currentProgress == maxProgress) {
                        // The null check means a countdown stopped by stopTimer cannot claim a
                        // reward from a run already in progress.
                        if (timer != null) {
                            timer.purge();
                            timer.cancel();
                            receiveReward(currentProgress);
                        }
                    } else {
                        currentProgress++;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pbBar.setProgress(currentProgress);
                            }
                        });
                    }
                }
            }, 0, 1000);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!getUserVisibleHint()) {
            Jzvd.releaseAllVideos();
            stopTimer();
        } else {
            if(articleDetailBean != null){
                autoPlayVideo(position);
            }
        }
    }

    /**
     * Cancels and drops the timer. Nulling it is what the timer task checks before claiming a
     * reward, and lets downTime make a fresh one.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback is restarted here only after the author-page or add-video navigation that set
        // isFlag.
        if (articleDetailBean != null && isFlag) {
            autoPlayVideo(position);
            isFlag = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown is stopped while paused; onResume restarts it only when isFlag is set.
        stopTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimer();
    }

    private void receiveReward(int progress) {
        // Claims the reward for the auto-played item; the reply opens the RewardDialog through
        // onSuccess.
        getPostRealNoLoading(getContext(), "/info/reward/receive", new RequestParams()
                .put("id", articleDetailBean.getId())
                .put("time", progress).get(), ReceiveReward.class);
    }

    @Override
    protected void loadingData() {
        // change_tabs is posted on every call, but the first page is fetched only once, when the
        // fragment is visible, prepared and still on its first load.
        EventBus.getDefault().post(new EventMsg("change_tabs", true));
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            mIsFirst = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
        // Unregisters from EventBus, matching the register call in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    private void getData() {
        // Fetches one video for the current uid, type and page, with the loading indicator; the
        // reply is handled in onSuccess.
        getGetReal(getContext(), "/video/one", new RequestParams()
                .put("uid", uid)
                .put("type", type)
                .put("page", page)
                .get(), ArticleDetailBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        if (url.contains("/video/one")) {
            ArticleDetailBean bean = (ArticleDetailBean) baseVo;
            // An empty video URL means no more videos. Only on page 1 does it clear the feed and
            // show the empty view. On later pages the list is kept and loading more ends.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                setData(bean);
                rlEmpty.setVisibility(View.GONE);
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
                if (page == 1) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    rlReceive.setVisibility(View.GONE);
                    stopTimer();
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (url.contains("/info/reward/receive")) {
            showReward((ReceiveReward) baseVo);
        } else if (url.equals("/info/vote")) {
            // The vote reply only stores the vote and then loads the comment list for commentId,
            // so the dialog opens with both.
            voteBean = (VoteBean) baseVo;
            comment(commentId);
        } else if (url.equals("/info/comment/list")) {
            commentBean = (CommentBean) baseVo;
            // The dialog's comment count comes from the auto-played item, and the dialog becomes
            // the target for later vote and comment replies.
            dialog = new SmallVideoCommentDialog(getContext(), (BaseActivity) getActivity(), articleDetailBean.getComment_num(), commentBean, voteBean);
            dialog.setCallback(this);
            dialog.show();
        } else if (url.equals("/info/vote/join")) {
            voteBean = (VoteBean) baseVo;
            dialog.refreshVote(voteBean);
        } else if (url.equals("/info/comment")) {
            if (commentType == 1) {
                // commentType, set by sendMessage or sendReply, picks the reply class and whether
                // the dialog adds a top-level comment or a reply under one.
                CommentBean.DataBean dataBean = (CommentBean.DataBean) baseVo;
                dialog.refreshData(dataBean);
            } else {
                CommentBean.DataBean.ReplyBean replyBean = (CommentBean.DataBean.ReplyBean) baseVo;
                dialog.itemRefreshData(replyBean);
            }
        } else if (url.contains("/report/reason")) {
            // Each reason string is wrapped in a bean with a selection flag, rebuilt on every
            // fetch, so earlier selections do not carry over.
            ReportReasonBean bean = (ReportReasonBean) baseVo;
            reportList.clear();
            for (int i = 0; i < bean.data.size(); i++) {
                ReportReasonNewBean bean1 = new ReportReasonNewBean();
                bean1.setName(bean.data.get(i));
                reportList.add(bean1);
            }
            showReportDialog(reportList);
        } else if (url.contains("/user/report")) {
            showToast(responseInfo.getMsg());
        } else if (url.contains("/info/collect")) {
            showToast(responseInfo.getMsg());
        } else if(url.contains("/user/handle_follow")){
            // The follow button state for the stored position is updated only once the server
            // accepts the follow.
            mAdapter.changeFollow(followPosition);
            showToast("关注成功");
        }
    }

    private void showReward(ReceiveReward baseVo) {
        RewardDialog dialog = new RewardDialog(getContext(), baseVo);
        dialog.setCallback(this);
        dialog.show();
    }

    /**
     * Appends one video and reopens load-more. After page 1 it requests page 2 right away: page 1
     * arrives, onLoadMore raises page to 2 and asks for it, so the next video is ready before the
     * first swipe.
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
        page++;
        getGetRealNoLoading(getContext(), "/video/one", new RequestParams()
                .put("uid", uid)
                .put("type", type)
                .put("page", page).get(), ArticleDetailBean.class);
    }

    @Override
    public void sendMessage(String content) {
        // Marks the next "/info/comment" reply as a top-level comment on the item in commentId.
        commentType = 1;
        getPostRealNoLoading(getContext(), "/info/comment", new RequestParams()
                .put("id", commentId)
                .put("content", content).get(), CommentBean.DataBean.class);
    }

    @Override
    public void commentLike(int id, int state) {
        int likeType;
        // A comment the user has not liked (state 0) is sent as type 1; any other state is sent as
        // type 0.
        if (state == 0) {
            likeType = 1;
        } else {
            likeType = 0;
        }
        getPostRealNoLoading(getContext(), "/info/comment/like", new RequestParams()
                .put("comment_id", id)
                .put("type", likeType).get(), BaseVo.class);
    }

    @Override
    public void sendReply(int replyId, String content) {
        // Marks the reply as type 2; replyId identifies the comment being answered on the item in
        // commentId.
        commentType = 2;
        getPostRealNoLoading(getContext(), "/info/comment", new RequestParams()
                .put("id", commentId)
                .put("content", content)
                .put("comment_id", replyId).get(), CommentBean.DataBean.ReplyBean.class);
    }

    @Override
    public void sendVote(int type) {
        // Joins the vote loaded last for the comment dialog; the reply refreshes the vote shown in
        // it.
        getPostRealNoLoading(getContext(), "/info/vote/join", new RequestParams()
                .put("vote_id", voteId)
                .put("type", type).get(), VoteBean.class);
    }

    @Override
    public void onRewardClicked() {
        if(progressNum > currentNum){
            currentNum++;
            downTime();
        }else {
            getActivity().runOnUiThread(()->{
                rlReceive.setVisibility(View.GONE);
                isDownTime = true;
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for EventBus here; onStop unregisters, so events reach the fragment only while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void handlerEvent(EventMsg msg) {
        super.handlerEvent(msg);
        String msgType = msg.getMsgType();
        // Restarts paging at 1 on an emptied feed. The result is appended through setData like any other page.
        if (msgType.contains("small_video_refresh")) {
            Jzvd.releaseAllVideos();
            list.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            getGetRealNoLoading(getContext(), "/video/one", new RequestParams()
                    .put("uid", uid)
                    .put("type", type)
                    .put("page", page).get(), ArticleDetailBean.class);
        } else if (msgType.contains("stop_down_time")) {
            stopTimer();
        } else if (msgType.equals("start_down_time")) {
            // Restarts the last position only if a video has played and the fragment is visible,
            // which also restarts the countdown.
            if (articleDetailBean != null && isVisibleToUser) {
                autoPlayVideo(position);
            }
        }
    }

    @Override
    public void onReport(int reportId) {
        this.reportId = reportId;
        getGetRealNoLoading(getContext(), "/report/reason", new RequestParams().get(), ReportReasonBean.class);
    }

    @Override
    public void onCollect(int id, int type) {
        // The collect request is for the auto-played item, with the type given by the share
        // dialog; the reply shows the server message.
        getPostRealNoLoading(getContext(), "/info/collect", new RequestParams()
                .put("id", articleDetailBean.getId())
                .put("type", type).get(), BaseVo.class);
    }

    /**
     * Opens a bottom dialog for reporting: pick one to three reasons, optionally upload an image
     * and type a remark, then submit. Selections and the image are reset on each open, and picks
     * are tracked both in each bean's flag and in stringList.
     */
    private void showReportDialog(List<ReportReasonNewBean> list) {
        stringList.clear();
        image = "";
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_repor, null);
        Dialog mDialog = new Dialog(getContext(), R.style.dialog_popup_bottom);
        LiveUtils.shouDialog(mDialog, view, getContext());
        RecyclerView reasonList = view.findViewById(R.id.jb_rlv);
        TextView submitText = view.findViewById(R.id.jb_tv);
        ImageView imageView = view.findViewById(R.id.jb_iv);
        EditText editText = view.findViewById(R.id.jb_et);

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<ReportReasonNewBean>(getContext(), R.layout.item_jb, list) {
            @Override
            public void convert(BaseViewHolder holder, ReportReasonNewBean reportReasonBean) {
                TextView textView = holder.itemView.findViewById(R.id.item_jb);
                textView.setText(reportReasonBean.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!reportReasonBean.getIsck()) {
                            // A fourth pick is refused with a toast, keeping stringList at three
                            // or fewer.
                            if (stringList.size() < 3) {
                                reportReasonBean.setIsck(true);
                                Drawable blue_17dp = getResources().getDrawable(R.drawable.blue_17dp);
                                textView.setBackgroundDrawable(blue_17dp);
                                stringList.add(reportReasonBean.getName());
                            } else {
                                showToast("最多选择三个理由");
                            }

                        } else {
                            reportReasonBean.setIsck(false);
                            Drawable blue_17dp = getResources().getDrawable(R.drawable.grey_cc_bg_15dp);
                            textView.setBackgroundDrawable(blue_17dp);
                            // Unselecting removes the reason by name, which matches the name added
                            // when it was picked.
                            stringList.remove(reportReasonBean.getName());
                        }

                    }
                });
            }
        };


        reasonList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        reasonList.setAdapter(adapter);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upIv();
            }


            // Picks an image, uploads it with a loading dialog, and reads data.url into image when
            // the JSON status is 200. Other statuses, parse errors and failed responses show an
            // upload-failed toast.
            private void upIv() {
                PictureSelectedUtil.getInstance().picSelector(getActivity(), imageView, "HOME_MODE", new PictureSelectedUtil.IPathCallback() {
                    @Override
                    public void onResult(String result) {
                        File file = new File(result);
                        loadingDialog = LoadingDialogUtils.createLoadingDialog(getContext(), "正在上传，请稍后...");
                        WrapperNetWorker.uploadFile(getContext(), "/upload/image", file, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.isSuccessful()) {
                                    final String body = response.body();
                                    if (body != null) {
                                        try {
                                            JSONObject json = new JSONObject(body);
                                            int status = json.getInt("status");
                                            if (status == 200) {
                                                String msg = json.getString("msg");
                                                JSONObject mJson = json.getJSONObject("data");
                                                image = mJson.getString("url");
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

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one reason is required before the report is sent.
                if (stringList.size() == 0) {
                    showToast("请选择举报原因");
                    return;
                }
                // The reasons are sent as the list's toString form, e.g. "[a, b]".
                reason = stringList.toString();
                // The remark is taken from the box as typed, empty if left blank.
                remark = editText.getText().toString();
                report();
                mDialog.dismiss();

            }
        });
    }


    private void report() {
        // Sends the report with type 1, using the reportId stored by onReport and the reason,
        // remark and image taken from the dialog.
        getPostReal(getContext(), "/user/report", new RequestParams()
                .put("report_id", reportId)
                .put("type", 1)
                .put("reason", reason)
                .put("remark", remark)
                .put("image", image)
                .get(), BaseVo.class);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
            Jzvd.releaseAllVideos();
            list.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            getData();
        }
    }
}
