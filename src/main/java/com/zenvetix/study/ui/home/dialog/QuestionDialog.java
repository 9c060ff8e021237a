/*
 * Shows one quiz question in a centred popup and, if it has not been answered yet, lets the user
 * pick an option and submit it. onCreate sets up the window. initView then fills in the title,
 * participant count and correct rate from the Question and lists option_list through a
 * QuestionAdapter. An answered question (has_answer 1) is shown read-only, with the user's choice
 * and the correct answer marked. Otherwise, a tap records mPosition and highlights the row, and
 * confirm passes that row and question.id to Callback.checkQuestion before closing.
 */
package com.zenvetix.study.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.home.activity.QuestionAdapter;
import com.zenvetix.study.ui.home.bean.Question;
import com.zhy.autolayout.AutoRelativeLayout;

public class QuestionDialog extends Dialog implements View.OnClickListener {
    private View view;
    private QuestionAdapter mAdapter;
    private RecyclerView recyclerView;
    private Button btnConfirm;
    private TextView tvTitle;
    private TextView tvNum;
    private TextView tvRight;
    private Question question;
    /**
     * Selected 0-based option row; -1 means nothing has been chosen yet.
     */
    private int mPosition = -1;
    private Callback callback;
    private TextView tv_close;
    private AutoRelativeLayout rl_join;

    public QuestionDialog(Context context, Question question) {
        super(context);
        this.question = question;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.question_dialog, null);

        // Tapping outside closes the dialog without submitting anything.
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Window mDialogWindow = getWindow();
        mDialogWindow.setContentView(view, params);
        mDialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = mDialogWindow.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialogWindow.setAttributes(attributes);

        //去除dialog自带的白色背景和蓝色按压框
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(Color.TRANSPARENT);

        dismiss();
        //设置布局
        initView();
    }


    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        tvTitle = view.findViewById(R.id.tv_title);
        tvNum = view.findViewById(R.id.tv_num);
        tvRight = view.findViewById(R.id.tv_right);
        tv_close = view.findViewById(R.id.tv_close);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        rl_join = view.findViewById(R.id.rl_join);

        tv_close.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        tvTitle.setText(question.title);
        // join_num 120 shows as 120 followed by the joined-count text.
        tvNum.setText(String.format("%s人已参与", question.join_num));
        // The percent sign is passed as its own argument, so right_percent 75 renders as 75%.
        tvRight.setText(String.format("正确率：%s%s", question.right_percent, "%"));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new QuestionAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setNewInstance(question.option_list);

        if (question.has_answer == 1) {
            // choose_index and answer are 1-based, while the adapter takes row indexes, hence the
            // -1: choose_index 2 and answer 3 become rows 1 and 2.
            mAdapter.answerIndex(question.choose_index - 1, question.answer - 1);
            // With an existing answer, confirm is hidden and no item listener is set, so the
            // choice cannot change. The close label and the join row are shown instead.
            btnConfirm.setVisibility(View.GONE);
            rl_join.setVisibility(View.VISIBLE);
            tv_close.setVisibility(View.VISIBLE);
        } else {
            // Only unanswered questions get tap handling; each tap replaces the previous
            // selection.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                mPosition = position;
                mAdapter.checkPosition(position);
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // mPosition is a 0-based row and starts at -1, so confirming without tapping any
                // option submits nothing. callback must be set first.
                if (mPosition < 0) {
                    break;
                }
                // Sends the 0-based row within option_list, not the option's index field, together
                // with question.id.
                callback.checkQuestion(this.mPosition, question.id);
                dismiss();
                break;
            // The close label is visible only for answered questions, so this path closes that
            // read-only view.
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    public interface Callback {
        void checkQuestion(int position, int id);
    }
}
