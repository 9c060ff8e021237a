/*
 * Lists pickup stores from one "/store_list" request (page 1, 10 per page) and returns the tapped
 * store to the caller. The choice goes back as the "storeInfo" extra with RESULT_OK, and the page
 * closes; backing out returns no data.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.StoreBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.SelectStoreAdapter;

@ViewInject(contentViewId = R.layout.activity_select_store)
public class SelectStoreActivity extends WrapperBaseActivity {
    @BindView(R.id.rv_select_store)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    private SelectStoreAdapter mAdapter;

    @Override
    protected void initDataAndEvent() {
        mTitleTextView.setText("选择自提门店");
        mAdapter = new SelectStoreAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Only the first ten stores are requested, and no further page is ever loaded.
        getGetReal(SelectStoreActivity.this, "/store_list", new RequestParams().put("page", 1).put("limit", 10).get(), StoreBean.DataBean.class);
        mAdapter.setOnClickListener(info -> {
            Intent intent = new Intent();
            // The caller reads the picked store from "storeInfo" in its result handler.
            intent.putExtra("storeInfo", info);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // Every reply is read as a store list because this is the only request made here; a null
        // bean leaves the list empty.
        StoreBean.DataBean bean = (StoreBean.DataBean) vo;
        if (bean != null) {
            mAdapter.setNewInstance(bean.list);
        }
    }
}
