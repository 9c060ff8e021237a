/*
 * Holds a product list page. Each DataBean carries a product's listing fields plus a client-side
 * selection flag, and the overrides store the list as DataBean elements.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * 商品实体类
 */
public class GoodsBean extends BaseVo{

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

        public int is_good;//是否人气上升
        public int is_best;
        public int is_new;
        public int is_hot;
        public int spec_type;
        public int id;       //        产品id
        public String image; //    缩略图
        public String title; //    产品标题
        public String cate_id;//      分类id,可多选
        /**
         * price, del_price and sales are Strings; parse them before doing arithmetic.
         */
        public String price; //    售价
        public String del_price; //    划线价
        public String sales; //     销量
        public int stock;    //      库存
        public int is_share; //      是否分销 0否，1是
        public String share_profit; //       分销利润
        public int integral;    //       可得积分
        public ActivityBean activity;    //       活动



        /**
         * Boolean wrapper starting at false; setIsck accepts null, and unboxing a null in a
         * condition such as if (getIsck()) throws NullPointerException.
         */
        public Boolean isck = false;//是否选中

        public Boolean getIsck() {
            return isck;
        }

        public void setIsck(Boolean isck) {
            this.isck = isck;
        }

        public static class ActivityBean{
            public int id;
            public String type;
        }

    }

}
