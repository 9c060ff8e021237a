/*
 * Shows one article of type 4, loaded by the "id" intent extra. It renders the HTML body in a
 * WebView, with author info, like, dislike and collect state, recommendations, paged comments, an
 * optional vote and a timed reward countdown. Every request goes through base-class helpers, and
 * every response returns through onSuccess, which dispatches on the request URL and updates the
 * views and cached beans. Most actions check isLogin, which is refreshed in onResume, and open the
 * login screen when it is false. Share, question and reward dialogs call back into this activity,
 * and picking a recommendation resets state and reloads for the new id.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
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
import com.zenvetix.study.ui.home.bean.ShareWechatCircle;
import com.zenvetix.study.ui.home.bean.VoteBean;
import com.zenvetix.study.ui.home.dialog.QuestionAnswerDialog;
import com.zenvetix.study.ui.home.dialog.QuestionDialog;
import com.zenvetix.study.ui.home.dialog.RewardDialog;
import com.zenvetix.study.ui.home.dialog.Share2Dialog;
import com.zenvetix.study.ui.live.dialog.MsgDialog;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.utils.ChatDialog;
import com.zenvetix.study.utils.DensityUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zzhoujay.richtext.RichText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 图文
 */
@ViewInject(contentViewId = R.layout.activity_article_detail)
public class ArticleDetailActivity extends WrapperBaseActivity implements QuestionDialog.Callback, RewardDialog.Callback, OnLoadMoreListener, Share2Dialog.Callback {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_like_num)
    ImageView ivLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.pb_bar)
    CircleProgress pbBar;
    @BindView(R.id.rl_receive)
    RelativeLayout rlReceive;
    // 底部
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_dislike)
    ImageView ivDislike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.et_content)
    TextView etContent;
    // 头部
    @BindView(R.id.tv_title)
    TextView tvTitle;
    // 投票
    @BindView(R.id.tv_vote_title)
    TextView tv_vote_title;
    @BindView(R.id.tv_vote_num)
    TextView tv_vote_num;
    @BindView(R.id.tv_vote_data)
    TextView tv_vote_data;
    @BindView(R.id.tv_vote_yes)
    TextView tvVoteYes;
    @BindView(R.id.tv_vote_no)
    TextView tvVoteNo;
    @BindView(R.id.ll_vote_no)
    AutoLinearLayout llVoteNo;
    @BindView(R.id.rl_vote_yes)
    AutoRelativeLayout rlVoteYes;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_check2)
    TextView tvCheck2;
    @BindView(R.id.view_no)
    AutoRelativeLayout viewNo;
    @BindView(R.id.view_yes)
    AutoRelativeLayout viewYes;
    @BindView(R.id.tv_yes_percent)
    TextView tvYesPercent;
    @BindView(R.id.tv_no_percent)
    TextView tvNoPercent;
    @BindView(R.id.check)
    TextView check;
    @BindView(R.id.check2)
    TextView check2;
    @BindView(R.id.vote_title)
    AutoRelativeLayout voteTitle;

    /**
     * Article id from the intent (0 if absent), replaced when a recommendation is clicked; used
     * for the detail, comment list, new comment, reward and share requests.
     */
    private int id;
    /**
     * Reward countdown timer; downTime makes a new one for each reward step and stopTimer cancels
     * it and sets it back to null.
     */
    private Timer timer;
    // 当前进度
    private int currentProgress = 0;
    // 进度最大值
    private int maxProgress;
    // 最后一个奖励的下标
    private int progressNum;
    // 当前奖励的下标
    private int currentNum = 0;

    /**
     * Latest detail response, null until the first one arrives; read by the like, dislike,
     * collect, vote and question handlers and by comeOut.
     */
    private ArticleDetailBean articleDetailBean;
    private CommentBean commentBean;
    private VoteBean voteBean;

    /**
     * Built on the first share click and reused after that; cleared when switching articles so it
     * is rebuilt with the new article's data.
     */
    private Share2Dialog shareDialog;
    /**
     * Built when the /info/question response arrives; showAnswerDialog sets it back to null so the
     * next question click fetches again.
     */
    private QuestionDialog questionDialog;
    private Question question;

    //推荐图文
    private RecommendAdapter recommendAdapter;
    //评论
    private CommentAdapter commentAdapter;
    /**
     * One-based comment page; onLoadMore increments it and an article switch resets it to 1.
     */
    private int page = 1;

    /**
     * Like count without the current user's own like, so the counter shows likeNum or likeNum + 1;
     * for example like_num 10 with is_like 1 gives 9, unliking shows 9 and liking again shows 10.
     */
    private int likeNum;

    private boolean isLogin;
    /**
     * 1 for a top-level comment (sendMsg), 2 for a reply (replyComment); onSuccess reads it to
     * decide how to cast the /info/comment response.
     */
    private int commentType = 1;
    private ShareInfoBean shareInfoBean;
    private ShareWechatCircle wechatCircle;

    @Override
    protected void initDataAndEvent() {
        id = getIntent().getIntExtra("id", 0);
        tvTitle.setText("图文");
        // Cached login state; onResume refreshes it, so returning from the login screen takes
        // effect without reloading.
        isLogin = MyApp.isLogin();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLogin = MyApp.isLogin();
    }

    /**
     * Adapter position of the comment whose child view was clicked last; a reply response is
     * attached to the comment at this position.
     */
    private int positionLike;

    private void initView() {
        pbBar.setStartingDegree(-90);
        // 图文列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recommendAdapter = new RecommendAdapter();
        recyclerView.setAdapter(recommendAdapter);
        //评论列表
        rvComment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commentAdapter = new CommentAdapter();
        // Scrolling to the end of the comments calls onLoadMore; a first page that does not fill
        // the screen does not trigger it.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        commentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        rvComment.setAdapter(commentAdapter);

        commentAdapter.addChildClickViewIds(R.id.tv_reply, R.id.iv_icon, R.id.iv_avatar);
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            positionLike = position;
            CommentBean.DataBean item = commentAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_icon://点赞
                    if (isLogin) {
                        // The request is sent with the old is_like, then the item is flipped
                        // locally at once, and onSuccess for /info/comment/like redraws the list;
                        // for example is_like 0 with like_num 3 sends type 1 and the item becomes
                        // is_like 1 with like_num 4.
                        commentLike(item.getComment_id(), item.getIs_like());
                        if (item.getIs_like() == 0) {
                            item.setIs_like(1);
                            item.setLike_num(item.getLike_num() + 1);
                        } else {
                            item.setIs_like(0);
                            item.setLike_num(item.getLike_num() - 1);
                        }
                    } else {
                        skipActivity(LoginActivity.class);
                    }

                    break;
                case R.id.tv_reply:
                    if (isLogin) {
                        showCharDialog(1, item.getComment_id());
                    } else {
                        skipActivity(LoginActivity.class);
                    }

                    break;
                default:
                    break;
            }
        });
        //推荐图文
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Switching articles in place: the id changes and the comment paging, countdown and
            // cached share and question state are reset before reloading.
            id = recommendAdapter.getItem(position).getInfo_id();
            page = 1;
            stopTimer();
            // Reports leaving the old article with its log_id before loadData replaces
            // articleDetailBean.
            if (articleDetailBean != null) comeOut();
            questionDialog = null;
            shareDialog = null;
            shareInfoBean = null;
            wechatCircle = null;
            loadData();
        });
    }

    /**
     * 评论点赞
     *
     * @param comment_id
     * @param is_like
     */
    private void commentLike(int comment_id, int is_like) {
        // The request type is the inverse of the current state: is_like 0 sends 1, any other value
        // sends 0.
        int type = 0;
        if (is_like == 0) {
            type = 1;
        } else {
            type = 0;
        }
        RequestParams params = new RequestParams()
                .put("comment_id", comment_id)
                .put("type", type);
        getPostRealNoLoading(this, "/info/comment/like", params.get(), BaseVo.class);
    }

    /**
     * 评论回复
     *
     * @param comment_id
     * @param content
     */
    private void replyComment(int comment_id, String content) {
        // Set before sending so onSuccess casts the /info/comment response as a ReplyBean; the
        // article is identified by articleDetailBean's id, not the id field.
        commentType = 2;
        RequestParams params = new RequestParams()
                .put("id", articleDetailBean.getId())
                .put("content", content)
                .put("comment_id", comment_id);
        getPostRealNoLoading(this, "/info/comment", params.get(), CommentBean.DataBean.ReplyBean.class);
    }

    @OnClick({R.id.iv_back,
            R.id.et_content,
            R.id.ll_dislike,
            R.id.iv_like,
            R.id.tv_like_num,
            R.id.iv_like_num,
            R.id.iv_collect,
            R.id.iv_share,
            R.id.iv_question,
            R.id.tv_vote_yes,
            R.id.tv_vote_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect://收藏
                if (isLogin) {
                    // Sends 1 when not collected and 0 when collected; the icon and flag only flip
                    // in onSuccess after the server replies.
                    if (articleDetailBean.getIs_collect() == 0) {
                        isCollect(1);
                    } else {
                        isCollect(0);
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }

                break;
            case R.id.iv_share:
                if (shareDialog == null) {
                    // The dialog gets the cached share info and poster, which may still be null;
                    // it asks for them through weChatData and pictureData.
                    shareDialog = new Share2Dialog(this, shareInfoBean, wechatCircle);
                    shareDialog.setCallback(this);
                }
                shareDialog.show();
                break;
            case R.id.iv_like_num://顶部喜欢
            case R.id.iv_like://喜欢
            case R.id.tv_like_num:
                if (isLogin) {
                    if (articleDetailBean.getIs_like() == 0) {
                        isLike(1);
                    } else {
                        isLike(0);
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }

                break;
            case R.id.ll_dislike://不喜欢
                if (isLogin) {
                    if (articleDetailBean.getIs_dislike() == 0) {
                        disLike(1);
                    } else {
                        disLike(0);
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.et_content:
                if (isLogin) {
                    showCharDialog(0, -1);
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_question:
                if (isLogin) {
                    if (questionDialog == null) {
                        // The first click fetches the question, and onSuccess builds and shows the
                        // dialog; later clicks reuse that dialog until an answer has been shown.
                        RequestParams params = new RequestParams().put("id", articleDetailBean.getQuestion_id());
                        getGetRealNoLoading(this, "/info/question", params.get(), Question.class);
                    } else {
                        questionDialog.show();
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }

                break;
            case R.id.tv_vote_yes:
                if (isLogin) {
                    // 1 sends the left (agree) option and 2 the right (against) option; the
                    // response goes to the vote branch of onSuccess.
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
     * 评论弹窗
     */
    private void showCharDialog(int type, int comment_id) {
        // Type 0 posts a new comment and any other type replies to comment_id; empty input is
        // ignored, and the keyboard is hidden on dismiss.
        ChatDialog dialog = new ChatDialog();
        dialog.show(getSupportFragmentManager(), "chatdialog");
        dialog.setDismissListener(new ChatDialog.DismissListener() {
            @Override
            public void onDismiss(Window window) {
                LiveUtils.hideSoftKeyBoard(window);
            }

            @Override
            public void inputSting(String content) {
                if (!content.isEmpty()) {
                    if (type == 0) {
                        sendMsg(content);
                    } else {
                        replyComment(comment_id, content);
                    }
                }
            }
        });
    }

    private void showReward(ReceiveReward receiveReward) {
        // The dialog's onRewardClicked callback moves the countdown to the next reward or hides
        // the reward view.
        RewardDialog rewardDialog = new RewardDialog(this, receiveReward);
        rewardDialog.setCallback(this);
        rewardDialog.show();
    }

    /**
     * 提交投票选项
     *
     * @param type 1 赞同 2 反对
     */
    private void vote(int type) {
        RequestParams params = new RequestParams()
                .put("vote_id", articleDetailBean.getVote_id())
                .put("type", type);
        getPostRealNoLoading(this, "/info/vote/join", params.get(), VoteBean.class);
    }

    /**
     * 收藏
     *
     * @param type 1 收藏 0 取消
     */
    private void isCollect(int type) {
        RequestParams params = new RequestParams()
                .put("id", articleDetailBean.getId())
                .put("type", type);
        getPostRealNoLoading(this, "/info/collect", params.get(), BaseVo.class);
    }

    /**
     * 喜欢
     */
    private void isLike(int type) {
        RequestParams params = new RequestParams()
                .put("id", articleDetailBean.getId())
                .put("type", type);
        getPostRealNoLoading(this, "/info/like", params.get(), BaseVo.class);
    }

    /**
     * 不喜欢
     */
    private void disLike(int type) {
        RequestParams params = new RequestParams()
                .put("id", articleDetailBean.getId())
                .put("type", type);
        getPostRealNoLoading(this, "/info/dislike", params.get(), BaseVo.class);
    }

    @Override
    protected void loadData() {
        // The type is always 4 here; the comment list is requested alongside the detail, using the
        // same id and the current page.
        RequestParams params = new RequestParams().put("id", id).put("type", 4);
        getGetReal(this, "/info/detail", params.get(), ArticleDetailBean.class);
        getCommentListData();
    }

    /**
     * 评论列表
     */
    private void getCommentListData() {
        RequestParams params = new RequestParams()
                .put("id", id)
                .put("page", page)
                .put("limit", 10);
        // The page size of 10 is why setCommentData treats more than 9 items as a full page that
        // may have more after it.
        getGetRealNoLoading(this, "/info/comment/list", params.get(), CommentBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo object) {
        super.onSuccess(info, object);

        // Dispatches on the request URL. The comment endpoints use equals because "/info/comment"
        // is a prefix of the list and like paths. The vote branch uses contains, so both the
        // "/info/vote" fetch and the "/info/vote/join" responses land there as a VoteBean.
        String url = info.getUrl();
        if (url.contains("/info/detail")) { // 详情
            articleDetailBean = (ArticleDetailBean) object;
            if (articleDetailBean != null) {
                //投票
                if (articleDetailBean.getVote_id() > 0) {
                    voteTitle.setVisibility(View.VISIBLE);
                    getQuestionInfo(articleDetailBean.getVote_id());
                } else {
                    voteTitle.setVisibility(View.GONE);
                }
                setData();
            }
        } else if (url.contains("/info/reward/receive")) { // 领取奖励
            ReceiveReward receiveReward = (ReceiveReward) object;
            showReward(receiveReward);
        } else if (url.contains("/info/question")) { // 获取题目
            question = (Question) object;
            // Caches the dialog so repeated question clicks show it without another request.
            questionDialog = new QuestionDialog(this, question);
            questionDialog.setCallback(this);
            questionDialog.show();
        } else if (url.contains("/info/answer")) { // 提交答案
            showAnswerDialog((AnswerBean) object);
        } else if (url.equals("/info/comment/list")) {//评论
            commentBean = (CommentBean) object;
            if (commentBean != null) {
                setCommentData();
            }
        } else if (url.contains("/info/vote")) {
            voteBean = (VoteBean) object;
            if (voteBean != null) {
                setVoteData();
            }
        } else if (url.contains("/info/collect")) {//收藏
            // Flips the collect flag and icon only after the server accepts the change.
            if (articleDetailBean.getIs_collect() == 0) {
                ivCollect.setImageResource(R.mipmap.sel_collect);
                articleDetailBean.setIs_collect(1);
            } else {
                ivCollect.setImageResource(R.mipmap.home_collect);
                articleDetailBean.setIs_collect(0);
            }
        } else if (url.contains("/info/like")) {//喜欢
            // Liking shows likeNum + 1 and clears the dislike icon; unliking shows likeNum. Either
            // way is_dislike ends at 0, so like and dislike are never both set locally.
            if (articleDetailBean.getIs_like() == 0) {
                ivLike.setImageResource(R.mipmap.home_xinxin);
                ivLikeNum.setImageResource(R.mipmap.home_xinxin);
                articleDetailBean.setIs_like(1);
                tvLikeNum.setText(String.format("%s", likeNum + 1));
                ivDislike.setImageResource(R.mipmap.un_like);
            } else {
                ivLike.setImageResource(R.mipmap.home_xin);
                ivLikeNum.setImageResource(R.mipmap.home_xin);
                articleDetailBean.setIs_like(0);
                tvLikeNum.setText(String.format("%s", likeNum));
            }
            articleDetailBean.setIs_dislike(0);
        } else if (url.contains("/info/dislike")) {
            // Toggles dislike, then always clears the like state and puts the counter back to
            // likeNum.
            if (articleDetailBean.getIs_dislike() == 1) {
                articleDetailBean.setIs_dislike(0);
                ivDislike.setImageResource(R.mipmap.un_like);
            } else {
                articleDetailBean.setIs_dislike(1);
                ivDislike.setImageResource(R.mipmap.sel_dislike);
            }

            articleDetailBean.setIs_like(0);
            ivLike.setImageResource(R.mipmap.home_xin);
            ivLikeNum.setImageResource(R.mipmap.home_xin);
            tvLikeNum.setText(String.format("%s", likeNum));
        } else {
            if (url.contains("/share_info")) {
                shareInfoBean = (ShareInfoBean) object;
                shareDialog.setShareInfoBean(shareInfoBean);
            } else if (url.contains("/share_wechat")) {
                wechatCircle = (ShareWechatCircle) object;
                shareDialog.setPosterImage(wechatCircle);
            } else if (url.equals("/info/comment")) {
                showToast("评论成功");
                // A new top-level comment is appended to the end of the list; a reply is added to
                // the reply list of the comment at positionLike, and the whole list is redrawn.
                if (commentType == 1) {
                    CommentBean.DataBean dataBean = (CommentBean.DataBean) object;
                    commentAdapter.addData(dataBean);
                } else {
                    CommentBean.DataBean.ReplyBean reply = (CommentBean.DataBean.ReplyBean) object;
                    commentAdapter.getItem(positionLike).getReply().add(reply);
                    commentAdapter.notifyDataSetChanged();
                }
            } else if (url.equals("/info/comment/like")) {
                // The like state was already flipped locally when clicked; this only redraws the
                // list.
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取投票
     *
     * @param vote_id
     */
    private void getQuestionInfo(int vote_id) {
        // Despite the name, this fetches the vote data; the response is handled in the vote branch
        // of onSuccess.
        RequestParams params = new RequestParams().put("vote_id", vote_id);
        getGetRealNoLoading(this, "/info/vote", params.get(), VoteBean.class);
    }

    /**
     * 显示答案弹窗
     */
    private void showAnswerDialog(AnswerBean answerBean) {
        QuestionAnswerDialog answerDialog = new QuestionAnswerDialog(this, answerBean);
        answerDialog.show();
        // Dropping the dialog reference makes the next question click request a new question.
        questionDialog = null;
    }

    /**
     * 富文本内容显示
     *
     * @param data
     */
    private void initWebView(String data) {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebSettings.setUseWideViewPort(false);
        // 打开js支持
        mWebSettings.setJavaScriptEnabled(true);
        // 自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        // File URL pages may not read other file URLs or content from any origin.
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        //关闭缩放
        mWebSettings.setSupportZoom(false);
        //文字内容的缩放比例，默认是100，按80%的比例显示网页文字
        mWebSettings.setTextZoom(80);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        // The HTML string is loaded with a null base URL as UTF-8 text/html.
        mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    /**
     * 设置显示内容
     */
    private void setData() {
        // Expands the app bar so a newly loaded article starts with its header showing.
        appBarLayout.setExpanded(true);
        if (articleDetailBean.getContent() != null) initWebView(articleDetailBean.getContent());
        tvContentTitle.setText(String.format("%s", articleDetailBean.getTitle()));
        tvUserName.setText(articleDetailBean.getUser().getNickname());

        tvCreateTime.setText(articleDetailBean.getCreate_time());
        Glide.with(this).load(articleDetailBean.getUser().getAvatar()).into(ivUserAvatar);

        tvLikeNum.setText(String.format("%s", articleDetailBean.getLike_num()));
        tvCommentNum.setText(String.format("(%s)", articleDetailBean.getComment_num()));
        if (articleDetailBean.getIs_like() == 1) {
            ivLike.setImageResource(R.mipmap.home_xinxin);
            ivLikeNum.setImageResource(R.mipmap.home_xinxin);
            // The user's own like is subtracted so the like handlers can show likeNum or likeNum +
            // 1.
            likeNum = articleDetailBean.getLike_num() - 1;
        } else {
            ivLike.setImageResource(R.mipmap.home_xin);
            ivLikeNum.setImageResource(R.mipmap.home_xin);
            likeNum = articleDetailBean.getLike_num();
        }
        if (articleDetailBean.getIs_collect() == 1) {
            ivCollect.setImageResource(R.mipmap.sel_collect);
        } else {
            ivCollect.setImageResource(R.mipmap.home_collect);
        }
        if (articleDetailBean.getIs_dislike() == 1) {
            ivDislike.setImageResource(R.mipmap.sel_dislike);
        } else {
            ivDislike.setImageResource(R.mipmap.un_like);
        }
        // 底部推荐数据
        if (articleDetailBean.getRecommend().size() > 0)
            recommendAdapter.setNewInstance(articleDetailBean.getRecommend());
        else
            recommendAdapter.setNewInstance(null);
        // 领取打赏
        if (articleDetailBean.getReward_info() != null &&
                articleDetailBean.getReward_info().getReward() != null &&
                articleDetailBean.getReward_info().getReward().size() > 0) {
            rlReceive.setVisibility(View.VISIBLE);
            // Index of the last reward; for example 3 rewards give progressNum 2, and the
            // countdown starts at index 0.
            progressNum = articleDetailBean.getReward_info().getReward().size() - 1;
            currentNum = 0;
            downTime();
        } else {
            rlReceive.setVisibility(View.GONE);
        }
    }

    /**
     * 倒计时循环
     */
    private void downTime() {
        // Each reward's time is the number of one-second ticks to count. The task runs at once and
        // then every 1000 ms on the timer thread. For example, time 5 raises progress to 5 over
        // the ticks at 0 to 4 seconds, and the tick at 5 seconds cancels the timer and requests
        // the reward with 5.
        maxProgress = articleDetailBean.getReward_info().getReward().get(currentNum).getTime();
        currentProgress = 0;
        pbBar.setProgress(0);
        pbBar.setMax(maxProgress);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (currentProgress == maxProgress) {
                    // A local copy of the field is used because stopTimer on the UI thread can set
                    // timer to null between ticks.
                    Timer current = timer;
                    if (current != null) {
                        current.purge();
                        current.cancel();
                        receiveReward(currentProgress);
                    }
                } else {
                    currentProgress++;
                    // Views may only be changed on the UI thread, so the progress update is posted
                    // there from the timer thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //ui线程更新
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
     * 领取奖励
     *
     * @param value 时间
     */
    private void receiveReward(int value) {
        // Sends the article id and the elapsed seconds; onSuccess shows the RewardDialog with the
        // response.
        RequestParams params = new RequestParams()
                .put("id", id)
                .put("time", value);
        getPostRealNoLoading(this, "/info/reward/receive", params.get(), ReceiveReward.class);
    }

    /**
     * 评论列表
     */
    private void setCommentData() {
        // Page 1 replaces the list: 10 items enable load-more, fewer end it, and zero also shows
        // the empty view. For example, 7 items on page 1 call loadMoreEnd. Later pages append
        // non-empty results, or end loading when the result is empty.
        if (page == 1) {
            commentAdapter.setNewInstance(commentBean.getData());
            if (commentBean.getData().size() > 9) {
                commentAdapter.getLoadMoreModule().setEnableLoadMore(true);
            } else {
                if (commentBean.getData().size() == 0) {
                    commentAdapter.setEmptyView(getEmptyView(rvComment, -1, "暂无评论~"));
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            if (commentBean.getData().size() == 0) {
                commentAdapter.setEmptyView(getEmptyView(rvComment, -1, "暂无评论~"));
                commentAdapter.getLoadMoreModule().loadMoreComplete();
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                commentAdapter.addData(commentBean.getData());
                commentAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    /**
     * 设置投票
     */
    private void setVoteData() {
        tv_vote_title.setText(voteBean.title);
        tv_vote_num.setText(String.format("%s人参与", voteBean.join_num));
        tv_vote_data.setText(String.format("截至日期%s", voteBean.end_time));
        tvVoteYes.setText(voteBean.left_option);
        tvVoteNo.setText(voteBean.right_option);
        check.setText(voteBean.left_option);
        check2.setText(voteBean.right_option);
        // show_result 1 hides the vote buttons and shows the percentages. Otherwise the buttons
        // stay visible so the user can vote.
        if (voteBean.show_result == 1) {
            llVoteNo.setVisibility(View.GONE);
            rlVoteYes.setVisibility(View.VISIBLE);
            tvYesPercent.setText(String.format("%s%s", voteBean.left_percent, "%"));
            tvNoPercent.setText(String.format("%s%s", voteBean.right_percent, "%"));
            // choose_type 1 marks the left option, 2 marks the right option, and any other value
            // marks neither.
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
     * 按投票比例设置进度条宽度
     */
    private void setVoteSize() {
        AutoRelativeLayout.LayoutParams layoutParamsYes = (AutoRelativeLayout.LayoutParams) viewYes.getLayoutParams();
        AutoRelativeLayout.LayoutParams layoutParamsNo = (AutoRelativeLayout.LayoutParams) viewNo.getLayoutParams();

        layoutParamsYes.height = DensityUtil.dip2px(this, 20);
        // Bar width is percent × 2.9 dp, so 100% gives 290 dp and "40" gives 116 dp; a percent
        // string that is not numeric makes parseDouble throw NumberFormatException.
        layoutParamsYes.width = DensityUtil.dip2px(this, (float) (Double.parseDouble(voteBean.left_percent) * 2.9));
        viewYes.setLayoutParams(layoutParamsYes);

        layoutParamsNo.height = DensityUtil.dip2px(this, 20);
        layoutParamsNo.width = DensityUtil.dip2px(this, (float) (Double.parseDouble(voteBean.right_percent) * 2.9));
        viewNo.setLayoutParams(layoutParamsNo);
    }

    /**
     * Same routing as showCharDialog, but with MsgDialog: type 0 posts a comment, any other type
     * replies to comment_id, and empty input is ignored.
     */
    private void showInputDialog(int type, int comment_id) {
        MsgDialog dialog = new MsgDialog(this);
        dialog.show();
        dialog.setDismissListener(new MsgDialog.DismissListener() {
            @Override
            public void onDismiss(Window window) {
                LiveUtils.hideSoftKeyBoard(window);
            }

            @Override
            public void inputSting(String content) {
                if (!content.isEmpty()) {
                    if (type == 0) {
                        sendMsg(content);
                    } else {
                        replyComment(comment_id, content);
                    }
                }
            }
        });
    }

    /**
     * 发表评论
     *
     * @param content
     */
    private void sendMsg(String content) {
        // Marks the pending /info/comment response as a top-level comment so onSuccess appends it
        // as a DataBean.
        commentType = 1;
        RequestParams params = new RequestParams()
                .put("id", id)
                .put("content", content);
        getPostRealNoLoading(this, "/info/comment", params.get(), CommentBean.DataBean.class);
    }

    @Override
    protected void onDestroy() {
        // Reports leaving the article only if a detail response arrived, since comeOut needs its
        // log_id; stopTimer ends the countdown so no more ticks run after destruction.
        if (articleDetailBean != null) comeOut();
        super.onDestroy();
        RichText.clear(this);
        stopTimer();
    }

    private void stopTimer() {
        // Safe to call repeatedly: it does nothing once timer is null, and setting it to null lets
        // a pending tick see that the timer is gone.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 上报退出阅读
     */
    private void comeOut() {
        // The log_id comes from the current detail response, which is why callers check
        // articleDetailBean first.
        RequestParams params = new RequestParams().put("log_id", articleDetailBean.getLog_id());
        getPostRealNoLoading(this, "/info/come_out", params.get(), BaseVo.class);
    }

    /**
     * 提交题目答案
     *
     * @param state
     * @param id
     */
    @Override
    public void checkQuestion(int state, int id) {
        // The server index is one-based, so state 0 sends index 1; the response opens the answer
        // dialog through onSuccess.
        RequestParams params = new RequestParams().put("index", state + 1).put("question_id", id);
        getPostRealNoLoading(this, "/info/answer", params.get(), AnswerBean.class);
    }

    @Override
    public void weChatData() {
        // Share info is fetched at most once per article while it stays non-null, and is then
        // reused from the field.
        if (shareInfoBean != null) {
            shareDialog.setShareInfoBean(shareInfoBean);
        } else {
            RequestParams params = new RequestParams().put("type", 6).put("id", id);
            getGetReal(this, "/share_info", params.get(), ShareInfoBean.class);
        }
    }

    @Override
    public void pictureData() {
        // The poster is fetched once per article and then reused from the field, in the same way
        // as the share info.
        if (wechatCircle != null) {
            shareDialog.setPosterImage(wechatCircle);
        } else {
            RequestParams params = new RequestParams().put("id", id);
            getGetReal(this, "/share_wechat", params.get(), ShareWechatCircle.class);
        }
    }

    @Override
    public void onRewardClicked() {
        // Moves to the next reward's countdown while any remain; for example with progressNum 2,
        // currentNum goes 0 to 1 to 2, and after the third reward the view is hidden on the UI
        // thread.
        if (progressNum > currentNum) {//下一个广告位打赏
            currentNum++;
            downTime();
        } else {
            runOnUiThread(() -> rlReceive.setVisibility(View.GONE));
        }
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request, so setCommentData sees page > 1 and appends
        // the results.
        page++;
        getCommentListData();
    }
}
