/*
 * Pairs the viewer's current fan level with a list of tasks. IntimacyBean gives the current
 * level's progress as current_level_num read against current_level_max, together with the current
 * and next level names. Each task row carries a count, a completed count, a limit and a completion
 * flag, all read-only.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * The viewer's fan level with the anchor and the tasks that raise it
 * (/user/live/intimacy/task).
 */
public class IntimacyAllBean extends BaseVo {

    private IntimacyBean intimacy;
    private List<ListBean> list;

    public IntimacyBean getIntimacy() {
        return intimacy;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class IntimacyBean implements Serializable {

        /**
         * Progress within the current level; read it against current_level_max rather than as a
         * total.
         */
        private int current_level_num;
        private int current_level_max;
        private String current_level_name;
        private String next_level_name;

        public int getCurrent_level_num() {
            return current_level_num;
        }

        public int getCurrent_level_max() {
            return current_level_max;
        }

        public String getCurrent_level_name() {
            return current_level_name;
        }

        public String getNext_level_name() {
            return next_level_name;
        }
    }

    /**
     * One task.
     */
    public static class ListBean implements Serializable {

        private String title;
        private String icon;
        private int num;
        /**
         * Read beside num and limit, while is_complete gives the finished state directly, so it
         * need not be worked out from the counts.
         */
        private int complete_num;
        private int limit;
        private int is_complete;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getNum() {
            return num;
        }

        public int getComplete_num() {
            return complete_num;
        }

        public int getLimit() {
            return limit;
        }

        public int getIs_complete() {
            return is_complete;
        }
    }
}
