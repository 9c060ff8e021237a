/*
 * Shows a paged list of balance records for one type, loaded from "/user/balance_list".
 * initDataAndEvent reads the type from the arguments, marks the fragment prepared and tries the
 * guarded first load, then attaches the adapter and its load-more listener. Responses come back
 * through onSuccess, which passes them to setData. Page 1 replaces the list, while later pages
 * append or end load-more. onLoadMore moves to the next page and requests again, and onResume
 * re-arms the first-load flag.
 */
package com.zenvetix.study.ui.my.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.bean.BalancedMxBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.my.adapter.BalancedMxAdapter;

@ViewInject(contentViewId = R.layout.fragment_balancedetails)
public class BalancedetailsFragment extends WrapperBaseFragment implements OnLoadMoreListener {

    @BindView(R.id.mingxi)
    RecyclerView mingxi;
    /**
     * Category sent as the "type" query parameter, taken from the arguments in initDataAndEvent.
     */
    private int type;
    private BalancedMxAdapter mAdapter;
    private BalancedMxBean bean;
    /**
     * One-based page number: 1 replaces the list in setData, and each onLoadMore raises it by one.
     */
    private int page = 1;
    private int limit = 10;

    public BalancedetailsFragment() {
    }

    /**
     * The type is kept in the arguments so the framework restores it when it recreates the
     * fragment.
     */
    public BalancedetailsFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    protected void initDataAndEvent() {
        type = getArguments().getInt("type");
        mIsPrepared = true;
        loadingData();
        mAdapter = new BalancedMxAdapter();
        mingxi.setLayoutManager(new LinearLayoutManager(getContext()));
        mingxi.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    private void getData() {

        getGetReal(getContext(), "/user/balance_list", new RequestParams()
                .put("type", type)
                .put("page", page)
                .put("limit", limit)
                .get(), BalancedMxBean.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the first-load flag on every resume, so the next loadingData call with the
        // fragment visible and prepared requests again.
        mIsFirst = true;
    }

    @Override
    protected void loadingData() {
        super.loadingData();
        // All three flags must hold, and mIsFirst is cleared right after the request so repeated
        // calls send no duplicate.
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            mIsFirst = false;
        }
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo response) {
        super.onSuccess(responseInfo, response);
        String url = responseInfo.getUrl();
        if (url.equals("/user/balance_list")) {
            bean = (BalancedMxBean) response;
            // A response without a data list leaves the adapter and load-more state untouched.
            if (bean.data == null) {
                return;
            }
            setData(bean);

        }
    }

    private void setData(BalancedMxBean bean) {
        // Page 1 replaces the list and turns load-more on. An empty later page ends load-more for
        // good, and a non-empty one is appended and marked complete so the next scroll can fire
        // onLoadMore again.
        if (page == 1) {
            mAdapter.setNewInstance(bean.data);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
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
        // The page is advanced before the request, so getData sends the new number; for example,
        // the first load-more asks for page 2.
        page++;
        getData();
    }
}
