/*
 * Holds the full detail of a single order: receiver and address, amounts, timestamps as text, and
 * nested objects for its express record, verification, store and ordered products. It is itself
 * the response object rather than a list holder, so it does not override elementType or
 * setDataList.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class OrderDetailBean extends BaseVo {
    public String _msg;
    public String _status;
    /**
     * Numeric fields here are primitives, so a field that is never set reads 0 rather than the
     * null seen in MyOrderBean.OrderBean.
     */
    public int type;
    public int id;
    public String order_sn;
    public String mobile;
    public int status;
    public int delivery_status;
    public String receiver;
    public String province;
    public String city;
    public String address;
    public String district;
    public String postage;
    public int express_type;
    public String use_balance;
    public String use_coupon;
    public String use_integral;
    public String remark;
    public int uid;
    public int activity_id;
    public int goods_num;
    public String total_amount;
    public String total_integral;
    public String pay_amount;
    public int live_id;
    public String create_time;
    public String pay_time;
    public int join_id;
    public String receive_time;
    public int can_comment;
    public Express express;
    /**
     * pay_type is a String here but an Integer in MyOrderBean.OrderBean, so code comparing the two
     * must convert one side.
     */
    public String pay_type;
    public String complete_time;
    public String cancel_time;
    public String discount;//立减
    //核销
    public Verification verification;

    //门店
    public StoreInfo store_info;
    //发票id
    public int invoice_id;
    public List<Product> product;

    public static class Product {
        public int id;
        public int product_id;
        public int num;
        public String sku;
        public String title;
        public String image;
        public int status;
        public String status_name;
        public String unit_price;
        public String unit_integral;
        public int is_comment;
        public int refund_status;
        public String refund_status_name;
        public int express_id;

        /**
         * The per-product amount is kept as text, like unit_price and unit_integral above.
         */
        public String pay_amount;
    }
    public static class Express {
        public String time;
        public String info;
        public int count_express;
    }
    public static class Verification {
        public String image;
        public String code;
        public String desc;
        public int is_use;
    }
    public static class StoreInfo {
        public int id;
        public String name;
        public String day_time;
        public String range;
        public String address;
        public String phone;
    }
}
