/*
 * Models the checkout confirmation response. Account-wide totals, balances and points sit at the
 * top; a list of OrderBean entries each carries its own products, postage, subtotals and coupon
 * lists; and pay_type lists the offered payment methods. Every nested class is static and
 * implements Serializable, so nested objects don't block Java serialization of the outer bean. The
 * only behaviour is toString on ProductBean, CouponsBean and the two coupon kinds, which
 * concatenates every field; a null field prints as "null" and lists print element by element.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderBean extends BaseVo implements Serializable {

    /**
     * Amounts here are doubles, so comparing them with == after arithmetic can fail on rounding
     * (0.1 + 0.2 is not exactly 0.3); round before comparing or showing.
     */
    public double can_use_balance ;
    public double can_use_integral;
    public int can_pick;
    public double user_integral;
    public double user_balance;
    public String cache_key;
    public double total_dec_price;
    public double total_integral;

    public double total_postage;
    public double total_price;
    public int total_num;
    /**
     * Each entry has its own mer_id, subtotals and product list; the top-level total_* fields are
     * sent separately and nothing here derives them from these entries.
     */
    public List<OrderBean> order;
    /**
     * Offered payment methods as int key and String value pairs; PayTypeBean has no toString, so
     * printing one gives the class name and hash code.
     */
    public List<PayTypeBean> pay_type;

    /**
     * One order slice within the checkout, holding its products together with postage, subtotals
     * and the coupons that can or cannot apply to it.
     */
    public static class OrderBean implements Serializable{



        /**
         * Plain int, so it reads 0 until something assigns it; ProductBean keeps its own separate
         * selectedCouponId.
         */
        public int selectedCouponId;//选中的优惠券
        public CouponsBean coupons;
        public int mer_id;
        public String temp_id;
        public double postage;

        public double subtotal_price;
        public double subtotal_dec_price;
        public double subtotal_integral;
        public int subtotal_num;
        public List<ProductBean> product;

        /**
         * One purchased line: product, attribute and category ids, quantity, unit price and the
         * line's subtotals, plus its own coupon lists and choice.
         */
        public static class ProductBean implements Serializable{
            public CouponsBean coupons;
            /**
             * int here, while OrderBean.postage is a double.
             */
            public int postage;
            public int selectedCouponId;//选中的优惠券
            public int product_id;
            public int attr_id;
            public int mer_id;
            public int cate_pid;
            public String cate_id;
            public int num;
            public String image;
            public int activity_id;
            public int activity_type;
            public String title;
            public String sku;
            public double price;
            public String share_profit;
            public double integral;
            public double dec_price;
            /**
             * Line subtotals are kept as sent; nothing here recomputes them from price and num.
             */
            public double subtotal_price;
            public double subtotal_dec_price;
            public double subtotal_integral;

            /**
             * Prints every field; coupons expands through CouponsBean.toString, which in turn
             * prints the valid and invalid lists through each element's toString.
             */
            @Override
            public String toString() {
                return "ProductBean{" +
                        "coupons=" + coupons +
                        ", postage=" + postage +
                        ", selectedCouponId=" + selectedCouponId +
                        ", product_id=" + product_id +
                        ", attr_id=" + attr_id +
                        ", mer_id=" + mer_id +
                        ", cate_pid=" + cate_pid +
                        ", cate_id='" + cate_id + '\'' +
                        ", num=" + num +
                        ", image='" + image + '\'' +
                        ", activity_id=" + activity_id +
                        ", activity_type=" + activity_type +
                        ", title='" + title + '\'' +
                        ", sku='" + sku + '\'' +
                        ", price=" + price +
                        ", share_profit='" + share_profit + '\'' +
                        ", integral=" + integral +
                        ", dec_price=" + dec_price +
                        ", subtotal_price=" + subtotal_price +
                        ", subtotal_dec_price=" + subtotal_dec_price +
                        ", subtotal_integral=" + subtotal_integral +
                        '}';
            }
        }

        /**
         * Splits coupons into usable and unusable lists; either list field is null until set, and
         * toString then prints "null" for it.
         */
        public static class CouponsBean implements Serializable{
            public List<ValidBean> valid;
            public List<InvalidBean> invalid;

            @Override
            public String toString() {
                return "CouponsBean{" +
                        "valid=" + valid +
                        ", invalid=" + invalid +
                        '}';
            }

            /**
             * A coupon that can be applied. isUse exists only here, and unable_remark exists only
             * on InvalidBean; the other fields match.
             */
            public static class ValidBean implements Serializable{
                /**
                 * Plain boolean, so it reads false until assigned.
                 */
                public boolean isUse ;
                public int id;
                public String coupon_title;
                public double coupon_price;
                public double use_min_price;
                public int use_start_time;
                public int use_end_time;
                public String use_time;
                public int status;
                public String remark;
                public int type;
                public double use_integral;
                public int category_id;
                public double cover_price;
                public List<String> product_id;
                public List<String> use_id;

                @Override
                public String toString() {
                    return "ValidBean{" +
                            "isUse=" + isUse +
                            ", id=" + id +
                            ", coupon_title='" + coupon_title + '\'' +
                            ", coupon_price=" + coupon_price +
                            ", use_min_price=" + use_min_price +
                            ", use_start_time=" + use_start_time +
                            ", use_end_time=" + use_end_time +
                            ", use_time='" + use_time + '\'' +
                            ", status=" + status +
                            ", remark='" + remark + '\'' +
                            ", type=" + type +
                            ", use_integral=" + use_integral +
                            ", category_id=" + category_id +
                            ", cover_price=" + cover_price +
                            ", product_id=" + product_id +
                            ", use_id=" + use_id +
                            '}';
                }
            }
            /**
             * Same shape as ValidBean without isUse and with unable_remark added; use_integral and
             * cover_price are int here rather than double.
             */
            public static class InvalidBean implements Serializable{
                public int id;
                public String coupon_title;
                public double coupon_price;
                public double use_min_price;
                public int use_start_time;
                public int use_end_time;
                public String use_time;
                public int status;
                public String remark;
                public int type;
                public int use_integral;
                public int category_id;
                public int cover_price;
                public String unable_remark;//不可用原因
                public List<String> product_id;
                public List<String> use_id;

                @Override
                public String toString() {
                    return "InvalidBean{" +
                            "id=" + id +
                            ", coupon_title='" + coupon_title + '\'' +
                            ", coupon_price=" + coupon_price +
                            ", use_min_price=" + use_min_price +
                            ", use_start_time=" + use_start_time +
                            ", use_end_time=" + use_end_time +
                            ", use_time='" + use_time + '\'' +
                            ", status=" + status +
                            ", remark='" + remark + '\'' +
                            ", type=" + type +
                            ", use_integral=" + use_integral +
                            ", category_id=" + category_id +
                            ", cover_price=" + cover_price +
                            ", unable_remark='" + unable_remark + '\'' +
                            ", product_id=" + product_id +
                            ", use_id=" + use_id +
                            '}';
                }
            }
        }
    }

    public static class PayTypeBean implements Serializable{
        public int key;
        public String value;

    }

}
