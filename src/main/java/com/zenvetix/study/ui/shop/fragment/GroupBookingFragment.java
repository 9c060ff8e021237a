/*
 * Shows a paged list of group-buying combinations from /combination/list, optionally filtered by a
 * category id taken from the arguments, and opens a goods detail screen for a tapped row.
 * initDataAndEvent wires the adapter, reads the id, marks the fragment prepared and passes through
 * the one-shot loadingData gate. After that, onLoadMore advances page and reuses getData. Every
 * response lands in onSuccess, which hands it to setData to replace or append rows.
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
import com.zenvetix.study.model.bean.CombinationBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.GroupBookingAdapter;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;

@ViewInject(contentViewId = R.layout.fragment_sec_kill_goods)
public class GroupBookingFragment extends WrapperBaseFragment implements OnLoadMoreListener {


    @BindView(R.id.rv_sec_kill)
    RecyclerView mRecyclerView;

    private GroupBookingAdapter mAdapter;
    private int id;

    private int page = 1;
    private int limit = 10;

    /**
     * The id goes into the arguments so it survives fragment recreation; -1 means getData sends no
     * category filter.
     */
    public static Fragment newInstance(int id) {
        GroupBookingFragment f = new GroupBookingFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        f.setArguments(args);
        return f;
    }


    @Override
    protected void initDataAndEvent() {
        mAdapter = new GroupBookingAdapter();
        //设置为LinearLayout
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        id = getArguments().getInt("id");
        //让fragment处于准备好的状态
        mIsPrepared = true;
        //准备好后开始数据的加载
        loadingData();
        //设置所有的监听
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                // Both extras come from the clicked row's activity object, so every item must
                // carry a non-null activity.
                intent.putExtra("id", mAdapter.getItem(position).activity.id);
                intent.putExtra("type", mAdapter.getItem(position).activity.type);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadingData() {
        if (!mIsVisible || !mIsFirst || !mIsPrepared) {
            //当前不可见，或者不是第一次请求数据，或者当前没有准备好，停止请求数据
            return;
        }
        getData();
        // Clearing mIsFirst after the request makes the gate one-shot; later pages arrive only
        // through onLoadMore.
        mIsFirst = false;
    }

    private void getData() {
        // With -1 the cid parameter is left out, so newInstance(-1) requests page=1&limit=10,
        // while newInstance(5) also sends cid=5.
        if (id == -1) {
            getGetRealNoLoading(getContext(), "/combination/list", new RequestParams()
                    .put("page", page)
                    .put("limit", limit)
                    .get(), CombinationBean.class);
        } else {
            getGetRealNoLoading(getContext(), "/combination/list", new RequestParams()
                    .put("cid", id)
                    .put("page", page)
                    .put("limit", limit)
                    .get(), CombinationBean.class);
        }


    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        CombinationBean bean = (CombinationBean) vo;
        setData(bean);
    }

    private void setData(CombinationBean bean) {
        // Page 1 replaces the list and enables load-more; later pages append. Only an empty later
        // page ends paging, so a short page of 4 rows out of 10 still allows one more request,
        // which then comes back empty.
        if (page == 1) {
            if (bean.data.size() == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecyclerView, -1, "暂无数据"));
            } else {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mAdapter.setNewInstance(bean.data);
            }
        } else {
            if (bean.data.size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(bean.data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

}
