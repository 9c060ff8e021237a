package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;

/**
 * 下单 微信支付的返回类 (order paid with WeChat); pay_res is the WeChat pay request.
 */
public class CreateOrderWeChatBean extends BaseVo {

    public String main_order_sn;

    /**
     * 0 when nothing is left to pay.
     */
    public double pay_amount;

    public PayResBean pay_res;

    public static class PayResBean implements Serializable {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public long timestamp;
        public String sign;
    }
}
