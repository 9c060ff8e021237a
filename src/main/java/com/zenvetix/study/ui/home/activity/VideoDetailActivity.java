/*
 * Shows one video item: it fetches its detail and a paged comment list, binds them to the player,
 * counters, follow, like and collect state, and runs a per-second timer that claims reward tiers
 * one after another. Every request goes out through the inherited get/post helpers, and onSuccess
 * picks the handler by matching the response URL. Several fields are shared between the click
 * handlers and onSuccess: articleDetailBean must be loaded before most buttons work, and
 * commentType and positionLike tell onSuccess how to read a comment response. Tapping a
 * recommended item resets the timer, page and cached dialogs and reloads the screen for the new
 * id.
 */
package com.zenvetix.study.ui.home.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.CircleProgress;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.adapter.RecommendAdapter;
import com.zenvetix.study.ui.home.bean.AnswerBean;
import com.zenvetix.study.ui.home.bean.ArticleDetailBean;
import com.zenvetix.study.ui.home.bean.CommentBean;
import com.zenvetix.study.ui.home.bean.Question;
import com.zenvetix.study.ui.home.bean.ReceiveReward;
import com.zenvetix.study.ui.home.bean.RecommendBean;
import com.zenvetix.study.ui.home.bean.ShareWechatCircle;
import com.zenvetix.study.ui.home.bean.VoteBean;
import com.zenvetix.study.ui.home.dialog.QuestionAnswerDialog;
import com.zenvetix.study.ui.home.dialog.QuestionDialog;
import com.zenvetix.study.ui.home.dialog.RewardDialog;
import com.zenvetix.study.ui.home.dialog.Share2Dialog;
import com.zenvetix.study.ui.live.dialog.PlayChargeDialog;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.my.RechargeActivity;
import com.zenvetix.study.ui.video.bean.PushVideo;
import com.zenvetix.study.utils.ChatDialog;
import com.zenvetix.study.utils.DensityUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频详情
 */
