/*
 * Maps a flat list of categories, keeping only id, parent id pid and cate_name; the sample's pic,
 * sort and children keys have no field here.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class CategoryBean extends BaseVo {

    /**
     * id : 1
     * pid : 0
     * cate_name : 食品
     * pic : null
     * sort : 255
     * children : []
     */

    public List<DataBean> data;


    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    /**
     * Stores the list by an unchecked cast, assuming DataBean elements.
     */
    @Override
    public void setDataList(List<?> dataList) {
        data = (List<DataBean>) dataList;
    }

    public static class DataBean {
        public int id;
        public int pid;
        public String cate_name;
    }
}
