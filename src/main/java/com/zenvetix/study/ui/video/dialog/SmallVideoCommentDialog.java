/*
 * Shows a bottom comment sheet for a short video, with a comment list and an optional yes/no vote.
 * Views are built in onCreate rather than the constructor. refreshData, itemRefreshData and
 * refreshVote touch those views, so they work only after the dialog has been shown once. Sending a
 * comment or reply through ChatDialog, liking a comment and voting all go out through Callback,
 * and the host pushes results back through the refresh methods. positionLike holds the row of the
 * last tapped reply or like button, and itemRefreshData appends replies there.
 */
package com.zenvetix.study.ui.video.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.BaseActivity;
import com.zenvetix.study.ui.home.activity.CommentAdapter;
import com.zenvetix.study.ui.home.bean.CommentBean;
import com.zenvetix.study.ui.home.bean.VoteBean;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.utils.ChatDialog;
import com.zenvetix.study.utils.DensityUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class SmallVideoCommentDialog extends Dialog implements View.OnClickListener{

    private TextView tvTitle,tvClose,etSend,tvEmpty,tv_vote_title,tv_vote_num,tv_vote_data,tv_vote_no,tv_vote_yes
            ,tvYesPercent,tvNoPercent,tvCheck,tvCheck2;
    private RecyclerView recyclerView;
    private CommentAdapter commentAdapter;
    private BaseActivity activity;
    private CommentBean commentBean;
    private VoteBean voteBean;
    /**
     * positionLike is set on every child click in the list. commentNum drives the title and goes
     * up by one in refreshData.
     */
    private int positionLike,commentNum;

    private AutoRelativeLayout vote_title;
    private AutoRelativeLayout viewYes;
    private AutoRelativeLayout viewNo;
    private AutoRelativeLayout rlVoteYes;
    private AutoLinearLayout llVoteNo;

    private Callback callback;

    /**
     * Only stores its arguments. initView later calls commentBean.getData().size(), so commentBean
     * and its data must not be null. voteBean may be null, which hides the vote block.
     */
    public SmallVideoCommentDialog(@NonNull Context context, BaseActivity activity, int commentNum, CommentBean commentBean, VoteBean voteBean) {
        super(context, R.style.MyDialogStyle);
        this.activity = activity;
        this.commentNum = commentNum;
        this.commentBean = commentBean;
        this.voteBean = voteBean;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Puts the new comment at the top and raises the count, so 12 becomes "13条评论". It also hides
     * the empty label in case the list was empty.
     */
    public void refreshData(CommentBean.DataBean dataBean) {

        commentAdapter.addData(0,dataBean);
        commentNum+=1;
        tvTitle.setText(String.format("%s条评论",commentNum));
        commentAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * setVoteData dereferences voteBean, so the new bean must not be null.
     */
    public void refreshVote(VoteBean voteBean){
        this.voteBean = voteBean;
        setVoteData();
    }

    /**
     * positionLike must still index the comment that was replied to. A tap on another row's reply
     * or like button in the meantime moves it.
     */
    public void itemRefreshData(CommentBean.DataBean.ReplyBean replyBean) {
        commentAdapter.getItem(positionLike).getReply().add(replyBean);
        commentAdapter.notifyItemChanged(positionLike);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.small_video_comment, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, layoutParams);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.dialog_popup_bottom_new;
        window.setAttributes(attributes);
        View decorView = window.getDecorView();
        // The 300-unit top padding leaves a transparent strip above the sheet. Touches that no
        // child consumes, such as those in the strip, reach this listener, and lifting the finger
        // dismisses the dialog. Returning false leaves the event unconsumed.
        decorView.setPadding(0, AutoUtils.getPercentHeightSize(300),0,0);
        decorView.setBackgroundColor(Color.TRANSPARENT);
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if(ev.getAction() ==MotionEvent.ACTION_UP){
                    dismiss();
                }
                return false;
            }
        });
        dismiss();
        initView(view);
    }

    private void initView(View view) {

        tvTitle = view.findViewById(R.id.tv_comment);
        tvClose = view.findViewById(R.id.tv_close);
        recyclerView = view.findViewById(R.id.recyclerView);
        etSend = view.findViewById(R.id.et_send);
        tvEmpty = view.findViewById(R.id.tv_empty);

        vote_title = view.findViewById(R.id.vote_title);
        tv_vote_title = view.findViewById(R.id.tv_vote_title);
        tv_vote_num = view.findViewById(R.id.tv_vote_num);
        tv_vote_data = view.findViewById(R.id.tv_vote_data);

        viewYes = view.findViewById(R.id.view_yes);
        viewNo = view.findViewById(R.id.view_no);

        llVoteNo = view.findViewById(R.id.ll_vote_no);
        rlVoteYes = view.findViewById(R.id.rl_vote_yes);

        tvYesPercent = view.findViewById(R.id.tv_yes_percent);
        tvNoPercent = view.findViewById(R.id.tv_no_percent);
        tvCheck = view.findViewById(R.id.tv_check);
        tvCheck2 = view.findViewById(R.id.tv_check2);

        tv_vote_no = view.findViewById(R.id.tv_vote_no);
        tv_vote_yes = view.findViewById(R.id.tv_vote_yes);

        tvTitle.setText(String.format("%s条评论",commentNum));

        // With no vote, the whole vote header is hidden and setVoteData is never called.
        if(voteBean!=null){
            setVoteData();
        }else {
            vote_title.setVisibility(View.GONE);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        commentAdapter = new CommentAdapter();
        recyclerView.setAdapter(commentAdapter);
        // A non-empty list replaces the adapter data. An empty one leaves the adapter empty and
        // shows the empty label.
        if (commentBean.getData().size() > 0) {
            commentAdapter.setNewInstance(commentBean.getData());
            tvEmpty.setVisibility(View.GONE);
        }else {

            tvEmpty.setVisibility(View.VISIBLE);
        }
        commentAdapter.addChildClickViewIds(R.id.tv_reply, R.id.iv_icon);
        // Both child clicks record positionLike first, so a reply sent later is matched to this
        // row.
        commentAdapter.setOnItemChildClickListener((adapter, view1, position) -> {

            positionLike = position;
            CommentBean.DataBean moment = commentAdapter.getItem(position);
            switch (view1.getId()) {
                case R.id.tv_reply:
                    showInputDialog(1,moment.getComment_id());
                    break;
                case R.id.iv_icon:
                    // The host gets the like state from before the toggle, and the row updates at
                    // once. For example, is_like 0 with like_num 5 sends commentLike(id, 0), then
                    // shows 1 and 6.
                    callback.commentLike(moment.getComment_id(),moment.getIs_like());
                    if(moment.getIs_like()==0){
                        moment.setIs_like(1);
                        moment.setLike_num(moment.getLike_num()+1);
                    }else {
                        moment.setIs_like(0);
                        moment.setLike_num(moment.getLike_num()-1);
                    }
                    commentAdapter.notifyItemChanged(position);
                    break;
            }
        });

        initListener();

    }

    private void initListener(){
        tvClose.setOnClickListener(this);
        etSend.setOnClickListener(this);
        tv_vote_yes.setOnClickListener(this);
        tv_vote_no.setOnClickListener(this);
    }

    /**
     * Fills title, participant count and end date. show_result 1 shows the percentage bars; any
     * other value shows the yes/no buttons.
     */
    private void setVoteData(){


        tv_vote_title.setText(voteBean.title);
        tv_vote_num.setText(String.format("%s人参与",voteBean.join_num));
        tv_vote_data.setText(String.format("截至日期%s",voteBean.end_time));

        if(voteBean.show_result==1){//显示结果
            llVoteNo.setVisibility(View.GONE);
            rlVoteYes.setVisibility(View.VISIBLE);
            tvYesPercent.setText(String.format("%s%s",voteBean.left_percent,"%"));
            tvNoPercent.setText(String.format("%s%s",voteBean.right_percent,"%"));

            // choose_type 1 marks the left choice and 2 the right one. Any other value, such as no
            // vote yet, marks neither.
            if(voteBean.choose_type==1){
                tvCheck.setVisibility(View.VISIBLE);
                tvCheck2.setVisibility(View.GONE);
            }else if(voteBean.choose_type==2){
                tvCheck.setVisibility(View.GONE);
                tvCheck2.setVisibility(View.VISIBLE);
            }else {
                tvCheck.setVisibility(View.GONE);
                tvCheck2.setVisibility(View.GONE);
            }

            setVoteSize();

        }else {//没显示结果
            llVoteNo.setVisibility(View.VISIBLE);
            rlVoteYes.setVisibility(View.GONE);
        }
    }

    /**
     * Each bar is 20 dp high and percent × 2.9 dp wide, so 100% gives 290 dp. For example,
     * left_percent "40" gives 116 dp and right_percent "60" gives 174 dp. The percent strings must
     * parse as numbers, or parseDouble throws.
     */
    private void setVoteSize(){

        AutoRelativeLayout.LayoutParams yesLayout = (AutoRelativeLayout.LayoutParams) viewYes.getLayoutParams();
        AutoRelativeLayout.LayoutParams noLayout = (AutoRelativeLayout.LayoutParams) viewNo.getLayoutParams();

        yesLayout.height = DensityUtil.dip2px(getContext(),20);
        yesLayout.width = DensityUtil.dip2px(getContext(),(float) (Double.parseDouble(voteBean.left_percent)*2.9));

        viewYes.setLayoutParams(yesLayout);

        noLayout.height = DensityUtil.dip2px(getContext(),20);
        noLayout.width = DensityUtil.dip2px(getContext(),(float) (Double.parseDouble(voteBean.right_percent)*2.9));

        viewNo.setLayoutParams(noLayout);

    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.et_send:
                if(MyApp.isLogin()){
                    // Type 0 means a new top-level comment. On that path the comment id argument
                    // is never read, because sendMessage takes only the text.
                    showInputDialog(0,1);
                }else {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                }

                break;

            case R.id.tv_vote_yes:
                // Choice 1 is the yes button and 2 the no button.
                callback.sendVote(1);
                break;

            case R.id.tv_vote_no:
                callback.sendVote(2);
                break;
        }
    }

    /**
     * Opens the ChatDialog input sheet, tagged with a "video" argument. Only non-empty text is
     * passed on: type 0 goes to sendMessage, and any other type to sendReply with comment_id.
     */
    private  void showInputDialog(int type,int comment_id){
        ChatDialog chatDialog = new ChatDialog();
        Bundle bundle = new Bundle();
        bundle.putString("video","small_video");
        chatDialog.setArguments(bundle);
        chatDialog.show(activity.getSupportFragmentManager(), "chatdialog");
        chatDialog.setDismissListener(new ChatDialog.DismissListener() {
            @Override
            public void onDismiss(Window window) {
                // Closes the soft keyboard of the input sheet's window when that sheet is
                // dismissed.
                LiveUtils.hideSoftKeyBoard(window);
            }

            @Override
            public void inputSting(String str) {
                if (!str.isEmpty()) {

                    if(type==0){
                        callback.sendMessage(str);
                    }else {
                        callback.sendReply(comment_id,str);
                    }

                }
            }
        });
    }

    /**
     * Implemented by the host. commentLike gets the like state from before the toggle, and
     * sendVote gets 1 or 2.
     */
    public interface Callback {
        void sendMessage(String content);
        void commentLike(int id,int status);
        void sendReply(int id,String content);
        void sendVote(int choice);
    }

}
