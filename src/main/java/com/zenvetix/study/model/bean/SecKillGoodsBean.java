/*
 * Carries a list of goods: elementType names DataBean as the element class, and setDataList stores
 * the incoming list in data with an unchecked cast. Each DataBean holds price text, stock and
 * sales counts, and a nested ActivityBean with the activity id and type.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class SecKillGoodsBean extends BaseVo {
    public List<DataBean> data;

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> list) {
        data = (List<DataBean>) list;
    }

    /*
        "id": 14,
        "product_id": 1,
        "title": "商品1",
        "info": "",
        "price": "0.02",
        "stock": 3,
        "sales": 7,
        "percent": 70,
        "is_share": 0,
        "share_profit": "",
        "integral": 0,
        "del_price": "7.00",
        "activity": {
            "id": 1,
            "type": "seckill"
        },
        "status": 1

     */
    public static class DataBean {
        public int id;
        public int product_id;
        public String image;
        public String title;
        public String info;
        public String price;
        public int stock;
        public int sales;
        public int percent;
        public int is_share;
        public String share_profit;
        public int integral;
        /**
         * del_price and price are both text, so comparing them needs parsing first.
         */
        public String del_price;
        public ActivityBean activity;
        public int status;

        @Override
        public String toString() {
            // Lists every field except status. activity prints through Object.toString because
            // ActivityBean does not override it, so it shows a class name and hash rather than its
            // id and type.
            return "DataBean{" +
                    "id=" + id +
                    ", product_id=" + product_id +
                    ", image='" + image + '\'' +
                    ", title='" + title + '\'' +
                    ", info='" + info + '\'' +
                    ", price='" + price + '\'' +
                    ", stock=" + stock +
                    ", sales=" + sales +
                    ", percent=" + percent +
                    ", is_share=" + is_share +
                    ", share_profit='" + share_profit + '\'' +
                    ", integral=" + integral +
                    ", del_price='" + del_price + '\'' +
                    ", activity=" + activity +
                    '}';
        }

        public static class ActivityBean {
            // id : 1
            // type : seckill
            public int id;
            public String type;
        }
    }
}
