package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * Holds an item's ids, sku, title and count as boxed Integers that stay null if unset, plus a
 * goods_info object and a local selection flag.
 */
public class ValidBean extends BaseVo {
    public Integer id;
    public Integer product_id;
    public Integer spec_type;
    public Integer attr_id;
    public String sku;
    public String title;
    public Integer num;
    public GoodsInfoBean goods_info;
    public boolean isCheck;//选中
}
