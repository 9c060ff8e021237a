package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Stand-in for MagicIndicator's PositionData (not served by any registry): where one title sits
 * in the navigator, and where its content (for a text title, its text) sits within it.
 */
public class PositionData {

    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;
}
