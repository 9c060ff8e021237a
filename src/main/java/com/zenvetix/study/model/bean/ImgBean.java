package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * Holds only name and url. Neither field is checked here for null or empty values.
 */
public class ImgBean extends BaseVo {
    //"name": "202009/09/crm942813AE",
	// "url": 图片地址
    public String name;
    public String url;

}
