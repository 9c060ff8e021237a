/*
 * Describes a finished live that can be replayed: its id, playback address, orientation, view
 * count, price and the anchor with the viewer's follow state. Only playback_charge and the
 * anchor's is_follow have setters, so these two values can change on the client after loading
 * while the rest stay as received.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;

/**
 * A finished live opened for playback (/user/live/room).
 */
public class BackPayBean extends BaseVo {

    private int id;
    private String back_url;

    /**
     * 0 portrait, 1 landscape.
     */
    private int horizontal;

    private int view_num;

    /**
     * Price of the playback; 0 once paid or free.
     */
    private int playback_charge;

    private AnchorBean anchor;

    public int getId() {
        return id;
    }

    public String getBack_url() {
        return back_url;
    }

    public int getHorizontal() {
        return horizontal;
    }

    public int getView_num() {
        return view_num;
    }

    public int getPlayback_charge() {
        return playback_charge;
    }

    /**
     * Changes the stored price in place, with no request sent from here.
     */
    public void setPlayback_charge(int playback_charge) {
        this.playback_charge = playback_charge;
    }

    public AnchorBean getAnchor() {
        return anchor;
    }

    public static class AnchorBean implements Serializable {

        private int uid;
        private String nickname;
        private String avatar;
        private int is_follow;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * Flips the follow flag in place, so the anchor's state can change without reloading this
         * bean.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
