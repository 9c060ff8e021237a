/*
 * Holds one page of room managers as a list of DataBean rows, each with the time the manager was
 * added and a nested UserBean carrying uid, nickname and avatar. elementType() names DataBean as
 * the row class, and setDataList() stores the list it is given in the public data field. That
 * field is null until setDataList() or other code assigns it.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Room managers of the anchor's live room (/anchor/live/manager/list).
 */
public class AdminListBean extends BaseVo {

    /**
     * Public and read directly, and setDataList() replaces the whole list rather than adding to
     * it.
     */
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
         * Kept as the text the server sent, with no date parsing here.
         */
        private String add_time;
        private UserBean user;

        public String getAdd_time() {
            return add_time;
        }

        public UserBean getUser() {
            return user;
        }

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
