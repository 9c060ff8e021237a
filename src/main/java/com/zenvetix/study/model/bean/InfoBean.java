/*
 * Describes a user's card in a live room: profile text, follow and fan counts, the viewer's follow
 * state and tags. is_follow is the only field with a setter, so following from the card can update
 * it locally while the counts stay as loaded.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * A user's card in a live room (/user/live/user_info).
 */
public class InfoBean extends BaseVo {

    private int uid;
    private String nickname;
    private String avatar;
    private String signature;
    private int follow_num;
    private int fans_num;
    private int is_follow;

    /**
     * Up to three tags are shown.
     */
    private List<String> tags;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Returns the list as stored, with no cap, so any limit on how many tags show is applied by
     * the caller.
     */
    public List<String> getTags() {
        return tags;
    }
}
