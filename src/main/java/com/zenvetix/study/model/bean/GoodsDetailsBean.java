/*
 * Models the product detail response. storeInfo carries the product itself, while productAttr and
 * productValue describe its attribute dimensions and per-sku variants. waiting, coupons, reply and
 * isSeckillEnd add open teams, coupon entries, reviews and a start/stop time state. All nested
 * classes are static and Serializable so the whole object serializes with the outer bean, and
 * their only logic is toString. WaitingBean.UserList is also used by MoreGroupListBean.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsBean extends BaseVo implements Serializable {

    public int uid;
    public WaitingBean waiting;
    public StoreInfoBean storeInfo;
    /**
     * Sent separately from reply; it is not derived from reply.size().
     */
    public int replyCount;
    public String replyChance;
    public List<ProductAttrBean> productAttr;
    public List<ProductValueBean> productValue;
    public List<CouponsBean> coupons;
    public List<ReplyBean> reply;
    public IsSeckillEndBean isSeckillEnd;
    public int remind_status;
    public String customer_service_url;

    /**
     * Prints every field except customer_service_url. Nested values print through their own
     * toString, except WaitingBean, CouponsBean, ReplyBean and IsSeckillEndBean, which have none
     * and so appear as class name and hash code.
     */
    @Override
    public String toString() {
        return "GoodsDetailsBean{" +
                "uid=" + uid +
                ", waiting=" + waiting +
                ", storeInfo=" + storeInfo +
                ", replyCount=" + replyCount +
                ", replyChance='" + replyChance + '\'' +
                ", productAttr=" + productAttr +
                ", productValue=" + productValue +
                ", coupons=" + coupons +
                ", reply=" + reply +
                ", isSeckillEnd=" + isSeckillEnd +
                ", remind_status=" + remind_status +
                '}';
    }

    /**
     * Open teams: count plus the listed teams. count is sent separately and is not derived from
     * list.size().
     */
    public static class WaitingBean implements Serializable{
        public int count;
        public List<ListBean> list;

        /**
         * Avatar and nickname of one member; MoreGroupListBean.DataBean.user_list uses this same
         * class, so changing it changes both.
         */
        public static class UserList implements Serializable{
            public String avatar;
            public String nickname;
        }

        public static class ListBean implements Serializable{
            /**
             * id : 1
             * add_time : 2020-03-16 10:00
             * surplus_time : 75415
             * surplus_people : 1
             * join_id : 68
             */

            public int id;
            public String add_time;
            /**
             * long here; if counted in seconds, the sample 75415 is 20 h 56 min 55 s (75415 / 3600
             * = 20, remainder 3415 = 56 min 55 s).
             */
            public long surplus_time;//剩余拼团时间
            public int surplus_people;//剩余拼团人数
            public int join_id;
            public List<UserList> user_list;
        }
    }

    /**
     * The product's main record: pricing, stock, shipping, media, sharing, collect/buy flags and
     * start/stop/current times, with slider images and parameter pairs as lists.
     */
    public static class StoreInfoBean implements Serializable{

        /**
         * The explicit 0 matches the int default and only makes the starting value visible.
         */
        public int join_id = 0;
        public int current_time;

        /**
         * start_time: 0    开始时间
         * stop_time: 0     结束时间
         */

        public int id;
        public int product_id;
        public String image;
        public int is_postage;
        public String keyword;
        /**
         * postage, price and del_price are Strings while stock, sales and integral are ints; parse
         * the money fields before arithmetic.
         */
        public String postage;
        public String price;
        public int people;
        public int sales;
        public int sort;
        public int stock;
        public String info;
        public String title;
        public String unit_name;
        public int spec_type;
        public String video_link;
        public int is_share;
        public String share_profit;
        public int integral;
        public int cate_id; //分类id
        public int cate_pid;
        public String del_price;
        public String image_base;
        public String code_base;
        public String description;
        public String ship_prov;
        public String ship_city;
        public int can_buy_num;
        public int user_collect;//是否收藏
        public int start_time;
        public int stop_time;
        public int user_order; //是否购买

        public List<String> slider_image;
        public List<ParamsBean> params;//商品参数
        @Override
        public String toString() {
            return "StoreInfoBean{" +
                    "id=" + id +
                    ", image='" + image + '\'' +
                    ", is_postage=" + is_postage +
                    ", keyword='" + keyword + '\'' +
                    ", postage='" + postage + '\'' +
                    ", price='" + price + '\'' +
                    ", people=" + people +
                    ", sales=" + sales +
                    ", sort=" + sort +
                    ", stock=" + stock +
                    ", info='" + info + '\'' +
                    ", title='" + title + '\'' +
                    ", unit_name='" + unit_name + '\'' +
                    ", spec_type=" + spec_type +
                    ", video_link='" + video_link + '\'' +
                    ", is_share=" + is_share +
                    ", share_profit='" + share_profit + '\'' +
                    ", integral=" + integral +
                    ", cate_id=" + cate_id +
                    ", product_id=" + product_id +
                    ", cate_pid=" + cate_pid +
                    ", del_price='" + del_price + '\'' +
                    ", image_base='" + image_base + '\'' +
                    ", code_base='" + code_base + '\'' +
                    ", description='" + description + '\'' +
                    ", ship_prov='" + ship_prov + '\'' +
                    ", ship_city='" + ship_city + '\'' +
                    ", can_buy_num=" + can_buy_num +
                    ", user_collect=" + user_collect +
                    ", slider_image=" + slider_image +
                    ", params=" + params +
                    ", join_id=" + join_id +
                    ", start_time=" + start_time +
                    ", stop_time=" + stop_time +
                    ", current_time=" + current_time +
                    ", user_order=" + user_order +
                    '}';
        }

        /**
         * One key/value product parameter, printed with both parts in quotes.
         */
        public static class ParamsBean implements Serializable{
            /**
             * key : 产地
             * value : 大沥
             */

            public String key;
            public String value;

            @Override
            public String toString() {
                return "ParamsBean{" +
                        "key='" + key + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }
    }

    /**
     * One attribute dimension with its possible values, each value an attr string and an int check
     * flag (1 in the sample).
     */
    public static class ProductAttrBean implements Serializable{
        @Override
        public String toString() {
            return "ProductAttrBean{" +
                    "product_id=" + product_id +
                    ", attr_name='" + attr_name + '\'' +
                    ", type=" + type +
                    ", attr_value=" + attr_value +
                    '}';
        }

        /**
         * product_id : 238
         * attr_name : 单位
         * type : 0
         * attr_value : [{"attr":"单位","check":1}]
         */

        public int product_id;
        public String attr_name;
        public int type;
        public List<AttrValueBean> attr_value;

        public static class AttrValueBean implements Serializable{
            @Override
            public String toString() {
                return "AttrValueBean{" +
                        "attr='" + attr + '\'' +
                        ", check=" + check +
                        '}';
            }

            /**
             * attr : 单位
             * check : 1
             */

            public String attr;
            public int check;
        }
    }

    /**
     * Pairs a sku string with its variant details in goods_info.
     */
    public static class ProductValueBean implements Serializable{
        @Override
        public String toString() {
            return "ProductValueBean{" +
                    "goods_info=" + goods_info +
                    ", sku='" + sku + '\'' +
                    '}';
        }

        public GoodsInfoBean goods_info;
        public String sku;

        /**
         * Per-variant price, stock and limits; price and del_price are Strings here, whereas the
         * top-level GoodsInfoBean class holds price as a double.
         */
        public static class GoodsInfoBean implements Serializable{
            @Override
            public String toString() {
                return "GoodsInfoBean{" +
                        "id=" + id +
                        ", product_id=" + product_id +
                        ", sku='" + sku + '\'' +
                        ", stock=" + stock +
                        ", sales=" + sales +
                        ", price='" + price + '\'' +
                        ", image='" + image + '\'' +
                        ", quota=" + quota +
                        ", quota_show=" + quota_show +
                        ", share_profit='" + share_profit + '\'' +
                        ", integral=" + integral +
                        ", del_price='" + del_price + '\'' +
                        ", can_buy_num=" + can_buy_num +
                        ", attr_id=" + attr_id +
                        '}';
            }

            /**
             "id": 754,  产品id
             "product_id": 293,  spu
             "sku": "256G",  规则组合
             "stock": 100,   库存
             "sales": 3,    销量
             "price": "30000.00",  sku售价
             "del_price": "10000.00",  划线价
             "integral": 0,  可得积分
             "share_profit": "0.00",  分销收益
             "quota": 0, 限购数量
             "quota_show": 0,  显示限购数量 0显示 1不显示
             "can_buy_num": 0,  已购买数量 不为0时不可任何购买
             "attr_id": 1933   属性组合id
             */
            public int id;
            public int product_id; //针对多个规则，作为关键
            public String sku;    //sku由多个规则组成
            public int stock;
            public int sales;
            public String price;
            public String image;
            public int quota;
            public int quota_show;
            public String share_profit;
            public int integral;
            public String del_price;
            public int can_buy_num;//已购买数量 0可购买
            public int attr_id;
        }
    }

    /**
     * Only desc and id; with no toString it prints as class name and hash inside
     * GoodsDetailsBean.toString.
     */
    public static class CouponsBean implements Serializable {
        public String desc;

        public int id;
    }

    /**
     * One review: star is an int, pics a list of image strings, and any String or list field left
     * unset is null.
     */
    public static class ReplyBean implements Serializable{

        public String avatar;
        public int star;
        public String comment;
        public List<String> pics;
        public String sku;
        public String add_time;
        public String merchant_reply_content;
        public String merchant_reply_time;
        public String level_icon;
        public String level_name;
        public String name;
    }

    /**
     * State of a start/stop time window. In the sample, stop_time − start_time = 1584288600 −
     * 1584288000 = 600 seconds, current_time is past stop_time and surplus_time is 0.
     */
    public static class IsSeckillEndBean implements Serializable {
        /**
         * state : 已结束
         * continued :
         * time : 2020年03月16日开团
         * status : 2
         * id : 1
         * start_time : 1584288000
         * stop_time : 1584288600
         * current_time : 1584350947
         * surplus_time : 0
         */

        public String state;
        public String continued;
        public String time;
        public int status;
        public int id;
        public int start_time;
        public int stop_time;
        public int current_time;
        /**
         * int here, while WaitingBean.ListBean.surplus_time is a long.
         */
        public int surplus_time;//距离拼团结束时间多少秒
    }


}
