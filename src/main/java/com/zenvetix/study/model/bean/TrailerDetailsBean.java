/*
 * Models one live trailer opened from the list. It keeps top-level fields for the trailer, the
 * time left before it starts and the viewer's subscribe flag, plus a nested AnchorBean.
 * is_subscribe is the only writable field.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;

/**
 * A live trailer opened from the list (/user/live/room).
 */
public class TrailerDetailsBean extends BaseVo {

    private int id;
    private String title;
    private String image;
    private String introduce;
    private String start_time;

    /**
     * Time left until the start.
     */
    private long surplus_time;

    private int is_subscribe;
    private AnchorBean anchor;

    public int getId() {
        return id;
    }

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

    /**
     * Returns the value as parsed; nothing here counts it down as time passes.
     */
    public long getSurplus_time() {
        return surplus_time;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    /**
     * Changes the flag in memory only, so the screen can show a new subscribe state while the
     * other fields stay as received.
     */
    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public AnchorBean getAnchor() {
        return anchor;
    }

    /**
     * Only nickname and avatar, with no id, so the anchor cannot be identified from this object
     * alone.
     */
    public static class AnchorBean implements Serializable {

        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
