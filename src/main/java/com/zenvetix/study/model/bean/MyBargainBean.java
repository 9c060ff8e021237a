/*
 * Holds a list of bargain entries. elementType reports DataBean as the element class, and
 * setDataList stores the list it is handed in data. The two overrides of BaseVo work as a pair, so
 * if one changes its element type and the other does not, data ends up holding objects of a class
 * other than the one declared.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

public class MyBargainBean extends BaseVo {

    public List<DataBean> data;

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> list) {
        // The cast is unchecked. Because of erasure, a list of other objects is stored without
        // error and fails with ClassCastException only when an element is read as DataBean.
        data = (List<DataBean>) list;
    }

    public static class DataBean implements Serializable {
            /**
             *  {
             *       "id":1,  marketing_id
             *       "bargain_id": 1, bargain_id
             *       "image": "1",
             *       "title": "柠檬",
             *       "desc": "美味又营养，过年必吃",
             *       "current_time": 1574582400,
             *       "start_time": 1574582400,
             *       "stop_time": 1574582400,
             *       "percent":"积分点", //砍价进度
             *       "is_buy":1,  1-可购买，0-不可购买
             *       "status_desc": "积分点", //按钮文字
             *       "product_id":"", //产品id
             *       "status": 1 //砍价状态 0-软删除  1-正常 2-后台关闭 3-已拼中
             *     }
             */
            public int id;
            public int bargain_id;
            public String image;
            public String title;
            public String desc;
            public int current_time;
            public int start_time;
            public int stop_time;
            public int percent;
            public int is_buy;
            public String status_desc;
            public int product_id;
            public int status;

    }
}
