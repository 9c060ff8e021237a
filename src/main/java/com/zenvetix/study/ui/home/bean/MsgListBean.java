/*
 * Holds one page of messages as a list of DataBean items that BaseVo fills through elementType()
 * and setDataList(). Each item carries display text, an optional sender and quoted comment, and a
 * JumpParamsBean describing where a tap leads. Every field has only a getter.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Messages of one category (/user/msg/list), also the comment/like/collect notices.
 */
public class MsgListBean extends BaseVo {

    private List<DataBean> data;

    /**
     * Must name DataBean, the class that setDataList casts its list to.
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
     * One message row. Its nested objects get no defaults here, so send_user, comment or
     * jump_params read null whenever the reply leaves them out.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String desc;
        private String image;
        private String create_time;
        private UserBean send_user;
        private CommentInfo comment;
        private JumpParamsBean jump_params;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public UserBean getSend_user() {
            return send_user;
        }

        public CommentInfo getComment() {
            return comment;
        }

        public JumpParamsBean getJump_params() {
            return jump_params;
        }

        /**
         * The comment a notice is about.
         */
        public static class CommentInfo implements Serializable {

            private String content;

            public String getContent() {
                return content;
            }
        }

        /**
         * Where tapping the message leads.
         */
        public static class JumpParamsBean implements Serializable {

            /**
             * Both ints read 0 when absent, so a 0 cannot be told apart from a missing value.
             */
            private int jump_type;
            private int type;

            /**
             * The target id as text; callers parse it.
             */
            private String value;

            public int getJump_type() {
                return jump_type;
            }

            public int getType() {
                return type;
            }

            /**
             * Returns the raw text without parsing it; a caller using Integer.parseInt has to
             * handle null or non-numeric text, which makes that call throw.
             */
            public String getValue() {
                return value;
            }
        }
    }
}
