/*
 * Holds a list of FollowInfo items for BaseVo. elementType names the item class, and setDataList
 * stores the list it is given into data with an unchecked cast.
 */
package com.zenvetix.study.ui.video.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class FollowBean extends BaseVo {

    private List<FollowInfo> data;

    @Override
    public Class<?> elementType() {
        return FollowInfo.class;
    }

    @Override
    public void setDataList(List<?> list) {
        this.data = (List<FollowInfo>) list;
    }

    public List<FollowInfo> getData() {
        return data;
    }

    public void setData(List<FollowInfo> data) {
        this.data = data;
    }

}
