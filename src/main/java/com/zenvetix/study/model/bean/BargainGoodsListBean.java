/*
 * Maps a page of bargain activity products, each with price, stock, sales, quota, share settings,
 * a people count and an activity tag giving the activity's id and type.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * 砍价活动商品列表
 */
public class BargainGoodsListBean extends BaseVo {
    /**
     * id : 17
     * title : 测试商品titile
     * unit_name : 斤
     * image :
     * price : 12.00
     * stock : 9798
     * sales : 8424
     * status : 1
     * is_share : 1
     * quota : 9999999
     * quota_show : 2
     * integral : 0.00
     * people : 0
     * activity : {"id":31,"type":"bargain"}
     * share_profit : 24.00
     * percent : 0
     * desc : 我正在  测试商品titile ，5.06折优惠化，快来参与吧
     * product_id : 49
     * join_id : 0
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
     * Stores the list by an unchecked cast, so its elements are assumed to be DataBean.
     */
    @Override
    public void setDataList(List<?> dataList) {
        data = (List<DataBean>) dataList;
    }

    public static class DataBean {

        public int id;
        public String title;
        public String unit_name;
        public String image;
        public String price;
        public int stock;
        public int sales;
        public int status;
        public int is_share;
        public int quota;
        public int quota_show;
        public int integral;
        public int people;
        public ActivityBean activity;
        public String share_profit;
        /**
         * percent is an int here, while BargainDetailsBean keeps it as a double.
         */
        public int percent;
        public String desc;
        public int product_id;
        public int join_id;
        /**
         * del_price and store_name are not in the sample above.
         */
        public String del_price;
        public String store_name;

        public static class ActivityBean {
            /**
             * id : 31
             * type : bargain
             */

            public int id;
            public String type;
        }
    }
}
