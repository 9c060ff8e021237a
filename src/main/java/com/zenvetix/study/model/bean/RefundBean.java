package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * Carries a list of order items: elementType names DataBean as the element class, and setDataList
 * stores the list in data with an unchecked cast.
 */
public class RefundBean extends BaseVo {

    public List<DataBean> data;

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> list) {
        data = (List<DataBean>) list;
    }

    public static class DataBean {
        public int id;
        public int order_id;//订单id
        public String sku;
        public String title;
        public String image;
        public int show_integral;
        public String show_price;

        /**
         * Initialised to true, so an item built by its constructor starts out selected.
         */
        public boolean isCheck = true;//选中
    }
}
