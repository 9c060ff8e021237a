/*
 * Lists the goods for one time slot from "/seckill/list" and stamps each row with the status
 * passed to newInstance before showing it. initDataAndEvent only builds the adapter and click
 * handler. loadData reads the arguments and then calls loadingData, which fetches once the
 * visible, first and prepared flags are all set. A tap opens GoodsDetailsActivity with the row's
 * activity id and type and its product_id.
 */
package com.zenvetix.study.ui.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.bean.SecKillGoodsBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.SecKillGoodsAdapter;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;

/**
 * @ClassName SecKillGoodsFragment
 * @Description 秒杀商品Fragment
 */
@ViewInject(contentViewId = R.layout.fragment_sec_kill_goods)
public class SecKillGoodsFragment extends WrapperBaseFragment {

    @BindView(R.id.rv_sec_kill)
    RecyclerView mRecyclerView;

    private SecKillGoodsAdapter mAdapter;
    private int page = 1;
    private int limit = 10;
    /**
     * Time-slot id sent as "time"; set only in loadData.
     */
    private int timeId;
    /**
     * The default of 1 is overwritten in loadData by the value from the arguments.
     */
    private int status = 1;

    public static Fragment newInstance(int id, int status) {
        SecKillGoodsFragment fragment = new SecKillGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataAndEvent() {
        mAdapter = new SecKillGoodsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // product_id travels under the key "skill_id", next to the activity id and type.
                int id = mAdapter.getItem(i).activity.id;
                String type = mAdapter.getItem(i).activity.type;
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                int product_id = mAdapter.getItem(i).product_id;
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("skill_id", product_id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        // The arguments are read here rather than in initDataAndEvent, so getData must not run
        // before loadData or timeId stays 0.
        Bundle bundle = getArguments();
        timeId = bundle.getInt("id");
        status = bundle.getInt("status");
        Log.e("status:", status + "");
        mIsPrepared = true;
        loadingData();
    }

    @Override
    protected void loadingData() {
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            mIsFirst = false;
        }
    }

    private void getData() {
        // page is never changed in this class, so every request asks for page 1 with up to 10
        // rows.
        getGetRealNoLoading(getContext(), "/seckill/list", new RequestParams().put("time", timeId)
                .put("page", page).put("limit", limit).get(), SecKillGoodsBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        SecKillGoodsBean secKillGoodsBean = (SecKillGoodsBean) vo;
        setData(secKillGoodsBean);
    }

    private void setData(SecKillGoodsBean secKillGoodsBean) {
        // Copies the fragment's status onto every row so the adapter can render it per item.
        for (int i = 0; i < secKillGoodsBean.data.size(); i++) {
            secKillGoodsBean.data.get(i).status = status;
        }
        // An empty result shows the empty view; only a non-empty result replaces the adapter's
        // rows.
        if (secKillGoodsBean.data.size() == 0) {
            mAdapter.setEmptyView(getEmptyView(mRecyclerView, -1, "暂无数据"));
        } else {
            mAdapter.setNewInstance(secKillGoodsBean.data);
        }
    }
}
