/*
 * Shows a vertical, page-at-a-time feed of short videos, fetching one video per server page,
 * autoplaying whichever page is in view, and handling like, follow, comment, vote, share, collect,
 * report and a timed reward. The paging layout manager drives playback through its page callbacks,
 * and child clicks start network requests. Every response arrives in onSuccess, which routes on
 * the request URL and uses fields set before the call, such as commentId, commentType,
 * followPosition and voteId. Loading more moves page forward and pull-to-refresh moves refreshPage
 * backward from the same starting page.
 */
package com.zenvetix.study.ui.video;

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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.CircleProgress;
import com.zenvetix.study.customview.LikeView;
import com.zenvetix.study.customview.OnViewPagerListener;
import com.zenvetix.study.customview.SmallVideoView;
import com.zenvetix.study.customview.ViewPagerLayoutManager;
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
import com.zenvetix.study.ui.video.adapter.SmallVideoAdapter;
import com.zenvetix.study.ui.video.dialog.ShareVideoDialog;
import com.zenvetix.study.ui.video.dialog.SmallVideoCommentDialog;
import com.zenvetix.study.utils.LoadingDialogUtils;
import com.zenvetix.study.utils.PictureSelectedUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

@ViewInject(contentViewId = R.layout.activity_small_video)
public class SmallVideoActivity extends WrapperBaseActivity implements OnLoadMoreListener, ShareVideoDialog.Callback, OnRefreshListener, SmallVideoCommentDialog.Callback, RewardDialog.Callback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_receive)
    RelativeLayout rlReceive;
    @BindView(R.id.pb_bar)
    CircleProgress pbBar;
    private SmallVideoAdapter mAdapter;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    private int page;
    private int uid;
    private int type;
    /**
     * Index of the page the layout manager last reported as selected; -1 means no page has been
     * selected yet, so the first selection always differs from it.
     */
    private int mCurrentPosition = -1;
    private SmallVideoView videoPlay;
    private LikeView likeView;
    private SmallVideoCommentDialog dialog;
    private int commentId;
    private int commentType;
    private int reportId;
    private int voteId;
    private VoteBean voteBean;
    /**
     * Position last passed to autoPlayVideo; onRestart replays this position.
     */
    private int position;
    private int followPosition;
    private ArticleDetailBean articleDetailBean;
    /**
     * Separate backward counter for pull-to-refresh, so refreshing never disturbs the forward
     * counter used by load-more.
     */
    private int refreshPage;
    /**
     * Set by onRefresh and cleared when the /video/one response arrives; it decides whether a
     * result is put at the top of the list or appended.
     */
    private boolean isFreshData;
    /**
     * Index into the current video's reward list for the countdown that is running or next to run.
     */
    private int currentNum = 0;
    private int currentProgress = 0;
    private int maxProgress;
    private int progressNum;
    private List<ReportReasonNewBean> reportList = new ArrayList<>();
    private CommentBean commentBean;
    private boolean isFlag = false;
    private boolean isVisibleToUser;
    private Timer timer;
    private boolean isDownTime = false;
    /**
     * Backing list handed to the adapter in initView, so the adapter and this field share the same
     * items.
     */
    private List<ArticleDetailBean> list = new ArrayList<>();
    private Dialog loadingDialog;
    private String image = "";
    private List<String> stringList = new ArrayList<>();
    private String reason = "";
    private String remark = "";

    @Override
    protected void initDataAndEvent() {
        // A missing page starts at the first video (page 1), missing uid and type default to 0. The
        // starting page is also where pull-to-refresh begins counting down.
        page = getIntent().getIntExtra("page", 1);
        uid = getIntent().getIntExtra("uid", 0);
        type = getIntent().getIntExtra("type", 0);
        Log.e("type:", String.format("%s", type));
        // Both counters start at the same page. From page 5, load-more asks for 6, 7 and so on,
        // and refresh asks for 4, 3 and so on.
        refreshPage = page;
        initView();
        getData(page);
    }

    /**
     * Each /video/one request returns a single video for the given page index; the reply is
     * handled in onSuccess.
     */
    private void getData(int page) {
        getGetReal(this, "/video/one", new RequestParams()
                .put("uid", uid)
                .put("type", type)
                .put("page", page)
                .get(), ArticleDetailBean.class);
    }

    /**
     * Wires the paging layout manager, the load-more module, pull-to-refresh, playback release on
     * detach, and the per-item button handlers.
     */
    private void initView() {
        mAdapter = new SmallVideoAdapter();
        viewPagerLayoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // With this disabled, load-more does not fire on its own while the few loaded pages do not
        // fill the screen. setData fills the list to three items instead.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewInstance(list);
        refreshLayout.setOnRefreshListener(this);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Once the first page is laid out it starts playing, because onPageSelected alone
                // may not fire for the starting page.
                autoPlayVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Playback is stopped only when the page being released is the one that was
                // playing, so releasing a neighbour leaves the current video running.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the same page does nothing, so a small scroll that settles back does
                // not restart the video.
                if (mCurrentPosition == position) return;
                autoPlayVideo(position);
                mCurrentPosition = position;
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a page scrolls off screen, all playback is released if that page's player
                // holds the URL now playing. The exception is full screen, where the player has
                // moved out of the list and must keep going.
                Jzvd jzvd = view.findViewById(R.id.small_video_play);
                if (jzvd != null && null != Jzvd.CURRENT_JZVD && jzvd.jzDataSource != null) {
                    if (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });
        // Only these child view ids reach the click listener below.
        mAdapter.addChildClickViewIds(R.id.fl_avatar, R.id.tv_small_video_share_num, R.id.rl_small_video_comment, R.id.rl_small_video_like, R.id.rl_follow);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ArticleDetailBean itemData = mAdapter.getItem(position);
            // The clicked item's id is stored before the switch. Later comment, reply and vote
            // responses rely on it, so it must be set before any of those requests are sent.
            commentId = itemData.getId();
            switch (view.getId()) {
                case R.id.fl_avatar:
                    Intent intent = new Intent(this, UserVideoInfoActivity.class);
                    intent.putExtra("user_uid", itemData.getUid());
                    startActivity(intent);
                    isFlag = true;
                    break;
                case R.id.rl_follow:
                    // Only an unfollowed user triggers a follow request (type 1). The row index is
                    // kept so the follow response can update that row.
                    if (itemData.getIs_follow() == 0) {
                        followPosition = position;
                        followUser(itemData.getUser().getUid(), 1);
                    }
                    break;
                case R.id.rl_small_video_comment:
                    // A video with a vote fetches the vote first; that response then requests the
                    // comment list. Without a vote, voteBean is cleared so the comment dialog does
                    // not show a vote left over from an earlier video.
                    if (itemData.getVote_id() > 0) {
                        voteId = itemData.getVote_id();
                        getQuestionInfo(voteId);
                    } else {
                        voteBean = null;
                        comment(itemData.getId());
                    }
                    break;
                case R.id.rl_small_video_like:
                    // Like (type 1) or unlike (type 2) toggles on is_like. The local flag and the
                    // icon change at once, before the server replies.
                    if (MyApp.isLogin()) {
                        if (itemData.getIs_like() == 0) {
                            like(1, itemData.getId(), position);
                            itemData.setIs_like(1);
                        } else {
                            like(2, itemData.getId(), position);
                            itemData.setIs_like(0);
                        }
                    } else {
                        skipActivity(LoginActivity.class);
                    }
                    break;
                case R.id.tv_small_video_share_num:
                    ShareVideoDialog share = new ShareVideoDialog(this, itemData);
                    share.setCallback(this);
                    share.show();
                    break;
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Sends the request without waiting and updates the icon right away through changeImage with
     * the same type code.
     */
    private void like(int type, int id, int position) {
        getPostRealNoLoading(this, "/info/like", new RequestParams()
                .put("id", id)
                .put("type", type)
                .get(), BaseVo.class);
        mAdapter.changeImage(type, position);
    }

    private void getQuestionInfo(int voteId) {
        getGetReal(this, "/info/vote", new RequestParams()
                .put("vote_id", voteId)
                .get(), VoteBean.class);
    }

    /**
     * Always asks for the first 10 comments. The reply opens the comment dialog in onSuccess.
     */
    private void comment(int id) {
        getGetRealNoLoading(this, "/info/comment/list", new RequestParams()
                .put("id", id)
                .put("page", 1)
                .put("limit", 10)
                .get(), CommentBean.class);
    }

    private void followUser(int userID, int type) {
        getPostReal(this, "/user/handle_follow", new RequestParams()
                .put("follow_uid", userID)
                .put("type", type)
                .get(), BaseVo.class);
    }

    /**
     * Does nothing until the RecyclerView has a child. It reads the player and like view from the
     * first attached child and starts that player.
     */
    private void autoPlayVideo(int position) {
        if (recyclerView == null || recyclerView.getChildAt(0) == null) return;
        this.position = position;
        // Cancels any reward countdown belonging to the previous video before switching.
        stopTimer();
        videoPlay = recyclerView.getChildAt(0).findViewById(R.id.small_video_play);
        likeView = recyclerView.getChildAt(0).findViewById(R.id.likeview);
        if (null != videoPlay) {
            videoPlay.startVideoAfterPreloading();
        }
        // articleDetailBean becomes the video in view. Collect, reward and the comment dialog's
        // count all read it.
        articleDetailBean = mAdapter.getItem(position);
        doubleLike(position);
    }


    /**
     * Installs the like view's callbacks for the video in view. The like callback only ever likes,
     * never unlikes, and sends guests to login.
     */
    private void doubleLike(int position) {
        likeView.setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onLikeListener() {
                if (null != articleDetailBean) {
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
        // Pause and resume act on the global Jzvd player, chosen by the current page player's
        // state.
        likeView.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
            @Override
            public void onPlayOrPause() {
                if (null != videoPlay) {
                    if (videoPlay.state == Jzvd.STATE_PAUSE) {
                        Jzvd.goOnPlayOnResume();
                    } else {
                        Jzvd.goOnPlayOnPause();
                    }
                }
            }
        });
    }

    /**
     * Routes every reply by its request URL. Some branches match exactly and others by substring,
     * and several rely on fields set when the request was sent.
     */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        if (url.contains("/video/one")) {
            ArticleDetailBean bean = (ArticleDetailBean) vo;
            // An empty video URL means there is no video at that page. During a refresh this just
            // stops the spinner; otherwise it marks load-more as finished so no further pages are
            // requested.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                setData(bean);
            } else if (isFreshData) {
                isFreshData = false;
                refreshLayout.finishRefresh();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else if (url.contains("/info/reward/receive")) {
            showReward((ReceiveReward) vo);
        } else if (url.equals("/info/vote")) {
            voteBean = (VoteBean) vo;
            comment(commentId);
        } else if (url.equals("/info/comment/list")) {
            commentBean = (CommentBean) vo;
            // The dialog is created fresh for each comment-list reply. Later vote and comment
            // replies refresh this same instance.
            dialog = new SmallVideoCommentDialog(this, this, articleDetailBean.getComment_num(), commentBean, voteBean);
            dialog.setCallback(this);
            dialog.show();
        } else if (url.equals("/info/vote/join")) {
            voteBean = (VoteBean) vo;
            dialog.refreshVote(voteBean);
        } else if (url.equals("/info/comment")) {
            // commentType was set by sendMessage (1) or sendReply (2). It must match the bean
            // class that request asked for, or the cast fails.
            if (commentType == 1) {
                CommentBean.DataBean bean = (CommentBean.DataBean) vo;
                dialog.refreshData(bean);
            } else {
                CommentBean.DataBean.ReplyBean bean = (CommentBean.DataBean.ReplyBean) vo;
                dialog.itemRefreshData(bean);
            }
        } else if (url.contains("/report/reason")) {
            // Wraps each reason string in a new bean, so every report dialog starts with no reason
            // selected.
            ReportReasonBean bean = (ReportReasonBean) vo;
            reportList.clear();
            for (int i = 0; i < bean.data.size(); i++) {
                ReportReasonNewBean newBean = new ReportReasonNewBean();
                newBean.setName(bean.data.get(i));
                reportList.add(newBean);
            }
            showReportDialog(reportList);
        } else if (url.contains("/user/report")) {
            showToast(info.getMsg());
        } else if (url.contains("/info/collect")) {
            showToast(info.getMsg());
        } else if (url.contains("/user/handle_follow")) {
            mAdapter.changeFollow(followPosition);
        }
    }

    /**
     * Puts a fetched video at the top during a refresh; otherwise appends it.
     */
    private void setData(ArticleDetailBean bean) {
        if (isFreshData) {
            mAdapter.addData(0, bean);
            isFreshData = false;
            refreshLayout.finishRefresh();
            mAdapter.notifyDataSetChanged();
        } else {
            // After appending, the list keeps fetching the next page until it holds three items.
            // From page 1, one item leads to page 2, two items lead to page 3, and then it stops.
            mAdapter.addData(bean);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            mAdapter.getLoadMoreModule().loadMoreComplete();
            if (mAdapter.getItemCount() < 3) {
                page++;
                getData(page);
            }
        }
    }


    private void showReward(ReceiveReward bean) {
        RewardDialog dialog = new RewardDialog(this, bean);
        dialog.setCallback(this);
        dialog.show();
    }

    /**
     * Advances the forward counter and requests the next single video.
     */
    @Override
    public void onLoadMore() {
        page++;
        getData(page);
    }

    /**
     * Keeps the id to report, then fetches the reason list. The reply opens the report dialog,
     * whose submit sends this id.
     */
    @Override
    public void onReport(int reportId) {
        this.reportId = reportId;
        getGetRealNoLoading(this, "/report/reason", new RequestParams().get(), ReportReasonBean.class);
    }

    /**
     * Sends the id of the video in view (articleDetailBean), with the type chosen in the share
     * dialog.
     */
    @Override
    public void onCollect(int id, int type) {
        getPostRealNoLoading(this, "/info/collect", new RequestParams()
                .put("id", articleDetailBean.getId())
                .put("type", type)
                .get(), BaseVo.class);
    }

    /**
     * Leaving the screen stops all playback and the reward countdown. onRestart resumes playback.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
        stopTimer();
    }

    /**
     * Resumes only if some video was ever played, replaying the last position passed to
     * autoPlayVideo.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (articleDetailBean != null) {
            autoPlayVideo(position);
        }
    }

    /**
     * Setting timer to null makes repeated calls harmless and lets downTime create a fresh Timer.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        stopTimer();
    }

    /**
     * Each pull steps one page back from the starting page and inserts that video at the top. At
     * page 1 there is nothing earlier, so the spinner stops at once.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshPage > 1) {
            isFreshData = true;
            refreshPage--;
            getData(refreshPage);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Top-level comment on the video stored in commentId. The reply is cast as a comment bean
     * because commentType is 1.
     */
    @Override
    public void sendMessage(String message) {
        commentType = 1;
        getPostRealNoLoading(this, "/info/comment", new RequestParams()
                .put("id", commentId)
                .put("content", message)
                .get(), CommentBean.DataBean.class);
    }

    /**
     * Comment likes use 1 for like and 0 for unlike, unlike video likes, which use 2 to unlike.
     * Example: isLike 0 sends type 1.
     */
    @Override
    public void commentLike(int commentId, int isLike) {
        int likeType;
        if (isLike == 0) {
            likeType = 1;
        } else {
            likeType = 0;
        }
        getPostRealNoLoading(this, "/info/comment/like", new RequestParams()
                .put("comment_id", commentId)
                .put("type", likeType).get(), BaseVo.class);
    }

    /**
     * A reply carries both the video id and the parent comment id. commentType 2 makes onSuccess
     * treat the result as a reply bean.
     */
    @Override
    public void sendReply(int replyId, String message) {
        commentType = 2;
        getPostRealNoLoading(this, "/info/comment", new RequestParams()
                .put("id", commentId)
                .put("content", message)
                .put("comment_id", replyId)
                .get(), CommentBean.DataBean.ReplyBean.class);
    }

    /**
     * Joins the vote last fetched from the comment button, using the stored voteId.
     */
    @Override
    public void sendVote(int type) {
        getPostRealNoLoading(this, "/info/vote/join", new RequestParams()
                .put("vote_id", voteId)
                .put("type", type)
                .get(), VoteBean.class);
    }

    /**
     * Runs the countdown for reward currentNum and stops once the index passes the end of the
     * reward list.
     */
    private void downTime() {
        if (currentNum >= articleDetailBean.getReward_info().getReward().size()) {
            return;
        }
        maxProgress = articleDetailBean.getReward_info().getReward().get(currentNum).getTime();
        currentProgress = 0;
        pbBar.setProgress(0);
        pbBar.setMax(maxProgress);
        timer = new Timer();
        // The task runs every 1000 ms on the Timer thread, starting at once. For a reward time of
        // 3, progress goes to 1, 2 and 3 on the first three ticks, and the fourth tick sees 3
        // equal 3, cancels the timer and claims the reward with time 3.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 用task来模拟进度
                if (currentProgress == maxProgress) {
                    if (timer != null) {
                        timer.purge();
                        timer.cancel();
                        receiveReward(currentProgress);
                    }
                } else {
                    currentProgress++;
                    // Progress is counted on the Timer thread, but the view must be changed on the
                    // UI thread.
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
     * Claims the reward for the video in view. The reply opens RewardDialog, whose click leads to
     * onRewardClicked.
     */
    private void receiveReward(int time) {
        getPostRealNoLoading(this, "/info/reward/receive", new RequestParams()
                .put("id", articleDetailBean.getId())
                .put("time", time)
                .get(), ReceiveReward.class);
    }

    /**
     * Starts the next reward countdown while progressNum is ahead of currentNum. Otherwise it
     * hides the reward panel on the UI thread and sets isDownTime.
     */
    @Override
    public void onRewardClicked() {
        if (progressNum > currentNum) {
            currentNum++;
            downTime();
        } else {
            runOnUiThread(() -> {
                rlReceive.setVisibility(View.GONE);
                isDownTime = true;
            });
        }
    }

    /**
     * Builds the bottom report sheet. The selected reasons, remark and image are reset each time,
     * so an earlier report does not carry over.
     */
    private void showReportDialog(List<ReportReasonNewBean> list) {
        stringList.clear();
        remark = "";
        image = "";
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_repor, null);
        final Dialog mDialog = new Dialog(this, R.style.dialog_popup_bottom);
        LiveUtils.shouDialog(mDialog, view, this);
        RecyclerView reasonList = view.findViewById(R.id.jb_rlv);
        TextView submitView = view.findViewById(R.id.jb_tv);
        ImageView imageView = view.findViewById(R.id.jb_iv);
        EditText editText = view.findViewById(R.id.jb_et);
        BaseRecyclerAdapter reasonAdapter = new BaseRecyclerAdapter<ReportReasonNewBean>(this, R.layout.item_jb, list) {

            @Override
            public void convert(BaseViewHolder holder, ReportReasonNewBean reportReasonBean) {
                TextView textView = holder.itemView.findViewById(R.id.item_jb);
                textView.setText(reportReasonBean.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a reason toggles its checked flag, background and entry in
                        // stringList. A new selection is refused once three are selected.
                        if (!reportReasonBean.getIsck()) {
                            if (stringList.size() < 3) {
                                reportReasonBean.setIsck(true);
                                Drawable drawable = getResources().getDrawable(R.drawable.blue_17dp);
                                textView.setBackgroundDrawable(drawable);
                                stringList.add(reportReasonBean.getName());
                            } else {
                                showToast("最多选择三个理由");
                            }
                        } else {
                            reportReasonBean.setIsck(false);
                            Drawable drawable = getResources().getDrawable(R.drawable.grey_cc_bg_15dp);
                            textView.setBackgroundDrawable(drawable);
                            stringList.remove(reportReasonBean.getName());
                        }
                    }
                });
            }
        };
        reasonList.setLayoutManager(new GridLayoutManager(this, 3));
        reasonList.setAdapter(reasonAdapter);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upIv();
            }

            // Picks an image and uploads it right away. Only a JSON status of 200 stores data.url
            // into image; any other status, a parse error or a network error shows a failure
            // message and leaves image unchanged.
            private void upIv() {
                //弹出自定义的dialog
                PictureSelectedUtil.getInstance().picSelector(SmallVideoActivity.this, imageView, "HOME_MODE", new PictureSelectedUtil.IPathCallback() {

                    @Override
                    public void OnCancel() {
                    }

                    @Override
                    public void onResult(String mImgPath) {
                        File file = new File(mImgPath);
                        loadingDialog = LoadingDialogUtils.createLoadingDialog(SmallVideoActivity.this, "正在上传，请稍后...");
                        WrapperNetWorker.uploadFile(SmallVideoActivity.this, "/upload/image", file, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            int status = jsonObject.getInt("status");
                                            if (status == 200) {
                                                String message = jsonObject.getString("msg");
                                                JSONObject json = jsonObject.getJSONObject("data");
                                                image = json.getString("url");
                                                showToast(message);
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
                });
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one reason is required. The list's toString sends the reasons as text
                // such as "[a, b]".
                if (stringList.size() == 0) {
                    showToast("请选择举报原因");
                } else {
                    reason = stringList.toString();
                    // The remark is replaced only when the box has text, so an empty box sends the
                    // empty string set when the sheet opened.
                    if (!editText.getText().toString().isEmpty()) {
                        remark = editText.getText().toString();
                    }
                    report();
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the stored report id with type 1, and the reason, remark and image gathered in the
     * report sheet.
     */
    private void report() {
        getPostReal(this, "/user/report", new RequestParams()
                .put("report_id", reportId)
                .put("type", 1)
                .put("reason", reason)
                .put("remark", remark)
                .put("image", image)
                .get(), BaseVo.class);
    }
}
