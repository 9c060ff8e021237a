package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Invoice content types (/order/invoice/type).
 */
public class InvoiceTypeBean extends BaseVo {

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
        public String value;
    }
}
