package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Article list of the home page (/info/list).
 */
public class ArtivleBean extends BaseVo {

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

        /**
         * One image or three; the row layout follows the count.
         */
        private List<String> cover;

        private String create_time;
        private UserBean user;

        public int getInfo_id() {
            return info_id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getCover() {
            return cover;
        }

        public String getCreate_time() {
            return create_time;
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
