package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for AndRatingBar (not served by any registry): the platform RatingBar, which already
 * has the getRating / setRating the app calls.
 */
public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
