package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * What the viewer got from a red packet (/user/live/red_packet/receive); 0 when it was empty.
 */
public class RedBAmount extends BaseVo {

    private double amount;

    public double getAmount() {
        return amount;
    }
}
