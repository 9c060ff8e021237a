package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMTextElem (the IM servers can't be reached here).
 */
public class TIMTextElem extends TIMElem {

    private String text = "";

    public TIMTextElem() {
        type = TIMElemType.Text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
