/*
 * Shows one short video on a page. It fetches the item's detail for the id passed to getInstance,
 * fills in the poster, author, title and like and comment counts, and loops the clip while the
 * page is visible. Every network reply arrives in onSuccess, which picks its branch from the
 * request URL and reads fields set just before the request, such as likeType for likes and
 * commentType for comments. Taps lead to the author's page, a like toggle, a vote-then-comments
 * fetch that opens SmallVideoCommentDialog, or ShareVideoDialog. Those dialogs call back into
 * sendMessage, sendReply, commentLike, sendVote and onReport; the report path fetches reasons,
 * shows a bottom dialog that can upload a picture, and then posts the report.
 */
package com.zenvetix.study.ui.video.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.BaseActivity;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.customview.SmallVideoView;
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
import com.zenvetix.study.ui.home.bean.VoteBean;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.video.UserVideoInfoActivity;
import com.zenvetix.study.ui.video.dialog.ShareVideoDialog;
import com.zenvetix.study.ui.video.dialog.SmallVideoCommentDialog;
import com.zenvetix.study.utils.LoadingDialogUtils;
import com.zenvetix.study.utils.PictureSelectedUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@ViewInject(contentViewId = R.layout.fragment_small_video)
public class SmallVideoFragment extends WrapperBaseFragment implements SmallVideoCommentDialog.Callback, ShareVideoDialog.Callback {

    @BindView(R.id.small_video_play)
    SmallVideoView smallVideoView;
    @BindView(R.id.iv_small_video_like)
    ImageView ivSmallVideoLike;
    @BindView(R.id.tv_small_video_like)
    TextView tvSmallVideoLike;
    @BindView(R.id.tv_small_video_comment)
    TextView tvSmallVideoComment;
    @BindView(R.id.tv_small_video_share_num)
    TextView tvSmallVideoShareNum;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;

    /**
     * Item id read back from the arguments in initDataAndEvent; only the detail request uses it.
     */
    private int id;
    /**
     * Detail of the shown item; null until the /info/detail reply arrives, and the click handlers
     * return early or do nothing while it is null.
     */
    private ArticleDetailBean articleDetailBean;
    /**
     * Comment dialog, rebuilt on each comment-list reply; the comment, reply and vote-join replies
     * refresh whichever instance was built last.
     */
    private SmallVideoCommentDialog dialog;
    /**
     * Type sent with the last comment-like request: 1 when the comment was not liked (isLike 0),
     * otherwise 0.
     */
    private int type;
    /**
     * 1 to like and 2 to unlike, set by like() before posting; the /info/like branch of onSuccess
     * reads it to move the local count.
     */
    private int likeType;
    private CommentBean commentBean;
    /**
     * Set from the vote and vote-join replies and passed into each new comment dialog; it is never
     * cleared, so it keeps the last vote loaded.
     */
    private VoteBean voteBean;
    private ShareVideoDialog shareVideoDialog;
    /**
     * 1 for a top-level comment, 2 for a reply; set just before the /info/comment request so
     * onSuccess casts the reply to the matching bean.
     */
    private int commentType;
    /**
     * Reasons for the report dialog, cleared and refilled from each /report/reason reply.
     */
    private List<ReportReasonNewBean> reportList = new ArrayList<>();
    /**
     * URL of the uploaded report picture, or "" when none was uploaded; sent as image with the
     * report.
     */
    private String image = "";
    /**
     * Names of the reasons ticked in the report dialog, kept at three or fewer by the item click
     * handler.
     */
    private List<String> stringList = new ArrayList<>();
    private String reason = "";
    private String remark = "";
    /**
     * Id given to onReport and sent as report_id.
     */
    private int reportId;
    private Dialog loadingDialog;

    /**
     * The int is boxed to an Integer, which is Serializable, so initDataAndEvent can read it back
     * with getInt.
     */
    public static SmallVideoFragment getInstance(int id) {
        SmallVideoFragment smallVideoFragment = new SmallVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        smallVideoFragment.setArguments(bundle);
        return smallVideoFragment;
    }


