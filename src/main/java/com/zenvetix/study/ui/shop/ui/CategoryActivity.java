/*
 * Shows a two-pane product category screen. The left list holds the categories and the right list
 * holds their contents, and both are filled from one GET /category response with type 2. Tapping a
 * left row smooth-scrolls the right list to the same index. Scrolling the right list selects the
 * left row matching its first visible item. Both adapters get the same list, so row i on the left
 * corresponds to row i on the right. The isScroll flag stops the two directions from fighting each
 * other.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.AdvertiseLinearLayoutManager;
import com.zenvetix.study.model.bean.CategoryChildBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import java.io.Serializable;
import java.util.LinkedHashMap;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.Category1Adapter;
import com.zenvetix.study.ui.shop.adapter.Category2Adapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.Map;

@ViewInject(contentViewId = R.layout.activity_category)
public class CategoryActivity extends WrapperBaseActivity {
    @BindView(R.id.rv_category1)
    RecyclerView mRecyclerView1;//左侧
    @BindView(R.id.rv_category2)
    RecyclerView mRecyclerView2;//右侧
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Category2Adapter category2Adapter; //右边
    private Category1Adapter category1Adapter; //左边
    /**
     * Set to false by a left-row tap and back to true on the next idle or drag state. It starts
     * false, so no right-to-left syncing happens until the right list first changes scroll state.
     */
    private boolean isScroll = false;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("商品分类");
        category2Adapter=new Category2Adapter();
        category1Adapter=new Category1Adapter(this);
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setLayoutManager(new AdvertiseLinearLayoutManager(this));
        mRecyclerView1.setAdapter(category1Adapter);
        mRecyclerView2.setAdapter(category2Adapter);

        //在右侧列表底部添加一块空白布局
        LinearLayout layout = new LinearLayout(CategoryActivity.this);
        // The footer's height is 800 scaled by AutoUtils to the current screen height. Because it
        // is a footer, it sits after the data rows and does not shift their indices.
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoUtils.getPercentHeightSize(800)));
        category2Adapter.addFooterView(layout);
        getData();
        initListener();
    }

    private void getData() {
        // The request asks for type 2 and the response is parsed as CategoryChildBean, which
        // onSuccess receives.
        LinkedHashMap<String, Serializable> params= new RequestParams().put("type",2).get();
        getGetReal(this,"/category", params,CategoryChildBean.class);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo data) {
        super.onSuccess(info, data);
        CategoryChildBean bean = (CategoryChildBean) data;
        List<CategoryChildBean.DataBean> list = bean.data;
        // Passing the same list to both adapters keeps their positions aligned. Both the
        // tap-to-scroll and the scroll-to-select logic rely on this.
        category1Adapter.setData(list);
        category2Adapter.setNewInstance(list);
    }

    private void initListener() {
        mRecyclerView2.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Syncing is re-enabled when motion stops or the user drags. This keeps the smooth
                // scroll started by a tap from overwriting the tapped selection midway.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScroll = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips syncing while a tap-started smooth scroll is running, so the tapped
                // selection is not overwritten partway through the scroll.
                if (!isScroll) return;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int firstItemPos = 0;
                int lastItemPos = 0;
                // If the right list's manager is not a LinearLayoutManager, firstItemPos stays 0
                // and the first left row is selected.
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    firstItemPos = firstVisibleItemPosition;
                    int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    lastItemPos = lastVisibleItemPosition;
                }
                // For example, if right row 3 is the topmost visible row, left row 3 becomes
                // selected. The full notify rebinds every left row so the old highlight is
                // cleared.
                category1Adapter.setSelectedPosition(firstItemPos);
                category1Adapter.notifyDataSetChanged();

            }
        });
        category1Adapter.setOnItemClickListener(new Category1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Cleared before the scroll starts, so the onScrolled calls it triggers return
                // early.
                isScroll = false;
                mRecyclerView2.smoothScrollToPosition(position);
                category1Adapter.setSelectedPosition(position);
                category1Adapter.notifyDataSetChanged();
            }
        });

    }

}
