/*
 * Carries the IM user id and signature parsed from the reply's data object; with getters only, the
 * values stay as parsed.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * The user's IM account (/user/im_info).
 */
public class UserImBean extends BaseVo {

    private String user_id;
    private String user_sig;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_sig() {
        return user_sig;
    }
}
