/*
 * Models the anchor's room page as four top-level parts: the room id, the anchor application, the
 * anchor's profile and the entry captions. Each part is a nested Serializable bean. The class has
 * getters only and does not override elementType or setDataList.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;

/**
 * The anchor's own room page (/anchor/live/room).
 */
public class MyLiveRoomBean extends BaseVo {

    /**
     * A String here, while StartLivebean holds room_id as an int, so comparing the two needs a
     * conversion.
     */
    private String room_id;
    /**
     * Null when the reply has no apply object; getStatus then cannot be called through it.
     */
    private ApplyBean apply;
    private UserInfo user_info;
    private RemarkBean remark;

    public String getRoom_id() {
        return room_id;
    }

    public ApplyBean getApply() {
        return apply;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public RemarkBean getRemark() {
        return remark;
    }

    /**
     * The anchor application.
     */
    public static class ApplyBean implements Serializable {

        /**
         * An int with no named values in this class; callers compare raw numbers.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }

    public static class UserInfo implements Serializable {

        private String nickname;
        private String avatar;
        private int fans_num;

        /**
         * 1 when the anchor is verified.
         */
        private int identification;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getFans_num() {
            return fans_num;
        }

        /**
         * Compare it with 1; the int default of 0 means a reply without the field reads as not
         * verified.
         */
        public int getIdentification() {
            return identification;
        }
    }

    /**
     * Captions of the room page entries.
     */
    public static class RemarkBean implements Serializable {

        /**
         * Caption texts shown as received; nothing in this class formats them.
         */
        private String live;
        private String rebate;
        private String gift;

        public String getLive() {
            return live;
        }

        public String getRebate() {
            return rebate;
        }

        public String getGift() {
            return gift;
        }
    }
}
