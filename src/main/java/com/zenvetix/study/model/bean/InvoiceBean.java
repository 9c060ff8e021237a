/*
 * Holds an invoice summary: amount as a string, order number and image, all printed by toString.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class InvoiceBean extends BaseVo {

    /**
     * amount : 100
     */

    public String amount;
    public String order_sn;
    public String image;

    @Override
    public String toString() {
        return "InvoiceBean{" +
                "amount='" + amount + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
