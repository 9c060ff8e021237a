/*
 * Answer outcome for QuestionAnswerDialog: result 1 counts as correct, otherwise right_option is
 * shown.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

public class AnswerBean extends BaseVo {
    public int result;
    public double amount;
    public String pre_receive_num;
    public String day_limit_num;
    public String right_option;

}
