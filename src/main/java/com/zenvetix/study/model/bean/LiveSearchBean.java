/*
 * Models live search results as two separate lists, matching lives and matching users. Neither
 * list is set through elementType or setDataList; each is a top-level field with its own getter.
 * The nested LiveBean and UserBean are separate from the same-named classes in other beans.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Live search (/user/live/search): matching lives and users.
 */
public class LiveSearchBean extends BaseVo {

    /**
     * No empty list is assigned, so either getter returns null when its field was never filled;
     * callers check before iterating.
     */
    private List<LiveBean> live;
    private List<UserBean> user;

    public List<LiveBean> getLive() {
        return live;
    }

    public List<UserBean> getUser() {
        return user;
    }

    /**
     * Has no id field, unlike LiveShowBean.DataBean, so this row alone gives no live to open.
     */
    public static class LiveBean implements Serializable {

        private String title;
        private String image;
        private int view_num;

        /**
         * 0 trailer, 1 live, 2 replay.
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getView_num() {
            return view_num;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class UserBean implements Serializable {

        private int uid;
        private String nickname;
        private String avatar;
        private int fans_num;
        /**
         * An int flag with no setter, so a follow change on the screen does not update this
         * object.
         */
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
    }
}
