/*
 * Shows recommended content from /info/list/recommend. Each response is one TuiJianBean holding
 * article, short video, video and live lists, and it is wrapped as a single adapter row. The first
 * request waits for loadingData's visible, first-load and prepared flags. Scrolling to the end
 * increments page and fetches the next one, and onSuccess passes each non-empty response to
 * setData, which replaces rows on page 1 and appends them after that. Tapping the tv_small_video
 * child view opens VideoActivity, and a small_video_refresh event resets page to 1 and requests at
 * once.
 */
package com.zenvetix.study.ui.home.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.TuiJianBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.home.activity.VideoActivity;
import com.zenvetix.study.ui.my.adapter.TuiJianAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐
 */
@ViewInject(contentViewId = R.layout.home_list_tj, registerEventBus = true)
public class HomeRecommendFragment extends WrapperBaseFragment implements OnLoadMoreListener  {
    @BindView(R.id.wenzhang_rlv)
    RecyclerView wenzhangRlv;

    private int page = 1, limit = 10;
    private TuiJianAdapter mAdapter;
    /**
     * Rebuilt for each non-empty response and holding exactly one bean, so each page adds one row.
     */
    private List<TuiJianBean> list;
    private MainActivity activity;
    private Intent intent;


    @Override
    protected void initDataAndEvent() {
        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
        mAdapter = new TuiJianAdapter();
        wenzhangRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        wenzhangRlv.setAdapter(mAdapter);

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // Child clicks are reported only for the ids registered here, so the listener below
        // receives taps on tv_small_video only.
        mAdapter.addChildClickViewIds(R.id.tv_small_video);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_small_video:
                        videoList();
                        break;
                    default:
                        break;
                }
            }
        });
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
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            // Cleared after the request so the first page is fetched once per arming of the flag.
            mIsFirst = false;
        }
    }

    /**
     * 请求当前页数据
     */
    private void getData() {
        getGetReal(getContext(), "/info/list/recommend", new RequestParams().
                        put("page", page).
                        put("limit", limit).get(),
                TuiJianBean.class);
    }

    private void videoList() {
        intent = new Intent(getContext(), VideoActivity.class);
        startActivity(intent);
    }


    /*
     * json返回数据处理
     * */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo data) {
        super.onSuccess(info, data);
        if (info.getUrl().equals("/info/list/recommend")) {
            TuiJianBean bean = (TuiJianBean) data;
            // A page counts as empty only when all four lists are empty; then load more is
            // finished and ended without touching the rows. Example: a page with 0 articles but 2
            // videos is still added as a row.
            if (bean.getArticle().size() <= 0 && bean.getShort_video().size() <= 0 && bean.getVideo().size() <=0 && bean.getLive().size()<=0){
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }else {
                list = new ArrayList<>();
                list.add(bean);
                setData(list);
            }
        }
    }

    private void setData(List<TuiJianBean> list) {
        // Page 1 replaces the rows with the single wrapped bean and re-enables load more.
        if (page == 1) {
            mAdapter.setNewInstance(list);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            if (list.size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(list);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so that setData appends the response instead of replacing
        // the rows.
        page++;
        getGetRealNoLoading(getContext(), "/info/list/recommend", new RequestParams().
                        put("page", page).
                        put("limit", limit).get(),
                TuiJianBean.class);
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
                if (getContext() != null) {
                    page = 1;
                    // Fetches right away instead of waiting for loadingData, and because page is
                    // 1, setData replaces the current rows.
                    getData();
                }
                break;
            default:
                break;
        }
    }
}
