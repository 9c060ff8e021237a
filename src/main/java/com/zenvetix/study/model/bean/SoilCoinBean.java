/*
 * Holds a banner string and an integral count as public fields.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class SoilCoinBean extends BaseVo {

    public String banner;
    public int integral;

}
