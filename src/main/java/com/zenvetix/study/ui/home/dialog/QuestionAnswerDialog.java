/*
 * Shows a centred popup with the outcome of one answered question, taken from an AnswerBean. The
 * layout's own title and image serve the correct case. For any other result, initView rewrites the
 * title, swaps in an error image, shows the right option, hides the tally line and relabels the
 * button. The single button only closes the dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.home.bean.AnswerBean;

public class QuestionAnswerDialog extends Dialog {

    private View view;

    private Button btn_confirm;
    private TextView tv_title;
    private TextView tv_integral;
    private TextView tv_content;
    private ImageView iv_title_img;

    /**
     * Read once in initView during onCreate. Replacing it after the dialog has been created does
     * not refresh the views.
     */
    public AnswerBean answerBean;

    public QuestionAnswerDialog(Context context, AnswerBean answerBean) {
        super(context);
        this.answerBean = answerBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.question_answer_dialog, null);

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
        tv_title = view.findViewById(R.id.tv_title);
        tv_integral = view.findViewById(R.id.tv_integral);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        iv_title_img = view.findViewById(R.id.iv_title_img);
        tv_content = view.findViewById(R.id.tv_content);

        // Only result 1 counts as correct; 0 or any other value takes the wrong-answer branch.
        if (answerBean.result == 1) {
            // amount is a double, so %s prints its decimal form: an amount of 5 shows as +5.0.
            tv_integral.setText(String.format("+%s", answerBean.amount));
            // Today's running total against the daily limit: pre_receive_num "3" and day_limit_num
            // "10" show as 3/10.
            tv_content.setText(String.format("今日累计获取%s/%s个积土币", answerBean.pre_receive_num, answerBean.day_limit_num));
        } else {
            tv_title.setText("很遗憾,答错啦");
            // right_option is placed as-is after the label text, so a value of B shows directly
            // after it.
            tv_integral.setText(String.format("正确答案%s", answerBean.right_option));
            iv_title_img.setImageResource(R.mipmap.answer_error);
            tv_content.setVisibility(View.GONE);
            btn_confirm.setText("下次再来");
        }

        btn_confirm.setOnClickListener(v -> dismiss());

    }

}
