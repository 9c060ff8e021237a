/*
 * Shows a paged list of shareable goods from "/products" (is_share=1), limited to one category
 * unless the id is -1. Unlike the other list fragments, initDataAndEvent marks itself prepared and
 * calls loadingData directly. Scrolling to the end calls onLoadMore, which raises page, and
 * setData appends the new rows or ends paging. A tap opens GoodsDetailsActivity with the row's
 * activity id and type.
 */
package com.zenvetix.study.ui.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.bean.GoodsBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.SharingMakesAdapter;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;

/**
 * Reuses the seckill layout, which is why the binding targets rv_sec_kill.
 */
@ViewInject(contentViewId = R.layout.fragment_sec_kill_goods)
public class SharingMakesFragment extends WrapperBaseFragment implements OnLoadMoreListener {
    @BindView(R.id.rv_sec_kill)
    RecyclerView mRecyclerView;

    private SharingMakesAdapter mAdapter;
    private int page = 1;
    private int limit = 10;
    /**
     * Category id from the arguments; -1 selects all categories.
     */
    private int id;

    public static Fragment newInstance(int id) {
        SharingMakesFragment fragment = new SharingMakesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataAndEvent() {
        mAdapter = new SharingMakesAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Both the adapter and id must be set before loadingData, because getData reads id and
        // setData writes to mAdapter.
        id = getArguments().getInt("id");

        mIsPrepared = true;
        loadingData();
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // This local id is the row's activity id and hides the category field of the same
                // name.
                int id = mAdapter.getItem(i).activity.id;
                String type = mAdapter.getItem(i).activity.type;
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadingData() {
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            mIsFirst = false;
        }
    }

    private void getData() {
        // id == -1 means no category filter
        if (id == -1) {
            getGetRealNoLoading(getContext(), "/products", new RequestParams().put("is_share", 1)
                    .put("page", page).put("limit", limit).get(), GoodsBean.class);
        } else {
            getGetRealNoLoading(getContext(), "/products", new RequestParams()
                    .put("is_share", 1).put("cid", id)
                    .put("page", page).put("limit", limit).get(), GoodsBean.class);
        }
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        GoodsBean secKillGoodsBean = (GoodsBean) vo;
        setData(secKillGoodsBean);
    }

    private void setData(GoodsBean secKillGoodsBean) {
        // On page 1, an empty result shows the empty view and any other result replaces the rows.
        if (page == 1) {
            if (secKillGoodsBean.data.size() == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, -1, "暂无数据"));
            } else {
                mAdapter.setNewInstance(secKillGoodsBean.data);
            }
        } else if (secKillGoodsBean.data.size() == 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.addData(secKillGoodsBean.data);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 this requests page 2 with the same is_share and cid filters.
        page++;
        getData();
    }
}
