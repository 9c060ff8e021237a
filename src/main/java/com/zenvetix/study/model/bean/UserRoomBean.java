/*
 * Describes a live room as Gson parses it from the room reply's data object. The room's own fields
 * come first, then nested objects for the anchor, the viewer's intimacy, calls, the shared red
 * packet and the treasure boxes. The outer bean is Serializable through BaseVo, and each nested
 * type implements Serializable too, so the whole tree can be written by Java serialization. Nearly
 * every field is read-only: only the red packet count and a treasure box's status can be changed
 * in place.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * A live room as a viewer enters it (/user/live/room).
 */
public class UserRoomBean extends BaseVo {

    private int id;

    /**
     * The IM group; 0 when there is none.
     */
    private int room_id;

    /**
     * 1 while live.
     */
    private int status;

    private String sn;
    /**
     * The room's pull_url is separate from the pull_url that each LiveCallItem carries, so the two
     * are read from different levels of the reply.
     */
    private String pull_url;

    /**
     * 0 portrait, 1 landscape.
     */
    private int horizontal;

    private String notice;
    private int view_num;
    private int like_num;
    private int is_manager;
    /**
     * This flag is parsed independently of shareRedPacket, so a set flag does not by itself make
     * shareRedPacket non-null.
     */
    private int has_share_red_packet;
    /**
     * Object fields such as anchor, intimacy, shareRedPacket and treasure stay null when the reply
     * lacks their key, and so do the list fields, so callers must null-check them before reading
     * into them.
     */
    private AnchorBean anchor;
    private IntimacyBean intimacy;
    /**
     * Elements use FansPhWanchBean.ListBean, so a change to that class also changes how this
     * ranking parses.
     */
    private List<FansPhWanchBean.ListBean> gift_ranking;
    private List<LiveCallItem> live_call;
    /**
     * Unlike its siblings, this field name is camel case, and Gson fills it only from a key
     * spelled exactly that way.
     */
    private ShareRedPacketBean shareRedPacket;
    private TreasureBean treasure;

    public int getId() {
        return id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getStatus() {
        return status;
    }

    public String getSn() {
        return sn;
    }

    public String getPull_url() {
        return pull_url;
    }

    public int getHorizontal() {
        return horizontal;
    }

    public String getNotice() {
        return notice;
    }

    public int getView_num() {
        return view_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public int getHas_share_red_packet() {
        return has_share_red_packet;
    }

    public AnchorBean getAnchor() {
        return anchor;
    }

    public IntimacyBean getIntimacy() {
        return intimacy;
    }

    public List<FansPhWanchBean.ListBean> getGift_ranking() {
        return gift_ranking;
    }

    public List<LiveCallItem> getLive_call() {
        return live_call;
    }

    public ShareRedPacketBean getShareRedPacket() {
        return shareRedPacket;
    }

    public TreasureBean getTreasure() {
        return treasure;
    }

    public static class AnchorBean implements Serializable {

        private int uid;
        private String nickname;
        private String avatar;
        private int is_follow;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * is_follow is an int read exactly as sent; the bean does not map it to true or false.
         */
        public int getIs_follow() {
            return is_follow;
        }
    }

    /**
     * The viewer's fan level with the anchor.
     */
    public static class IntimacyBean implements Serializable {

        private int level;
        private String level_name;
        private int num;

        public int getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * A call going on in the room.
     */
    public static class LiveCallItem implements Serializable {

        private String pull_url;
        private int type;

        public String getPull_url() {
            return pull_url;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * The shared red packet waiting in the room.
     */
    public static class ShareRedPacketBean implements Serializable {

        private int send_id;
        private int num;

        public int getSend_id() {
            return send_id;
        }

        public int getNum() {
            return num;
        }

        /**
         * Lets the count be changed locally after the room has loaded, without parsing a new
         * reply.
         */
        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Treasure boxes that open after watching for a while.
     */
    public static class TreasureBean implements Serializable {

        private int current_index;
        private List<ListBean> list;

        public int getCurrent_index() {
            return current_index;
        }

        /**
         * The list keeps the reply's order; nothing here sorts it or checks its length against
         * current_index.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int treasure_id;
            private String name;
            private String image;

            /**
             * Seconds of watching needed.
             */
            private int time;

            /**
             * 0 counting down, 1 waiting, 2 ready to claim, 3 opened.
             */
            private int status;

            public int getTreasure_id() {
                return treasure_id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public int getTime() {
                return time;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Accepts any int; the bean does not check that status stays within the four
             * documented values.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
