/*
 * Holds the cart count as a boxed Integer, so it can be null.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class CartCountBean extends BaseVo {

    /**
     * count : 0
     */

    public Integer count;
}
