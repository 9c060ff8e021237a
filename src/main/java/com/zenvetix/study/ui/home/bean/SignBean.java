/*
 * Holds a sign-in summary: points, current and total sign counts, a special day, a SignReward and
 * a list of SignItem. Fields are private and reached only through getter/setter pairs whose names
 * keep the fields' snake_case spelling, such as getSign_num.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class SignBean extends BaseVo{

    private int integral;
    private int sign_num;
    private int total_sign_num;
    private int special_day;
    private SignReward reward;
    private List<SignItem> sign_list;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getSign_num() {
        return sign_num;
    }

    public void setSign_num(int sign_num) {
        this.sign_num = sign_num;
    }

    public int getTotal_sign_num() {
        return total_sign_num;
    }

    public void setTotal_sign_num(int total_sign_num) {
        this.total_sign_num = total_sign_num;
    }

    public int getSpecial_day() {
        return special_day;
    }

    public void setSpecial_day(int special_day) {
        this.special_day = special_day;
    }

    public SignReward getReward() {
        return reward;
    }

    public void setReward(SignReward reward) {
        this.reward = reward;
    }

    /**
     * Returns the stored list itself rather than a copy. It is null until setSign_list is called.
     */
    public List<SignItem> getSign_list() {
        return sign_list;
    }

    public void setSign_list(List<SignItem> sign_list) {
        this.sign_list = sign_list;
    }

}
