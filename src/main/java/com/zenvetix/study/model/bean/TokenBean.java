/*
 * Wraps a token and its expiry in a nested DataBean, with expires_time kept as a String.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class TokenBean extends BaseVo {

    //{"code":1,"msg":"请求成功","data":{"token":"<token>","expires_time":1578416345},"status":true}

    public DataBean data;

    public static class DataBean {
        public String token;
        public String expires_time;
    }
}
