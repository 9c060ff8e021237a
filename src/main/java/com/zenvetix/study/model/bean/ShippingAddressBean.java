package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * The user's shipping addresses (/address/list).
 */
public class ShippingAddressBean extends BaseVo {

    public List<DataBean> data;

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> data) {
        // Unchecked: BaseVo fills the list with elements of elementType().
        this.data = (List<DataBean>) data;
    }

    public static class DataBean implements Serializable {

        public int id;
        public String receiver;
        public String mobile;
        public String province;
        public String city;
        public String district;
        public String address;

        /**
         * 1 for the default address.
         */
        public int is_default;
    }
}
