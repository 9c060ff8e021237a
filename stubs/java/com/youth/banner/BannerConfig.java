package com.youth.banner;

/**
 * Stand-in for youth Banner 1.4's BannerConfig (not served by any registry).
 */
public class BannerConfig {

    /** Banner style: a row of dots marking the current page. */
    public static final int CIRCLE_INDICATOR = 1;
}
