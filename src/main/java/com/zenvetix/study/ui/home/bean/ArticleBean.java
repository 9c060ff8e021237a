/*
 * A page of article entries. elementType names DataBean as the element class. setDataList stores
 * the given list into data through an unchecked cast, so every element must already be a DataBean
 * or reads will fail later. Each entry carries its author as nested UserData.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class ArticleBean extends BaseVo {
    public List<DataBean> data;

    @Override
    public void setDataList(List<?> dl) {
        data = (List<DataBean>) dl;
    }

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    public static class DataBean {
        public int info_id;
        public String title;
        public int type;
        public int uid;
        public UserData user;
        public String create_time;
        public List<String> cover;

        public static class UserData {
            public int uid;
            public String avatar;
            public String nickname;
        }
    }
}
