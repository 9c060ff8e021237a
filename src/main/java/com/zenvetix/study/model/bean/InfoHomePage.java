/*
 * Describes one user's home page: profile details, background image, whether the page is the
 * viewer's own, follow state and several activity counts. is_follow is the one value the client
 * changes in place, through setIs_follow(), and the counts stay as loaded.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * A user's home page (/info/homepage).
 */
public class InfoHomePage extends BaseVo {

    private int uid;
    private String nickname;
    private String avatar;
    private String signature;
    private String background_image;

    /**
     * 1 when the page is the viewer's own.
     */
    private int is_self;

    private int is_follow;
    private int fans_num;
    private int follow_num;
    private int like_num;
    private int live_num;
    private int video_num;
    private int collect_num;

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

    public String getBackground_image() {
        return background_image;
    }

    /**
     * Worth checking before offering follow actions, since the same bean serves the viewer's own
     * page and other users' pages.
     */
    public int getIs_self() {
        return is_self;
    }

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * Changes only the flag; fans_num is not adjusted, so the shown fan count stays as loaded
     * unless other code updates it.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getLive_num() {
        return live_num;
    }

    public int getVideo_num() {
        return video_num;
    }

    public int getCollect_num() {
        return collect_num;
    }
}
