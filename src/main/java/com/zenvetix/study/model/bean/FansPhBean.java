/*
 * Holds the fan ranking an anchor sees for a live: ListBean rows, each with a rank index, the
 * fan's uid, a num value and a nested UserBean with nickname, avatar, follow flag and fan level.
 * Unlike the page beans that override elementType(), this class keeps its rows in a private list
 * read through getList(), with no setter, so the list stays as loaded.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Fan ranking of a live (/anchor/live/ranking).
 */
public class FansPhBean extends BaseVo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * Rank as sent by the server; the rows are not sorted here.
         */
        private int index;
        private int uid;
        private int num;
        private UserBean user;

        public int getIndex() {
            return index;
        }

        public int getUid() {
            return uid;
        }

        public int getNum() {
            return num;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean implements Serializable {

            private String nickname;
            private String avatar;
            private int is_follow;
            private IntimacyBean intimacy;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            /**
             * Follow state as an int flag rather than a boolean, with no setter in this class.
             */
            public int getIs_follow() {
                return is_follow;
            }

            public IntimacyBean getIntimacy() {
                return intimacy;
            }

            /**
             * The fan level with the anchor.
             */
            public static class IntimacyBean implements Serializable {

                private int level;
                private String level_name;

                public int getLevel() {
                    return level;
                }

                public String getLevel_name() {
                    return level_name;
                }
            }
        }
    }
}
