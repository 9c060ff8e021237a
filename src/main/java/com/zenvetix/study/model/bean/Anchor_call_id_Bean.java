/*
 * Wraps a single call_id, kept private behind a getter and setter pair.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class Anchor_call_id_Bean extends BaseVo {


    /**
     * call_id : 13
     */

    private int call_id;

    public int getCall_id() {
        return call_id;
    }

    public void setCall_id(int call_id) {
        this.call_id = call_id;
    }
}
