package com.zenvetix.study.ui.live.view;

/**
 * One row of a DropPopMenu: an optional icon resource, an id handed back on click, and the text.
 */
public class MenuItem {
    private int iconResId;
    private int itemId;
    private String itemTitle;

    public MenuItem(int itemId, String itemTitle) {
        this(0, itemId, itemTitle);
    }

    public MenuItem(int iconResId, int itemId, String itemTitle) {
        this.iconResId = iconResId;
        this.itemId = itemId;
        this.itemTitle = itemTitle;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }
}
