package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * Wraps one integer, held in field one and exposed only through the getReal and setReal pair.
 */
public class OneParameterBean extends BaseVo {
    /**
     *
     * {"status":true,"real":0}

     *
     */

    private int one;

    public int getReal() {
        return one;
    }

    public void setReal(int one) {
        this.one = one;
    }

}
