package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * 可使用的优惠卷列表
 */
public class CouponBean extends BaseVo {

    public List<DataBean> data;

    @Override
    public void setDataList(List<?> data) {
        // Unchecked cast. The list must hold DataBean, the type elementType() reports, or reading
        // data throws ClassCastException.
        this.data = (List<DataBean>) data;
    }

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    public static class DataBean {
       /*     "coupon_price":"1.00",  // 优惠券面值
                    "use_min_price":"0.00", // 最低消费 0不限制
                    "id":3,         // 优惠券id
                    "title":"测试6",    // 优惠券标题
                    "remark":"满1元可用；",
                    "type":1,       // 发放类型 0 批量发放，1 指定用户，2 新用户发放
                    "is_receive":0,        // 当前用户是否可以领取 0可领取  1不可领取*/
        
        public String coupon_price;
        /**
         * Per the sample above, "0.00" means no minimum spend. Amounts are strings, so parse them
         * before any arithmetic.
         */
        public String use_min_price;
        public int id;
        public String title;
        public String use_time;
        public String remark;
        public int type;
        public int is_receive;
        public int use_integral;//兑换所需积分
    }
}
