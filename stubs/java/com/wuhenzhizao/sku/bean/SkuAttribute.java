package com.wuhenzhizao.sku.bean;

/**
 * Stand-in for the sku view's attribute (not served by any registry): one key and its value, such
 * as 颜色 = 红.
 */
public class SkuAttribute {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return key + ":" + value;
    }
}
