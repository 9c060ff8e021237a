/*
 * Lists the recharge packages for virtual money along with the user's balance and virtual amount,
 * both kept as text. Each package has an id, a num, a price string and a client-side selected
 * flag. setSelected() is the only mutator, so the chosen package is recorded on the items
 * themselves.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Virtual money recharge packages and the user's amounts
 * (/user/virtual_money/recharge_config).
 */
public class JinDouBean extends BaseVo {

    private List<RechargeListBean> recharge_list;
    private String user_balance;
    private String user_virtual_amount;

    public List<RechargeListBean> getRecharge_list() {
        return recharge_list;
    }

    public String getUser_balance() {
        return user_balance;
    }

    public String getUser_virtual_amount() {
        return user_virtual_amount;
    }

    public static class RechargeListBean implements Serializable {

        private int id;
        private int num;
        private String price;

        /**
         * Selection in the package grid; set on the client.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        /**
         * Price as text, so any arithmetic needs parsing first.
         */
        public String getPrice() {
            return price;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Does not clear other items; clear them before marking a new one if only one package may
         * be chosen.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
