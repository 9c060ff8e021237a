package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * Holds three gift amounts in private int fields behind getter and setter pairs.
 */
public class RewardDetailsBean extends BaseVo {

    /**
     *  "out_gift_amount" : 98,
     *  "total_gift_amount" : 99,
     *   "gift_amount" : 12.00
     */
    private int out_gift_amount;
    private int total_gift_amount;
    /**
     * Declared int, so it holds whole numbers only: a value of 12.00 fits, but 12.50 cannot be
     * kept.
     */
    private int gift_amount;

    public int getTotal_gift_amount() {
        return total_gift_amount;
    }

    public void setTotal_gift_amount(int total_gift_amount) {
        this.total_gift_amount = total_gift_amount;
    }

    public int  getGift_amount() {
        return gift_amount;
    }

    public void setGift_amount(int gift_amount) {
        this.gift_amount = gift_amount;
    }

    public int getOut_gift_amount() {
        return out_gift_amount;
    }

    public void setOut_gift_amount(int out_gift_amount) {
        this.out_gift_amount = out_gift_amount;
    }
}
