/*
 * Lists collected goods from a single "/collect/list" request with type 1, and in edit mode lets
 * the user tick items and delete them through "/collect/del". Ticked values are kept in the ids
 * set, and the delete button shows their count. An "edit_collect" EventBus message switches the
 * adapter's edit mode and shows or hides the bottom bar. onSuccess tells the replies apart by URL;
 * after a delete it prunes the stored list in place and resets the selection.
 */
package com.zenvetix.study.ui.my.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zenvetix.study.ui.my.adapter.CollectGoodsAdapter;
import com.zenvetix.study.ui.my.bean.CollectGoodsBean;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;

import java.util.HashSet;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.fragment_collect_goods)
public class CollectGoodsFragment extends WrapperBaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.bottom_view)
    CardView bottomView;
    private CollectGoodsAdapter mAdapter;
    private CollectGoodsBean collectGoodsBean;
    /**
     * Values of the ticked items, counted once each and emptied after every successful delete.
     */
    private HashSet<Integer> ids = new HashSet<>();
    private boolean isEdit;

    @Override
    protected void initDataAndEvent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new CollectGoodsAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the goods detail screen with the item's activity id and type as extras.
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getInfo().getActivity().getId());
                intent.putExtra("type", mAdapter.getItem(position).getInfo().getActivity().getType());
                startActivity(intent);
            }
        });
        mAdapter.addChildClickViewIds(R.id.cb_check);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CheckBox cb_check = (CheckBox) mAdapter.getViewByPosition(position, R.id.cb_check);
                // The box's state after the click decides whether the value joins or leaves ids.
                boolean checked = cb_check.isChecked();
                if (checked) {
                    addCheck(mAdapter.getItem(position).getValue());
                } else {
                    deleteCheck(mAdapter.getItem(position).getValue());
                }
            }
        });
        // The label starts at zero before any tick.
        tvDelete.setText(String.format("删除(%s)", 0));
    }

    @Override
    protected void loadData() {
        // Marks the view ready and tries the guarded load once.
        mIsPrepared = true;
        loadingData();
    }

    @Override
    protected void loadingData() {
        // The request goes out only when visible, on the first load and prepared, and the flag is
        // cleared so it is not repeated.
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            mIsFirst = false;
        }
    }

    /**
     * 添加删除id
     *
     * @param value
     */
    public void addCheck(int value) {
        ids.add(value);
        // For example, ticking two items shows a count of 2.
        tvDelete.setText(String.format("删除(%s)", ids.size()));
    }

    /**
     * 删除删除id
     *
     * @param value
     */
    public void deleteCheck(int value) {
        // Removing an absent value leaves the count unchanged.
        ids.remove(value);
        tvDelete.setText(String.format("删除(%s)", ids.size()));
    }

    /**
     * 获取商品收藏列表
     */
    private void getData() {

        // The whole list comes from one request; no page or limit is sent.
        getGetReal(getContext(), "/collect/list", new RequestParams()
                .put("type", 1)
                .get(), CollectGoodsBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo response) {
        super.onSuccess(responseInfo, response);
        String url = responseInfo.getUrl();
        if (url.contains("/collect/list")) {
            collectGoodsBean = (CollectGoodsBean) response;

            // A null, missing or empty reply shows the "暂无数据" empty view.
            if (collectGoodsBean == null || collectGoodsBean.getData() == null || collectGoodsBean.getData().size() <= 0) {
                mAdapter.setEmptyView(getEmptyView(recyclerView, -1, "暂无数据"));
            } else {
                mAdapter.setNewInstance(collectGoodsBean.getData());
            }
        } else if (url.contains("/collect/del")) {
            //删除成功
            Iterator<CollectGoodsBean.DataBean> iterator = collectGoodsBean.getData().iterator();
            // This walks the same list passed to setNewInstance, so removals change the adapter's
            // data before notifyDataSetChanged redraws it.
            while (iterator.hasNext()) {
                if (ids.contains(iterator.next().getValue())) {
                    iterator.remove();
                }
            }
            // Selection and label reset only after pruning, since the loop reads ids.
            ids.clear();
            mAdapter.notifyDataSetChanged();
            tvDelete.setText(String.format("删除(%s)", 0));
        }
    }

    /**
     * 底部栏点击回调
     *
     * @param view
     */
    @OnClick({R.id.tv_delete, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // At least one tick is required, so delete() always has a trailing comma to trim.
                if (ids.size() > 0) {
                    delete();
                }
                break;
            case R.id.tv_clear:
                // A non-empty list is required, so clear() builds at least one id.
                if (collectGoodsBean != null && collectGoodsBean.getData() != null && collectGoodsBean.getData().size() > 0) {
                    clear();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除
     */
    private void delete() {
        StringBuffer stringBuffer = new StringBuffer();
        // For example, {4, 12} builds "4,12,", which the substring trims to "4,12"; the order
        // follows the set's iteration.
        for (Integer integer : ids) {
            stringBuffer.append(integer + ",");
        }

        getPostReal(getContext(), "/collect/del", new RequestParams()
                .put("ids", stringBuffer.substring(0, stringBuffer.length() - 1))
                .put("type", 1)
                .get(), BaseVo.class);
    }

    /**
     * 清空
     */
    private void clear() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < collectGoodsBean.getData().size(); i++) {
            stringBuffer.append(collectGoodsBean.getData().get(i).getValue() + ",");
            // Each value is also put into ids, so the delete reply removes every listed item.
            ids.add(collectGoodsBean.getData().get(i).getValue());
        }

        getPostReal(getContext(), "/collect/del", new RequestParams()
                .put("ids", stringBuffer.substring(0, stringBuffer.length() - 1))
                .put("type", 1)
                .get(), BaseVo.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so edit messages arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handlerEvent(EventMsg msg) {
        super.handlerEvent(msg);
        if (msg.getMsgType().equals("edit_collect")) {
            // The content must be a Boolean; the null checks cover messages that arrive before the
            // adapter exists or after the views are cleared.
            isEdit = (boolean) msg.getMsgContent();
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
