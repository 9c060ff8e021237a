package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * A live the anchor just started (/anchor/live/start).
 */
public class StartLivebean extends BaseVo {

    /**
     * Also the IM group of the room.
     */
    private int room_id;

    private String push_url;
    private String sn;

    public int getRoom_id() {
        return room_id;
    }

    public String getPush_url() {
        return push_url;
    }

    public String getSn() {
        return sn;
    }
}
