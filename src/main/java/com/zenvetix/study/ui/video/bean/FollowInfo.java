/*
 * Holds one listed user's id, display data, counts and two follow-state ints, exposed through
 * getters only. Being Serializable, it can travel in an Intent extra or a Bundle.
 */
package com.zenvetix.study.ui.video.bean;

import java.io.Serializable;

/**
 * One user in a follow or fans list.
 */
public class FollowInfo implements Serializable {

    private int uid;
    private String nickname;
    private String avatar;
    private int fans_num;
    private int video_num;
    /**
     * Plain ints rather than booleans, with no setter in this class.
     */
    private int is_follow;
    private int mutual_follow;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getVideo_num() {
        return video_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getMutual_follow() {
        return mutual_follow;
    }
}
