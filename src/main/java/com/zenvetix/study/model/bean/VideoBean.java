/*
 * Holds the home video list, whose reply data is a JSON array rather than an object. elementType()
 * names DataBean, so BaseVo.parseDataVo parses the array as a List of DataBean and passes it to
 * setDataList, which stores it in the public data field. For example, data of [{"info_id":7}]
 * gives a list of one DataBean whose getInfo_id() returns 7.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Video list of the home page (/info/list).
 */
public class VideoBean extends BaseVo {

    /**
     * Stays null until setDataList runs; an empty array gives an empty list.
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

        private int info_id;
        private String title;
        private String cover;

        /**
         * Seconds.
         */
        private int duration;

        private int view_num;
        private int like_num;
        private int comment_num;
        private int is_like;
        private int is_follow;
        /**
         * user is null when an item has no user object, so callers of getUser() should check for
         * it.
         */
        private UserBean user;

        public int getInfo_id() {
            return info_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getDuration() {
            return duration;
        }

        public int getView_num() {
            return view_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean implements Serializable {

            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }
}
