/*
 * Returns the accepted call's id and a stream address to pull from, both read-only here.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * The call the anchor accepted (/anchor/live/call/accept).
 */
public class CallAnchorjsBean extends BaseVo {

    private int call_id;
    private String pull_url;

    public int getCall_id() {
        return call_id;
    }

    public String getPull_url() {
        return pull_url;
    }
}
