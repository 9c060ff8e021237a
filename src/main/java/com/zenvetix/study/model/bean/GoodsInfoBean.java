/*
 * Holds one product variant: ids, sku, stock, sales, price as a double, limits, share profit,
 * points and attribute id.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class GoodsInfoBean extends BaseVo {
    public int id;
    public int product_id;
    public String sku;
    public int stock;
    public int sales;
    public double price;
    public String del_price;
    public String image;
    public int quota;
    public int quota_show;
    public String share_profit;
    public int integral;
    public int can_buy_num;
    public int attr_id;
}
