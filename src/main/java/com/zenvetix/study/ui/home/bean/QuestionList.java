/*
 * One option of a Question: index, text, correctness flag, label.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

public class QuestionList extends BaseVo {
    public int index;
    public String text;
    public int is_right;
    public String option;
}
