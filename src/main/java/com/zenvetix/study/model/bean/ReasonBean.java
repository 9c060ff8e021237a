package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * Holds lists of strings. elementType returns raw List.class, so only the outer element class is
 * named and the contents of the inner lists are not checked; setDataList stores the list with an
 * unchecked cast.
 */
public class ReasonBean extends BaseVo {

    /**
     * 0 : ["红包"]
     * 1 : ["砍价积分"]
     */
    public List<List<String>> data;

    @Override
    public Class<?> elementType() {
        return List.class;
    }

    @Override
    public void setDataList(List<?> list) {
        data = (List<List<String>>) list;
    }

    @Override
    public String toString() {
        return "ReasonBean{" +
                "data=" + data +
                '}';
    }
}
