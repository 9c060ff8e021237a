package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's title view contract (not served by any registry). Implementations
 * are Views. enterPercent runs from 0 (not selected) to 1 (selected) as the pager scrolls onto the
 * title's page; leavePercent from 0 (selected) to 1 (not selected) as it scrolls away.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
