package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * A live the anchor just created (/anchor/live/create): its id and orientation, as text.
 */
public class TwoStringBean extends BaseVo {

    private String id;
    private String horizontal;

    public String getId() {
        return id;
    }

    public String getHorizontal() {
        return horizontal;
    }
}
