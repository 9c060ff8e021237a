package com.zenvetix.study.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A row of boxes for a fixed-length number code (pay password or SMS code). Typing goes into a
 * hidden EditText; each typed digit shows as a dot in its box, and OnTextFinishListener gets the
 * code once every box is filled.
 */
public class PayPwdEditText extends RelativeLayout {
    private EditText editText;
    private TextView[] boxes = new TextView[0];
    private int pwdLength;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        super(context);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the boxes.
     *
     * @param bgdrawable      drawable resource behind the row of boxes
     * @param pwdlength       number of digits
     * @param splilinewidth   width in px of the lines between boxes
     * @param splilinecolor   colour resource of those lines
     * @param pwdcolor        colour resource of the dots
     * @param pwdsize         dot size in sp
     */
    public void initStyle(int bgdrawable, int pwdlength, float splilinewidth, int splilinecolor, int pwdcolor, int pwdsize) {
        removeAllViews();
        pwdLength = pwdlength;

        editText = new EditText(getContext());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdlength)});
        editText.setCursorVisible(false);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundResource(bgdrawable);
        boxes = new TextView[pwdlength];
        for (int i = 0; i < pwdlength; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), splilinecolor));
                row.addView(line, new LinearLayout.LayoutParams((int) splilinewidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(getContext(), pwdcolor));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdsize);
            row.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
        }
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFocus();
            }
        });
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                if (s.length() == pwdLength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    /**
     * Focuses the hidden input and opens the number keyboard.
     */
    public void setFocus() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
