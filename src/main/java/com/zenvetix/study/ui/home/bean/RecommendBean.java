package com.zenvetix.study.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A recommended article or video under a detail page.
 */
public class RecommendBean implements Serializable {

    private int info_id;
    private String title;
    private List<String> cover;
    private String create_time;

    /**
     * Seconds, handed to the video page as its start position.
     */
    private int duration;

    private UserBean user;

    public int getInfo_id() {
        return info_id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getCover() {
        return cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDuration() {
        return duration;
    }

    public UserBean getUser() {
        return user;
    }
}
