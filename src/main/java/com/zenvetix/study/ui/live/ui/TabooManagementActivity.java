/*
 * Lists the users muted in one live room and lets the user lift each mute. start passes the room
 * id, initDataAndEvent stores it, and loadData requests the list from
 * /anchor/live/forbid_msg/list. onSuccess builds a new adapter over that reply's data, and each
 * row shows an avatar, a nickname and an end time. Tapping a row's lift control posts type 0 to
 * /anchor/live/forbid_msg/set and removes the row locally without waiting for the reply. That
 * reply's message is only shown as a toast.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Context;
import android.content.Intent;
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
import com.zenvetix.study.model.bean.ForbiddenWordsBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;

@ViewInject(contentViewId = R.layout.activity_taboomanagement)
public class TabooManagementActivity extends WrapperBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.jinyan_rlv)
    RecyclerView jinyanRlv;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ForbiddenWordsBean bean;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Room id from the intent, sent with the list request and with every lift request.
     */
    private String romm_id;

    public static void start(Context context, String room_id) {
        Intent intent = new Intent(context, TabooManagementActivity.class);
        intent.putExtra("room_id", room_id);
        context.startActivity(intent);
    }

    @Override
    protected void initDataAndEvent() {
        romm_id = getIntent().getStringExtra("room_id");
        tvTitle.setText("禁言管理");
    }

    @Override
    protected void loadData() {
        super.loadData();
        getGetReal(this, "/anchor/live/forbid_msg/list", new RequestParams()
                .put("room_id", romm_id)
                .get(), ForbiddenWordsBean.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        if (url.equals("/anchor/live/forbid_msg/list")) {
            // Each list reply replaces bean and the adapter, so earlier rows are discarded.
            bean = (ForbiddenWordsBean) vo;
            mAdapter = new BaseRecyclerAdapter<ForbiddenWordsBean.DataBean>(TabooManagementActivity.this, R.layout.item_adminlist_jinyan_new_san, bean.data) {
                @Override
                public void convert(BaseViewHolder holder, ForbiddenWordsBean.DataBean data) {
                    holder.setImageByUrl(R.id.item_rewarddetails_iv, data.getUser().getAvatar());
                    holder.setText(R.id.item_rewarddetails_tv_yi, data.getUser().getNickname());
                    holder.setText(R.id.jiesushijian_new, "禁言至：" + data.getEnd_time());
                    // A listener is set each time a row is bound, so it always captures that row's
                    // current data.
                    TextView chexiao = holder.itemView.findViewById(R.id.chexiao);
                    chexiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // lift the mute and drop the entry from the list
                            getPostReal(TabooManagementActivity.this, "/anchor/live/forbid_msg/set", new RequestParams()
                                    .put("room_id", romm_id)
                                    .put("uid", data.getUser().getUid() + "")
                                    .put("type",0)
                                    .get(), BaseVo.class);
                            // The row is removed whatever the server answers; for example, with
                            // two rows, two taps leave none and show the empty view.
                            bean.data.remove(data);
                            mAdapter.notifyDataSetChanged();
                            if (bean.data.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            };

            jinyanRlv.setLayoutManager(new LinearLayoutManager(this));
            jinyanRlv.setAdapter(mAdapter);
            // The empty-state view is updated when the list loads and again when the last row is
            // removed.
            if (bean.data.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        } else if (url.equals("/anchor/live/forbid_msg/set")) {
            showToast(info.getMsg());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_function})
    public void onViewClicked(View view) {
        // Only the back button has a case here, so a tap on tv_function does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
