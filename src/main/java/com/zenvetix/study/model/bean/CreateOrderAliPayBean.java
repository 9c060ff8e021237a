/*
 * Carries an order-creation reply: main order number, payment amount and pay_res string.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * 下单 支付宝的返回类
 */
public class CreateOrderAliPayBean extends BaseVo {
    public String main_order_sn;
    public double pay_amount;
    public String pay_res;
}
