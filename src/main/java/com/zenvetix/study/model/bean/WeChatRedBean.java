package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;

/**
 * Order to pay with WeChat (red packet or recharge): pay_res holds the fields of the
 * WeChat pay request, as in CreateOrderWeChatBean.
 */
public class WeChatRedBean extends BaseVo {

    private OrderBean order;
    private PayResBean pay_res;

    public OrderBean getOrder() {
        return order;
    }

    public PayResBean getPay_res() {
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

    /**
     * Read by LiveUtils.doWeChatPay to build the WeChat PayReq.
     */
    public static class PayResBean implements Serializable {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
