package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMMessage (the IM servers can't be reached here): a list of
 * elements plus a custom string; sender and time are set when it is sent.
 */
public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    private String customStr = "";
    String sender = "";
    long timestamp;

    /** Returns 0 once the element is added. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    public void setCustomStr(String str) {
        customStr = str;
    }

    public String getSender() {
        return sender;
    }

    /** Send time in seconds. */
    public long timestamp() {
        return timestamp;
    }
}
