/*
 * Holds a list of open teams with remaining time and people, join id and member list; elements are
 * stored as DataBean.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class MoreGroupListBean extends BaseVo {

    /**
     * id : 5
     * add_time : 2020-03-18 17:57
     * surplus_time : 622
     * surplus_people : 4
     */

    public List<DataBean> data;

    @Override
    public void setDataList(List<?> data) {
        this.data = (List<DataBean>) data;
    }

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    public static class DataBean {
        public int id;
        public String add_time;
        public long surplus_time;
        public int surplus_people;
        public int join_id;
        /**
         * Reuses GoodsDetailsBean.WaitingBean.UserList, so both lists share one member type.
         */
        public List<GoodsDetailsBean.WaitingBean.UserList> user_list;
    }
}
