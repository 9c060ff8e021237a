/*
 * Lists bargain goods from "/bargain/list" with is_hot set to 1, optionally filtered by a category
 * id, and opens the detail screen for the tapped item's activity. initDataAndEvent reads cid,
 * marks the fragment prepared and calls loadingData, then builds the adapter and the item
 * listener. loadingData sends the first request only when the base class flags mark the fragment
 * visible, prepared and not yet loaded. Replies reach setData through onSuccess, and onLoadMore
 * raises page and requests again.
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
import com.zenvetix.study.model.bean.BargainGoodsListBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.BargainGoodsListAdapter;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;

@ViewInject(contentViewId = R.layout.fragment_super_bargain)
public class SuperBargainFragment extends WrapperBaseFragment implements OnLoadMoreListener {

	private int page = 1;
	private int limit = 10;
	/**
	 * Category id read from the arguments; -1 sends no cid filter.
	 */
	private int cid;
	private BargainGoodsListAdapter mAdapter;

	public static SuperBargainFragment newInstance(int cid) {
		SuperBargainFragment fragment = new SuperBargainFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("cid", cid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initDataAndEvent() {
		cid = getArguments().getInt("cid");
		mIsPrepared = true;
		loadingData();
		initView();
		initListener();
	}

	private void initListener() {
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// Id and type come from each item's nested activity object, so rows can open the
				// detail screen with different types.
				int id = mAdapter.getItem(position).activity.id;
				String type = mAdapter.getItem(position).activity.type;
				Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("type", type);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void loadingData() {
		// Clearing mIsFirst after the fetch keeps later visibility changes from reloading page 1.
		if (mIsVisible && mIsFirst && mIsPrepared) {
			getData();
			mIsFirst = false;
		}
	}

	private void initView() {
		mAdapter = new BargainGoodsListAdapter();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
	}

	@BindView(R.id.rv_super_bargain)
	RecyclerView mRecyclerView;

	private void getData() {
		// Example: with cid -1 the query holds only page, is_hot and limit; with cid 5 it also
		// carries cid=5.
		if (cid == -1) {
			getGetReal(getActivity(), "/bargain/list", new RequestParams().put("page", page).put("is_hot", 1)
					.put("limit", limit).get(), BargainGoodsListBean.class);
		} else {
			getGetReal(getActivity(), "/bargain/list", new RequestParams().put("page", page).put("cid", cid)
					.put("is_hot", 1).put("limit", limit).get(), BargainGoodsListBean.class);
		}

	}


	@Override
	public void onSuccess(ResponseInfo resultInfo, BaseVo success) {
		super.onSuccess(resultInfo, success);
		setData((BargainGoodsListBean) success);
	}

	private void setData(BargainGoodsListBean bean) {
		// On page 1, an empty reply shows the empty view and leaves the adapter's rows as they
		// were, while a non-empty reply replaces them.
		if (page == 1) {
			if (bean.data.size() == 0){
				mAdapter.setEmptyView(getEmptyView(mRecyclerView, -1, "暂无数据"));
			} else {
				mAdapter.setNewInstance(bean.data);
			}
		} else {
			// On later pages, an empty reply ends load-more so onLoadMore stops being triggered;
			// otherwise the rows are appended and the module is told that loading finished.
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
