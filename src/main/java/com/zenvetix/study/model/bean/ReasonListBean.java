package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * Order cancel reasons (/order/cancel/reason): a list of texts.
 */
public class ReasonListBean extends BaseVo {

    private List<String> data;

    @Override
    public Class<?> elementType() {
        return String.class;
    }

    @Override
    public void setDataList(List<?> data) {
        // Unchecked: BaseVo fills the list with elements of elementType().
        this.data = (List<String>) data;
    }

    public List<String> getData() {
        return data;
    }
}
