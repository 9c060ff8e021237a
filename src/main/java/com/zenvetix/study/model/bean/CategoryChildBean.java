/*
 * Maps categories two levels deep. Each DataBean has its own id, pid, name and pic, plus a
 * children list whose entries have no further children. Both levels are Serializable, so they can
 * be put into an Intent or Bundle as extras.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

public class CategoryChildBean extends BaseVo {

    /**
     * id : 1
     * pid : 0
     * cate_name : 食品
     * pic : null
     * children : [{"id":2,"cate_name":"零食饼干","pic":"uploads/cate/jc.jpg"},{"id":3,"cate_name":"特产干货","pic":"uploads/cate/tca.jpg"}]
     */

    public List<DataBean> data;


    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> dataList) {
        data = (List<DataBean>) dataList;
    }

    public static class DataBean implements Serializable {
        public int id;
        public int pid;
        public String cate_name;
        /**
         * pic values in the sample are relative paths, which ImageManager's String loads pass on
         * without adding a host.
         */
        public String pic;
        public List<ChildrenBean> children;


        public static class ChildrenBean implements Serializable {
            public int id;
            public String cate_name;
            public String pic;
        }
    }
}
