/*
 * Maps a list of after-sale records, each with a refund amount, type and status codes, their text
 * forms, an order number, an address and the product concerned. The two overrides name DataBean as
 * the element class and store a given list as data.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class AfterSaleBean extends BaseVo {
    public List<AfterSaleBean.DataBean> data;

    /**
     * Names DataBean as the element class of this list response.
     */
    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    /**
     * Stores the list by an unchecked cast; elements are not checked here, so a list of another
     * type fails only when an element is read as a DataBean.
     */
    @Override
    public void setDataList(List<?> dataList) {
        data = (List<AfterSaleBean.DataBean>) dataList;
    }

    public static class DataBean {
        /**
         * id : 1
         * order_product_id : 2
         * refund_amount : 1
         * type : 1
         * status : 0
         * _status : 待审批
         * _type : 退款退货
         * order_sn :
         * state : 待审批
         * product : {"sku":"餐厅发放","title":"","image":"","num":1,"id":1}
         */

        public int id;
        public int order_product_id;
        public int refund_amount;
        public int type;
        public int status;
        /**
         * _status and _type hold the text labels for the numeric status and type codes, as the
         * sample shows.
         */
        public String _status;
        public String _type;
        public String order_sn;
        public String state;
        public AfterSaleBean.DataBean.Product product;
        public int activity_type;
        public String address;

        /**
         * Nested product summary whose field names follow the product object in the sample above.
         */
        public static class Product {
            /**
             * sku : 餐厅发放
             * title :
             * image :
             * num : 1
             * id : 1
             */

            public String sku;
            public String title;
            public String image;
            public int num;
            public int id;
        }
    }
}
