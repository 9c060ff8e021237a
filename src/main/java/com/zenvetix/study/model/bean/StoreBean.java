/*
 * Wraps a list of stores one level down. The outer bean holds data, and DataBean, itself a BaseVo,
 * names StoreInfo as its element class and stores the list in list. The toString methods nest, so
 * printing the outer bean prints every store.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

public class StoreBean extends BaseVo {
    /**
     * data : null
     * status : true
     */

    public DataBean data;

    @Override
    public String toString() {
        // With one store this gives StoreBean{data=DataBean{list=[StoreInfo{id=1, ...}]}}. When
        // data is null, as in the sample, it gives StoreBean{data=null}.
        return "StoreBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean extends BaseVo {

        public List<StoreInfo> list;

        @Override
        public Class<?> elementType() {
            return StoreInfo.class;
        }

        @Override
        public void setDataList(List<?> list) {
            // The cast is unchecked, so elements that are not StoreInfo fail only when they are
            // read as StoreInfo.
            this.list = (List<StoreInfo>) list;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "list=" + list +
                    '}';
        }

        public static class StoreInfo implements Serializable {
            /**
             * id=1
             * name=门店名称
             * phone=88888888888
             * address=门店地址
             * latitude=114.002
             * longitude=111.441
             * day_time=每天
             * range=09:00-18:59
             */

            public int id;
            public String name;
            public String phone;
            public String address;
            /**
             * Coordinates are kept as text and need parsing before any distance calculation.
             */
            public String latitude;
            public String longitude;
            public String day_time;
            public String range;

            @Override
            public String toString() {
                return "StoreInfo{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", phone='" + phone + '\'' +
                        ", address='" + address + '\'' +
                        ", latitude='" + latitude + '\'' +
                        ", longitude='" + longitude + '\'' +
                        ", day_time='" + day_time + '\'' +
                        ", range='" + range + '\'' +
                        '}';
            }
        }
    }
}
