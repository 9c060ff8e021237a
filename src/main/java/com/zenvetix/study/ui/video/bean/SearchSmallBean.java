/*
 * Splits a search reply into two lists, users and videos, read through getUser and getVideo. The
 * nested UserBean is Serializable, so a user hit can be passed on in an Intent.
 */
package com.zenvetix.study.ui.video.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Small-video search (/video/search): matching users and videos.
 */
public class SearchSmallBean extends BaseVo {

    private List<UserBean> user;
    private List<VideoInfo> video;

    public List<UserBean> getUser() {
        return user;
    }

    public List<VideoInfo> getVideo() {
        return video;
    }

    public static class UserBean implements Serializable {

        private int uid;
        private String nickname;
        private String avatar;
        private int fans_num;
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

        public int getFans_num() {
            return fans_num;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * The only setter in this file, so is_follow is the one value a caller can change after
         * parsing; a list row can show a new follow state without reloading.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
