/*
 * A list of audio entries. elementType names DataBean as the element class. setDataList stores the
 * given list into data through an unchecked cast, so it must hold DataBean items.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class AudioBean extends BaseVo {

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
        /**
         * AudioDialog passes this id back to its callback when the row is tapped.
         */
        public int info_id;
        public int uid;
        public String title;
        public String intro;
        public String cover;
        public int duration;
        public String comment_num;
        public String view_num;
    }

}
