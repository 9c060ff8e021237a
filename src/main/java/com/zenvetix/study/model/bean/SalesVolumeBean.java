/*
 * Models the sales of each product in one live as a BaseVo reply, with DataBean rows in the public
 * data field through setDataList. Money values are strings, and ph is the only field a caller can
 * write after parsing.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Goods sales of one live (/anchor/live/product/sales).
 */
public class SalesVolumeBean extends BaseVo {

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

        private String title;
        private String image;
        /**
         * An int count, while the two money fields beside it are strings; they need different
         * handling for sums.
         */
        private int sale_num;
        private String sale_amount;
        private String sale_rebate;

        /**
         * Rank in the list, numbered on the client.
         */
        private int ph;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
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

        public int getPh() {
            return ph;
        }

        /**
         * ph reads 0 until a caller writes it. Numbering from 1 by list position, the row at
         * position 2 gets ph 3.
         */
        public void setPh(int ph) {
            this.ph = ph;
        }
    }
}
