/*
 * Read-only holder for one message category: every field has only a getter, and an absent unread
 * count reads 0.
 */
package com.zenvetix.study.ui.home.bean;

import java.io.Serializable;

/**
 * One message category with its unread count.
 */
public class MsgInfo implements Serializable {

    private int type;
    private String name;
    private String desc;
    private String icon;
    private int unread_num;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getUnread_num() {
        return unread_num;
    }
}
