/*
 * Holds a single string, over, read and written through plain accessors.
 */
package com.zenvetix.study.ui.live.fragment;

public class OverLiveEven {

    private String over;


    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

}
