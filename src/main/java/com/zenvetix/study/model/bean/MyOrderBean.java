/*
 * Carries a list of orders: elementType names OrderBean as the element class, and setDataList
 * stores the incoming list in data with an unchecked cast. Each OrderBean nests its ordered
 * products, and its money and point amounts stay as text.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class MyOrderBean extends BaseVo {
    public List<OrderBean> data;

    @Override
    public Class<?> elementType() {
        return OrderBean.class;
    }

    @Override
    public void setDataList(List<?> list) {
        this.data = (List<OrderBean>) list;
    }

    /**
     * Most numeric fields are boxed, so a field that is never set stays null, and unboxing it into
     * an int throws NullPointerException. count_express and invoice_id are primitives and default
     * to 0 instead.
     */
    public static class OrderBean {
        public String _msg;
        public String _status;
        public Long surplus_time;// 未支付取消时间
        public Integer id;
        public Integer uid;
        public String order_sn;
        public String receiver;
        public String address;
        public String city;
        public String district;
        public String province;
        public String mobile;
        public Integer type;
        /**
         * Amounts arrive as text and need parsing before arithmetic.
         */
        public String total_amount;
        public String total_integral;
        public String pay_amount;
        public String postage;
        public String use_coupon;
        public String use_integral;
        public String use_balance;
        public Integer pay_type;
        public Integer status;
        public Integer delivery_status;
        public Integer express_type;
        public Integer join_id;
        public Integer activity_id;
        public String cancel_reason;
        public String remark;
        public Integer goods_num;
        public Integer can_cancel_combination;
        public Integer live_id;
        public Integer can_comment;
        public List<Product> product;
        public int count_express;
        public int invoice_id;

        /**
         * subtotal_price and subtotal_integral are doubles while the other amounts here are
         * strings, so the two kinds must be read differently.
         */
        public static class Product {
            public Integer id;
            public Integer product_id;
            public Integer num;
            public String sku;
            public String title;
            public String image;
            public String use_coupon;
            public String use_integral;
            public String use_balance;
            public String pay_amount;
            public double subtotal_price;
            public double subtotal_integral;
            public String unit_price;
            public String unit_integral;
            public Integer status;
            public String status_name;
            public Integer is_comment;
            public Integer refund_status;
            public String refund_status_name;
            public int express_id;
        }


        /**
         * Has the same three fields as OrderDetailBean.Express but is a separate type, so an
         * instance of one cannot be assigned to the other.
         */
        public static class Express {
            public String time;
            public String info;
            public int count_express;
        }
    }
}
