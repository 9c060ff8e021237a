/*
 * Holds one chat line of a live room as a plain mutable bean. Every field has a getter and a
 * setter, and it is neither a BaseVo nor Serializable. A sender fills the fields before the line
 * is turned into JSON, and a receiver reads them back the same way.
 */
package com.zenvetix.study.model.bean;

/**
 * One chat line of a live room, sent through IM as JSON.
 */
public class Msg_bean {

    private int uid;
    private String name;
    private String msg;

    /**
     * Fan level; 0 marks the anchor.
     */
    private int level;

    /**
     * A display text next to the numeric level. Nothing here keeps the two in step.
     */
    private String level_name;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Writing 0 marks the line as the anchor's, so a viewer line sent with 0 would show as the
     * anchor's.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }
}
