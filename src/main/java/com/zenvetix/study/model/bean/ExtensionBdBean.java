/*
 * Returns only the bound referrer's nickname, which is read-only here.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * The referrer just bound (/user/bind_recommend).
 */
public class ExtensionBdBean extends BaseVo {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
