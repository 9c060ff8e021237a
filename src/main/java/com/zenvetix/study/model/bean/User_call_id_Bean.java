package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * Holds one call_id integer in a private field with a getter and setter; it reads 0 if never set.
 */
public class User_call_id_Bean extends BaseVo {

    /**
     *  {"call_id":31,"status":true}
     */
    private int call_id;

    public int getCall_id() {
        return call_id;
    }

    public void setCall_id(int call_id) {
        this.call_id = call_id;
    }
}
