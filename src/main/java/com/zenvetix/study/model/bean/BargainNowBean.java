/*
 * Holds bargain_price, surplus_price and percent as doubles, plus a text description in desc.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class BargainNowBean extends BaseVo {

    /**
     * bargain_price : 32.2
     * surplus_price : 88.8
     * percent : 265.83
     * desc : 再砍价265.83%，便可低至6折
     */

    public double bargain_price;
    public double surplus_price;
    public double percent;
    public String desc;
}
