/*
 * Models a shipment list in which each DataBean pairs one express record with the products it
 * carries and a product count. The setDataList and elementType overrides name DataBean as the
 * element class and store the incoming list after an unchecked cast. A list of another type
 * therefore fails only when an element is read as DataBean. toString on every level prints the
 * whole tree.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class ExpressBean extends BaseVo {

    /**
     * total : 1
     * page : 1
     * total_page : 1
     * size : 1
     * previous : false
     * next : false
     */

    public List<DataBean> data;

    @Override
    public void setDataList(List<?> data) {
        // The assignment keeps a reference to the same list object passed in, with no copy and no
        // element check.
        this.data = (List<DataBean>) data;
    }

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public String toString() {
        return "ExpressBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        @Override
        public String toString() {
            return "DataBean{" +
                    "product_num=" + product_num +
                    ", express=" + express +
                    ", product=" + product +
                    '}';
        }

        /**
         * Sent separately from product; nothing here keeps it equal to product.size().
         */
        public int product_num;
        /**
         * state : 已签收,感谢使用圆通速递，期待再次为您服务
         * express_name : 圆通
         * express_id : 24
         */

        public ExpressData express;

        public static class Product {
            /**
             * express_id : 24
             * product_id : 566
             * title : 测试商品
             */
            @Override
            public String toString() {
                return "Product{" +
                        "express_id=" + express_id +
                        ", image='" + image + '\'' +
                        ", product_id=" + product_id +
                        ", title='" + title + '\'' +
                        '}';
            }

            public int express_id;
            public String image;
            public int product_id;
            public String title;
        }

        public static class ExpressData {
            @Override
            public String toString() {
                return "ExpressData{" +
                        "express_id=" + express_id +
                        ", express_info='" + express_info + '\'' +
                        ", express_name='" + express_name + '\'' +
                        ", express_sn='" + express_sn + '\'' +
                        ", state='" + state + '\'' +
                        '}';
            }

            public int express_id;
            /**
             * A single String here, unlike the list of time-stamped entries in
             * ExpressInfoBean.express_info.
             */
            public String express_info;
            public String express_name;
            public String express_sn;
            public String state;
        }

        public List<Product> product;
    }
}
