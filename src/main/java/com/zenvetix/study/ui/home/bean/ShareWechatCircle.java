/*
 * Read-only holder for a page to share: title, description and image make up the preview, and url
 * is the page shared. Nothing is derived or validated here.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * A web page to share to WeChat moments (/share_wechat).
 */
public class ShareWechatCircle extends BaseVo {

    private String title;
    private String description;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
