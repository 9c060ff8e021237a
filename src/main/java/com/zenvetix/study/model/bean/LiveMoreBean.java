/*
 * Models the figures of one past live, from duration and counts to money totals and playback
 * state, as plain getters over top-level fields. It does not override elementType or setDataList,
 * unlike the list beans.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * Figures of one past live (/anchor/live/data).
 */
public class LiveMoreBean extends BaseVo {

    private int id;
    private String image;

    /**
     * Seconds.
     */
    private int duration;

    private int view_num;
    private int like_num;
    private int share_num;
    private int product_click_num;
    private int sale_num;
    /**
     * The four money fields are strings, so they are shown as received and any arithmetic needs
     * parsing first.
     */
    private String sale_amount;
    private String sale_rebate;
    private String gift_amount;
    private String back_amount;

    /**
     * 0 while the playback is not ready.
     */
    private int back_status;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns raw seconds. For example, 3725 splits as 3725 / 3600 = 1 hour, 3725 % 3600 / 60 = 2
     * minutes and 3725 % 60 = 5 seconds.
     */
    public int getDuration() {
        return duration;
    }

    public int getView_num() {
        return view_num;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * The counts are ints and have no setters, so they change only when a new reply is parsed.
     */
    public int getShare_num() {
        return share_num;
    }

    public int getProduct_click_num() {
        return product_click_num;
    }

    public int getSale_num() {
        return sale_num;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public String getSale_rebate() {
        return sale_rebate;
    }

    public String getGift_amount() {
        return gift_amount;
    }

    public String getBack_amount() {
        return back_amount;
    }

    public int getBack_status() {
        return back_status;
    }
}
