/*
 * Holds a page of group-buy products. Each DataBean carries price, stock, group size, limits and
 * an activity reference, and the overrides store the incoming list as DataBean elements after an
 * unchecked cast. No code computes any field; toString prints them all.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class GroupGoodsBean extends BaseVo {

    /**
     *     "data": [
     {
                 "id": 2,
                 "title": "测试拼团",
                 "people": 5,  成团人数
                 "price": "50.00",
                 "sales": 0,
                 "stock": 99,
                 "is_hot": 1,
                 "effective_time": 3600,  开团小时
                 "unit_name": "单位",
                 "quota": 10,
                 "quota_show": 1,
                 "is_share": 1,
                 "share_profit": "0.00",
                 "integral": 0,
                 "percent": 0,
                 "del_price": "0.00",
                 "activity": {
         "id": 297,
                     "type": ""
         }
     }
     ]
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
         * activity prints through ActivityBean, which has no toString, so it appears as class name
         * and hash code rather than its id and type.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", image='" + image + '\'' +
                    ", title='" + title + '\'' +
                    ", people=" + people +
                    ", price='" + price + '\'' +
                    ", sales=" + sales +
                    ", stock=" + stock +
                    ", is_hot=" + is_hot +
                    ", effective_time=" + effective_time +
                    ", unit_name='" + unit_name + '\'' +
                    ", quota=" + quota +
                    ", quota_show=" + quota_show +
                    ", is_share=" + is_share +
                    ", share_profit='" + share_profit + '\'' +
                    ", integral=" + integral +
                    ", percent=" + percent +
                    ", del_price='" + del_price + '\'' +
                    ", activity=" + activity +
                    '}';
        }

        public int id;
        public String image;
        public String title;
        public int people;//成团人数
        /**
         * price and del_price are Strings; parse them before comparing, since string order puts
         * "100.00" before "50.00".
         */
        public String price;
        public int sales;
        public int stock;
        public int is_hot;
        /**
         * Plain int taken as sent; the sample 3600 is not converted here.
         */
        public int effective_time;//开团小时
        public String unit_name;//单位名称
        public int is_share;//0否，1是
        public int quota;//限购
        /**
        * 0 不显示购买数量，
        *  1显示
        */
        public int quota_show;
        public String share_profit;//分销利润
        public int integral;//可获得积分
        /**
         * An int, so it holds whole numbers only, 0 in the sample.
         */
        public int percent;//进度
        public String del_price;//划线价格

        public ActivityBean activity;//活动信息

        /**
         * Same shape as GoodsBean.DataBean.ActivityBean but a separate class, so the two are not
         * interchangeable.
         */
        public static class ActivityBean {
            /**
             * id : 297
             * type :
             *
             */
            public int id;
            public String type;
        }
    }
}
