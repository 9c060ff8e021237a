package com.zenvetix.study.ui.video.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * Reply carrying a video address: after paying to watch, and after uploading a small video.
 */
public class PushVideo extends BaseVo {

    private String url;

    public String getUrl() {
        return url;
    }
}
