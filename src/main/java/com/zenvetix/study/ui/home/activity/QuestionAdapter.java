/*
 * Renders one question's answer options and restyles them in two phases. Before an answer is
 * given, checkPosition() highlights the tapped row; after answerIndex() records the chosen and
 * correct positions, rows show right and wrong marks. Both setters redraw every row.
 */
package com.zenvetix.study.ui.home.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.QuestionList;

/**
 * 答题选项列表Adapter
 */
public class QuestionAdapter extends BaseQuickAdapter<QuestionList, BaseRecyclerHolder> {

    /**
     * The value -1 means no row is highlighted; choose_index at -1 keeps convert() in the first
     * phase.
     */
    private int position = -1;
    private int choose_index = -1;
    private int answer_index = -1;


    public QuestionAdapter() {
        super(R.layout.item_question);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, QuestionList item) {
        if (choose_index == -1) {
            //未选择，只点击
            if (holder.getAdapterPosition() == position) {
                holder.setBackgroundResource(R.id.rl_bg, R.drawable.question_confirm);
                holder.setTextColor(R.id.tv_option, getContext().getResources().getColor(R.color.color9C));
            } else {
                holder.setBackgroundResource(R.id.rl_bg, R.drawable.question_normal);
                holder.setTextColor(R.id.tv_option, getContext().getResources().getColor(R.color.white));
            }
        } else {
            //已选择，显示正确答案
            if (answer_index == holder.getAdapterPosition()) {
                holder.setBackgroundResource(R.id.rl_bg, R.drawable.question_right);
                holder.setImageResource(R.id.iv_icon, R.mipmap.right);
            } else if (choose_index != answer_index && choose_index == holder.getAdapterPosition()) {
                holder.setBackgroundResource(R.id.rl_bg, R.drawable.question_error);
                holder.setImageResource(R.id.iv_icon, R.mipmap.error);
            }
        }
        // Joins the option label and text with a dot, so "A" and "Paris" become "A.Paris".
        holder.setText(R.id.tv_option, String.format("%s.%s", item.option, item.text));
    }

    public void checkPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * 选择的和正确的答案index
     *
     * @param choose_index 选择的答案index
     * @param answer_index 正确的答案index
     */
    public void answerIndex(int choose_index, int answer_index) {
        this.choose_index = choose_index;
        this.answer_index = answer_index;
        notifyDataSetChanged();
    }
}
