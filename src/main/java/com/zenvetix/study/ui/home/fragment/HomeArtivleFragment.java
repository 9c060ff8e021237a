/*
 * Shows a paged list from /info/list with type 4 in a vertical RecyclerView, and a tapped row
 * opens ArticleDetailActivity with that row's info id. The first request waits until loadingData
 * finds the visible, first-load and prepared flags all set. Later pages come from the adapter's
 * load-more callback, which increments page before requesting. Every response reaches onSuccess,
 * where setData uses page to choose between replacing and appending rows. A small_video_refresh
 * event, received only between onStart and onStop, resets page and re-arms the first load.
 */
package com.zenvetix.study.ui.home.fragment;

import android.content.Intent;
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
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.ArtivleBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.activity.ArticleDetailActivity;
import com.zenvetix.study.ui.live.view.SpacesItemDecoration;
import com.zenvetix.study.ui.my.adapter.ArtivleAdapter;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.home_list, registerEventBus = true)
public class HomeArtivleFragment extends WrapperBaseFragment implements OnLoadMoreListener {
    @BindView(R.id.rv_shop_home_goods)
    RecyclerView rvShopHomeGoods;
    private ArtivleAdapter mAdapter;
    /**
     * page is shared by getData, onLoadMore and setData, and it must still hold the requested page
     * when the response arrives, because setData reads it to decide between replacing and
     * appending; limit asks for 10 rows per request.
     */
    private int type = 4, page = 1,limit = 10;//页数
    private int cate_id=0;
    private String keyword="";//搜索框内容
    private ArtivleBean bean;

    @Override
    protected void initDataAndEvent() {
        mAdapter = new ArtivleAdapter();
        rvShopHomeGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShopHomeGoods.addItemDecoration(new SpacesItemDecoration(10, getContext()));
        rvShopHomeGoods.setAdapter(mAdapter);

        // Makes this fragment the load-more callback; the next line keeps load more from firing
        // when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current rows, which are whatever setData last
                // replaced or appended.
                ArtivleBean.DataBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                intent.putExtra("id", bean.getInfo_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Marks the views as ready so that loadingData can pass its three-flag check.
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
            // Cleared after the request so later visibility changes do not reload; handlerEvent
            // sets it back to true to allow one more load.
            mIsFirst = false;
        }
    }

    /**
     * 滑动加载更多
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request so that setData sees a page above 1 and appends. Example:
        // after the first page, page becomes 2 and the next rows go below the existing ones.
        page++;
        getGetRealNoLoading(getContext(), "/info/list", new RequestParams().
                put("type", type)
                .put("page", page)
                .put("limit", limit)
                .put("cate_id", cate_id)
                .put("keyword", keyword)
                .get(), ArtivleBean.class);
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
                ArtivleBean.class);
    }

    /*
     * json返回数据处理
     * */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo data) {
        super.onSuccess(info, data);
        // Responses to every request arrive here, so only the list endpoint's URL is handled.
        if (info.getUrl().equals("/info/list")) {
            bean = (ArtivleBean) data;
            // A null body is ignored, which leaves the rows and the load-more state unchanged.
            if (bean == null) return;
            setData(bean);
        }
    }

    /**
     * 给列表填充数据
     */
    private void setData(ArtivleBean bean) {
        // Page 1 replaces all rows and turns load more back on, which is needed after a refresh
        // that follows an earlier loadMoreEnd.
        if (page == 1) {
            mAdapter.setNewInstance(bean.data);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            // An empty later page finishes the pending load and then marks the end. Example: if
            // page 3 returns 0 items, the end state shows and page stays at 3.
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
                    // This only marks the screen for a reload. The fetch happens on the next
                    // loadingData call that finds the page visible and prepared. page is reset
                    // to 1.
                    page = 1;
                    mIsFirst=true;
                }
                break;
            default:
                break;
        }
    }
}
