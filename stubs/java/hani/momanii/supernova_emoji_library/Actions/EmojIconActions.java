package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the emoji library's panel (not served by any registry): ShowEmojIcon opens, or
 * closes again, a grid of system emoji (the faces block U+1F600 to U+1F64F) at the bottom of the
 * root view, with the keyboard hidden. Tapping an emoji inserts it into the edit text at the cursor.
 */
public class EmojIconActions {
    private final Context context;
    private final View rootView;
    private final EmojiconEditText editText;
    private PopupWindow popup;

    /** emojiButton is the button that opens the panel; the caller handles its clicks. */
    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this.context = context;
        this.rootView = rootView;
        this.editText = editText;
    }

    /** Only system emoji exist here, so both values give the same panel. */
    public void setUseSystemEmoji(boolean useSystemEmoji) {
    }

    public void ShowEmojIcon() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return;
        }
        if (popup == null) {
            popup = new PopupWindow(createGrid(), ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (250 * context.getResources().getDisplayMetrics().density));
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    private GridView createGrid() {
        List<String> emoji = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emoji.add(new String(Character.toChars(codePoint)));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setBackgroundColor(0xFFF5F5F5);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emoji));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.get(position));
        });
        return grid;
    }
}
