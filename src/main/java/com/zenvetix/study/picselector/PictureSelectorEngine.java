/*
 * Contract pairing a picture-selector image engine with the listener that receives the selected
 * LocalMedia results.
 */
package com.zenvetix.study.picselector;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public interface PictureSelectorEngine {
    com.luck.picture.lib.engine.ImageEngine createEngine();

    OnResultCallbackListener<LocalMedia> getResultCallbackListener();
}
