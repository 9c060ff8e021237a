package com.zenvetix.study.ui.live.view;

import com.zenvetix.study.model.bean.AddGoodsBean;

import java.util.List;

/**
 * EventBus event carrying the goods chosen in AddCommodityActivity to the live-creating screens.
 * tag tells the receivers which selection it is ("addcomm").
 */
public class BusEvent {

    public enum Type {
        CHOICE
    }

    public Type type;
    public String tag;
    public List<AddGoodsBean.DataBean> data;

    public BusEvent(Type type, String tag, List<AddGoodsBean.DataBean> data) {
        this.type = type;
        this.tag = tag;
        this.data = data;
    }

    /**
     * One chosen good as sent in a live's "products" JSON; fastjson writes it through the
     * getters.
     */
    public static class DataBean {
        private String product_id;
        private int activity_id;
        private String activity_type;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }
    }
}
