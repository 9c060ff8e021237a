/*
 * Models the list of viewers waiting for a call from the anchor, as one BaseVo reply. elementType
 * and setDataList both work with DataBean, and the list ends up in the public data field. Each row
 * has a call id, a call type, a text and a nested UserBean for the viewer who asked.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Viewers asking the anchor for a call (/anchor/live/call/list).
 */
public class LiveCallBean extends BaseVo {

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
     * A row is written with Java serialization only if its nested user is serializable as well,
     * which is why UserBean also implements Serializable.
     */
    public static class DataBean implements Serializable {

        private int call_id;

        /**
         * 1 voice call, otherwise video.
         */
        private int type;

        private String desc;
        /**
         * Null when the row carries no user object, so callers reading nickname or avatar go
         * through getUser first.
         */
        private UserBean user;

        public int getCall_id() {
            return call_id;
        }

        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Holds the same three user fields as LiveTrailerBean.DataBean.UserBean but is a separate
         * class, so a change to one does not reach the other.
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
