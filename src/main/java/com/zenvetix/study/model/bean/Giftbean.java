/*
 * Bundles what a gift panel needs: the gift list, preset counts in quick_num and the viewer's
 * virtual money as text. Only the selected flag on each GiftListBean can change after loading, so
 * the picked gift is tracked on the items themselves. Keeping just one item selected is left to
 * whoever calls setSelected().
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Gifts a viewer can send (/user/live/gift_list) and the viewer's virtual money.
 */
public class Giftbean extends BaseVo {

    private List<GiftListBean> gift_list;
    private List<QuickNumBean> quick_num;
    /**
     * Text, so comparing it with a gift's int amount needs parsing first.
     */
    private String user_virtual_amount;

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public List<QuickNumBean> getQuick_num() {
        return quick_num;
    }

    public String getUser_virtual_amount() {
        return user_virtual_amount;
    }

    public static class GiftListBean implements Serializable {

        private int id;
        private String name;
        private String image;
        private int amount;

        /**
         * How many of this gift the viewer holds.
         */
        private int num;

        /**
         * Selection in the gift grid; set on the client.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getAmount() {
            return amount;
        }

        public int getNum() {
            return num;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Setting one item true does not clear the others; reset the rest first if only one may be
         * chosen.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * A preset gift count.
     */
    public static class QuickNumBean implements Serializable {

        private int num;
        private String remark;

        /**
         * A preset count with remark as its label text.
         */
        public int getNum() {
            return num;
        }

        public String getRemark() {
            return remark;
        }
    }
}
