/*
 * Holds one page of live goods, with elementType() naming DataBean as the row class and
 * setDataList() handing the list to data. Each row mixes server data, namely ids, prices as text,
 * stock, sales, percent, points, share profit and an activity type code, with nunber. That field
 * is the only one the client writes, through setNunber().
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of a live (/anchor/live/product, /user/live/product).
 */
public class LiveAnchorShopBean extends BaseVo {

    public List<DataBean> data;

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> data) {
        // Unchecked: BaseVo fills the list with elements of elementType().
        this.data = (List<DataBean>) data;
    }

    public static class DataBean implements Serializable {

        private int id;
        /**
         * A second id next to id; pass whichever one the receiving call expects.
         */
        private int live_product_id;
        private String title;
        private String image;
        /**
         * price and del_price stay text, so any arithmetic needs parsing first.
         */
        private String price;
        private String del_price;
        private int integral;
        /**
         * A double, so showing it may need rounding; for example, 0.1 + 0.2 prints as
         * 0.30000000000000004.
         */
        private double share_profit;
        private int stock;
        private int sales;
        private int percent;

        /**
         * Position in the list, numbered on the client.
         */
        private int nunber;

        private ActivityBean activity;

        public int getId() {
            return id;
        }

        public int getLive_product_id() {
            return live_product_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getDel_price() {
            return del_price;
        }

        public int getIntegral() {
            return integral;
        }

        public double getShare_profit() {
            return share_profit;
        }

        public int getStock() {
            return stock;
        }

        public int getSales() {
            return sales;
        }

        public int getPercent() {
            return percent;
        }

        public int getNunber() {
            return nunber;
        }

        /**
         * Overwrites any earlier number; after reordering or loading more rows, the caller must
         * renumber them itself.
         */
        public void setNunber(int nunber) {
            this.nunber = nunber;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        /**
         * type is text, so compare it with equals("1") rather than as a number.
         */
        public static class ActivityBean implements Serializable {

            /**
             * "0" to "3", as text.
             */
            private String type;

            public String getType() {
                return type;
            }
        }
    }
}
