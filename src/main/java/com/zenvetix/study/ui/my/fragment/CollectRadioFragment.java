/*
 * Lists the user's collected items of collect type 4 in a vertical list and opens
 * AudioDetailActivity for a tapped row. Pages of 10 are fetched from /collect/list until a short
 * page arrives, and checked or all rows are removed through /collect/del. Checked rows are held as
 * item values in the ids set, which the tv_delete label counts and which the /collect/del reply
 * uses to drop rows locally. onSuccess tells the two replies apart by URL, and an edit_collect
 * event toggles the adapter's edit mode and the bottom bar.
 */
package com.zenvetix.study.ui.my.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zenvetix.study.ui.home.activity.AudioDetailActivity;
import com.zenvetix.study.ui.my.adapter.CollectRadioAdapter;
import com.zenvetix.study.ui.my.bean.CollectRadioBean;

import java.util.HashSet;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.fragment_collect_radio)
public class CollectRadioFragment extends WrapperBaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.bottom_view)
    CardView bottomView;

    private CollectRadioAdapter mAdapter;
    /**
     * Collect type sent with both list and delete requests; the small-video screen uses 2 on the
     * same endpoints.
     */
    private int type = 4;
    /**
     * Page number of the next list request, starting at 1; onSuccess increments it after each full
     * page.
     */
    private int page = 1;
    /**
     * Page size; a reply with at least this many items triggers the next request.
     */
    private int limit = 10;
    /**
     * Values of checked items as returned by getValue, not info ids; the set is emptied after each
     * successful delete.
     */
    private HashSet<Integer> ids = new HashSet();
    /**
     * Accumulated list from all loaded pages; its data list is the one given to the adapter, so
     * removing from it changes the rows.
     */
    private CollectRadioBean collectRadioBean;
    private boolean isEdit;

    @Override
    protected void initDataAndEvent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new CollectRadioAdapter();
        recyclerView.setAdapter(mAdapter);
        // A tapped row's info id, title and cover go to the detail screen as extras, after
        // closeRadioService has run.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                closeRadioService();
                Intent intent = new Intent(getContext(), AudioDetailActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getInfo().getInfo_id());
                intent.putExtra("title", mAdapter.getItem(position).getInfo().getTitle());
                intent.putExtra("cover", mAdapter.getItem(position).getInfo().getCover());
                startActivity(intent);
            }
        });
        // Only the checkbox is registered as a child click view, so onItemChildClick fires for it
        // alone.
        mAdapter.addChildClickViewIds(R.id.cb_check);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The checkbox state after the tap decides whether the item's value joins or
                // leaves ids.
                CheckBox cb_check = (CheckBox) mAdapter.getViewByPosition(position, R.id.cb_check);
                if (cb_check.isChecked()) {
                    addCheck(mAdapter.getItem(position).getValue());
                } else {
                    deleteCheck(mAdapter.getItem(position).getValue());
                }
            }
        });
        // The counter starts at zero checked items.
        tvDelete.setText(String.format("删除(%s)", 0));
    }

    /**
     * The set ignores duplicates, so checking the same value twice leaves the count unchanged; the
     * label is refreshed from the set size.
     */
    public void addCheck(int id) {
        ids.add(id);
        tvDelete.setText(String.format("删除(%s)", ids.size()));
    }


    /**
     * Removing a value that is not in the set leaves the set and the count unchanged.
     */
    public void deleteCheck(int id) {
        ids.remove(id);
        tvDelete.setText(String.format("删除(%s)", ids.size()));
    }

    @Override
    protected void loadData() {
        // Marks the view as ready, then defers to loadingData, which fetches only when the
        // inherited visible and first-load flags also hold.
        mIsPrepared = true;
        loadingData();
    }

    @Override
    protected void loadingData() {
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            // mIsFirst is cleared so later visibility changes do not refetch; later pages are
            // requested from onSuccess instead.
            mIsFirst = false;
        }
    }

    private void getData() {
        // Requests the current page; onSuccess advances page and calls this again while full pages arrive.
        getGetReal(getContext(), "/collect/list", new RequestParams().put("type", type)
                .put("page", page)
                .put("limit", limit).get(), CollectRadioBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        if (url.contains("/collect/list")) {
            CollectRadioBean pageBean = (CollectRadioBean) baseVo;
            // A reply without a data list counts as none, so the empty view shows.
            if (pageBean != null && pageBean.getData() == null) {
                pageBean = null;
            }
            // The first page, or any page that arrives before a list exists, replaces the list;
            // later pages are appended to it.
            if (page == 1 || collectRadioBean == null) {
                collectRadioBean = pageBean;
            } else if (pageBean != null) {
                collectRadioBean.getData().addAll(pageBean.getData());
            }
            // With limit 10: page 1 returns 10 items, so page becomes 2 and another request goes
            // out; page 2 returns 4, so paging stops with 14 rows.
            if (pageBean != null && pageBean.getData().size() >= limit) {
                page++;
                getData();
            }
            if (collectRadioBean != null && collectRadioBean.getData().size() > 0) {
                // The whole accumulated list is passed to the adapter again after every page.
                mAdapter.setNewInstance(collectRadioBean.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                // Shown when nothing has loaded or the accumulated list is empty.
                mAdapter.setEmptyView(getEmptyView(recyclerView, -1, "暂无数据"));
            }
        } else if (url.contains("/collect/del")) {
            // Rows whose value was sent for deletion are dropped locally instead of reloading;
            // collectRadioBean is set here because ids only get values from loaded rows.
            Iterator<CollectRadioBean.DataBean> iterator = collectRadioBean.getData().iterator();
            while (iterator.hasNext()) {
                CollectRadioBean.DataBean dataBean = iterator.next();
                if (ids.contains(dataBean.getValue())) {
                    iterator.remove();
                }
            }
            // With the rows gone, the selection and the label are reset to zero.
            ids.clear();
            mAdapter.notifyDataSetChanged();
            tvDelete.setText(String.format("删除(%s)", 0));
        }
    }


    @OnClick({R.id.tv_clear, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Clear does nothing while the list is unloaded or empty.
                if (collectRadioBean != null && collectRadioBean.getData().size() > 0) {
                    clear();
                }
                break;
            case R.id.tv_delete:
                // delete is reached only with at least one checked value, which its trailing-comma
                // trim needs.
                if (ids.size() > 0) {
                    delete();
                }
                break;
        }
    }


    /**
     * Joins the checked values with commas in set iteration order and cuts the final comma, e.g.
     * {3, 7} gives "3,7," and then "3,7"; onSuccess handles the reply.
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
     * Sends every loaded value and also adds each one to ids, so the /collect/del reply removes
     * every row from the list.
     */
    private void clear() {
        StringBuffer values = new StringBuffer();
        for (int i = 0; i < collectRadioBean.getData().size(); i++) {
            values.append(collectRadioBean.getData().get(i).getValue() + ",");
            ids.add(collectRadioBean.getData().get(i).getValue());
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
        // The event content is cast to boolean: true turns on edit mode and shows the bottom bar,
        // false hides it; mAdapter and bottomView are null-checked before use.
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
