/*
 * Carries a video's id, title, cover address and its view and like counts through getters only. It
 * is Serializable, so it can be put in an Intent or a Bundle.
 */
package com.zenvetix.study.ui.video.bean;

import java.io.Serializable;

/**
 * A small video in a grid (a user's works, search hits).
 */
public class VideoInfo implements Serializable {

    private int id;
    private String title;
    private String cover;
    private int view_num;
    private int like_num;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getView_num() {
        return view_num;
    }

    public int getLike_num() {
        return like_num;
    }
}
