/*
 * Holds one page of balance statement rows, each with a label, an icon, a time, the amount as text
 * and an income flag. elementType() names DataBean as the row class, and setDataList() stores the
 * finished list in data.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Balance statement (/user/balance_list).
 */
public class BalancedMxBean extends BaseVo {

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

        private String mark;
        private String icon;
        private String add_time;
        /**
         * The amount as text, while its direction is given separately by is_income.
         */
        private String number;

        /**
         * 1 income, 0 expense.
         */
        private int is_income;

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

        public int getIs_income() {
            return is_income;
        }
    }
}
