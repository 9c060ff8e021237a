/*
 * Models upcoming lives for viewers as a BaseVo reply, with DataBean rows in the public data field
 * set through setDataList. Each row carries a start time, follow and subscribe flags, and a nested
 * UserBean with the anchor's uid. The two flags have setters, so a screen can change them on a row
 * in place.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Upcoming lives (/user/live/trailer).
 */
public class LiveTrailerBean extends BaseVo {

    public List<DataBean> data;

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> data) {
        // Unchecked: BaseVo fills the list with elements of elementType().
        this.data = (List<DataBean>) data;
    }

    /**
     * Apart from the two flags, every field keeps the value it was parsed with.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String title;
        private String image;
        /**
         * Kept as text; this class does not parse it into a time.
         */
        private String start_time;
        private int is_follow;
        private int is_subscribe;
        private UserBean user;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * Writes the row in memory only. Nothing here sends the change anywhere, so a screen that
         * follows someone must also update the server itself.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_subscribe() {
            return is_subscribe;
        }

        /**
         * Same rule as setIs_follow: this changes the local row only, and the other fields stay as
         * received.
         */
        public void setIs_subscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Unlike LiveShowBean.DataBean.UserBean, this one includes uid, so the anchor can be
         * identified from the row alone.
         */
        public static class UserBean implements Serializable {

            private int uid;
            private String nickname;
            private String avatar;

            public int getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
