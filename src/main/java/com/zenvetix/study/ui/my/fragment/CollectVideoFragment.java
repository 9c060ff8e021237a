/*
 * Shows the user's collected videos as a list, opens a video's detail screen on tap, and in edit
 * mode lets the user tick rows and then delete them or clear them all. Loading starts only when
 * the inherited visible, prepared and first-load flags all allow it. getData requests one page;
 * onSuccess either replaces or appends rows, then keeps asking for the next page while each reply
 * is full, so the whole list arrives as a chain of requests. The values of ticked rows are kept in
 * ids, which drives the count on the delete label and the ids sent to /collect/del. When that
 * request succeeds, the matching rows are removed locally and the set is cleared.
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
import com.zenvetix.study.ui.home.activity.VideoDetailActivity;
import com.zenvetix.study.ui.my.adapter.CollectVideoAdapter;
import com.zenvetix.study.ui.my.bean.CollectVideoBean;

import java.util.HashSet;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.fragment_collect_video)
public class CollectVideoFragment extends WrapperBaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.bottom_view)
    CardView bottomView;
    /**
     * Sent as the type parameter on both the list and delete requests, so both address the same
     * collection category.
     */
    private int type = 3;
    /**
     * Next page to request; starts at 1 and is raised by onSuccess each time a full page arrives.
     */
    private  int page=1;
    /**
     * Page size; a reply with at least this many rows triggers a request for the next page.
     */
    private  int limit=10;
    private boolean isEdit;
    private CollectVideoAdapter mAdapter;
    /**
     * Holds the first stored reply; its data list is what the adapter shows, and the delete
     * handler removes rows from it directly.
     */
    private CollectVideoBean collectVideoBean;
    /**
     * Values of the ticked rows; being a set, ticking the same value twice still counts once.
     */
    private HashSet<Integer> ids =new HashSet<>();

    @Override
    protected void initDataAndEvent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter=new CollectVideoAdapter();
        recyclerView.setAdapter(mAdapter);
        // Tapping a row calls closeRadioService first, then opens the video detail with the row's
        // info id, a fixed type of 2 and its duration.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                closeRadioService();
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                intent.putExtra("id",mAdapter.getItem(position).getInfo().getInfo_id());
                intent.putExtra("type",2);
                intent.putExtra("duration", mAdapter.getItem(position).getInfo().getDuration());
                startActivity(intent);
            }
        });
        // The checkbox id must be registered before the child click listener receives clicks on
        // it.
        mAdapter.addChildClickViewIds(R.id.cb_check);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The checkbox has already toggled by the time its click is delivered, so its new
                // checked state decides whether the row's value is added or removed.
                if (((CheckBox) mAdapter.getViewByPosition(position, R.id.cb_check)).isChecked()){
                    addCheck(mAdapter.getItem(position).getValue());
                }else{
                    deleteCheck(mAdapter.getItem(position).getValue());
                }
            }
        });

        // The label starts with a count of zero before anything is ticked.
        tvDelete.setText(String.format("删除(%s)",0));
    }

    /**
     * Adds a ticked row's value and shows the set size on the label; for example, ticking values 7
     * and 9 shows a count of 2.
     */
    public void addCheck(int id){
        ids.add(id);
        tvDelete.setText(String.format("删除(%s)",ids.size()));
    }

    public void deleteCheck(int id){
        // The int is boxed and removed by value; a value that is not in the set leaves both the
        // set and the count unchanged.
        ids.remove(id);
        tvDelete.setText(String.format("删除(%s)",ids.size()));
    }

    @Override
    protected void loadData() {
        // Marks the view as ready and then tries to load; loadingData still waits for visibility
        // and the first-load flag.
        mIsPrepared = true;
        loadingData();
    }

    @Override
    protected void loadingData() {
        // Loads only the first time all three inherited flags allow it; clearing mIsFirst
        // afterwards keeps later visibility changes from reloading.
        if (!mIsVisible || !mIsFirst || !mIsPrepared) {
            return;
        }
        getData();
        mIsFirst = false;
    }

    private void getData(){
        getGetReal(getContext(), "/collect/list", new RequestParams()
                .put("type",type)
                .put("page",page)
                .put("limit",limit)
                .get(), CollectVideoBean.class);
    }
    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        // Replies are told apart by request path, since both list and delete replies arrive here.
        if (url.contains("/collect/list")) {
            CollectVideoBean bean = (CollectVideoBean) vo;
            // A reply without a data list counts as none, so the empty view shows.
            if (bean!=null&&bean.getData()==null){
                bean = null;
            }
            // The first page, or any page when nothing is stored yet, replaces the stored bean and
            // the adapter's list.
            if (page>1&&collectVideoBean!=null){
                // Later pages are appended to the list the adapter already shares with collectVideoBean.
                if (bean!=null&&bean.getData().size()>0){
                    mAdapter.addData(bean.getData());
                }
            }else {
                collectVideoBean = bean;
                if (collectVideoBean!=null&&collectVideoBean.getData().size()>0){
                    mAdapter.setNewInstance(collectVideoBean.getData());
                }else {
                    mAdapter.setEmptyView(getEmptyView(recyclerView, -1, "暂无数据"));
                }
            }
            // A full page means more may follow, so the next page is requested.
            if (bean!=null&&bean.getData().size()>=limit){
                page++;
                getData();
            }
        }
        //删除
        else if (url.contains("/collect/del")) {
            // Removes each stored row whose value was ticked; an explicit iterator is used because
            // removing inside a for-each loop would throw ConcurrentModificationException.
            Iterator<CollectVideoBean.DataBean> iterator = collectVideoBean.getData().iterator();
            while (iterator.hasNext()){
                if (ids.contains(iterator.next().getValue())){
                    iterator.remove();
                }

            }
            // After the local list matches the deletion, the selection is emptied and the label
            // goes back to zero.
            ids.clear();
            mAdapter.notifyDataSetChanged();
            tvDelete.setText(String.format("删除(%s)",0));
        }
    }

    @OnClick({R.id.tv_delete, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Nothing is sent when no row is ticked, which also keeps delete() from trimming
                // an empty buffer.
                if (ids.size()>0){
                    delete();
                }
                break;
            case R.id.tv_clear:
                // Clear runs only when rows are loaded, for the same reason as the delete check.
                if (collectVideoBean!=null&&collectVideoBean.getData().size()>0){
                    clear();
                }
                break;
        }
    }

    private void delete() {
        // Joins the ticked values with commas and drops the trailing comma, so {3, 8} becomes
        // "3,8"; HashSet order is not fixed, so the order of the ids may vary.
        StringBuffer sbId = new StringBuffer();
        for (Integer ordersId : ids) {
            sbId.append(ordersId+",");
        }
        getPostReal(getContext(), "/collect/del", new RequestParams()
                .put("ids",sbId.substring(0,sbId.length()-1))
                .put("type",type)
                .get(), BaseVo.class);
    }

    /**
     * Sends every loaded row's value and also adds each one to ids, so the delete reply handler
     * removes all of them locally.
     */
    private void clear() {
        StringBuffer sbId = new StringBuffer();
        for (int i = 0; i < collectVideoBean.getData().size(); i++) {
            sbId.append(collectVideoBean.getData().get(i).getValue()+",");
            ids.add(collectVideoBean.getData().get(i).getValue());
        }
        getPostReal(getContext(), "/collect/del", new RequestParams()
                .put("ids",sbId.substring(0,sbId.length()-1))
                .put("type",type)
                .get(), BaseVo.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so edit toggles sent while the fragment is
        // stopped are not received.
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
        //切换编辑状态
        if (msg.getMsgType().equals("edit_collect")){
            isEdit = (boolean) msg.getMsgContent();
            // The adapter and the bar can be null if an event arrives before setup or after the
            // views are unbound.
            if (mAdapter!=null){
                mAdapter.changeEdit(isEdit);
                mAdapter.notifyDataSetChanged();
            }

            if (isEdit){
                if (bottomView!=null){
                    bottomView.setVisibility(View.VISIBLE);
                }

            }else{
                if (bottomView!=null){
                    bottomView.setVisibility(View.GONE);
                }

            }
        }
    }
}
