package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMCustomElem (the IM servers can't be reached here): a byte
 * payload and a description, which is "" unless set.
 */
public class TIMCustomElem extends TIMElem {

    private byte[] data;
    private String desc = "";

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
