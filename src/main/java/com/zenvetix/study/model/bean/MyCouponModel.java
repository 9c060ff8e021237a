/*
 * Holds three coupon counts, each in a private field that is read and written only through its own
 * getter and setter.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class MyCouponModel extends BaseVo {


    /**
     * {"not_used_num":5,"has_used_num":3,"overdue_num":1}
     */


    private int not_used_num;
    /**
     * A count that is never set stays at the int default of 0, which looks the same as a real
     * zero.
     */
    private int has_used_num;
    private int overdue_num;

    public int getNot_used_num() {
        return not_used_num;
    }

    public void setNot_used_num(int not_used_num) {
        this.not_used_num = not_used_num;
    }

    public int getHas_used_num() {
        return has_used_num;
    }

    public void setHas_used_num(int has_used_num) {
        this.has_used_num = has_used_num;
    }

    public int getOverdue_num() {
        return overdue_num;
    }

    public void setOverdue_num(int overdue_num) {
        this.overdue_num = overdue_num;
    }


}
