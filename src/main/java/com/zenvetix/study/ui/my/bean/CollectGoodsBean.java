/*
 * Holds one page of collected goods and the details each one carries. setDataList keeps the list
 * it is given unchanged, and getData() hands back that same list, or null before it is set. Prices
 * stay text, while integral is an int.
 */
package com.zenvetix.study.ui.my.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * The user's collected goods (/collect/list). value is the collected item's id,
 * sent back to remove it.
 */
public class CollectGoodsBean extends BaseVo {

    private List<DataBean> data;

    /**
     * Names the element class that the cast in setDataList relies on; both must change together.
     */
    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> data) {
        // Unchecked: BaseVo fills the list with elements of elementType().
        this.data = (List<DataBean>) data;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable along with InfoBean and ActivityBean, so serializing one DataBean also writes
     * its info and its activity.
     */
    public static class DataBean implements Serializable {

        private int value;
        private InfoBean info;

        public int getValue() {
            return value;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean implements Serializable {

            private String title;
            private String image;
            /**
             * price and del_price are strings, so any arithmetic on them needs parsing first and
             * must cope with text that is not a number.
             */
            private String price;
            private String del_price;
            private int integral;

            /**
             * Text such as "0" or "5.00"; "0" hides the profit tag.
             */
            private String share_profit;

            /**
             * null for goods outside any activity.
             */
            private ActivityBean activity;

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

            public String getShare_profit() {
                return share_profit;
            }

            public ActivityBean getActivity() {
                return activity;
            }

            public static class ActivityBean implements Serializable {

                private int id;
                private String type;

                public int getId() {
                    return id;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
