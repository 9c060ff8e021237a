/*
 * Shows the list of live-room managers and lets the user remove one from a row. loadData requests
 * the list, and onSuccess tells replies apart by request path: a list reply is stored in bean and
 * passed to setdata, while a reply to the set request only shows its message. setdata builds an
 * adapter over bean.data, and each row's button both posts the removal and deletes the row from
 * that same list. Rows therefore disappear at once, before any reply to the removal arrives.
 */
package com.zenvetix.study.ui.live.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.AdminListBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;

@ViewInject(contentViewId = R.layout.activity_adminlist)
public class AdministratorsListActivity extends WrapperBaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.rlv)
    RecyclerView rlv;

    /**
     * Latest list reply; its data list backs the adapter and is changed in place when a row is
     * removed.
     */
    AdminListBean bean;

    private BaseRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("管理员列表");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The same path string is compared in onSuccess to route the reply.
        getGetReal(this, "/anchor/live/manager/list", new RequestParams().get(), AdminListBean.class);

    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo list) {
        super.onSuccess(info, list);
        final String url = info.getUrl();
        if (url.equals("/anchor/live/manager/list")) {
            bean = (AdminListBean) list;
            // A missing reply or empty data leaves the adapter unset, so the list stays blank.
            if (bean == null || bean.data == null) {
                return;
            }
            setdata();
        } else if (url.equals("/anchor/live/manager/set")) {
            showToast(info.getMsg());
        }
    }

    private void setdata() {
        // A new adapter is built on each successful list reply, replacing any earlier one.
        mAdapter = new BaseRecyclerAdapter<AdminListBean.DataBean>(this, R.layout.item_adminlist_jinyan, bean.data) {
            @Override
            public void convert(BaseViewHolder holder, final AdminListBean.DataBean dataBean) {
                holder.setText(R.id.item_rewarddetails_tv_yi, dataBean.getUser().getNickname());
                holder.setText(R.id.item_rewarddetails_er, "设置于" + dataBean.getAdd_time());
                holder.setImageByUrl(R.id.item_rewarddetails_iv, dataBean.getUser().getAvatar());
                View view = holder.itemView;
                // Removes the admin role from this user and drops the row
                view.findViewById(R.id.item_rewarddetails_san).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the uid with type 0 and does not wait for the reply; onSuccess
                        // only turns that reply into a toast.
                        getPostReal(AdministratorsListActivity.this, "/anchor/live/manager/set", new RequestParams().put("uid", dataBean.getUser().getUid()).put("type", 0).get(), BaseVo.class);
                        bean.data.remove(dataBean);
                        // The whole list is redrawn because the removed row's position is not
                        // tracked.
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rlv.setLayoutManager(new LinearLayoutManager(AdministratorsListActivity.this));
        rlv.setAdapter(mAdapter);

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
