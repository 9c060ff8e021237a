/*
 * Holds three int call settings, call_status, only_fans_call and only_invite_call, each private
 * with a getter and setter.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class CallsettingBean extends BaseVo {


    /**
     * call_status : 1
     * only_fans_call : 1
     * only_invite_call : 1
     */

    private int call_status;
    /**
     * The sample shows 1 for each flag, but the values are plain ints, so nothing here limits them
     * to 0 or 1.
     */
    private int only_fans_call;
    private int only_invite_call;

    public int getCall_status() {
        return call_status;
    }

    public void setCall_status(int call_status) {
        this.call_status = call_status;
    }

    public int getOnly_fans_call() {
        return only_fans_call;
    }

    public void setOnly_fans_call(int only_fans_call) {
        this.only_fans_call = only_fans_call;
    }

    public int getOnly_invite_call() {
        return only_invite_call;
    }

    public void setOnly_invite_call(int only_invite_call) {
        this.only_invite_call = only_invite_call;
    }
}
