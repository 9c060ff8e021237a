/*
 * Models the user's gift income and expense totals, kept as two strings that are shown as
 * received.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * Gift income and expense totals (/user/gift/count).
 */
public class RewardDetailsZhongBean extends BaseVo {

    private String income;
    private String expend;

    public String getIncome() {
        return income;
    }

    public String getExpend() {
        return expend;
    }
}
