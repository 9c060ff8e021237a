/*
 * One quiz question with its options and the current user's answer state.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class Question extends BaseVo {
    public int id;
    public String title;
    public int join_num;
    public int right_num;
    public int right_percent;
    /**
     * answer and choose_index are 1-based; QuestionDialog subtracts 1 from each to get list rows.
     */
    public int answer;
    public int has_answer;
    public int choose_index;
    public List<QuestionList> option_list;
}
