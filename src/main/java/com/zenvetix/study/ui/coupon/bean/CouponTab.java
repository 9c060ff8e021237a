/*
 * Response value carrying a list of coupon type names and one banner string.
 */
package com.zenvetix.study.ui.coupon.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class CouponTab extends BaseVo {
    public List<String> type;
    public String banner;
}
