/*
 * Holds a list of hot search words as plain strings.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * 热词类
 */
public class HotWordsBean extends BaseVo{

    public List<String> data;

    @Override
    public void setDataList(List<?> data) {
        this.data = (List<String>) data;
    }

    @Override
    public Class<?> elementType() {
        // Returns null as the element type; data is stored as List<String>.
        return null;
    }
}
