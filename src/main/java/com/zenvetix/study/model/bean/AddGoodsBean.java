/*
 * Reply bean for the goods list an anchor picks from. BaseVo learns the element class from
 * elementType and passes the parsed list to setDataList. Each DataBean is read through getters,
 * and only is_choose can change after parsing, to track the client's picks.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Goods an anchor can put in a live (/anchor/live/products/choose).
 */
public class AddGoodsBean extends BaseVo {

    /**
     * Stays null until setDataList runs.
     */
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

    /**
     * Serializable, so an entry can go into an Intent or Bundle as it is; its nested ActivityBean
     * is Serializable too, which that requires.
     */
    public static class DataBean implements Serializable {

        /**
         * id and product_id are kept as two separate values, each with its own getter.
         */
        private int id;
        private int product_id;
        private String title;
        private String image;
        /**
         * Prices are kept as strings, unlike share_profit, which is a double.
         */
        private String price;
        private String del_price;
        private int integral;
        private double share_profit;
        private int stock;
        private int sales;
        private int percent;

        /**
         * "hot", "best", "good" or "new".
         */
        private String tag;

        /**
         * 1 while the goods is picked in the list; set on the client.
         */
        private int is_choose;

        private ActivityBean activity;

        public int getId() {
            return id;
        }

        public int getProduct_id() {
            return product_id;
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

        public String getTag() {
            return tag;
        }

        public int getIs_choose() {
            return is_choose;
        }

        /**
         * The only setter, so picking changes this field alone and every other value stays as
         * parsed.
         */
        public void setIs_choose(int is_choose) {
            this.is_choose = is_choose;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        /**
         * The activity the goods is sold under.
         */
        public static class ActivityBean implements Serializable {

            private int id;

            /**
             * "0" to "3", as text.
             */
            private String type;

            public int getId() {
                return id;
            }

            /**
             * Returned as text, so callers compare it with strings such as "0", not with ints.
             */
            public String getType() {
                return type;
            }
        }
    }
}
