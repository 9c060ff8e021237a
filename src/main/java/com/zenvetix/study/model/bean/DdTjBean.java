/*
 * Holds five order counters: awaiting payment, delivery, receipt and comment, plus after-sales.
 * Each is a private int behind a plain getter and setter, so each reads 0 until set.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class DdTjBean extends BaseVo {

    /**
     * wait_pay_count : 1
     * wait_delivery_count : 0
     * wait_receive_count : 0
     * wait_comment_count : 0
     * after_sales_count : 0
     */

    private int wait_pay_count;
    private int wait_delivery_count;
    private int wait_receive_count;
    private int wait_comment_count;
    private int after_sales_count;

    public int getWait_pay_count() {
        return wait_pay_count;
    }

    /**
     * Setters store the value as given; negative or oversized counts are not rejected, so callers
     * must bound them before display.
     */
    public void setWait_pay_count(int wait_pay_count) {
        this.wait_pay_count = wait_pay_count;
    }

    public int getWait_delivery_count() {
        return wait_delivery_count;
    }

    public void setWait_delivery_count(int wait_delivery_count) {
        this.wait_delivery_count = wait_delivery_count;
    }

    public int getWait_receive_count() {
        return wait_receive_count;
    }

    public void setWait_receive_count(int wait_receive_count) {
        this.wait_receive_count = wait_receive_count;
    }

    public int getWait_comment_count() {
        return wait_comment_count;
    }

    public void setWait_comment_count(int wait_comment_count) {
        this.wait_comment_count = wait_comment_count;
    }

    public int getAfter_sales_count() {
        return after_sales_count;
    }

    public void setAfter_sales_count(int after_sales_count) {
        this.after_sales_count = after_sales_count;
    }
}
