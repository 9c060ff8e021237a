package com.zenvetix.study.net;

/**
 * A reply's envelope: status, msg and sign, the bean class its data is parsed into, and the
 * request's url, by which screens tell their replies apart.
 */
public class ResponseInfo {
    public int state;
    private String msg;
    private String sign;
    private Class<? extends BaseVo> dataClass;
    private String url;

    public ResponseInfo(int state, String msg, String sign, Class<? extends BaseVo> dataClass) {
        this.state = state;
        this.msg = msg;
        this.sign = sign;
        this.dataClass = dataClass;
    }

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getSign() {
        return sign;
    }

    public Class<? extends BaseVo> getDataClass() {
        return dataClass;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
