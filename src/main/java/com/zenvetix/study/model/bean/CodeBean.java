/*
 * Holds a nested token object with its token string and expires_time, alongside an openid string.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class CodeBean extends BaseVo {


    /**
     * token : {"token":"<TOKEN>","expires_time":1606934024}
     * openid : <OPENID>
     */

    public DataBean token;
    public String openid;


    public static class DataBean {
        /**
         * token : <TOKEN>
         * expires_time : 1606934024
         */

        public String token;
        public String expires_time;
    }
}
