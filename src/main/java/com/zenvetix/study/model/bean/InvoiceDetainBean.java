package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class InvoiceDetainBean extends BaseVo {

    /**
     * amount : 497
     * type : 2
     * _type : 已开
     * order_id : 30
     * title : 测试app
     * status : 1
     * content : 机票,火车票,培训费
     * apply_time : 2020-09-14 18:10:32
     * _msg : 审核通过，towgfq
     * _status : 通过
     * title_type : 1
     * tax_num : 111111aaadff
     * address : asfasdfas
     */

    public String amount;
    public int type;
    public String image;
    /**
     * Underscore fields carry display text beside their numeric counterparts: _type beside type,
     * and _status beside status.
     */
    public String _type;
    public int order_id;
    public String title;
    public int status;
    public String content;
    public String apply_time;
    public String user_phone;
    public String _msg;
    public String _status;
    public int title_type;
    public String tax_num;
    public String address;
}
