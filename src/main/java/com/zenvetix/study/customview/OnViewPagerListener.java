package com.zenvetix.study.customview;

/**
 * Page events of ViewPagerLayoutManager, a list that shows one page per screen.
 */
public interface OnViewPagerListener {

    /**
     * The first page has been laid out, so its views can be looked up.
     */
    void onInitComplete();

    /**
     * A page has left the screen. isNext is true when the list moved on to a later page.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * The list has come to rest on a page. isBottom is true for the last page.
     */
    void onPageSelected(int position, boolean isBottom);
}
