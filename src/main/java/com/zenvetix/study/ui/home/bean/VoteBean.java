/*
 * One two-sided vote: title, end time, participants, both options with percentages, result flag,
 * chosen side.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

public class VoteBean extends BaseVo {
    public String title;
    public String end_time;
    public int join_num;
    public int show_result;
    public String left_option;
    public String left_percent;
    public String right_option;
    public String right_percent;
    public int choose_type;
    public int id;
}
