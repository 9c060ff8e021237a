/*
 * Shows a bottom-anchored dialog that lists Reason items through a CheckAdapter and lets the user
 * pick one. Tapping a row stores its index in position and marks only that item checked. Confirm
 * then passes the picked item's message to the Callback and dismisses, or shows a toast built from
 * the title when nothing is picked yet. setCallback must be called before the user can confirm a
 * choice, because onClick calls callback without a null check.
 */
package com.zenvetix.study.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.Reason;
import com.zenvetix.study.ui.shop.adapter.CheckAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderDialogUtils extends Dialog implements View.OnClickListener{

    private   RecyclerView     recyclerView;
    private TextView           tvTitle, tvCancel;
    private TextView tvConfirm;
    private Callback           callback;
    private View view;
    private String            title;
    private List<Reason>      msgList;
    /**
     * -1 means no row chosen yet; the value is kept after the dialog is dismissed.
     */
    private int                position     = -1;
    private CheckAdapter adapter;
    public interface Callback {
        void onBack(String msg);
    }
    public OrderDialogUtils(Context context, String title, List<Reason> msgList) {
        super(context);
        this.title = title;
        this.msgList = msgList;
        Log.e("title:", title);
    }
    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.order_dialog, null);
        //dialog显示的和布局一样大
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.addContentView(view,layoutParams);
        //指定dialog从下而上
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置dialog背景
        attributes.dimAmount=0.6f;
        attributes.width=WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height= AutoUtils.getPercentHeightSize(860);
        window.setAttributes(attributes);
        View decorView = getWindow().getDecorView();
        // Clearing the decor's padding and background lets the layout span the full window width
        // without the default dialog frame.
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(Color.TRANSPARENT);
        dismiss();
        initView();

    }            private void initView() {          recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new CheckAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(msgList);
        // The adapter reports the tapped index; it is stored for onClick and used to redraw the
        // check marks.
        adapter.setOnCheckListener(position -> {
            this.position = position;
            setChecked(position);
        });
    }

    /**
     * Keeps a single selection by rewriting isCheck on every Reason: for i = 2 in a list of four,
     * item 2 becomes true and items 0, 1 and 3 become false. notifyDataSetChanged then redraws
     * every row from the updated flags.
     */
    private void setChecked(int i) {
        for (int i1 = 0; i1 < msgList.size(); i1++) {
            if (i1 == i) {
                msgList.get(i).isCheck = true;
            } else {
                msgList.get(i1).isCheck = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
              dismiss();
                break;
            case R.id.tv_confirm:
                // position stays -1 until a row is tapped, so confirming first gives a toast
                // instead; for example, title "退款" gives "请选择退款理由".
                if (position != -1) {
                    callback.onBack(msgList.get(position).message);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), String.format("请选择%s理由", title), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }
}
