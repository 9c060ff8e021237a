/*
 * Models the anchor's own list of upcoming lives as one BaseVo reply. elementType names DataBean
 * as the element class, and setDataList stores the list it is given in the public data field, so
 * both overrides must name the same class. Each DataBean row is read-only, with getters and no
 * setters.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * The anchor's live trailers (/anchor/live/trailer).
 */
public class LiveAnchorlistBean extends BaseVo {

    /**
     * Starts as null and is set only through setDataList, so code that reads it before the reply
     * is applied gets null.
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
     * Serializable lets a row go through Java serialization. All its fields are ints or strings,
     * so no nested type needs to be serializable too.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String title;
        private String image;
        private String start_time;
        private int subscribe_num;
        private int product_count;
        /**
         * Kept as an int with no constants, so any check on it compares raw numbers.
         */
        private int horizontal;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getSubscribe_num() {
            return subscribe_num;
        }

        public int getProduct_count() {
            return product_count;
        }

        public int getHorizontal() {
            return horizontal;
        }
    }
}
