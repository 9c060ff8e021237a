package org.dync.giftlibrary.widget;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for the gift library's row animation contract (not served by any registry): the
 * animators GiftControl plays when a gift row comes in, when its count goes up, and before it is
 * removed.
 */
public interface ICustormAnim {
    Animator startAnim(View giftRow);

    Animator comboAnim(View countView);

    Animator endAnim(View giftRow);
}
