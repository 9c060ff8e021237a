/*
 * Maps a page of combination activities, each with price, stock, sales, quota, share settings, an
 * effective time, a hot flag, the number of people and an activity tag.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class CombinationBean extends BaseVo {
    /**
     * is_hot : 0
     * id : 10
     * title : A组-拼团活动
     * is_share : 1
     * image :
     * effective_time : 24
     * price : 0.10
     * unit_name : 件
     * del_price : 100
     * integral : 0.00
     * share_profit : 0.02
     * stock : 10098
     * sales : 6456
     * quota : 9999999
     * quota_show : 2
     * percent : 101
     * activity : {"id":31,"type":"order_pink"}
     * people : 2
     */

    public List<DataBean> data;


    /**
     * Names DataBean as the element class of the data list.
     */
    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    /**
     * Stores the list by an unchecked cast; nothing here checks its elements.
     */
    @Override
    public void setDataList(List<?> dataList) {
        data = (List<DataBean>) dataList;
    }

    public static class DataBean {

        public int is_hot;
        public int id;
        public String title;
        public int is_share;
        public String image;
        /**
         * effective_time is an int; the sample gives 24.
         */
        public int effective_time;
        public String price;
        public String unit_name;
        public String del_price;
        public int integral;
        public String share_profit;
        public int stock;
        public int sales;
        public int quota;
        public int quota_show;
        public int percent;
        public ActivityBean activity;
        public int people;


        /**
         * ActivityBean pairs an activity id with its type string, order_pink in the sample.
         */
        public static class ActivityBean {
            /**
             * id : 31
             * type : order_pink
             */

            public int id;
            public String type;
        }
    }
}
