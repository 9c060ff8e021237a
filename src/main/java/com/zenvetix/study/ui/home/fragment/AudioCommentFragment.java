/*
 * Shows a paged comment list for the item given by id. When vote_id is non-zero, a two-option vote
 * panel appears above the list. Data first loads when loadingData passes its flag check (loadData
 * sets mIsPrepared), or at once through refreshData; getData requests the vote and page 1 of
 * comments. Every response returns through onSuccess, which picks a handler by request path. Row
 * clicks, for logged-in users only, either open a reply dialog that posts to /info/comment or
 * toggle a like through /info/comment/like.
 */
package com.zenvetix.study.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.activity.CommentAdapter;
import com.zenvetix.study.ui.home.bean.CommentBean;
import com.zenvetix.study.ui.home.bean.VoteBean;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.utils.ChatDialog;
import com.zenvetix.study.utils.DensityUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.fragment_audio_comment)
public class AudioCommentFragment extends WrapperBaseFragment implements OnLoadMoreListener {

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_vote_title)
    TextView tv_vote_title;
    @BindView(R.id.tv_vote_num)
    TextView tv_vote_num;
    @BindView(R.id.tv_vote_data)
    TextView tv_vote_data;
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
    @BindView(R.id.rl_vote_yes)
    AutoRelativeLayout rlVoteYes;
    @BindView(R.id.ll_vote_no)
    AutoLinearLayout llVoteNo;
    @BindView(R.id.vote_title)
    AutoRelativeLayout voteTitle;

    private CommentAdapter commentAdapter;
    private CommentBean commentBean;
    private VoteBean voteBean;
    private int page = 1;
    /**
     * Is -1 when the argument is missing.
     */
    private int id;
    /**
     * 0 means there is no vote: the panel is hidden and no vote request is made.
     */
    private int vote_id;
    private String comment_num = "0";
    /**
     * Row whose reply or like icon was tapped last. When a /info/comment response arrives, the
     * reply is added to whichever row this holds at that moment.
     */
    private int positionLike;

    public static AudioCommentFragment getInstance(int id, int vote_id) {
        AudioCommentFragment audioCommentFragment = new AudioCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("vote_id", vote_id);
        audioCommentFragment.setArguments(bundle);
        return audioCommentFragment;
    }

    @Override
    protected void initDataAndEvent() {
        // Both values default to -1 when absent, and -1 counts as a vote in getData because only 0
        // skips it.
        id = getArguments().getInt("id", -1);
        vote_id = getArguments().getInt("vote_id", -1);
        initView();
    }


    /**
     * Fetches at once without checking the visibility flags, and resets page so the comment
     * response replaces the list.
     */
    public void refreshData(int id, int vote_id) {
        this.id = id;
        this.vote_id = vote_id;
        page = 1;
        getData();
    }


    private void initView() {
        rvComment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        commentAdapter = new CommentAdapter();
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        commentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        rvComment.setAdapter(commentAdapter);
        // Only these child ids are passed to the item child click listener below.
        commentAdapter.addChildClickViewIds(R.id.tv_reply, R.id.iv_icon);

        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            positionLike = position;
            CommentBean.DataBean bean = commentAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_reply:
                    if (MyApp.isLogin()) {
                        showInputDialog(bean.getComment_id());
                    } else {
                        skipActivity(LoginActivity.class);
                    }
                    break;
                case R.id.iv_icon:
                    if (MyApp.isLogin()) {
                        // The request is built from the current is_like before the row flips it.
                        // For example, is_like 0 sends type 1, then the row shows 1 without
                        // waiting for the response.
                        commentLike(bean.getComment_id(), bean.getIs_like());
                        if (bean.getIs_like() == 0) {
                            bean.setIs_like(1);
                        } else {
                            bean.setIs_like(0);
                        }
                        commentAdapter.notifyItemChanged(position);
                    } else {
                        skipActivity(LoginActivity.class);
                    }
                    break;
            }
        });

        // Panel visibility is decided once here, from the vote_id read out of the arguments.
        if (vote_id == 0) {
            voteTitle.setVisibility(View.GONE);
        } else {
            voteTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        // mIsPrepared is set after the base loadData, so the flag check in loadingData can pass
        // from here on.
        super.loadData();
        mIsPrepared = true;
        loadingData();
    }

    @Override
    protected void loadingData() {
        // Fetches only once while all flags hold, then clears mIsFirst so later calls skip the
        // fetch.
        if (mIsPrepared && mIsVisible && mIsFirst) {
            getData();
            mIsFirst = false;
        }
    }

    private void getData() {
        if (vote_id != 0) {
            getQuestionInfo(vote_id);
        }
        // Passing null makes getCommentListData request the current page from the server.
        getCommentListData(null);
    }

    private void getQuestionInfo(int vote_id) {
        getGetRealNoLoading(getContext(), "/info/vote", new RequestParams().put("vote_id", vote_id).get(), VoteBean.class);
    }

    /**
     * With null, requests the current page of 10 comments. With a comment, inserts it at the top
     * of the shown list without any request, but only if a page has already loaded. Does nothing
     * when the fragment has no context.
     */
    public void getCommentListData(CommentBean.DataBean newCommentBean) {
        if (getContext() != null) {
            if (newCommentBean == null) {
                getGetRealNoLoading(getContext(), "/info/comment/list", new RequestParams().put("id", id)
                        .put("page", page)
                        .put("limit", 10)
                        .get(), CommentBean.class);
            } else {
                if (commentBean != null) {
                    commentAdapter.getData().add(0, newCommentBean);
                    commentAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @OnClick({R.id.tv_vote_no, R.id.tv_vote_yes})
    public void onViewClicked(View view) {
        // The yes button sends vote type 1 and the no button sends type 2.
        switch (view.getId()) {
            case R.id.tv_vote_no:
                vote(2);
                break;
            case R.id.tv_vote_yes:
                vote(1);
                break;
        }
    }

    private void commentLike(int comment_id, int is_like) {
        // Requests the opposite of the current state: is_like 0 sends type 1 (like), and any other
        // value sends type 0 (unlike).
        int type = is_like == 0 ? 1 : 0;
        getPostRealNoLoading(getContext(), "/info/comment/like", new RequestParams().put("comment_id", comment_id)
                .put("type", type).get(), BaseVo.class);
    }

    /**
     * 显示评论输入框
     */
    private void showInputDialog(int comment_id) {
        final ChatDialog chatdialog = new ChatDialog();
        // The dialog is shown before its listener is attached, so the listener is in place only
        // from this point on.
        chatdialog.show(getChildFragmentManager(), "chatdialog");
        chatdialog.setDismissListener(new ChatDialog.DismissListener() {
            @Override
            public void onDismiss(Window window) {
                LiveUtils.hideSoftKeyBoard(window);
            }

            @Override
            public void inputSting(String s) {
                // Empty input sends nothing.
                if (!s.isEmpty()) {
                    replyComment(comment_id, s);
                }
            }
        });
    }

    //回复评论
    private void replyComment(int comment_id, String content) {
        // The response is parsed as a single ReplyBean, which onSuccess appends to the row at
        // positionLike.
        getPostRealNoLoading(getContext(), "/info/comment", new RequestParams()
                .put("id", id)
                .put("content", content)
                .put("comment_id", comment_id).get(), CommentBean.DataBean.ReplyBean.class);
    }

    private void vote(int type) {
        // The path contains "/info/vote", so the VoteBean response goes through the vote branch of
        // onSuccess and the panel is redrawn from it.
        getPostRealNoLoading(getContext(), "/info/vote/join", new RequestParams()
                .put("vote_id", vote_id)
                .put("type", type).get(), VoteBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo response) {
        super.onSuccess(responseInfo, response);
        String url = responseInfo.getUrl();
        // Order and match type matter. The list path is matched exactly. Any path containing
        // "/info/vote" covers both the vote fetch and /info/vote/join. The reply post is matched
        // exactly, so a /info/comment/like response matches no branch and changes nothing.
        if (url.equals("/info/comment/list")) {
            commentBean = (CommentBean) response;
            if (commentBean != null) {
                setCommentData();
            }
        } else if (url.contains("/info/vote")) {
            voteBean = (VoteBean) response;
            if (voteBean != null) {
                setVoteData();
            }
        } else if (url.equals("/info/comment")) {
            CommentBean.DataBean.ReplyBean replyBean = (CommentBean.DataBean.ReplyBean) response;
            commentAdapter.getItem(positionLike).getReply().add(replyBean);
            commentAdapter.notifyDataSetChanged();
        }
    }

    private void setCommentData() {
        if (page == 1) {
            commentAdapter.setNewInstance(commentBean.getData());
            // More than 9 rows means a full page of 10, so more may exist. For example, 7 rows
            // calls loadMoreEnd at once.
            if (commentBean.getData().size() > 9) {
                commentAdapter.getLoadMoreModule().setEnableLoadMore(true);
            } else {
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // An empty later page ends paging, while a non-empty one is appended and the load more
            // state is reset for the next scroll.
            if (commentBean.getData().size() == 0) {
                commentAdapter.getLoadMoreModule().loadMoreComplete();
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                commentAdapter.addData(commentBean.getData());
                commentAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    private void setVoteData() {
        tv_vote_title.setText(voteBean.title);
        tv_vote_num.setText(String.format("%s人参与", voteBean.join_num));
        tv_vote_data.setText(String.format("截至日期%s", voteBean.end_time));

        // show_result 1 shows the percentage bars in place of the vote buttons. Any other value
        // shows the buttons.
        if (voteBean.show_result == 1) {
            llVoteNo.setVisibility(View.GONE);
            rlVoteYes.setVisibility(View.VISIBLE);
            tvYesPercent.setText(String.format("%s%s", voteBean.left_percent, "%"));
            tvNoPercent.setText(String.format("%s%s", voteBean.right_percent, "%"));
            // tvCheck is shown for choose_type 1, tvCheck2 for 2, and neither for any other value.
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

    private void setVoteSize() {
        AutoRelativeLayout.LayoutParams yesLayout = (AutoRelativeLayout.LayoutParams) viewYes.getLayoutParams();
        AutoRelativeLayout.LayoutParams noLayout = (AutoRelativeLayout.LayoutParams) viewNo.getLayoutParams();

        yesLayout.height = DensityUtil.dip2px(getContext(), 20);
        // Bar width is the percentage times 2.9 dp, so 100 gives 290 dp and "40" gives 116 dp. The
        // percent string must parse as a number, or parseDouble throws NumberFormatException. Both
        // bars are 20 dp high.
        yesLayout.width = DensityUtil.dip2px(getContext(), (float) (Double.parseDouble(voteBean.left_percent) * 2.9));
        viewYes.setLayoutParams(yesLayout);

        noLayout.height = DensityUtil.dip2px(getContext(), 20);
        noLayout.width = DensityUtil.dip2px(getContext(), (float) (Double.parseDouble(voteBean.right_percent) * 2.9));
        viewNo.setLayoutParams(noLayout);
    }

    @Override
    public void onLoadMore() {
        // Increments before fetching so the request asks for the next page of comments.
        page++;
        getCommentListData(null);
    }
}
