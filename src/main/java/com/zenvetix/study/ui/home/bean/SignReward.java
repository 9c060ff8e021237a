/*
 * Read-only holder for one check-in reward. The two coupon amounts are kept as strings while
 * integral is an int, so a coupon reward reads its prices as text and a points reward reads
 * integral.
 */
package com.zenvetix.study.ui.home.bean;

import java.io.Serializable;

/**
 * What today's check-in gave: type 1 is a coupon, otherwise points.
 */
public class SignReward implements Serializable {

    private int type;
    private String title;
    private int integral;
    private String desc;
    private String coupon_price;
    private String use_min_price;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getIntegral() {
        return integral;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getUse_min_price() {
        return use_min_price;
    }
}
