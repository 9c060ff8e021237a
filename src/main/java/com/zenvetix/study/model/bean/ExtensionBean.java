/*
 * Gathers the user's promotion totals: all-time and yesterday profit, the number of people brought
 * in, and the referrer in spread_info. Both profits stay strings, so they show exactly as the
 * server formatted them, and any sum needs parsing first.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;

/**
 * The user's promotion summary (/user/commission).
 */
public class ExtensionBean extends BaseVo {

    private String total_profit;
    private String yesterday_profit;
    private int spread_people;
    private SpreadInfoBean spread_info;

    public String getTotal_profit() {
        return total_profit;
    }

    public String getYesterday_profit() {
        return yesterday_profit;
    }

    public int getSpread_people() {
        return spread_people;
    }

    public SpreadInfoBean getSpread_info() {
        return spread_info;
    }

    /**
     * The user's referrer; nickname is null when there is none.
     */
    public static class SpreadInfoBean implements Serializable {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
