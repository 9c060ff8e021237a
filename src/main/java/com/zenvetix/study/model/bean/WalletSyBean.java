/*
 * Holds wallet figures in private fields behind getter and setter pairs, with balance as text and
 * the rest as ints.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class WalletSyBean extends BaseVo {

    /**
     *  {"balance":0,"virtual_money":0,"integral":86,"gift_amount":0,"coupon_num":3,"is_anchor":0}

     */
    private String balance;
    /**
     * This field is reached through getVirtual_money and setVirtual_money, so the accessor name
     * differs from the field name.
     */
    private int virtual_amount;
    private int integral;
    private int gift_amount;
    private int coupon_num;
    private int is_anchor;

    /**
     * balance is a String, so unlike the int figures it can be null when unset, and it must be
     * parsed for arithmetic.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getVirtual_money() {
        return virtual_amount;
    }

    public void setVirtual_money(int virtual_amount) {
        this.virtual_amount = virtual_amount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getGift_amount() {
        return gift_amount;
    }

    public void setGift_amount(int gift_amount) {
        this.gift_amount = gift_amount;
    }

    public int getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(int coupon_num) {
        this.coupon_num = coupon_num;
    }

    public int getIs_anchor() {
        return is_anchor;
    }

    public void setIs_anchor(int is_anchor) {
        this.is_anchor = is_anchor;
    }


}
