/*
 * Holds a login token and its expiry as an int.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class LoginBean extends BaseVo {

    /**
     * expires_time : 1585291292
     */

    public String token;
    public int expires_time;
}
