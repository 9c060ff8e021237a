/*
 * Models the lives of one list tab as a BaseVo reply. elementType and setDataList both use
 * DataBean, and the list lands in the public data field. Each row has the live's id, the owner's
 * uid, status and counts, plus a nested UserBean for display.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Lives of one tab of the live list (/user/live/list).
 */
public class LiveShowBean extends BaseVo {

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

    public static class DataBean implements Serializable {

        /**
         * id names the live, while uid names its owner; the two are separate values and not
         * interchangeable.
         */
        private int id;
        private int uid;
        private String title;
        private String image;

        /**
         * 0 trailer, 1 live, 2 replay.
         */
        private int status;

        private int view_num;
        private int like_num;
        /**
         * Null when the reply has no user object; getUser returns it as is.
         */
        private UserBean user;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getStatus() {
            return status;
        }

        public int getView_num() {
            return view_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Has only nickname and avatar. The owner's id is uid on the enclosing row, not here.
         */
        public static class UserBean implements Serializable {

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
}
