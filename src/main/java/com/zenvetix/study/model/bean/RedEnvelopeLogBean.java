/*
 * Models the red packets the viewer received as a BaseVo reply, with DataBean rows kept in the
 * public data field through setDataList. Each row pairs a numeric type with its display name, a
 * time and an amount.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Red packets the viewer received (/user/live/red_packet/log).
 */
public class RedEnvelopeLogBean extends BaseVo {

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

        /**
         * type is the value to compare on; type_name is only the text to show. Nothing links them
         * in this class.
         */
        private int type;
        private String type_name;
        private String add_time;
        /**
         * Money as text, so no rounding happens here.
         */
        private String amount;

        public int getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
