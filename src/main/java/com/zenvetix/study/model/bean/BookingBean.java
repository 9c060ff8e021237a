package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * A live trailer as the anchor set it up (/anchor/live/trailer/info).
 */
public class BookingBean extends BaseVo {

    private String title;
    private String image;
    private String introduce;

    /**
     * Unix seconds, as text.
     */
    private String start_time;

    private String password;
    private int playback_charge;
    private int horizontal;

    /**
     * Goods picked for the live; only their count is read.
     */
    private List<Object> products;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getPassword() {
        return password;
    }

    public int getPlayback_charge() {
        return playback_charge;
    }

    public int getHorizontal() {
        return horizontal;
    }

    public List<Object> getProducts() {
        return products;
    }
}
