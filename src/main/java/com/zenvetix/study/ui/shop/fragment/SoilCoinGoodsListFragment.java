/*
 * Lists goods from "/products" with is_integral set to 1, optionally narrowed to one category, in
 * pages of limit rows, and opens the goods detail screen for a tapped row. newInstance stores the
 * category id in the arguments. initDataAndEvent reads it, wires the adapter and its load-more
 * module, then calls loadingData. loadingData fetches only while the base class flags mark the
 * fragment visible, prepared and not yet loaded. Each reply reaches setData through onSuccess, and
 * onLoadMore raises page before requesting again.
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
import com.zenvetix.study.ui.shop.adapter.SoilCoinGoodsAdapter;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;

@ViewInject(contentViewId = R.layout.fragment_sec_kill_goods)
public class SoilCoinGoodsListFragment extends WrapperBaseFragment implements OnLoadMoreListener {

	/**
	 * Page number sent with each request; it starts at 1 and only onLoadMore raises it, so page 1
	 * always means the first load.
	 */
	private int page = 1;
	private int limit = 10;
	private SoilCoinGoodsAdapter mAdapter;

	/**
	 * Category id read from the arguments; -1 means the request is sent with no cid filter.
	 */
	private int id;

	public static SoilCoinGoodsListFragment newInstance(int id) {
		SoilCoinGoodsListFragment fragment = new SoilCoinGoodsListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("id", id);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initDataAndEvent() {
		id = getArguments().getInt("id");
		mAdapter = new SoilCoinGoodsAdapter();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
		// Marking the fragment prepared before loadingData lets the first fetch run now if it is
		// already visible; otherwise it waits for a later loadingData call.
		mIsPrepared = true;
		loadingData();
		initListener();
	}

	private void initListener() {
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				//跳转商品详情
				Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
				intent.putExtra("id", mAdapter.getItem(position).id);
				// Every row in this list opens the detail screen with the fixed type "integral".
				intent.putExtra("type", "integral");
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
		if (id == -1){
			getGetRealNoLoading(getContext(), "/products", new RequestParams().put("is_integral", 1)
					.put("page", page).put("limit", limit).get(), GoodsBean.class);
		} else {
			getGetRealNoLoading(getContext(), "/products", new RequestParams().put("is_integral", 1)
					.put("cid", id).put("page", page).put("limit", limit).get(), GoodsBean.class);
		}

	}


	@Override
	public void onSuccess(ResponseInfo resultInfo, BaseVo success) {
		super.onSuccess(resultInfo, success);
		setData((GoodsBean) success);
	}

	private void setData(GoodsBean bean) {
		// Example: the first reply, with page 1, replaces the rows and re-enables load-more. After
		// onLoadMore page is 2, so a reply with 10 items is appended, while an empty one ends
		// load-more and no further pages are asked for.
		if (page == 1) {
			mAdapter.setNewInstance(bean.data);
			mAdapter.getLoadMoreModule().setEnableLoadMore(true);
			if (bean.data.size() == 0){
				mAdapter.setEmptyView(getEmptyView(mRecyclerView, -1, "暂无数据"));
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

	@BindView(R.id.rv_sec_kill)
	RecyclerView mRecyclerView;

	@Override
	public void onLoadMore() {
		page++;
		getData();
	}
}
