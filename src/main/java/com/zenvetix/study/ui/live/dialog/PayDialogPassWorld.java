/*
 * Shows a password entry dialog that holds the completed input from PayPwdEditText and hands it to
 * a callback when the confirm text is tapped. The finish listener stores the text, the confirm
 * click reads it, and the close icon only notifies the callback. A callback must be set before the
 * user finishes input or taps either control.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.view.PayPwdEditText;

public class PayDialogPassWorld extends Dialog {

    private OnInputPayPasswrodSuccess onInputPayPasswrodSuccess;
    private PayPwdEditText payPwdEditText;
    private ImageView imageView;
    private TextView textView;
    private String passwoldstr;

    public PayDialogPassWorld(Context context) {
        super(context);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_dialog_lyaout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//解决背景框4边留空白
        // Touching outside does not close it, and the close icon does not dismiss either; it only
        // calls cencal.
        this.setCanceledOnTouchOutside(false);
        payPwdEditText = (PayPwdEditText) findViewById(R.id.ppet);
        imageView = (ImageView) findViewById(R.id.del_pay_dialog);
        textView = (TextView) findViewById(R.id.bt_ok);
        payPwdEditText.initStyle(R.drawable.edit_num_bg_red, 6, 0.0f,
                R.color.colorAccentTransparent30, R.color.colorAccentTransparent40, 15);
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // Input finished before a callback is set is dropped, leaving passwoldstr null.
                if (onInputPayPasswrodSuccess != null) {
                    passwoldstr = str;
                }
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null or empty input skips the callback, but the dialog is dismissed in every
                // case.
                if (passwoldstr != null && !passwoldstr.equals("")) {
                    onInputPayPasswrodSuccess.PaySuccess(passwoldstr);
                }
                dismiss();

            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onInputPayPasswrodSuccess.cencal();
            }
        });


        // Deferred 100 ms so setFocus runs after onCreate returns and the window is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                payPwdEditText.setFocus();
            }
        }, 100);

    }

    public void setOnInputPayPasswrodSuccess(OnInputPayPasswrodSuccess onInputPayPasswrodSuccess) {
        // A null argument is ignored, so a callback once set cannot be cleared this way.
        if (onInputPayPasswrodSuccess != null) {
            this.onInputPayPasswrodSuccess = onInputPayPasswrodSuccess;
        }

    }

    public interface OnInputPayPasswrodSuccess {

        void PaySuccess(String str);

        void cencal();

    }
}
