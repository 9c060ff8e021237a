/*
 * Carries a list of coupons: elementType names DataBean as the element class, and setDataList
 * stores the incoming list in data with an unchecked cast.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class MyCouponBean extends BaseVo {

    public List<DataBean> data;

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> list) {
        data = (List<DataBean>) list;
    }

    public static class DataBean {
        /**
         * id : 11
         * coupon_price : 5.00
         * use_min_price :  1500.00
         * coupon_title : 5元的优惠卷
         * use_time : 05/24 - 06/24
         * type : 1 无门槛，3，金额，2，时间
         * is_receive : 1 1-已领取，
         * use_integral : 78,
         * remark : <p>你扣</p>
         */

        public int id;
        /**
         * Amounts are kept as text, such as "5.00", so they must be parsed before any arithmetic
         * or comparison.
         */
        public String coupon_price;
        public String use_min_price;
        public String coupon_title;
        public String use_time;
        public int type;
        public int is_receive;
        public int use_integral;
        public String  remark;
    }
}
