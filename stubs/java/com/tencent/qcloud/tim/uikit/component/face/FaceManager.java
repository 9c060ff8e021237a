package com.tencent.qcloud.tim.uikit.component.face;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Stand-in for TUIKit's FaceManager (not served by any registry): puts the text into the TextView.
 * There are no emoji images here; emoji characters show as the system draws them.
 */
public class FaceManager {
    // Colour of the sender's level name and name in a chat line.
    private static final int NAME_COLOR = 0xFFFFE082;

    /** typing (true while the text is being edited) changes nothing here. */
    public static void handlerEmojiText(TextView textView, String content, boolean typing) {
        textView.setText(content);
    }

    /**
     * A chat line: content contains levelName followed by name; that part is coloured so the
     * sender stands out from the message.
     */
    public static void handlerEmojiText(TextView textView, String levelName, String name, String content, boolean typing) {
        SpannableString text = new SpannableString(content);
        String sender = levelName + name;
        int start = content.indexOf(sender);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(NAME_COLOR), start, start + sender.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
