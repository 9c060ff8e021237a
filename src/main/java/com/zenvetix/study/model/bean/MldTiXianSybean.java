/*
 * Holds withdrawal info: a whole-number gift amount, a money amount as a double and a placeholder
 * text, each behind a getter and setter.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class MldTiXianSybean extends BaseVo {

    /**
     * gift_amount : 30
     * money : 100.00
     * placeholder : 提现到银行卡可享受30元刻溢多赠送券,可在个人优惠券使用
     */

    private int gift_amount;
    /**
     * A double, so the sample 100.00 reads back as 100.0.
     */
    private double money;
    private String placeholder;

    public int getGift_amount() {
        return gift_amount;
    }

    public void setGift_amount(int gift_amount) {
        this.gift_amount = gift_amount;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }
}