    @Override
    protected void initDataAndEvent() {

        // Depends on the arguments set by getInstance.
        id = getArguments().getInt("id");
        Log.e("id", String.format("%s", id));
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Marks the fragment prepared and then tries to load; the request goes out only once the
        // visibility and first-load flags also allow it.
        mIsPrepared = true;
        loadingData();
    }


    @Override
    protected void loadingData() {
        // All three flags must hold. mIsFirst is cleared after the request, so any later call
        // returns at once and the detail is fetched only once.
        if (!mIsVisible || !mIsFirst || !mIsPrepared) {
            return;
        } else {
            getData();
            mIsFirst = false;
        }

    }

    /**
     * The binding class attaches debouncing listeners that call this method for these four views.
     */
    @OnClick({R.id.fl_avatar, R.id.rl_small_video_like, R.id.rl_small_video_comment, R.id.tv_small_video_share_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_avatar:
                if (articleDetailBean != null) {
                    Intent intent = new Intent(getContext(), UserVideoInfoActivity.class);
                    intent.putExtra("user_uid", articleDetailBean.getUid());
                    startActivity(intent);
                }

                break;
            case R.id.rl_small_video_like:
                if (articleDetailBean == null) {
                    return;
                }
                // Liking requires a login; without one, the login screen opens instead.
                if (MyApp.isLogin()) {
                    // Type 1 asks to like and 2 to unlike, chosen from the current is_like; the
                    // icon and count change only when the server replies.
                    if (articleDetailBean.getIs_like() == 0) {
                        like(1, articleDetailBean.getId());
                    } else {
                        like(2, articleDetailBean.getId());
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }

                break;
            case R.id.rl_small_video_comment:
                if (articleDetailBean != null) {
                    // a video with a vote loads the vote before the comment list
                    if (articleDetailBean.getVote_id() > 0){
                        getQuestionInfo(articleDetailBean.getVote_id());
                    }else {
                        comment(articleDetailBean.getId());
                    }

                }

                break;
            case R.id.tv_small_video_share_num:
                if (articleDetailBean == null) {
                    return;
                }
                // The share dialog is built once, with the detail as it was at that moment, and
                // reused on later taps.
                if (shareVideoDialog == null) {
                    shareVideoDialog = new ShareVideoDialog(getContext(), articleDetailBean);
                    shareVideoDialog.setCallback(this);
                }
                shareVideoDialog.show();
                break;
        }
    }

    /**
     * The type is stored before posting so the reply handler knows which way to move the count; no
     * loading dialog is shown.
     */
    private void like(int type, int id) {
        likeType = type;
        getPostRealNoLoading(getContext(), "/info/like", new RequestParams()
                .put("id", id)
                .put("type", type)
                .get(), BaseVo.class);
    }

    /**
     * Its reply stores the vote and then calls comment(), so the comment dialog opens with the
     * vote attached.
     */
    private void getQuestionInfo(int voteId) {
        getGetReal(getContext(), "/info/vote", new RequestParams()
                .put("vote_id", voteId)
                .get(), VoteBean.class);
    }

    /**
     * Always asks for the first page of ten comments; the reply opens a new comment dialog.
     */
    private void comment(int id) {
        getGetRealNoLoading(getContext(), "/info/comment/list", new RequestParams()
                .put("id", id)
                .put("page", 1)
                .put("limit", 10)
                .get(), CommentBean.class);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When hidden, Jzvd.releaseAllVideos stops every player. When shown again after the detail
        // has loaded, playback is rebuilt. If the detail is not loaded yet, setData starts
        // playback itself once it arrives while the page is visible.
        if (!getUserVisibleHint()) {
            Jzvd.releaseAllVideos();
        } else {
            if (articleDetailBean != null)
                playVideo();
        }

    }

    /**
     * Rebuilds the looping source from the detail and restarts it, because hiding the page
     * released the player, then relinks the progress mirror.
     */
    private void playVideo() {
        JZDataSource jzDataSource = new JZDataSource(articleDetailBean.getUrl(), articleDetailBean.getTitle());
        jzDataSource.looping = true;
        smallVideoView.setUp(jzDataSource, 0);
        smallVideoView.startVideoAfterPreloading();
        seekBar();
    }

    private void getData() {
        // The reply reaches setData through onSuccess; type is always 1 here.
        getGetReal(getContext(), "/info/detail", new RequestParams()
                .put("id", id)
                .put("type", 1)
                .get(), ArticleDetailBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // Detail, report and collect replies match the URL with contains; like, vote,
        // comment-list, comment and vote-join replies need an exact match.
        if (info.getUrl().contains("/info/detail")) {
            articleDetailBean = (ArticleDetailBean) vo;
            setData();
        } else if (info.getUrl().equals("/info/like")) {
            // Moves the local state to the one the sent type asks for, only if it is not there
            // yet. For example, is_like 0 with 12 likes becomes is_like 1 with 13.
            if (likeType == 1 && articleDetailBean.getIs_like() == 0) {
                ivSmallVideoLike.setImageResource(R.mipmap.small_video_like);
                articleDetailBean.setIs_like(1);
                articleDetailBean.setLike_num(articleDetailBean.getLike_num() + 1);
            } else if (likeType == 2 && articleDetailBean.getIs_like() != 0) {
                ivSmallVideoLike.setImageResource(R.mipmap.samll_xin);
                articleDetailBean.setIs_like(0);
                articleDetailBean.setLike_num(articleDetailBean.getLike_num() - 1);
            }
            tvSmallVideoLike.setText(String.format("%s", articleDetailBean.getLike_num()));
        } else if (info.getUrl().equals("/info/vote")) {
            // This is the first step of the vote-then-comments chain; the comment list request
            // follows at once.
            voteBean = (VoteBean) vo;
            comment(articleDetailBean.getId());
        } else if (info.getUrl().equals("/info/comment/list")) {
            commentBean = (CommentBean) vo;
            // The dialog gets the detail's comment_num and voteBean, which stays null if no vote
            // has been loaded in this fragment.
            dialog = new SmallVideoCommentDialog(getContext(), (BaseActivity) getActivity(), articleDetailBean.getComment_num(), commentBean, voteBean);
            dialog.setCallback(SmallVideoFragment.this);
            dialog.show();
        } else if (info.getUrl().equals("/info/comment")) {
            // commentType 1 adds the new comment to the list; otherwise the reply is added under
            // its comment.
            if (commentType == 1) {
                CommentBean.DataBean dataBean = (CommentBean.DataBean) vo;
                dialog.refreshData(dataBean);
            } else {
                CommentBean.DataBean.ReplyBean replyBean = (CommentBean.DataBean.ReplyBean) vo;
                dialog.itemRefreshData(replyBean);
            }
        } else if (info.getUrl().equals("/info/vote/join")) {
            // The join reply replaces the stored vote and refreshes the open dialog with the new
            // state.
            voteBean = (VoteBean) vo;
            dialog.refreshVote(voteBean);
        } else if (info.getUrl().contains("/report/reason")) {
            // Reasons arrive as plain strings and each is wrapped in a new ReportReasonNewBean, so
            // each dialog starts with none ticked; a reply of "a" and "b" gives two beans.
            ReportReasonBean bean = (ReportReasonBean) vo;
            reportList.clear();
            for (int i = 0; i < bean.data.size(); i++) {
                ReportReasonNewBean newBean = new ReportReasonNewBean();
                newBean.setName(bean.data.get(i));
                reportList.add(newBean);
            }
            showReportDialog(reportList);
        } else if (info.getUrl().contains("/user/report")) {
            showToast(info.getMsg());
        } else if (info.getUrl().contains("/info/collect")) {
            showToast(info.getMsg());
        }

    }

    /**
     * Fills the view from the loaded detail and starts looping playback at once if the page is
     * visible at that moment.
     */
    private void setData() {
        // The cover goes into the player's poster view, so it shows before playback starts; the
        // detail's user must be present for the avatar and nickname.
        Glide.with(getContext()).load(articleDetailBean.getCover()).into(smallVideoView.posterImageView);
        Glide.with(getContext()).load(articleDetailBean.getUser().getAvatar()).into(ivAvatar);
        tvSmallVideoLike.setText(String.format("%s", articleDetailBean.getLike_num()));
        tvSmallVideoComment.setText(String.format("%s", articleDetailBean.getComment_num()));
        // Only is_like 1 shows the liked icon; any other value shows the unliked one.
        if (articleDetailBean.getIs_like() == 1) {
            ivSmallVideoLike.setImageResource(R.mipmap.small_video_like);
        } else {
            ivSmallVideoLike.setImageResource(R.mipmap.samll_xin);
        }
        tvUserNickname.setText("@" + articleDetailBean.getUser().getNickname());
        tvSmallTitle.setText(articleDetailBean.getTitle());
        // Same looping source as playVideo, but playback starts only if the page is visible now;
        // otherwise setUserVisibleHint starts it later.
        JZDataSource jzDataSource = new JZDataSource(articleDetailBean.getUrl(), articleDetailBean.getTitle());
        jzDataSource.looping = true;
        smallVideoView.setUp(jzDataSource, 0);
        if (getUserVisibleHint()) {
            smallVideoView.startVideoAfterPreloading();
        }
        seekBar();
    }

    private void seekBar() {
        // mirror the player's progress on the fragment's own seek bar
        smallVideoView.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Copied whatever fromUser is, so drags on the player's own bar also move this
                // one; the touch callbacks do nothing.
                mSeekbar.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void sendMessage(String msg) {
        // Marks the pending reply as a top-level comment before posting; the reply is handled by
        // the /info/comment branch of onSuccess.
        commentType = 1;
        getPostRealNoLoading(getContext(), "/info/comment", new RequestParams()
                .put("id", articleDetailBean.getId())
                .put("content", msg)
                .get(), CommentBean.DataBean.class);
    }

    @Override
    public void commentLike(int commentId, int isLike) {
        // isLike 0 sends type 1 (like), any other value sends 0; onSuccess has no branch for this
        // URL, so nothing local changes here.
        if (isLike == 0) {
            type = 1;
        } else {
            type = 0;
        }
        getPostRealNoLoading(getContext(), "/info/comment/like", new RequestParams()
                .put("comment_id", commentId)
                .put("type", type)
                .get(), BaseVo.class);
    }

    @Override
    public void sendReply(int commentId, String msg) {
        // Marks the pending reply as a reply, and comment_id ties it to its parent comment.
        commentType = 2;
        getPostRealNoLoading(getContext(), "/info/comment", new RequestParams()
                .put("id", articleDetailBean.getId())
                .put("content", msg)
                .put("comment_id", commentId)
                .get(), CommentBean.DataBean.ReplyBean.class);
    }

    @Override
    public void sendVote(int voteId) {
        // vote_id comes from the loaded detail, and the voteId argument is sent as type.
        getPostRealNoLoading(getContext(), "/info/vote/join", new RequestParams()
                .put("vote_id", articleDetailBean.getVote_id())
                .put("type", voteId)
                .get(), VoteBean.class);
    }

    @Override
    public void onCollect(int articleId, int articleType) {

    }

    @Override
    public void onReport(int reportId) {
        // The id is stored first, because report() reads it only after the reasons reply has
        // opened the dialog and the user submits.
        this.reportId = reportId;
        getGetRealNoLoading(getContext(), "/report/reason", new RequestParams()
                .get(), ReportReasonBean.class);
    }

    private void showReportDialog(List<ReportReasonNewBean> list) {
        // Cleared on each open so reasons, remark and picture from an earlier dialog are not sent
        // again.
        stringList.clear();
        remark = "";
        image = "";
        // The dialog is built anew on each reasons reply; its views are found in the inflated
        // layout and not through the bound fields.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_repor, null);
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog_popup_bottom);
        LiveUtils.shouDialog(mDialog, inflate, getContext());
        RecyclerView jb_rlv = (RecyclerView) inflate.findViewById(R.id.jb_rlv);
        TextView jb_tv = (TextView) inflate.findViewById(R.id.jb_tv);
        ImageView jb_iv = (ImageView) inflate.findViewById(R.id.jb_iv);
        EditText jb_et = (EditText) inflate.findViewById(R.id.jb_et);
        BaseRecyclerAdapter<ReportReasonNewBean> baseRecyclerAdapter = new BaseRecyclerAdapter<ReportReasonNewBean>(getContext(), R.layout.item_jb, list) {
            @Override
            public void convert(BaseViewHolder holder, ReportReasonNewBean reportReasonBean) {
                TextView item_jb = (TextView) holder.itemView.findViewById(R.id.item_jb);
                item_jb.setText(reportReasonBean.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap toggles isck. A reason is added only while fewer than three are
                        // ticked; deselecting removes the first list entry equal to its name.
                        if (!reportReasonBean.getIsck()) {
                            // at most three reasons can be selected
                            if (stringList.size() < 3) {
                                reportReasonBean.setIsck(true);
                                Drawable drawable = getResources().getDrawable(R.drawable.blue_17dp);
                                item_jb.setBackgroundDrawable(drawable);
                                stringList.add(reportReasonBean.getName());
                            } else {
                                showToast("最多选择三个理由");
                            }

                        } else {
                            reportReasonBean.setIsck(false);
                            Drawable drawable = getResources().getDrawable(R.drawable.grey_cc_bg_15dp);
                            item_jb.setBackgroundDrawable(drawable);
                            stringList.remove(reportReasonBean.getName());
                        }
                    }
                });

            }
        };
        // Reasons are laid out in a three-column grid.
        jb_rlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        jb_rlv.setAdapter(baseRecyclerAdapter);

        jb_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upIv();
            }

