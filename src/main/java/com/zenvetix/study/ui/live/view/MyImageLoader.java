package com.zenvetix.study.ui.live.view;

import com.zenvetix.study.utils.GlideImageLoader;

/**
 * The live page's banner image loader: the same Glide loader as the other banners.
 */
public class MyImageLoader extends GlideImageLoader {
}
