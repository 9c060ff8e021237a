package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator's navigator contract (not served by any registry): the view a
 * MagicIndicator shows, fed with the pager's scroll and selection events.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
