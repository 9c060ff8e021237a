package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * Holds the refund totals as text, plus a list of items in the field named list. Unlike the beans
 * that hold lists through overrides, it does not override elementType or setDataList.
 */
public class RefundInfo extends BaseVo {
    public String refund_integral;
    public String refund_amount;
    public String refund_balance;
    public String refund_type;

    public List<DataBean> list;

    public static class DataBean {
        public int id;
        public String title;
        public String image;
        public int num;
        public String pay_amount;
        public String subtotal_amount;
        public String subtotal_integral;
        public String sku;
        public int order_id;
    }
}
