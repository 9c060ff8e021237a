/*
 * Lists records from /user/integral_list for the type passed to getInstance, ten per page, loading
 * further pages as the user scrolls. initDataAndEvent reads the type, sets up the list and then
 * tries the first load, which runs only when the inherited visible, prepared and first-load flags
 * allow it. onSuccess replaces the list for page 1 and appends later pages. onLoadMore raises the
 * page before each request, and an empty or missing reply ends loading.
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
import com.zenvetix.study.model.bean.IntegralBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.my.adapter.IntegralAdapter;

@ViewInject(contentViewId = R.layout.fragment_integral)
public class IntegralFragment extends WrapperBaseFragment implements OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private IntegralAdapter adapter;
    private int type;
    /**
     * Stores the type in the arguments so it survives when the framework recreates the fragment.
     */
    public static IntegralFragment getInstance(int type){
        IntegralFragment integralFragment = new IntegralFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        integralFragment.setArguments(bundle);
        return integralFragment;
    }
    private  int page=1;
    private  int limit=10;
    @Override
    protected void initDataAndEvent() {
        Bundle arguments = getArguments();
         // Needs arguments, which getInstance sets; a missing type key reads as 0.
         type = arguments.getInt("type", 0);
        initView();
        mIsPrepared = true;
        loadingData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new IntegralAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load-more is not triggered while the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadingData() {
        // Loads only once, when all three inherited flags allow it.
        if (!mIsVisible || !mIsFirst || !mIsPrepared) {
            return;
        }
            getData();
        mIsFirst = false;
    }
    private void getData(){
        getGetRealNoLoading(getContext(), "/user/integral_list", new RequestParams()
                .put("type", type)
                .put("page", page)
                .put("limit", limit)
                .get(), IntegralBean.class);
    }
    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        IntegralBean integralBean = (IntegralBean) vo;
        // A null or empty reply ends load-more; for example, page 3 returning no rows marks the
        // end of the list.
        if (integralBean != null&&integralBean.data.size()>0) {
            if(page==1){
               adapter.setNewInstance(integralBean.data);
                // Re-enables load-more after a fresh first page.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
            }else{
                if (integralBean.data.size() == 0){
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else{
                    adapter.addData(integralBean.data);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }else {
            adapter.getLoadMoreModule().loadMoreComplete();
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onLoadMore() {
        // Raises the page before requesting, so the reply handler sees a page above 1 and appends.
        page++;
        getData();
    }
}
