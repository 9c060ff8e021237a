/*
 * Pairs an int call_id with a push_url string. Both are private and reached through plain getters
 * and setters, unlike the public fields most beans here use.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class CallConnetBean extends BaseVo {


    /**
     * call_id : 1
     * push_url : 111111
     */

    private String push_url;
    private int call_id;

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public int getCall_id() {
        return call_id;
    }

    public void setCall_id(int call_id) {
        this.call_id = call_id;
    }
}
