package com.zenvetix.study.model.bean;

/**
 * A filter choice of the profit screen.
 */
public class ScreenBean {

    private String name;

    /**
     * Whether the choice is selected.
     */
    private boolean isck;

    public ScreenBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isIsck() {
        return isck;
    }

    public void setIsck(boolean isck) {
        this.isck = isck;
    }
}
