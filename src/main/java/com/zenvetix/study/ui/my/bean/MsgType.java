package com.zenvetix.study.ui.my.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * Feedback problem types (/user/feedback/problem): a list of names.
 */
public class MsgType extends BaseVo {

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
