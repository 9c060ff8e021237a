/*
 * Shows a paged list of live-stream trailers, and lets each item open booking management, load its
 * products before opening commodity editing, or start the broadcast. Every resume resets to page 1
 * and requests "/anchor/live/trailer", and reaching the end of the list advances the page and
 * requests again. Both that request and "/anchor/live/product" answer through onSuccess, which
 * tells them apart by the response URL. The product request stores the chosen item in beanshop
 * first, because the response handler needs that item's id to build its intent.
 */
package com.zenvetix.study.ui.my;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.AddGoodsBean;
import com.zenvetix.study.model.bean.LiveAnchorlistBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.ui.AddCommodityActivity;
import com.zenvetix.study.ui.live.ui.LiveAnchor;
import com.zenvetix.study.ui.my.adapter.MyLiveAnnouncementAdapter;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.List;

@ViewInject(contentViewId = R.layout.activity_myliveannouncement)
public class MyLiveAnnouncementActivity extends WrapperBaseActivity implements OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.rlv_live_yg)
    RecyclerView rlvLiveYg;


    /**
     * Page number sent with the trailer request: 1 replaces the list, higher values append to it.
     */
    private int page=1;
    /**
     * Page size: a first page shorter than this is taken to be the whole list.
     */
    private int limit=10;
    private MyLiveAnnouncementAdapter mAdapter;

    private LiveAnchorlistBean bean;
    private List<AddGoodsBean.DataBean> listGoods;
    /**
     * The item whose products were last requested; onSuccess reads it when the product response
     * arrives.
     */
    private LiveAnchorlistBean.DataBean beanshop;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyLiveAnnouncementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg,"#1EA0F5");
        tvTitle.setText("直播预告");
        mAdapter=new MyLiveAnnouncementAdapter();
        rlvLiveYg.setLayoutManager(new LinearLayoutManager(this));
        rlvLiveYg.setAdapter(mAdapter);
        // Load-more events go to onLoadMore, which advances page before requesting.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        mAdapter.setmListener(new MyLiveAnnouncementAdapter.LiveAnnListener() {
            @Override
            public void BookingManagement(LiveAnchorlistBean.DataBean dataBean) {
                Intent intent = new Intent(MyLiveAnnouncementActivity.this, BookingManagementActivity.class);
                intent.putExtra("id", "" + dataBean.getId());
                startActivity(intent);
            }

            @Override
            public void Commoditymanagement(LiveAnchorlistBean.DataBean dataBean) {
                beanshop = dataBean;
                // The result comes back in onSuccess under "/anchor/live/product", where beanshop
                // supplies the id.
                getGetRealNoLoading(MyLiveAnnouncementActivity.this,
                        "/anchor/live/product",
                        new RequestParams()
                                .put("id", "" + dataBean.getId())
                                .put("is_release","")
                                .get(),
                        AddGoodsBean.class);
            }

            @Override
            public void Livebroadcast(LiveAnchorlistBean.DataBean dataBean) {
                closeRadioService();
                LiveAnchor.start(MyLiveAnnouncementActivity.this,
                        "" + dataBean.getId(),
                        "" + dataBean.getHorizontal());
            }
        });

    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting page on every resume means returning from the booking, commodity or broadcast
        // screens reloads the list from its start.
        page=1;
        getData();
    }

    private void getData() {
        getGetRealNoLoading(this,
                "/anchor/live/trailer",
                new RequestParams()
                        .put("page", page)
                        .put("limit", limit)
                        .get(),
                LiveAnchorlistBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo data) {
        super.onSuccess(responseInfo, data);
        String urls = responseInfo.getUrl();
        // Both requests share this callback, so the path picks the handler; a trailer response
        // with null data leaves the shown list as it is.
        if (urls.equals("/anchor/live/trailer")) {
            bean = (LiveAnchorlistBean) data;
            if (bean.data==null) return;
            setData(bean);
        }else if (urls.equals("/anchor/live/product")){
            AddGoodsBean addGoodsBean = (AddGoodsBean) data;
            listGoods = addGoodsBean.data;
            Intent intent = new Intent(this, AddCommodityActivity.class);
            // The cast to Serializable succeeds only if the list object itself is serializable.
            intent.putExtra("list", (Serializable) listGoods);
            intent.putExtra("type", "2");
            intent.putExtra("id", "" + beanshop.getId());
            startActivity(intent);
        }
    }

    /**
     * Example with limit 10: a first page of 10 replaces the list and keeps load-more on, while a
     * first page of 4 replaces it and ends load-more. A first page of 0 also shows the empty view.
     * On later pages an empty result ends load-more and sets the empty view, and a non-empty one
     * is appended with loadMoreComplete. After an append, the next scroll to the end requests
     * again, even when that page was short.
     */
    private void setData(LiveAnchorlistBean bean) {
        if (page==1){
            mAdapter.setNewInstance(bean.data);
            // a full page means more data may follow
            if (bean.data.size()>=limit){
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
                if (bean.data.size()==0){
                    mAdapter.setEmptyView(getEmptyView(rlvLiveYg,-1,"暂无直播预告数据"));
                }
            }
        }else {
            if (bean.data.size()==0){
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
                mAdapter.setEmptyView(getEmptyView(rlvLiveYg,-1,"暂无直播预告数据"));
            }else {
                mAdapter.addData(bean.data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }

        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore() {
        // page grows before the request; onResume is what sets it back to 1.
        page++;
        getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only redraws the rows already held; no new request is sent.
        mAdapter.notifyDataSetChanged();
    }
}
