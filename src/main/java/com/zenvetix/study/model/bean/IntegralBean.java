/*
 * Holds a page of points records; each DataBean has an id, time string, is_income flag, mark text
 * and number.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * 积分
 */
public class IntegralBean extends BaseVo {


    /**
     * total : 3
     * page : 1
     * total_page : 1
     * size : 3
     * previous : false
     * next : false
     */

    public List<DataBean> data;

    @Override
    public void setDataList(List<?> data) {
        this.data = (List<DataBean>) data;
    }

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    public static class DataBean {
        /**
         * id : 7
         * add_time : 2020-03-17 20:54:16
         * is_income : 0
         */

        public int id;
        public String add_time;
        /**
         * An int flag, 0 in the sample; nothing here interprets it.
         */
        public int is_income;
        public String mark;
        public int number;
    }
}