@ViewInject(contentViewId = R.layout.activity_video_detail)
public class VideoDetailActivity extends WrapperBaseActivity implements Share2Dialog.Callback, QuestionDialog.Callback,
        RewardDialog.Callback, OnLoadMoreListener, PlayChargeDialog.Callback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.jz_play)
    JzvdStd jzPlay;
    @BindView(R.id.pb_bar)
    CircleProgress pbBar;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_user_name)
    TextView tvVideoUserName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.rl_receive)
    RelativeLayout rlReceive;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.iv_like_num)
    ImageView ivLikeNum;
    @BindView(R.id.tv_video_comment)
    TextView tvVideoComment;
    @BindView(R.id.rl_jindou)
    AutoRelativeLayout rlJindou;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_jindou)
    TextView tvJindou;
    @BindView(R.id.tv_video_duration)
    TextView tvVideoDuration;
    @BindView(R.id.vote_title)
    AutoRelativeLayout voteTitle;
    @BindView(R.id.tv_vote_title)
    TextView tv_vote_title;
    @BindView(R.id.tv_vote_num)
    TextView tv_vote_num;
    @BindView(R.id.tv_vote_data)
    TextView tv_vote_data;
    @BindView(R.id.ll_vote_no)
    AutoLinearLayout llVoteNo;
    @BindView(R.id.rl_vote_yes)
    AutoRelativeLayout rlVoteYes;
    @BindView(R.id.view_yes)
    AutoRelativeLayout viewYes;
    @BindView(R.id.view_no)
    AutoRelativeLayout viewNo;
    @BindView(R.id.tv_yes_percent)
    TextView tvYesPercent;
    @BindView(R.id.tv_no_percent)
    TextView tvNoPercent;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_check2)
    TextView tvCheck2;

    /**
     * Elapsed seconds of the current reward tier; the timer thread increments it and the UI thread
     * reads it to draw pbBar.
     */
    private int currentProgress = 0;
    /**
     * Seconds the current tier requires, copied from the tier's time in downTime; the timer claims
     * the reward once currentProgress reaches it.
     */
    private int maxProgress = 0;
    /**
     * Index of the reward tier being counted; onRewardClicked advances it until it reaches
     * progressNum.
     */
    private int currentNum = 0;
    private int id; //获取传递过来的详情id
    private int type;
    private int reviewDuration; //观看时长
    private ArticleDetailBean articleDetailBean;
    /**
     * Index of the last reward tier (list size minus one), so three tiers give 2 and the timer
     * runs for tiers 0, 1 and 2.
     */
    private int progressNum;
    private Timer timer;
    private RecommendAdapter recommendAdapter; //相关推荐Adapter
    private CommentAdapter commentAdapter;
    /**
     * Comment page to request; onLoadMore increments it, and page 1 replaces the list instead of
     * appending.
     */
    private int page = 1;
    private CommentBean commentBean;
    private int commentType = 1; //评论类型  1 评论 2 回复评论
    /**
     * Row of the last tapped comment child view; a reply response is appended to this row's
     * replies.
     */
    private int positionLike;
    private boolean isLogin; //是否登录
    private VoteBean voteBean;
    private Question question;
    private QuestionDialog questionDialog;
    private ShareInfoBean shareInfoBean;
    private ShareWechatCircle wechatCircle;
    private Share2Dialog shareDialog;
    /**
     * Pay-to-watch dialog, built once in playDialog and reused; the pay_watch response dismisses
     * it.
     */
    private PlayChargeDialog dialog;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initDataAndEvent() {
        // Missing extras fall back to 0 for id, type and duration.
        tvTitle.setText("视频");
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        reviewDuration = getIntent().getIntExtra("duration", 0);
        // Cached login state that gates most actions; onResume refreshes it after a return from
        // LoginActivity.
        isLogin = MyApp.isLogin();
        initView();
    }

    private void initView() {
        // Starting at -90 degrees makes the reward ring fill from the top.
        pbBar.setStartingDegree(-90);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recommendAdapter = new RecommendAdapter();
        recyclerView.setAdapter(recommendAdapter);
        /**
         * 评论列表
         */
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new CommentAdapter();
        // Comment paging: onLoadMore bumps page and fetches again, and setCommentData decides
        // whether more pages remain.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // With this off, a first page too short to fill the screen does not trigger an immediate
        // load-more.
        commentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        rvComment.setAdapter(commentAdapter);
        commentAdapter.addChildClickViewIds(R.id.tv_reply, R.id.iv_icon);
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Reply and like both need a login, so a guest is sent to LoginActivity and the row is
            // left alone.
            if (!isLogin) {
                skipActivity(LoginActivity.class);
                return;
            }
            positionLike = position;
            CommentBean.DataBean item = commentAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_reply:
                    // Passing 1 as the type routes the typed text to replyComment, because
                    // showInputDialog sends only type 0 to sendMsg.
                    showInputDialog(1, item.getComment_id());
                    break;
                case R.id.iv_icon:
                    // The like request is built from the current flag, and the flag is then
                    // flipped locally right away; no onSuccess branch handles the comment-like
                    // URL, so the row shows the change without waiting for the server.
                    commentLike(item.getComment_id(), item.getIs_like());
                    if (item.getIs_like() == 0) {
                        item.setIs_like(1);
                    } else {
                        item.setIs_like(0);
                    }
                    commentAdapter.notifyItemChanged(position);
                    break;
            }
        });

        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Switches the screen to another video in place: the new id and duration replace
                // the current ones and page and reward tier go back to the start.
                RecommendBean item = recommendAdapter.getItem(position);
                reviewDuration = item.getDuration();
                id = item.getInfo_id();
                page = 1;
                currentNum = 0;
                // Stops the previous video's reward countdown so it cannot claim a reward for the
                // new id.
                if (timer != null) {
                    timer.cancel();
                }
                // Sends the exit request for the video being left while articleDetailBean still
                // holds its log id.
                if (articleDetailBean != null) comeOut();
                // Dropping the cached question and share dialogs and their data makes the next tap
                // fetch them again for the new id.
                questionDialog = null;
                shareDialog = null;
                shareInfoBean = null;
                wechatCircle = null;
                loadData();
            }
        });
    }

    /**
     * 评论点赞
     */
    private void commentLike(int commentId, int isLike) {
        // Sends the opposite of the current state: isLike 0 posts type 1 (like) and any other
        // value posts type 0 (unlike).
        int type = 1;
        if (isLike == 0) {
            type = 1;
        } else {
            type = 0;
        }
        getPostRealNoLoading(this, "/info/comment/like",
                new RequestParams().put("comment_id", commentId).put("type", type).get(), BaseVo.class);
    }

    /**
     * 评论弹框
     */
    private void showInputDialog(int commentType, int commentId) {
        // The parameter commentType shadows the field: 0 means a new top-level comment and any
        // other value a reply to commentId.
        ChatDialog dialog = new ChatDialog();
        dialog.show(getSupportFragmentManager(), "chatdialog");
        dialog.setDismissListener(new ChatDialog.DismissListener() {
            @Override
            public void onDismiss(Window window) {
                // Closes the soft keyboard of the dialog window when the input dialog goes away.
                LiveUtils.hideSoftKeyBoard(window);
            }

            @Override
            public void inputSting(String string) {
                // Empty input is dropped without any request.
                if (!string.isEmpty()) {
                    if (commentType == 0) {
                        sendMsg(string);
                    } else {
                        replyComment(commentId, string);
                    }

                }
            }
        });
    }

    /**
     * 回复评论
     */
    private void replyComment(int commentId, String string) {
        // Set to 2 before posting so onSuccess reads the /info/comment response as a ReplyBean and
        // adds it under row positionLike.
        commentType = 2;
        // Uses the loaded article's id, unlike sendMsg which posts the id field.
        getPostRealNoLoading(this, "/info/comment",
                new RequestParams().put("id", articleDetailBean.getId()).put("content", string).put("comment_id", commentId).get(), CommentBean.DataBean.ReplyBean.class);
    }

    /**
     * 发送评论
     */
    private void sendMsg(String string) {
        // Set to 1 so onSuccess reads the /info/comment response as a new top-level comment and
        // bumps the comment counters.
        commentType = 1;
        getPostRealNoLoading(this, "/info/comment",
                new RequestParams().put("id", id).put("content", string).get(), CommentBean.DataBean.class);
    }

    @Override
    protected void loadData() {
        // Runs for the first load and again after a recommended item is tapped; the detail and the
        // comment list are requested separately and handled in onSuccess as each returns.
        super.loadData();
        getGetReal(this, "/info/detail", new RequestParams().put("id", id)
                .put("type", type).get(), ArticleDetailBean.class);
        getCommentListData();
    }

    /**
     * 获取评论数据
     */
    private void getCommentListData() {
        // Requests pages of 10; setCommentData treats a first page of more than 9 items as full
        // and keeps load-more on.
        getGetRealNoLoading(this, "/info/comment/list",
                new RequestParams().put("id", id).put("page", page).put("limit", 10).get(), CommentBean.class);
    }


    @OnClick({R.id.iv_back, R.id.et_content, R.id.iv_like, R.id.iv_collect, R.id.tv_like_num
            , R.id.tv_follow, R.id.iv_like_num, R.id.iv_share, R.id.iv_question, R.id.tv_jindou, R.id.tv_vote_yes, R.id.tv_vote_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_content:
                // Opening the input with type 0 and comment id -1 makes the text a new top-level
                // comment.
                if (isLogin) {
                    showInputDialog(0, -1);
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_like:
            case R.id.iv_like_num:
            case R.id.tv_like_num:
                if (isLogin) {
                    // These toggles read articleDetailBean, so they need the detail response to
                    // have arrived; the request carries the opposite of the current flag, and the
                    // icon and counts change in onSuccess.
                    if (articleDetailBean.getIs_like() == 0) {
                        isLike(1);
                    } else {
                        isLike(0);
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_collect:
                if (isLogin) {
                    if (articleDetailBean.getIs_collect() == 0) {
                        isCollect(1);
                    } else {
                        isCollect(0);
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_question:
                if (isLogin) {
                    // The first tap fetches the question and onSuccess builds and shows the
                    // dialog; later taps show the cached dialog until an answer clears it.
                    if (questionDialog == null) {
                        getGetRealNoLoading(this, "/info/question",
                                new RequestParams().put("id", articleDetailBean.getQuestion_id()).get(),
                                Question.class
                        );
                    } else {
                        questionDialog.show();
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_share:
                // The share dialog may be built while shareInfoBean and wechatCircle are still
                // null; it fills them through the weChatData and pictureData callbacks.
                if (shareDialog == null) {
                    shareDialog = new Share2Dialog(this, shareInfoBean, wechatCircle);
                    shareDialog.setCallback(this);
                    shareDialog.show();
                } else {
                    shareDialog.show();
                }
                break;
            case R.id.tv_follow:
                if (isLogin) {
                    if (articleDetailBean.getIs_follow() == 0) {
                        follow(1);
                    } else {
                        follow(0);
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_jindou:
                // Opens the pay-to-watch dialog without a login check.
                playDialog();
                break;
            case R.id.tv_vote_yes:
                if (isLogin) {
                    // Choice 1 and choice 2 are the two vote sides; the server's VoteBean reply is
                    // shown through setVoteData.
                    vote(1);
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_vote_no:
                if (isLogin) {
                    vote(2);
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;

        }
    }

    /**
     * 关注
     */
    private void follow(int type) {
        // type 1 follows and 0 unfollows the article's author; the button text flips in onSuccess.
        getPostRealNoLoading(this, "/user/handle_follow",
                new RequestParams().put("follow_uid", articleDetailBean.getUser().getUid())
                        .put("type", type).get(), BaseVo.class);
    }

    /**
     * 参与问卷调查
     */
    private void vote(int choiceType) {
        // The join response URL contains "/info/vote", so onSuccess hands it to setVoteData and
        // the results view replaces the buttons.
        getPostRealNoLoading(this, "/info/vote/join",
                new RequestParams().put("vote_id", articleDetailBean.getVote_id())
                        .put("type", choiceType).get(), VoteBean.class);
    }

    /**
     * 收藏
     */
    private void isCollect(int type) {
        // type 1 collects and 0 removes; onSuccess flips the icon and flag from the current state.
        getPostRealNoLoading(this, "/info/collect",
                new RequestParams().put("id", articleDetailBean.getId()).put("type", type).get(), BaseVo.class);
    }

    /**
     * @param type 1 点赞  0 取消点赞
     */
    private void isLike(int type) {
        // The response handler flips is_like and adjusts like_num by one, so the counter changes
        // without a refetch.
        getPostRealNoLoading(this, "/info/like", new RequestParams().put("id", articleDetailBean.getId())
                .put("type", type).get(), BaseVo.class);
    }


    /**
     * Routes every successful response by URL. Branch order matters because most tests use
     * contains: "/info/vote/join" also matches "/info/vote", so a vote reply refreshes the vote
     * panel. The two comment endpoints use equals so that "/info/comment/list" and "/info/comment"
     * stay apart, and the comment-like and come_out URLs match no branch.
     */
    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        if (url.contains("/info/detail")) {
            articleDetailBean = (ArticleDetailBean) baseVo;
            if (articleDetailBean != null) {
                // A vote_id above 0 shows the vote panel and fetches its data; otherwise the panel
                // is hidden.
                if (articleDetailBean.getVote_id() > 0) {
                    voteTitle.setVisibility(View.VISIBLE);
                    getQuestionInfo(articleDetailBean.getVote_id());
                } else {
                    voteTitle.setVisibility(View.GONE);
                }
                setData();
            }
        } else if (url.contains("/info/reward/receive")) {
            showReward((ReceiveReward) baseVo);
        } else if (url.contains("/info/question")) {
            question = (Question) baseVo;
            questionDialog = new QuestionDialog(this, question);
            questionDialog.setCallback(this);
            questionDialog.show();
        } else if (url.contains("/info/answer")) {
            showAnswerDialog((AnswerBean) baseVo);
        } else if (url.equals("/info/comment/list")) {
            commentBean = (CommentBean) baseVo;
            if (commentBean != null) {
                setCommentData();
            }
        } else if (url.contains("/info/vote")) {
            voteBean = (VoteBean) baseVo;
            if (voteBean != null) {
                setVoteData();
            }
        } else if (url.contains("/info/collect")) {
            // Toggles from the flag held before the request, so the local state follows each
            // confirmed collect or uncollect.
            if (articleDetailBean.getIs_collect() == 0) {
                ivCollect.setImageResource(R.mipmap.sel_collect);
                articleDetailBean.setIs_collect(1);
            } else {
                ivCollect.setImageResource(R.mipmap.home_collect);
                articleDetailBean.setIs_collect(0);
            }
        } else if (url.contains("/info/like")) {
            // Example: like_num 5 and is_like 0 becomes 6 with a filled heart; a second confirmed
            // tap brings it back to 5.
            if (articleDetailBean.getIs_like() == 0) {
                ivLike.setImageResource(R.mipmap.home_xinxin);
                ivLikeNum.setImageResource(R.mipmap.home_xinxin);
                articleDetailBean.setIs_like(1);
                articleDetailBean.setLike_num(articleDetailBean.getLike_num() + 1);
            } else {
                ivLike.setImageResource(R.mipmap.home_xin);
                ivLikeNum.setImageResource(R.mipmap.home_xin);
                articleDetailBean.setIs_like(0);
                articleDetailBean.setLike_num(articleDetailBean.getLike_num() - 1);
            }
            tvLikeNum.setText(String.format("%s", articleDetailBean.getLike_num()));
        } else if (url.contains("/share_info")) {
            // Cached so later taps of the WeChat share option reuse it instead of fetching again.
            shareInfoBean = (ShareInfoBean) baseVo;
            shareDialog.setShareInfoBean(shareInfoBean);
        } else if (url.contains("/share_wechat")) {
            wechatCircle = (ShareWechatCircle) baseVo;
            shareDialog.setPosterImage(wechatCircle);
        } else if (url.equals("/info/comment")) { //评论或者回复评论
            showToast("评论成功");
            // commentType was set by the last sendMsg or replyComment, which decides the response
            // class cast here.
            if (commentType == 1) {
                CommentBean.DataBean dataBean = (CommentBean.DataBean) baseVo;
                commentAdapter.addData(dataBean);
                articleDetailBean.setComment_num(articleDetailBean.getComment_num() + 1);
                tvCommentNum.setText(String.format("(%s)", articleDetailBean.getComment_num()));
                tvVideoComment.setText(String.format("%s", articleDetailBean.getComment_num()));
            } else {
                CommentBean.DataBean.ReplyBean replyBean = (CommentBean.DataBean.ReplyBean) baseVo;
                // The reply goes into the replies of the row last tapped, and the whole list is
                // redrawn.
                commentAdapter.getItem(positionLike).getReply().add(replyBean);
                commentAdapter.notifyDataSetChanged();
            }
        } else if (url.contains("/user/handle_follow")) {
            if (articleDetailBean.getIs_follow() == 0) {
                tvFollow.setText("已关注");
                articleDetailBean.setIs_follow(1);
            } else {
                tvFollow.setText("关注");
                articleDetailBean.setIs_follow(0);
            }
        } else if (url.equals("/user/pay_watch")) {
            // A successful payment closes the dialog, sets the charge to 0 so the seek-bar check
            // no longer asks for payment, and plays the returned URL.
            if (dialog != null) {
                dialog.dismiss();
            }
            articleDetailBean.setCharge_num(0);
            PushVideo pushVideo = (PushVideo) baseVo;
            if (pushVideo != null) {
                if (!TextUtils.isEmpty(pushVideo.getUrl())) { //开始播放视频
                    playVideo(pushVideo.getUrl());
                }
            }
        }

    }

    /**
     * 领取金豆
     */
    private void showReward(ReceiveReward receiveReward) {
        // The dialog's callback, onRewardClicked, starts the next tier's countdown or hides the
        // reward area.
        RewardDialog dialog = new RewardDialog(this, receiveReward);
        dialog.setCallback(this);
        dialog.show();
    }

    /**
     * 回答问题回调结果
     */
    private void showAnswerDialog(AnswerBean answerBean) {
        new QuestionAnswerDialog(this, answerBean).show();
        // Clearing the cached dialog makes the next question tap fetch the question again.
        questionDialog = null;
    }

    /**
     * 获取问券调查问题
     */
    private void getQuestionInfo(int voteId) {
        getGetRealNoLoading(this, "/info/vote",
                new RequestParams().put("vote_id", voteId).get(), VoteBean.class);
    }

    private void setData() {
        // Fills every counter and state icon from the detail; a null user would throw here, since
        // getUser is read without a check.
        tvVideoTitle.setText(articleDetailBean.getTitle());
        tvVideoUserName.setText(articleDetailBean.getUser().getNickname());
        tvCommentNum.setText(String.format("(%s)", articleDetailBean.getComment_num()));
        tvLikeNum.setText(String.format("%s", articleDetailBean.getLike_num()));
        tvVideoComment.setText(String.format("%s", articleDetailBean.getComment_num()));

        if (articleDetailBean.getIs_follow() == 0) {
            tvFollow.setText("关注");
        } else {
            tvFollow.setText("已关注");
        }
        if (articleDetailBean.getIs_like() == 1) {
            ivLike.setImageResource(R.mipmap.home_xinxin);
            ivLikeNum.setImageResource(R.mipmap.home_xinxin);
        } else {
            ivLike.setImageResource(R.mipmap.home_xin);
            ivLikeNum.setImageResource(R.mipmap.home_xin);
        }
        if (articleDetailBean.getIs_collect() == 1) {
            ivCollect.setImageResource(R.mipmap.sel_collect);
        } else {
            ivCollect.setImageResource(R.mipmap.home_collect);
        }
        // An empty or missing recommendation list clears the adapter so the last video's items do
        // not remain.
        if (articleDetailBean.getRecommend() != null && articleDetailBean.getRecommend().size() > 0) {
            recommendAdapter.setNewInstance(articleDetailBean.getRecommend());
        } else {
            recommendAdapter.setNewInstance(null);
        }
        // The reward countdown starts only when the detail lists at least one reward tier; the
        // first tier used is currentNum, which is 0 after a fresh load or a recommendation tap.
        if (articleDetailBean.getReward_info() != null && articleDetailBean.getReward_info().getReward() != null &&
                articleDetailBean.getReward_info().getReward().size() > 0) {
            rlReceive.setVisibility(View.VISIBLE);
            progressNum = articleDetailBean.getReward_info().getReward().size() - 1;
            downTime();
        } else {
            rlReceive.setVisibility(View.GONE);
        }
        playVideo(articleDetailBean.getUrl());
    }

    /**
     * 付费观看弹框
     */
    private void playDialog() {
        if (dialog == null) {
            // The price and the trial length in seconds (player duration in milliseconds divided
            // by 1000) are read once, when the dialog is first built.
            dialog = new PlayChargeDialog(this, articleDetailBean.getCharge_num(), (int) (jzPlay.getDuration() / 1000L));
        }
        // The callback's play method posts pay_watch for this article.
        dialog.setCallback(this);
        dialog.show();
    }

    /**
     * @param url 视频地址
     */
    private void playVideo(String url) {
        // Waits 500 ms on a worker thread and then sets up and starts the player on the UI thread;
        // an empty URL leaves the player untouched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(url)) {
                            jzPlay.setUp(url, articleDetailBean.getTitle());
                            JzvdStd.setVideoImageDisplayType(2);
                            jzPlay.startVideoAfterPreloading();
                        }
                    }
                });
            }
        }).start();
        // This listener takes the progress bar's single change-listener slot, so the touch start
        // and stop events are passed on to the player's own handlers.
        jzPlay.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reaching 100 on a charged video opens the payment dialog; a reading below 2
                // shows or hides the trial banner, so it is refreshed near each start of playback.
                if (progress == 100 && articleDetailBean.getCharge_num() > 0) {
                    playDialog();
                } else if (progress < 2) {
                    if (articleDetailBean.getCharge_num() > 0) {
                        rlJindou.setVisibility(View.VISIBLE);
                        tvDuration.setText(String.format("可试看%s秒", jzPlay.getDuration() / 1000));
                        tvJindou.setText(String.format("%s金豆可购买", articleDetailBean.getCharge_num()));
                    } else {
                        rlJindou.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                jzPlay.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                jzPlay.onStopTrackingTouch(seekBar);
            }
        });
    }

    private void setCommentData() {
        // Page 1 replaces the list; more than 9 items (a full page of 10) keeps load-more on, and
        // fewer marks the end.
        if (page == 1) {
            commentAdapter.setNewInstance(commentBean.getData());
            if (commentBean.getData().size() > 9) {
                commentAdapter.getLoadMoreModule().setEnableLoadMore(true);
            } else {
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // Later pages append; an empty page ends paging, so a short last page still leaves one
            // extra request that comes back empty.
            if (commentBean.getData().size() == 0) {
                commentAdapter.getLoadMoreModule().loadMoreComplete();
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                commentAdapter.addData(commentBean.getData());
                commentAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    /**
     * 倒计时
     */
    private void downTime() {
        // Reads the time of tier currentNum and restarts the counter at 0 with that maximum.
        maxProgress = articleDetailBean.getReward_info().getReward().get(currentNum).getTime();
        currentProgress = 0;
        pbBar.setProgress(0);
        pbBar.setMax(maxProgress);
        // Cancelling the old timer first keeps a single countdown running.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Fires at once and then every second. Example: with a maximum of 30, ticks 0 to
                // 29 raise the count to 30, and the tick at 30 seconds cancels the timer and
                // claims the reward with time 30.
                if (currentProgress == maxProgress) {
                    Timer current = timer;
                    if (current != null) {
                        current.purge();
                        current.cancel();
                        receiveReward(currentProgress);
                    }
                } else {
                    currentProgress++;
                    // The counter changes on the timer thread, but the ring is redrawn on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (pbBar != null) {
                                pbBar.setProgress(currentProgress);
                            }
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    /**
     * @param time 领取金豆接口
     */
    private void receiveReward(int time) {
        // time is the elapsed seconds of the tier; the response opens the reward dialog through
        // showReward.
        getPostRealNoLoading(this, "/info/reward/receive", new RequestParams().put("id", id).put("time", time).get(), ReceiveReward.class);
    }

    /**
     * 设置投票问卷
     */
    private void setVoteData() {
        tv_vote_title.setText(voteBean.title);
        tv_vote_num.setText(String.format("%s人参与", voteBean.join_num));
        tv_vote_data.setText(String.format("截至日期%s", voteBean.end_time));
        // show_result 1 swaps the vote buttons for the result bars; choose_type 1 or 2 marks the
        // side the user picked, and any other value marks neither.
        if (voteBean.show_result == 1) {
            llVoteNo.setVisibility(View.GONE);
            rlVoteYes.setVisibility(View.VISIBLE);
            tvYesPercent.setText(String.format("%s%s", voteBean.left_percent, "%"));
            tvNoPercent.setText(String.format("%s%s", voteBean.right_percent, "%"));
            if (voteBean.choose_type == 1) {
                tvCheck.setVisibility(View.VISIBLE);
                tvCheck2.setVisibility(View.GONE);
            } else if (voteBean.choose_type == 2) {
                tvCheck.setVisibility(View.GONE);
                tvCheck2.setVisibility(View.VISIBLE);
            } else {
                tvCheck.setVisibility(View.GONE);
                tvCheck2.setVisibility(View.GONE);
            }
            setVoteSize();
        } else {
            llVoteNo.setVisibility(View.VISIBLE);
            rlVoteYes.setVisibility(View.GONE);
        }


    }

    /**
     * 设置投票占比
     */
    private void setVoteSize() {
        // Each bar is 20 dp high and 2.9 dp wide per percentage point, so "60" gives 174 dp and
        // "100" gives 290 dp; a percent string that is not a number makes parseDouble throw.
        AutoRelativeLayout.LayoutParams params = (AutoRelativeLayout.LayoutParams) viewYes.getLayoutParams();
        AutoRelativeLayout.LayoutParams params1 = (AutoRelativeLayout.LayoutParams) viewNo.getLayoutParams();
        params.height = DensityUtil.dip2px(this, 20);
        params.width = DensityUtil.dip2px(this, (float) (Double.parseDouble(voteBean.left_percent) * 2.9));
        viewYes.setLayoutParams(params);
        params1.height = DensityUtil.dip2px(this, 20);
        params1.width = DensityUtil.dip2px(this, (float) (Double.parseDouble(voteBean.right_percent) * 2.9));
        viewNo.setLayoutParams(params1);
    }

    @Override
    public void weChatData() {
        // Share data is fetched only once per video; the response is cached and pushed into the
        // dialog by onSuccess.
        if (shareInfoBean != null) {
            shareDialog.setShareInfoBean(shareInfoBean);
        } else {
            getGetReal(this, "/share_info", new RequestParams().put("type", 6).put("id", id).get(),
                    ShareInfoBean.class);
        }
    }

    @Override
    public void pictureData() {
        // The poster data follows the same fetch-once pattern as weChatData.
        if (wechatCircle != null) {
            shareDialog.setPosterImage(wechatCircle);
        } else {
            getGetReal(this, "/share_wechat", new RequestParams().put("type", 6).put("id", id).get(),
                    ShareWechatCircle.class);
        }
    }

    @Override
    public void checkQuestion(int index, int question_id) {
        // The dialog's index counts from 0 and the request from 1, so the first option is sent as
        // 1.
        getPostRealNoLoading(this, "/info/answer", new RequestParams().put("index", index + 1).put("question_id", question_id).get(), AnswerBean.class);
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread here so that coming back from LoginActivity unlocks the gated actions without
        // recreating the screen.
        isLogin = MyApp.isLogin();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // The exit request is sent before teardown, while the log id is still available.
        if (articleDetailBean != null) {
            comeOut();
        }
        super.onDestroy();
        // Stopping the timer here keeps a pending tick from claiming a reward after the screen is
        // gone.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }

    }

    /**
     * 退出
     */
    private void comeOut() {
        // Carries the log id from the detail response.
        getPostRealNoLoading(this, "/info/come_out", new RequestParams().put("log_id", articleDetailBean.getLog_id()).get(), BaseVo.class);
    }

    @Override
    public void onRewardClicked() {
        // Moves to the next tier while one remains; after the last tier the reward area is hidden.
        if (progressNum > currentNum) {
            currentNum++;
            downTime();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlReceive.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; setCommentData appends it or ends paging.
        page++;
        getCommentListData();
    }

    @Override
    public void play() {
        // The response is handled in the pay_watch branch of onSuccess, which starts the paid
        // video.
        getPostReal(this, "/user/pay_watch", new RequestParams().put("type", 1).put("id", articleDetailBean.getId()).get(), PushVideo.class);
    }

    @Override
    public void onStatusError(ResponseInfo responseInfo) {
        super.onStatusError(responseInfo);
        // Other error states get only the base class handling.
        if (responseInfo.getState() == 410007) { //跳转到充值
            skipActivity(RechargeActivity.class);
        }
    }
}
