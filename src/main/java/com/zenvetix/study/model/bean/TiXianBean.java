/*
 * Holds withdrawal figures: balance, lowest limit and withdrawable amount as doubles, plus a
 * placeholder text and an account string. Each is behind a getter and setter pair, and toString
 * prints all five.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class TiXianBean extends BaseVo {
    /**
     {"balance":873.28,"lowest_limit":0.01,"placeholder":"请输入您的收款支付宝账号","real":0,"alipay_account":"100****0000","can_withdrawal_amount":873.28}

     */
    private double balance;
    /**
     * A double holds a value such as 0.01 only as the nearest binary fraction, so sums and
     * comparisons involving it can differ in the last digits.
     */
    private double lowest_limit;
    private String placeholder;

    private String alipay_account;
    private double can_withdrawal_amount;

    public double getCan_withdrawal_amount() {
        return can_withdrawal_amount;
    }

    public void setCan_withdrawal_amount(double can_withdrawal_amount) {
        this.can_withdrawal_amount = can_withdrawal_amount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getLowest_limit() {
        return lowest_limit;
    }

    public void setLowest_limit(double lowest_limit) {
        this.lowest_limit = lowest_limit;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    @Override
    public String toString() {
        // Doubles print with Java's default formatting, so 873.28 prints as 873.28 but a whole
        // amount such as 5 prints as 5.0.
        return "TiXianBean{" +
                "balance=" + balance +
                ", lowest_limit=" + lowest_limit +
                ", placeholder='" + placeholder + '\'' +
                ", alipay_account='" + alipay_account + '\'' +
                ", can_withdrawal_amount=" + can_withdrawal_amount +
                '}';
    }
}
