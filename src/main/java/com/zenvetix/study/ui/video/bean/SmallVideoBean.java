package com.zenvetix.study.ui.video.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * A user's small videos (/user/video/list).
 */
public class SmallVideoBean extends BaseVo {

    private List<VideoInfo> data;

    @Override
    public Class<?> elementType() {
        return VideoInfo.class;
    }

    @Override
    public void setDataList(List<?> data) {
        // Unchecked: BaseVo fills the list with elements of elementType().
        this.data = (List<VideoInfo>) data;
    }

    public List<VideoInfo> getData() {
        return data;
    }
}
