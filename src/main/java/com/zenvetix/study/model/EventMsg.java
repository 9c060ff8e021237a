/*
 * Pairs a message type string, normally one of the constants below, with an optional payload
 * object, so a receiver can tell messages apart by comparing getMsgType with a constant.
 */
package com.zenvetix.study.model;

public class EventMsg {
    /**
     * Each constant's value is its own name in lower case, so no two keys share a value.
     */
    public static final String REFRESH_ORDER = "refresh_order";
    public static final String PAY_WAY = "pay_way";
    public static final String COMMENT_SUCCESS = "comment_success";
    public static final String ADD_ADDRESS = "add_address";
    public static final String PAY_SUCCESS = "pay_success";
    public static final String START_DOWN_TIME = "start_down_time";
    public static final String STOP_DOWN_TIME = "stop_down_time";
    public static final String CART_REFRESH = "cart_refresh";
    public static final String SMALL_VIDEO_REFRESH = "small_video_refresh";
    public static final String SMALL_VIDEO_MAIN = "small_video_main";
    public static final String CHECK_COUPON = "check_coupon";
    public static final String MAIN_REFRESH = "main_refresh";
    public static final String ADD_SHOP_LIVE = "add_shop_live";
    public static final String EDIT_COLLECT = "edit_collect";
    public static final String MESSAGE_NUM = "message_num";
    public static final String REFRESH_REFUND = "refresh_refund";
    public static final String CHANGE_TABS = "change_tabs";
    private String msgType;
    private Object msgContent;

    public EventMsg(String msgType, Object msgContent) {
        this.msgType = msgType;
        this.msgContent = msgContent;
    }

    /**
     * Leaves msgContent null, for messages whose type alone says enough.
     */
    public EventMsg(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Object getMsgContent() {
        return msgContent;
    }

    /**
     * Accepts only a String, although the field and the two-argument constructor take any Object.
     */
    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
