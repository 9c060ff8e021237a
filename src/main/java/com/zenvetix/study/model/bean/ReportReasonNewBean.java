package com.zenvetix.study.model.bean;

/**
 * A report reason as a choice in the report dialog.
 */
public class ReportReasonNewBean {

    private String name;

    /**
     * Whether the reason is ticked.
     */
    private boolean isck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsck() {
        return isck;
    }

    public void setIsck(boolean isck) {
        this.isck = isck;
    }
}
