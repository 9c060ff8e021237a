/*
 * Holds one image string. toString prints it in quotes, which gives PosterBean{image='null'} when
 * it is unset.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class PosterBean extends BaseVo {
    public String image;


    @Override
    public String toString() {
        return "PosterBean{" +
                "image='" + image + '\'' +
                '}';
    }
}