            private void upIv() {
                PictureSelectedUtil.getInstance().picSelector(getActivity(), jb_iv, "HOME_MODE", new PictureSelectedUtil.IPathCallback() {
                    @Override
                    public void onResult(String path) {
                        //创建文件
                        File file = new File(path);
                        // The loading dialog is made before the upload and closed by the success,
                        // failure, parse-error and error branches below.
                        loadingDialog = LoadingDialogUtils.createLoadingDialog(getContext(), "正在上传，请稍后...");

                        // The upload runs in the background; picking again overwrites image only
                        // after that upload also returns status 200.
                        WrapperNetWorker.uploadFile(getContext(), "/upload/image", file, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            // Only status 200 stores the returned url in image,
                                            // which report() sends.
                                            if (jsonObject.getInt("status") == 200) {
                                                String msg = jsonObject.getString("msg");
                                                JSONObject data = jsonObject.getJSONObject("data");
                                                image = data.getString("url");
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
            public void onClick(View v) {
                // At least one reason is required. reason becomes the list's toString, so ticking
                // "A" and then "B" gives "[A, B]".
                if (stringList.size() == 0) {
                    showToast("请选择举报原因");
                } else {
                    reason = stringList.toString();
                    // An empty field leaves remark at "", as set when the dialog opened.
                    if (!jb_et.getText().toString().isEmpty()) {
                        remark = jb_et.getText().toString();
                    }
                    // Posts with the values held in the fields and then closes the dialog; the
                    // reply's message is shown as a toast by onSuccess.
                    report();
                    mDialog.dismiss();
                }


            }
        });
    }

    private void report() {
        // Type is always 1; reason, remark and image come from the dialog, and image is "" when no
        // picture was uploaded.
        getPostReal(getContext(), "/user/report", new RequestParams()
                .put("report_id", reportId)
                .put("type", 1)
                .put("reason", reason)
                .put("remark", remark)
                .put("image", image)
                .get(), BaseVo.class);
    }
}
