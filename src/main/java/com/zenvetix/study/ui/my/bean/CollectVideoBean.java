/*
 * Holds one page of collected videos along with each author's nickname. setDataList keeps the
 * given list and getData() returns it unchanged; it is null until it is set.
 */
package com.zenvetix.study.ui.my.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * The user's collected videos (/collect/list). value is the collected item's id,
 * sent back to remove it.
 */
public class CollectVideoBean extends BaseVo {

    private List<DataBean> data;

    /**
     * The class returned here and the cast in setDataList must agree.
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
     * Serializable together with its nested InfoBean and UserBean, so the whole tree can be
     * serialized as one object.
     */
    public static class DataBean implements Serializable {

        private int value;
        private InfoBean info;

        public int getValue() {
            return value;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean implements Serializable {

            private int info_id;
            private String title;
            private String cover;
            /**
             * create_time is kept as text, as received; duration is an int whose unit this class
             * does not fix.
             */
            private String create_time;
            private int duration;
            /**
             * Stays null if never set, so a call to getUser().getNickname() needs a null check
             * first.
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

            public String getCreate_time() {
                return create_time;
            }

            public int getDuration() {
                return duration;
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
}
