/*
 * Shows a two-column grid from /info/list with type 1. It also keeps ids, the info ids of every
 * loaded row in row order, so that a tap opens SmallVideoTActivity with the whole id list and the
 * tapped index. The first page loads lazily through loadingData. onLoadMore appends later pages,
 * refreshData restarts a search at page 1, and onSuccess fills the adapter through setData before
 * updating ids. A small_video_refresh event resets page and re-arms the first load.
 */
package com.zenvetix.study.ui.home.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.VideoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.adapter.VideoAdapter;
import com.zenvetix.study.ui.video.SmallVideoTActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.home_list, registerEventBus = true)
public class HomeVideominFragment extends WrapperBaseFragment implements OnLoadMoreListener {
    @BindView(R.id.rv_shop_home_goods)
    RecyclerView rvShopHomeGoods;

    private VideoAdapter mAdapter;
    private int type = 1, page = 1,limit = 10;//页数
    private int cate_id=0;
    private String keyword="";//搜索框内容
    private VideoBean bean;
    /**
     * Must stay parallel to the adapter rows, because the click handler passes the tapped position
     * as an index into this list.
     */
    private ArrayList<Integer> ids = new ArrayList<>();

    /**
     * Passes no arguments, so cate_id keeps its default of 0.
     */
    public static HomeVideominFragment getInstance() {
        HomeVideominFragment dynamicFragment = new HomeVideominFragment();
        return dynamicFragment;
    }

    @Override
    protected void initDataAndEvent() {
        mAdapter = new VideoAdapter();
        rvShopHomeGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvShopHomeGoods.setAdapter(mAdapter);

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getContext(), SmallVideoTActivity.class);
                intent.putIntegerArrayListExtra("ids", ids);
                // This index is only correct while ids matches the adapter order, which onSuccess
                // maintains.
                intent.putExtra("index",position);
                startActivity(intent);


        });
    }

    /**
     * 滑动加载更多
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request so that the response is appended to both the rows and
        // ids.
        page++;
        getGetRealNoLoading(getContext(), "/info/list", new RequestParams().
                        put("type", type)
                        .put("page", page)
                        .put("limit", limit)
                        .put("cate_id", cate_id)
                        .put("keyword", keyword)
                        .get(),
                VideoBean.class);
    }

    @Override
    protected void loadData() {
        super.loadData();
        mIsPrepared = true;
        loadingData();

    }

    /**
     * 获取网络数据
     */
    @Override
    protected void loadingData() {
        if (mIsVisible&&mIsFirst&&mIsPrepared){
            getData();
            // Cleared after the request so the first page is fetched once until handlerEvent
            // re-arms it.
            mIsFirst = false;
        }
    }

    public void refreshData(String search){
        keyword = search;
        page = 1;
        // Cleared before the request, and onSuccess clears it again on page 1, so no ids from the
        // old results remain after a search.
        ids.clear();
        getData();
    }

    /**
     * 请求当前页数据
     */
    private void getData() {
        getGetReal(getContext(), "/info/list", new RequestParams().
                        put("type", type)
                        .put("page", page)
                        .put("limit", limit)
                        .put("cate_id", cate_id)
                        .put("keyword", keyword)
                        .get(),
                VideoBean.class);
    }

    /*
     * json返回数据处理
     * */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo data) {
        super.onSuccess(info, data);
        if (info.getUrl().equals("/info/list")) {
            bean = (VideoBean) data;
            if (bean == null) return;
            setData(bean);
            // Ids are appended after the rows are added, keeping both in the same order. An empty
            // page adds nothing. A first page replaces the rows, so its ids replace the old ones.
            if (page == 1) {
                ids.clear();
            }
            for (int i=0;i<bean.data.size();i++){
                ids.add(bean.data.get(i).getInfo_id());
            }

        }
    }

    /**
     * 给列表填充数据
     */
    private void setData(VideoBean bean) {
        if (page == 1) {
            mAdapter.setNewInstance(bean.data);
            // A first page with more than 9 rows, which is a full page at limit 10, keeps load
            // more on, and fewer rows mean there is nothing more to load. Example: 7 rows on page
            // 1 shows the end state at once.
            if (bean.data.size() > 9) {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // An empty later page finishes the pending load and marks the end, and onSuccess then
            // adds no ids.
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
    public void onStart() {
        super.onStart();
        //在onStart里面注册，onStop里面解绑
        EventBus.getDefault().register(this); //订阅
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handlerEvent(EventMsg event) {
        super.handlerEvent(event);
        switch (event.getMsgType()) {
            case "small_video_refresh": //刷新小视频页面

                if (getContext() != null){
                    // Marks the screen for a reload of the first page on the next visible
                    // loadingData call. keyword is kept; ids are rebuilt when that page arrives.
                    page = 1;
                    mIsFirst=true;
                }

                break;
            default:
                break;
        }
    }
}
