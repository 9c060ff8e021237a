/*
 * A bottom-anchored, full-width list dialog for choosing one invoice type from the strings given
 * to the constructor. onCreate inflates the layout, fixes the window to the bottom with a scaled
 * height, and then initView fills a vertical RecyclerView with those strings. Tapping a row's
 * tv_type view passes that row's string to the Callback and closes the dialog. The cancel button
 * only closes it. setCallback must be called before a row can be tapped, because the callback is
 * not null-checked.
 */
package com.zenvetix.study.ui.invoice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.invoice.adapter.InvoiceTypeAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class InvoiceTypeDialog extends Dialog {
    private View view;
    private Button btnCancel;
    private RecyclerView recyclerView;
    private List<String> typeList;
    private InvoiceTypeAdapter adapter;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public InvoiceTypeDialog(Context context, List<String> typeList) {
        super(context);
        // The same list is given to the adapter and read by position when a row is tapped, so both
        // see the same entries.
        this.typeList = typeList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = LayoutInflater.from(getContext()).inflate(R.layout.invoice_type_dialog, null);
        // Unlike InvoiceDialog, a touch outside this dialog closes it without calling the
        // callback.
        setCanceledOnTouchOutside(true);

        // The content fills the window, and the window's own width and height are set below.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window dialogWindow = getWindow();
        dialogWindow.addContentView(view, lp); // 设置布局
        // Anchors the sheet to the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM); // 底部显示

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.dimAmount = 0.6f;
        // 根据设计图像素换算高度
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The scaled value is the window's fixed height; rows beyond that height scroll inside the
        // RecyclerView.
        p.height = AutoUtils.getPercentHeightSize(560);
        dialogWindow.setAttributes(p);
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(Color.TRANSPARENT);
        dismiss();
        initView();
    }

    private void initView() {
        btnCancel = view.findViewById(R.id.btn_cancel);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Vertical and not reversed, so row 0 is typeList's first entry, at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        adapter = new InvoiceTypeAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setNewInstance(typeList);
        btnCancel.setOnClickListener(view -> dismiss());
        // The child click listener below fires only for view ids registered here, so without this
        // line taps on tv_type would do nothing.
        adapter.addChildClickViewIds(R.id.tv_type);
        adapter.setOnItemChildClickListener((adapter, childView, position) -> {
            if (childView.getId() == R.id.tv_type) {
                // position indexes typeList directly: tapping the third row gives position 2, so
                // typeList.get(2) is passed to the callback.
                callback.onInvoiceType(typeList.get(position));
                dismiss();
            }
        });
    }

    public interface Callback {
        void onInvoiceType(String type);
    }
}
