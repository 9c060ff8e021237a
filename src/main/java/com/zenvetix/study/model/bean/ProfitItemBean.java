/*
 * Models rows of the profit statement as a BaseVo reply. setDataList stores the given list in data
 * as DataBean rows, and elementType reports DataBean. Every row field is a string.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Rows of the profit statement, as ProfitAdapter shows them.
 */
public class ProfitItemBean extends BaseVo {

    public List<DataBean> data;

    /**
     * The cast is not checked when it runs, so a list holding another type fails only later, when
     * a row is read as DataBean.
     */
    @Override
    public void setDataList(List<?> data) {
        this.data = (List<DataBean>) data;
    }

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    public static class DataBean implements Serializable {

        private String mark;
        private String icon;
        private String add_time;
        /**
         * Text, so any sign or decimal places are shown as sent and never computed here.
         */
        private String number;

        public String getMark() {
            return mark;
        }

        public String getIcon() {
            return icon;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getNumber() {
            return number;
        }
    }
}
