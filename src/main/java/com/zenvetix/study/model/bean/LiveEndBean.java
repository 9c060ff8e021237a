/*
 * Models the summary shown after the anchor stops a live. Unlike the list beans, it keeps its
 * figures as top-level fields and does not override elementType or setDataList. The sold goods
 * come as a nested ProductsBean list. Each product may carry an ActivityBean, and index is the one
 * value a caller can write after the reply arrives.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Summary of a live the anchor just stopped (/anchor/live/stop).
 */
public class LiveEndBean extends BaseVo {

    private int id;
    private String image;
    /**
     * Text here, while LiveMoreBean keeps duration as int seconds; this class does no conversion
     * between the two.
     */
    private String duration;
    private int view_num;
    private int like_num;
    private int sale_num;
    /**
     * Money figures are strings, so this class does no rounding or arithmetic. A total or
     * comparison needs parsing by the caller.
     */
    private String sale_amount;
    private String sale_rebate;
    /**
     * Null when the reply has no products. ProductsBean and ActivityBean implement Serializable,
     * so a product row can be serialized along with its activity.
     */
    private List<ProductsBean> products;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getDuration() {
        return duration;
    }

    public int getView_num() {
        return view_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getSale_num() {
        return sale_num;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public String getSale_rebate() {
        return sale_rebate;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * One sold product. Every field except index comes from the reply unchanged.
     */
    public static class ProductsBean implements Serializable {

        /**
         * Position in the list, numbered on the client.
         */
        private int index;

        private String title;
        private String image;
        private String price;
        private String del_price;
        private int integral;
        private int sales;
        /**
         * An int with no range check here; any bounds are the caller's to apply.
         */
        private int percent;
        private ActivityBean activity;

        public int getIndex() {
            return index;
        }

        /**
         * The only setter in this file. index reads 0, the int default, until a caller writes it,
         * for example while numbering the rows of the list.
         */
        public void setIndex(int index) {
            this.index = index;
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

        public int getSales() {
            return sales;
        }

        public int getPercent() {
            return percent;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public static class ActivityBean implements Serializable {

            /**
             * "0" to "3", as text.
             */
            private String type;

            /**
             * Returns text, so compare it with string values such as "0" rather than ints; a null
             * type means the reply had none.
             */
            public String getType() {
                return type;
            }
        }
    }
}
