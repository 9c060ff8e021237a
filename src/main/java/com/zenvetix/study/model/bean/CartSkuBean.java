/*
 * Maps a product's spec data. productValue pairs each sku string with its goods info, and
 * productAttr lists each attribute with its name, product id, type and selectable values.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class CartSkuBean extends BaseVo {
    public List<ProductValueBean> productValue;
    public List<ProductAttrBean> productAttr;

    public static class ProductValueBean {

        public String sku;
        public GoodsInfoBean goods_info;
    }

    public static class ProductAttrBean {

        public String attr_name;
        public int product_id;
        public int type;
        public List<AttrValueBean> attr_value;


        public static class AttrValueBean {

            public String attr;
            /**
             * check is an int flag kept per attribute value.
             */
            public int check;
        }
    }
}
