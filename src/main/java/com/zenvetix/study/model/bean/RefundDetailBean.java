/*
 * Holds one refund record: scalar fields for status, type and amounts, plus a Product summary, an
 * Explain block and a list of Log entries. Each Log entry carries its own status, label, remark
 * and time.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class RefundDetailBean extends BaseVo {
    //维权单状态[1-商家处理中，2-商家已同意，3-已退货或无需退货，4-已退款，-1-客户已取消,-2-商家未通过]
    public int id;            //维权单ID
    public String order_sn;     //订单number

    private int uid;
    public String images;                //问题凭证
    public int post_btn;

    public String reason;
    public int status;
    public String create_time;
    public String _status;
    public String _msg;
    public String refuse_reason;

    public int type;   //[1-仅退款，2-退货并退款]
    public int express_btn;

    public String remark;
    public String refund_type;
    /**
     * Refund amounts are text and must be parsed before they are used in arithmetic.
     */
    public String refund_amount;
    public String refund_balance;
    public String refund_integral;
    public int cancel_btn;
    public int again_btn;
    public int order_id;
    public int order_product_id;
    public int activity_type;


    public Product product; // 退款商品描述
    public Explain explain;

    /**
     * Each Log entry has its own status, separate from the status field of the record above.
     */
    public List<Log> log;


    public static class Log {
        //商家处理"状态："维权单-维权状态（商家审核中，同意，已退货/已退款，不同意）"，
        //
        //客户申请退款，商家退货（发货）：【1-商家处理中，3-已退货/已退款】
        //
        //客户申请退货退款：【1-商家处理中，2-商家已同意，3-已退货/已退款,-1-买家已取消,-2-商家未通过】
        /*
            "status": 1,
            "status_name": "客户提交维权申请",
            "remark": "客户申请退货，原因：做工缺陷",
            "create_time": "2019-09-29 09:50:08"
         */

        public int status;
        public String status_name;
        public String remark;
        public String create_time;

    }


    public static class Product {
        public String image;
        public String title;
        public String sku;
        public int num;
    }

    public static class Explain {
        public String title;
        /**
         * remark here is a list of strings, unlike the single remark string on the outer record.
         */
        public List<String> remark;
        public String address;
    }
}
