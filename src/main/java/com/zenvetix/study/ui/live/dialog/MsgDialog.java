/*
 * Bottom message-input sheet that opens with the soft keyboard showing and focus in an
 * emoji-capable text field. It sends the trimmed text to a DismissListener and reports its window
 * to that listener whenever dismiss runs. Sending calls inputSting and then dismiss, so the
 * listener sees the text before onDismiss. Tapping rl_layout only closes the sheet, and the xl
 * icon opens the emoji panel.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.utils.DialogUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;
import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

public class MsgDialog extends Dialog {
    @BindView(R.id.et_zong)
    AutoRelativeLayout etZong;

    @BindView(R.id.msg_input_et)
    EmojiconEditText msgInputEt;
    @BindView(R.id.msg_input_bt)
    TextView msgInputBt;
    @BindView(R.id.rl_layout)
    AutoRelativeLayout rl_layout;
    private Window win;
    /*emojicon*/
    EmojIconActions emojIcon;
    @BindView(R.id.xl)
    ImageView xl;
    @BindView(R.id.txtEmojicon)
    EmojiconTextView txtEmojicon;
    @BindView(R.id.biaozhi)
    AutoRelativeLayout biaozhi;

    public MsgDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.diglog_msg);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        DialogUtil.setGravity(this, Gravity.BOTTOM);
        win = getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM and asking for an always-visible soft input make the
        // keyboard appear together with the dialog.
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);

        msgInputEt.setFocusable(true);
        msgInputEt.setFocusableInTouchMode(true);
        msgInputEt.requestFocus();

        /*emojicon*/
        emojIcon = new EmojIconActions(getContext(), etZong, msgInputEt, xl);
        // The emoji panel is tied to etZong as its root, msgInputEt as the field it types into and
        // xl as its icon, and it is set to use the system emoji.
        emojIcon.setUseSystemEmoji(true);
    }

    private DismissListener mListener;

    public void setDismissListener(DismissListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.msg_input_bt, R.id.rl_layout, R.id.xl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_input_bt:
                // Text is trimmed, so input made only of whitespace arrives as an empty string and
                // is still delivered.
                mListener.inputSting(msgInputEt.getText().toString().trim());
                dismiss();
                break;
            case R.id.rl_layout:
                dismiss();
                break;
            case R.id.xl:
                emojIcon.ShowEmojIcon();
                break;
        }
    }

    public interface DismissListener {
        void onDismiss(Window win);

        void inputSting(String content);
    }

    /**
     * Every close that goes through dismiss, including send and rl_layout, first hands the window
     * to the listener so it can react before the dialog goes away; with no listener set, it just
     * closes.
     */
    @Override
    public void dismiss() {
        if (mListener != null) {
            mListener.onDismiss(win);
        }
        super.dismiss();
    }
}
