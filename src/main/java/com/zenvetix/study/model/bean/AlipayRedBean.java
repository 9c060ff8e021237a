package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;

/**
 * Order to pay with Alipay (red packet or recharge): pay_res is the signed order string
 * handed to the Alipay SDK.
 */
public class AlipayRedBean extends BaseVo {

    private OrderBean order;
    private String pay_res;

    public OrderBean getOrder() {
        return order;
    }

    public String getPay_res() {
        return pay_res;
    }

    public static class OrderBean implements Serializable {

        /**
         * 0 when nothing is left to pay.
         */
        private double pay_amount;

        public double getPay_amount() {
            return pay_amount;
        }
    }
}
