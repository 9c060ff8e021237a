/*
 * Models the tag groups an anchor can pick from, as a BaseVo reply of DataBean rows in the public
 * data field set through setDataList. Each group has a name, an image and a list of tag texts.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Tag groups an anchor picks from (/user/tag/list).
 */
public class TagBean extends BaseVo {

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

        private String name;
        private String image;
        /**
         * Null when the group has no list; getList returns the stored list itself, not a copy.
         */
        private List<String> list;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public List<String> getList() {
            return list;
        }
    }
}
