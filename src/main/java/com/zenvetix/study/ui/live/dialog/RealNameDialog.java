/*
 * Asks the user to complete real-name verification, with a confirm button that notifies an
 * optional listener and a close icon. Layout and view binding are done in the constructor, so the
 * bound views exist before the dialog is shown.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvetix.study.R;

public class RealNameDialog extends Dialog {
    public RenZhengListener mListener;
    @BindView(R.id.commit_bt)
    Button commitBt;
    @BindView(R.id.cancel_bt)
    ImageView cancelBt;

    public RealNameDialog(Context context) {
        super(context);
        setContentView(R.layout.diglog_realname);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.cancel_bt, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_bt:
                dismiss();
                break;
            // Confirm calls the listener only if one is set and then dismisses in every case, so
            // the dialog closes even without a listener.
            case R.id.commit_bt:
                if (mListener != null)
                    mListener.RenZheng();
                dismiss();
                break;
        }
    }

    public void setmListener(RenZhengListener mListener) {
        this.mListener = mListener;
    }

    public interface RenZhengListener {
        void RenZheng();
    }
}
