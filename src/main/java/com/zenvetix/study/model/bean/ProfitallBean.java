/*
 * Holds profit figures plus a list of source entries, each in private fields behind getter and
 * setter pairs. ProfitBean groups seven int totals. SourceBean pairs an index with a display
 * string and a selection flag; the flag is not part of the sample response and starts at false.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class ProfitallBean extends BaseVo {
    /**
     * Stays null if never set, so a chained call such as getProfit().getTotal_profit() throws
     * NullPointerException until setProfit has run.
     */
    private ProfitBean profit;
    private List<SourceBean> source;


    public ProfitBean getProfit() {
        return profit;
    }

    public void setProfit(ProfitBean profit) {
        this.profit = profit;
    }

    public List<SourceBean> getSource() {
        return source;
    }

    public void setSource(List<SourceBean> source) {
        this.source = source;
    }

    /**
     * All seven figures are int, so they cannot hold a fractional value, and a figure that is
     * never set stays 0.
     */
    public static class ProfitBean {
        /**
         *  "total_profit": 0,
         *         "not_confirm_profit": 0,
         *         "spread_profit": 0,
         *         "share_profit": 0,
         *         "live_sell_profit": 0,
         *         "live_gift_profit": 0,
         *         "live_back_profit": 0
         */
        private int total_profit;

        private int  not_confirm_profit ;
        private int spread_profit;
        private int share_profit;
        private int live_sell_profit;
        private int live_gift_profit;
        private int live_back_profit;

        public int getTotal_profit() {
            return total_profit;
        }

        public void setTotal_profit(int total_profit) {
            this.total_profit = total_profit;
        }

        public int getNot_confirm_profit() {
            return not_confirm_profit;
        }

        public void setNot_confirm_profit(int not_confirm_profit) {
            this.not_confirm_profit = not_confirm_profit;
        }

        public int getSpread_profit() {
            return spread_profit;
        }

        public void setSpread_profit(int spread_profit) {
            this.spread_profit = spread_profit;
        }

        public int getShare_profit() {
            return share_profit;
        }

        public void setShare_profit(int share_profit) {
            this.share_profit = share_profit;
        }

        public int getLive_sell_profit() {
            return live_sell_profit;
        }

        public void setLive_sell_profit(int live_sell_profit) {
            this.live_sell_profit = live_sell_profit;
        }

        public int getLive_gift_profit() {
            return live_gift_profit;
        }

        public void setLive_gift_profit(int live_gift_profit) {
            this.live_gift_profit = live_gift_profit;
        }

        public int getLive_back_profit() {
            return live_back_profit;
        }

        public void setLive_back_profit(int live_back_profit) {
            this.live_back_profit = live_back_profit;
        }


    }

    /**
     * index and value match the sample response, while isck is extra local state held beside them.
     */
    public static class SourceBean {
        /**
         * index: 0
         * value: "商品推广"
         */

        private int index;
        private String value;
        /**
         * This is a boxed Boolean initialised to false, so getIsck returns false on a new
         * instance. After setIsck(null) it returns null, and unboxing that in a condition throws
         * NullPointerException.
         */
        private Boolean isck = false;

        public Boolean getIsck() {
            return isck;
        }

        public void setIsck(Boolean isck) {
            this.isck = isck;
        }

        /**
         * index is a primitive int, so an entry that is never given one reads 0, the same as the
         * first entry in the sample.
         */
        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
