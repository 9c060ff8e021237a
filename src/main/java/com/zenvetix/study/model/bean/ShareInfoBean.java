package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * Holds the title, description, image and link fields of a share payload, plus userName and the
 * int miniprogramType.
 */
public class ShareInfoBean extends BaseVo {

    public String title;
    public String description;
    public String image;
    public String path;
    public String webpageUrl;
    public String userName;

    public int miniprogramType;
}
