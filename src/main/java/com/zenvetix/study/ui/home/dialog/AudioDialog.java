/*
 * Shows a bottom sheet listing audio entries with one row highlighted as the current one, and
 * reports taps back to the owner. The list and starting position come in through the constructor.
 * onCreate builds the window and then initView wires a vertical RecyclerView to an
 * AudioListAdapter. A tap stores the new position, calls callback.onItemClicked with that item's
 * info_id and position, and moves the highlight. setPosition lets the owner move the highlight
 * from outside.
 */
package com.zenvetix.study.ui.home.dialog;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.home.adapter.AudioListAdapter;
import com.zenvetix.study.ui.home.bean.AudioBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AudioDialog extends Dialog {
    private View view;
    private AudioListAdapter mAdapter;
    private RecyclerView recyclerView;

    private List<AudioBean.DataBean> audioList;
    /**
     * Index of the highlighted row, kept in step with the adapter by setPosition and by item taps.
     */
    private int checkPosition;
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public AudioDialog(Context context, List<AudioBean.DataBean> audioList, int checkPosition) {
        super(context);
        this.audioList = audioList;
        this.checkPosition = checkPosition;
    }

    /**
     * Call only after the dialog has been created. mAdapter is built in initView from onCreate and
     * is null before that.
     */
    public void setPosition(int checkPosition){
        this.checkPosition = checkPosition;
        mAdapter.changePosition(checkPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.audio_dialog, null);

        // Tapping the dimmed area outside closes the sheet.
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Window mDialogWindow = getWindow();
        mDialogWindow.setContentView(view, params);
        mDialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = mDialogWindow.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is computed by AutoUtils.getPercentHeightSize from 900 rather than set in raw
        // pixels; the width fills the screen.
        attributes.height = AutoUtils.getPercentHeightSize(900);
        mDialogWindow.setAttributes(attributes);

        //去除dialog自带的白色背景和蓝色按压框
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(Color.TRANSPARENT);

        dismiss();
        //设置布局
        initView();
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.rv_audio_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new AudioListAdapter();
        recyclerView.setAdapter(mAdapter);
        // The adapter must hold the list before changePosition, so the highlight applies to rows
        // that exist.
        mAdapter.setNewInstance(audioList);
        mAdapter.changePosition(checkPosition);

        // callback is called without a null check, so setCallback must come before the user can
        // tap a row. The callback runs before the highlight moves.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            checkPosition = position;
            AudioBean.DataBean item = mAdapter.getItem(position);
            callback.onItemClicked(item.info_id, position);
            mAdapter.changePosition(position);
        });


    }

    public interface Callback {
        void onItemClicked(int info_id, int position);
    }
}
