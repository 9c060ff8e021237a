/*
 * Lists records from /user/virtual_money_list for the type given at construction, ten per page,
 * and loads more pages on scroll. initDataAndEvent reads the type, marks the view as ready and
 * tries the first load through loadingData, then sets up the adapter and the load-more listener.
 * onSuccess keeps the reply and hands it to setData. setData replaces the rows on page 1 and
 * appends them on later pages, ending load-more when a later page comes back empty.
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
import com.zenvetix.study.model.bean.JinDouMxBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.my.adapter.JinDouMxAdapter;

@ViewInject(contentViewId = R.layout.fragment_balancedetails)
public class JinDoudetailsFragment extends WrapperBaseFragment implements OnLoadMoreListener {

    @BindView(R.id.mingxi)
    RecyclerView mingxi;
    private JinDouMxAdapter mAdapter;

    /**
     * The latest reply for this list.
     */
    private JinDouMxBean bean;
    private int type;
    private int page = 1;
    private int limit = 10;

    /**
     * No-argument constructor the framework uses to recreate the fragment; the type then comes
     * from the restored arguments.
     */
    public JinDoudetailsFragment() {
    }

    /**
     * The type is kept in the arguments so the framework restores it when it recreates the
     * fragment.
     */
    public JinDoudetailsFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    protected void initDataAndEvent() {
        // Requires arguments, which the type constructor sets; a missing key reads as 0.
        type = getArguments().getInt("type");
        mIsPrepared = true;
        loadingData();
        mAdapter = new JinDouMxAdapter();
        mingxi.setLayoutManager(new LinearLayoutManager(getContext()));
        mingxi.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void loadingData() {
        super.loadingData();
        // Runs after the superclass hook, then loads only once, when all three inherited flags
        // allow it.
        if (!mIsVisible || !mIsFirst || !mIsPrepared) {
            return;
        }
        getData();
        mIsFirst = false;
    }

    private void getData() {
        getGetReal(getContext(), "/user/virtual_money_list", new RequestParams()
                .put("type", type)
                .put("page", page)
                .put("limit", limit)
                .get(), JinDouMxBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // The path is compared exactly, so only replies for this list are handled; a null reply is
        // ignored.
        if (info.getUrl().equals("/user/virtual_money_list")) {
            bean = (JinDouMxBean) vo;
            if (bean == null) return;
            setData(bean);
        }
    }

    private void setData(JinDouMxBean bean) {
        // Page 1 replaces the rows and re-enables load-more; for example, page 2 with no rows ends
        // loading, while page 2 with 10 rows appends them.
        if (page == 1){
            mAdapter.setNewInstance(bean.data);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }else{
            if (bean.data.size() == 0){
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }else{
                mAdapter.addData(bean.data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Raises the page first so that setData appends the reply.
        page++;
        getData();
    }
}
