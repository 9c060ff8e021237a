/*
 * Read-only holder for one calendar day; is_sign and special are int flags and value is an int,
 * and each reads 0 when absent.
 */
package com.zenvetix.study.ui.home.bean;

import java.io.Serializable;

/**
 * One day of the check-in calendar.
 */
public class SignItem implements Serializable {

    private int day;
    private int is_sign;
    private int special;
    private int value;

    public int getDay() {
        return day;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public int getSpecial() {
        return special;
    }

    public int getValue() {
        return value;
    }
}
