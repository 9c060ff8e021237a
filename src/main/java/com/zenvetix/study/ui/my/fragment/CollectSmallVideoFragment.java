/*
 * Shows the user's collected items of collect type 2 in a two-column grid, fetching /collect/list
 * ten at a time, and removes checked or all items through /collect/del. Next to the adapter's rows
 * it keeps videoIds, the info ids in row order, which a tap hands to SmallVideoTActivity together
 * with the tapped position. Checked rows are held as item values in ids; the delete reply removes
 * those rows locally and rebuilds videoIds. Edit mode and the bottom bar follow edit_collect
 * events.
 */
package com.zenvetix.study.ui.my.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.my.adapter.CollectSmallVideoAdapter;
import com.zenvetix.study.ui.my.bean.CollectSmallVideoBean;
import com.zenvetix.study.ui.video.SmallVideoTActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.fragment_collect_small_video)
public class CollectSmallVideoFragment extends WrapperBaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.bottom_view)
    CardView bottomView;

    private CollectSmallVideoAdapter mAdapter;
    /**
     * Collect type sent with list and delete requests; the radio screen uses 4.
     */
    private int type = 2;
    private int page = 1;
    private int limit = 10;
    /**
     * Checked item values from getValue, which are separate from the info ids in videoIds.
     */
    private HashSet<Integer> ids = new HashSet();
    /**
     * Info ids that run parallel to the adapter rows; entry i must match row i so the index passed
     * to the player points at the tapped item.
     */
    private ArrayList<Integer> videoIds = new ArrayList<>();
    /**
     * Loaded list; after page 1 its data list is the adapter's, so appends and removals change the
     * rows.
     */
    private CollectSmallVideoBean collectSmallVideoBean;
    private boolean isEdit;

    @Override
    protected void initDataAndEvent() {
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new CollectSmallVideoAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The whole id list goes along with the tapped position as index, not just a
                // single id.
                Intent intent = new Intent(getContext(), SmallVideoTActivity.class);
                intent.putIntegerArrayListExtra("ids", videoIds);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
        mAdapter.addChildClickViewIds(R.id.cb_check);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The checkbox state after the tap decides whether the value is added to ids or
                // removed.
                CheckBox cb_check = (CheckBox) mAdapter.getViewByPosition(position, R.id.cb_check);
                if (cb_check.isChecked()) {
                    addCheck(mAdapter.getItem(position).getValue());
                } else {
                    deleteCheck(mAdapter.getItem(position).getValue());
                }
            }
        });
        tvDelete.setText(String.format("删除(%s)", 0));
    }

    /**
     * The set ignores duplicates; the label shows the new size.
     */
    public void addCheck(int id) {
        ids.add(id);
        tvDelete.setText(String.format("删除(%s)", ids.size()));
    }

    /**
     * Removing an absent value leaves the count as it was.
     */
    public void deleteCheck(int id) {
        ids.remove(id);
        tvDelete.setText(String.format("删除(%s)", ids.size()));
    }

    @Override
    protected void loadData() {
        // Marks the view as ready, then defers to loadingData, which fetches only once the
        // inherited visible and first-load flags also hold.
        mIsPrepared = true;
        loadingData();
    }

    @Override
    protected void loadingData() {
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            // Cleared so the fetch runs once; further pages are chained from onSuccess.
            mIsFirst = false;
        }
    }

    private void getData() {
        // The current page is requested with up to limit items.
        getGetReal(getContext(), "/collect/list", new RequestParams().put("type", type)
                .put("page", page)
                .put("limit", limit).get(), CollectSmallVideoBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        if (url.contains("/collect/list")) {
            CollectSmallVideoBean pageBean = (CollectSmallVideoBean) baseVo;
            // A reply without a data list counts as none, so the empty view shows.
            if (pageBean != null && pageBean.getData() == null) {
                pageBean = null;
            }
            // A later page needs collectSmallVideoBean to be set, which holds because a later page
            // is requested only after page 1 returned a full list.
            if (page > 1) {
                if (pageBean != null) {
                    // Later pages are appended to the list the adapter already holds.
                    collectSmallVideoBean.getData().addAll(pageBean.getData());
                    // Info ids are appended in row order so videoIds stays aligned with the
                    // adapter.
                    for (int i = 0; i < pageBean.getData().size(); i++) {
                        videoIds.add(pageBean.getData().get(i).getInfo().getInfo_id());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            } else {
            // Page 1 replaces the list outright; a null or empty reply shows the empty view
            // instead.
            collectSmallVideoBean = pageBean;
            if (collectSmallVideoBean != null && collectSmallVideoBean.getData().size() > 0) {
                mAdapter.setNewInstance(collectSmallVideoBean.getData());
                for (int i = 0; i < collectSmallVideoBean.getData().size(); i++) {
                    videoIds.add(collectSmallVideoBean.getData().get(i).getInfo().getInfo_id());
                }
            } else {
                mAdapter.setEmptyView(getEmptyView(recyclerView, -1, "暂无数据"));
            }
            }
            // The next page is requested while a full page comes back.
            if (pageBean != null && pageBean.getData().size() >= limit) {
                // E.g. with limit 10, pages of 10, 10 and 3 items give three requests and 23 rows.
                page++;
                getData();
            }
        } else if (url.contains("/collect/del")) {
            // Drops rows whose value was deleted; the list is set here because ids only hold
            // values from loaded rows.
            Iterator<CollectSmallVideoBean.DataBean> iterator = collectSmallVideoBean.getData().iterator();
            while (iterator.hasNext()) {
                CollectSmallVideoBean.DataBean dataBean = iterator.next();
                if (ids.contains(dataBean.getValue())) {
                    iterator.remove();
                }
            }
            ids.clear();
            // keep the ids handed to the player in step with the remaining items
            videoIds.clear();
            for (int i = 0; i < collectSmallVideoBean.getData().size(); i++) {
                videoIds.add(collectSmallVideoBean.getData().get(i).getInfo().getInfo_id());
            }
            mAdapter.notifyDataSetChanged();
            // The counter label goes back to zero along with the emptied selection.
            tvDelete.setText(String.format("删除(%s)", 0));
        }
    }


    @OnClick({R.id.tv_clear, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Clear is skipped while nothing is loaded.
                if (collectSmallVideoBean != null && collectSmallVideoBean.getData().size() > 0) {
                    clear();
                }
                break;
            case R.id.tv_delete:
                // delete needs at least one checked value for its trailing-comma trim.
                if (ids.size() > 0) {
                    delete();
                }
                break;
        }
    }

    /**
     * Joins the checked values with commas in set order and cuts the last comma, e.g. {5, 9} gives
     * "5,9," and then "5,9".
     */
    private void delete() {
        StringBuffer values = new StringBuffer();
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            values.append(it.next() + ",");
        }
        getPostReal(getContext(), "/collect/del", new RequestParams()
                .put("ids", values.substring(0, values.length() - 1))
                .put("type", type).get(), BaseVo.class);
    }

    /**
     * Sends every loaded value and fills ids with them, so the delete reply strips every row and
     * leaves videoIds empty.
     */
    private void clear() {
        StringBuffer values = new StringBuffer();
        for (int i = 0; i < collectSmallVideoBean.getData().size(); i++) {
            values.append(collectSmallVideoBean.getData().get(i).getValue() + ",");
            ids.add(collectSmallVideoBean.getData().get(i).getValue());
        }
        getPostReal(getContext(), "/collect/del", new RequestParams()
                .put("ids", values.substring(0, values.length() - 1))
                .put("type", type).get(), BaseVo.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to the matching unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handlerEvent(EventMsg eventMsg) {
        super.handlerEvent(eventMsg);
        // The boolean content turns edit mode on or off in the adapter and shows or hides the
        // bottom bar; mAdapter and bottomView are null-checked first.
        if (eventMsg.getMsgType().equals("edit_collect")) {
            isEdit = (boolean) eventMsg.getMsgContent();
            if (mAdapter != null) {
                mAdapter.changeEdit(isEdit);
                mAdapter.notifyDataSetChanged();
            }
            if (isEdit) {
                if (bottomView != null) {
                    bottomView.setVisibility(View.VISIBLE);
                }
            } else {
                if (bottomView != null) {
                    bottomView.setVisibility(View.GONE);
                }
            }
        }
    }
}
