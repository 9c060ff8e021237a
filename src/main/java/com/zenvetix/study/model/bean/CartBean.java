/*
 * Maps a cart split into valid and invalid items. Valid items carry product and spec ids,
 * quantity, the chosen sku text, goods details and a local isCheck flag. Invalid ones carry an
 * image and a remark instead of goods details. Every class here is Serializable, and each toString
 * prints every field, nesting the items' own toString output inside the cart's.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

public class CartBean extends BaseVo implements Serializable {
    /**
     * Both lists stay null until set, and toString then prints "null" for them.
     */
    private List<ValidBean> valid;
    private List<InvalidBean> invalid;

    public List<ValidBean> getValid() {
        return valid;
    }

    public void setValid(List<ValidBean> valid) {
        this.valid = valid;
    }

    public List<InvalidBean> getInvalid() {
        return invalid;
    }

    public void setInvalid(List<InvalidBean> invalid) {
        this.invalid = invalid;
    }

    @Override
    public String toString() {
        return "CartBean{" +
                "valid=" + valid +
                ", invalid=" + invalid +
                '}';
    }

    public static class ValidBean implements Serializable {
        /**
         * attr_id : 22
         * id : 11
         * product_id : 19
         * goods_info : {"id":"19","store_name":"测试测试二2","type":"1","category_name":"测试一级","image":"","spec_type":"","price":"2.00","stock":"7435","sales":"41"}
         * num : 4
         * sku : 白色,特大
         * spec_type : 1
         * title : 测试测试二2
         */

        public Integer attr_id;
        /**
         * Boxed Integer fields may hold null and print as "null" in toString; unboxing a null one
         * into an int throws NullPointerException.
         */
        public Integer id;
        public Integer product_id;
        /**
         * Serializing a ValidBean also serializes goods_info, so GoodsInfoBean has to be
         * serializable for that to succeed.
         */
        public GoodsInfoBean goods_info;
        public Integer num;
        public String sku;
        public Integer spec_type;
        public String title;
        /**
         * isCheck is not in the sample response; it starts false and is included in toString.
         */
        public boolean isCheck;

        @Override
        public String toString() {
            return "ValidBean{" +
                    "attr_id=" + attr_id +
                    ", id=" + id +
                    ", num=" + num +
                    ", product_id=" + product_id +
                    ", sku='" + sku + '\'' +
                    ", spec_type=" + spec_type +
                    ", title='" + title + '\'' +
                    ", goods_info=" + goods_info +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }

    public static class InvalidBean implements Serializable {

        /**
         * id : 1
         * product_id : 12
         * attr_id : 12
         * sku : 红色,小
         * num : 1
         * title : 惠氏S-26超市版
         * image :
         * remark : 无效商品已下架,请另选商品
         */

        public Integer id;
        public Integer product_id;
        public Integer attr_id;
        public String sku;
        public Integer num;
        public String title;
        public String image;
        /**
         * remark holds the text explaining why the item is invalid, as in the sample.
         */
        public String remark;

        @Override
        public String toString() {
            return "InvalidBean{" +
                    "id=" + id +
                    ", product_id=" + product_id +
                    ", attr_id=" + attr_id +
                    ", sku='" + sku + '\'' +
                    ", num=" + num +
                    ", title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", remark='" + remark + '\'' +
                    '}';
        }
    }
}
