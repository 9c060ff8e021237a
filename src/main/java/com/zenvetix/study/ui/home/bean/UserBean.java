package com.zenvetix.study.ui.home.bean;

import java.io.Serializable;

/**
 * A user as the content replies carry it (author, commenter, message sender).
 */
public class UserBean implements Serializable {

    private int uid;
    private String nickname;
    private String avatar;
    private LevelBean level;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public LevelBean getLevel() {
        return level;
    }

    /**
     * The user's level badge.
     */
    public static class LevelBean implements Serializable {

        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}
