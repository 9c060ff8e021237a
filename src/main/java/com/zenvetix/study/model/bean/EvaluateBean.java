package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class EvaluateBean extends BaseVo {

    public List<DataBean> data;

    @Override
    public void setDataList(List<?> data) {
        this.data = (List<DataBean>) data;
    }

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    public static class DataBean {

        /**
         * title : 伊利 安慕希 原味风味酸奶常温希腊风酸奶 儿童早餐酸奶酸牛奶 230g*10盒/箱
         * image : 商品图片地址
         * order_product_id : 38  订单购买的商品id 存在一个订单下多个商品
         * order_id : 48   订单id 一个订单只能评论一次
         */

        public String title;
        public String image;
        public int order_product_id;
        public int order_id;
        /**
         * The review entered in this product's row (text, stars, anonymous), written by the row.
         */
        public String comment;
        public float star;
        public boolean anonymous;
        /**
         * Starts as an empty list, not null, so images can be added without a null check.
         */
        public List<ImageData> imageData = new ArrayList<>();

        public static class ImageData {
            public String url = "0";

            /**
             * This is the only constructor, so the "0" initializer on url is always overwritten by
             * the argument, even when that is null.
             */
            public ImageData(String url) {
                this.url = url;
            }
        }
    }
}
