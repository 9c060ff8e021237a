/*
 * Shows an admin-list layout titled in code, and the back button closes it. Views are bound with
 * ButterKnife in onCreate.
 */
package com.zenvetix.study.ui.live.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.ui.live.adapter.LiveHomeLookAdapter;

/**
 * 直播禁言管理
 */
@ViewInject(contentViewId = R.layout.activity_adminlist)
public class ProhibitListActivity extends WrapperBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    private LiveHomeLookAdapter mAdapter;

    @Override
    protected void initDataAndEvent() {
        // The title is set in code because the layout is shared with another screen.
        tvTitle.setText("禁言管理");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The only click handler; it takes no view, because one id is bound to it.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
