package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * Holds a plain list of strings: elementType names String, and setDataList stores the incoming
 * list with an unchecked cast.
 */
public class ReportReasonBean extends BaseVo {

    public List<String> data;

    @Override
    public Class<?> elementType() {
        return String.class;
    }

    @Override
    public void setDataList(List<?> list) {
        data = (List<String>) list;
    }
}
