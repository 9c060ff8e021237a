package com.youth.banner.listener;

/**
 * Stand-in for youth Banner 1.4's click listener (not served by any registry); position indexes
 * the list given to Banner.setImages.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
