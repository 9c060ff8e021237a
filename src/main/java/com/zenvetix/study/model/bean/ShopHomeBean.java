/*
 * Holds the data for one shop home page: banners, categories, menus and text labels, and inside
 * goods_info three lists of goods by activity. Every type here implements Serializable, which Java
 * serialization requires of each object reached from a ShopHomeBean. The runtime list classes must
 * be serializable too.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

public class ShopHomeBean extends BaseVo implements Serializable {

    public String coupon_banner;
    public LittleBannerInfoBean little_banner_info;
    public List<BannerBean> banner;
    public List<CategoryBean> category;
    public List<MenusBean> menus;
    public List<TextInfoBean> text_info;
    public GoodsInfoBean goods_info;

    public static class LittleBannerInfoBean implements Serializable {
        /**
         * little_banner_type : 2
         */

        public int little_banner_type;
        public String little_banner;
    }

    /**
     * type and value are both strings, so a value such as 10 arrives as text and must be parsed
     * wherever a number is needed.
     */
    public static class BannerBean implements Serializable {
        /**
         * id : 1
         * type : product
         * name : 首页切换动画
         * value : 10
         */

        public int id;
        public String type;
        public String name;
        public String pic;
        public String value;
    }

    public static class CategoryBean implements Serializable {
        /**
         * id : 78
         * cate_name : 饮料
         */

        public int id;
        public String cate_name;
        public String pic;
    }

    public static class MenusBean implements Serializable {
        /**
         * id : 77
         * name : 头部分类2
         * url :
         */

        public int id;
        public String name;
        public String pic;
        public String url;
    }

    /**
     * The field names mix case: seckill_Info has a capital I, unlike bargin_info and group_info.
     */
    public static class TextInfoBean implements Serializable {
        /**
         * id : 23
         * bargin_info : 砍到底价
         * seckill_Info : 秒杀价7.2
         * group_info : 最低2.00
         */

        public int id;
        public String bargin_info;
        public String seckill_Info;
        public String group_info;
    }

    /**
     * Three parallel lists, one per activity kind, each with its own element type, so a caller
     * must read all three to list every good.
     */
    public static class GoodsInfoBean implements Serializable {
        public List<SeckillBean> seckill;
        public List<CombinationBean> combination;
        public List<BargainBean> bargain;

        /**
         * The price fields are text, while sales, stock and percent are ints.
         */
        public static class SeckillBean implements Serializable {
            /**
             * id : 14
             * sales : 8
             * stock : 2
             * title : 商品1
             * del_price : 7.00
             * percent : 80
             * price : 0.02
             * info :
             * share_profit :
             */

            public int id;
            public int product_id;
            public String image;
            public int sales;
            public int stock;
            public String title;
            public String del_price;
            public int percent;
            public String price;
            public String info;
            public String share_profit;
            public int is_share;
            public int integral;
        }

        /**
         * Besides fields like those of SeckillBean, it carries people, quota, quota_show, is_hot
         * and effective_time, all ints.
         */
        public static class CombinationBean implements Serializable {
            /**
             * id : 2
             * sales : 7
             * people : 22
             * title : 拼团中
             * del_price : 2.00
             * price : 2.00
             */

            public int id;
            public String image;
            public int sales;
            public int people;
            public String title;
            public String del_price;
            public String price;
            public int  integral;
            public int  is_hot;
            public int  effective_time;
            public int quota;
            public int quota_show;
            public int percent;
            public int stock;
            public String unit_name;
            public int is_share;
            public String share_profit;
            public ActivityBean  activity;



            /**
             * Nested in CombinationBean, so it is a different type from BargainBean.ActivityBeanX
             * even though both hold an id and a type.
             */
            public static class ActivityBean implements Serializable {
                public int id;
                public String type;

            }
        }

        /**
         * Shares many fields with CombinationBean but adds store_name and status, and its activity
         * uses ActivityBeanX.
         */
        public static class BargainBean implements Serializable {
            public int is_share;
            public String title;
            public String unit_name;
            public int  integral;
            public int  quota;
            public int people;
            public int id;
            public String image;
            public String store_name;
            public String price;
            public String del_price;
            public int stock;
            public int sales;
            public int status;
            public int quota_show;
            public String share_profit;
            public int product_id;
            public int percent;
            public ActivityBeanX activity;
        /**
         * Declared inside BargainBean, so its full name is
         * ShopHomeBean.GoodsInfoBean.BargainBean.ActivityBeanX.
         */
        public static class ActivityBeanX implements Serializable{
            public int id;
            public String type;
        }
        }
    }
}
