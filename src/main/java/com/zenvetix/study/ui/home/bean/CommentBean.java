/*
 * Carries a page of comments in one list and reports that list's element class through
 * elementType(), so BaseVo can build DataBean items and hand them back through setDataList(). Each
 * DataBean nests its author and its replies. Only a comment's like flag and like count can be
 * changed after loading.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * Comments on a content item (/info/comment/list), newest first.
 */
public class CommentBean extends BaseVo {

    private List<DataBean> data;

    /**
     * Must name the same class that setDataList casts to; the cast itself checks nothing, so a
     * mismatch would only show when items from getData() are read.
     */
    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> data) {
        // Unchecked: BaseVo fills the list with elements of elementType().
        this.data = (List<DataBean>) data;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment; also the reply of posting a comment.
     */
    public static class DataBean extends BaseVo {

        private int comment_id;
        private String content;
        private String create_time;
        private int is_like;
        private int like_num;
        private UserBean user;
        /**
         * Null when absent, because nothing here defaults it to an empty list.
         */
        private List<ReplyBean> reply;

        public int getComment_id() {
            return comment_id;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * Together with setIs_like, lets a screen show a like change in place without reloading
         * the comments.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public UserBean getUser() {
            return user;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        /**
         * A reply under a comment; also the reply of posting one.
         */
        public static class ReplyBean extends BaseVo {

            private String content;
            private UserBean user;

            public String getContent() {
                return content;
            }

            public UserBean getUser() {
                return user;
            }
        }
    }
}
