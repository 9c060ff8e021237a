package com.zenvetix.study.ui.live.view;

/**
 * EventBus event from the live shopping list: shelve (RELEASE) or promote (EXTENSION) one live
 * product. tag is "liveshop".
 */
public class BusEvent_shop_id {

    public enum Type {
        RELEASE,
        EXTENSION
    }

    public Type type;
    public String tag;
    public DataBean data;

    public BusEvent_shop_id(Type type, String tag, DataBean data) {
        this.type = type;
        this.tag = tag;
        this.data = data;
    }

    /**
     * product_id holds the live product id (live_product_id).
     */
    public static class DataBean {
        private int product_id;

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }
    }
}
