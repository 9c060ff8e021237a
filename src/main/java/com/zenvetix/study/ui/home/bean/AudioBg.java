/*
 * Holds a title, image and description, all as plain strings.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

public class AudioBg extends BaseVo {
    public String title;
    public String image;
    public String desc;
}
