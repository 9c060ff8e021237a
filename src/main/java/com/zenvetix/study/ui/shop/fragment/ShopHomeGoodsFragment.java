/*
 * Shows a paged list of goods from "/products", where the type argument picks one flag to send as
 * 1. "0" maps to is_best, "1" to is_hot, "2" to is_new and "3" to is_good; any other value sends
 * no request. initDataAndEvent reads the type, marks the fragment prepared and calls loadingData,
 * which fetches once the visible, first and prepared flags all hold. onLoadMore raises page, and
 * setData replaces or appends rows depending on page. A tap opens GoodsDetailsActivity with the
 * row's activity id and type.
 */
package com.zenvetix.study.ui.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.zenvetix.study.ui.shop.adapter.ShopHomeGoodsAdapter;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;

@ViewInject(contentViewId = R.layout.fragment_shop_home_goods)
public class ShopHomeGoodsFragment extends WrapperBaseFragment implements OnLoadMoreListener {

    @BindView(R.id.rv_shop_home_goods)
    RecyclerView mRecyclerView;

    private ShopHomeGoodsAdapter mAdapter;
    /**
     * One of "0" to "3"; it selects the request flag and is also handed to the adapter.
     */
    private String type;
    private int page = 1;
    private int limit = 10;

    public static ShopHomeGoodsFragment newInstance(String type) {
        ShopHomeGoodsFragment goodsFragment = new ShopHomeGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        GoodsBean discountBean = (GoodsBean) vo;
        setData(discountBean);
    }

    @Override
    protected void initDataAndEvent() {
        // type must be set before loadingData, since getData chooses the flag from it.
        type = getArguments().getString("type");
        mIsPrepared = true;
        loadingData();
        // The same type string is given to the adapter's constructor.
        mAdapter = new ShopHomeGoodsAdapter(type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        initListener();
    }

    @Override
    protected void loadingData() {
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            mIsFirst = false;
        }
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("id", mAdapter.getItem(i).activity.id);
                intent.putExtra("type", mAdapter.getItem(i).activity.type);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // For example, type "1" with page 2 sends is_hot=1, page=2 and limit=10.
        if ("0".equals(type)) {
            getGetRealNoLoading(getContext(), "/products", new RequestParams().put("is_best", 1).put("page", page).put("limit", limit).get(), GoodsBean.class);
        } else if ("1".equals(type)) {
            getGetRealNoLoading(getContext(), "/products", new RequestParams().put("is_hot", 1).put("page", page).put("limit", limit).get(), GoodsBean.class);
        } else if ("2".equals(type)) {
            getGetRealNoLoading(getContext(), "/products", new RequestParams().put("is_new", 1).put("page", page).put("limit", limit).get(), GoodsBean.class);
        } else if ("3".equals(type)) {
            getGetRealNoLoading(getContext(), "/products", new RequestParams().put("is_good", 1).put("page", page).put("limit", limit).get(), GoodsBean.class);
        }
    }

    private void setData(GoodsBean discountBean) {
        // Page 1 replaces the rows even when the list is empty, and turns load more back on.
        if (page == 1) {
            mAdapter.setNewInstance(discountBean.data);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else if (discountBean.data.size() == 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.addData(discountBean.data);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // Raises page before the request, so setData sees the new value and appends the rows.
        page++;
        getData();
    }
}
