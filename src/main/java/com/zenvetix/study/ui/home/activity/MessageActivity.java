package com.zenvetix.study.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.adapter.MsgAdapter;
import com.zenvetix.study.ui.home.bean.MsgBean;
import com.zenvetix.study.ui.home.bean.MsgInfo;

@ViewInject(contentViewId = R.layout.activity_message)
public class MessageActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_middle_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    private MsgAdapter mAdapter;
    private Intent intent;
    private MsgBean msgBean;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("消息中心");
        tvRightTitle.setText("清除未读");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MsgAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgInfo bean = mAdapter.getItem(position);
            if (bean.getType() == 4) {
                skipActivity(CommentMsgActivity.class);
            } else if (bean.getType() == 3) {
                skipActivity(LikeAndCollectActivity.class);
            } else {
                gotoMsgList(bean.getType(), bean.getName());
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        getGetReal(this, "/user/msg/index", new RequestParams().get(), MsgBean.class);
    }

    @OnClick({R.id.rl_back, R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right_title:
                clearUnRead();
                break;
            case R.id.rl_one:
                if (msgBean != null) {
                    gotoMsgList(msgBean.getData().get(0).getType(), msgBean.getData().get(0).getName());
                }
                break;
            case R.id.rl_two:
                if (msgBean != null) {
                    gotoMsgList(msgBean.getData().get(1).getType(), msgBean.getData().get(1).getName());
                }
                break;
            case R.id.rl_three:
                if (msgBean != null) {
                    gotoMsgList(msgBean.getData().get(2).getType(), msgBean.getData().get(2).getName());
                }
                break;
        }
    }

    private void gotoMsgList(int type, String title) {
        intent = new Intent(this, MsgListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 清空未读消息
     */
    private void clearUnRead() {
        getPostRealNoLoading(this, "/user/msg/clear_unread", new RequestParams().get(), BaseVo.class);
    }

    @Override
    public void onSuccess(ResponseInfo request, BaseVo vo) {
        super.onSuccess(request, vo);
        if (request.getUrl().contains("/user/msg/index")) {
            msgBean = (MsgBean) vo;
            if (msgBean != null) {
                mAdapter.setNewInstance(msgBean.getData().subList(3, msgBean.getData().size()));
                setTitleData(msgBean);
            }
        } else if (request.getUrl().contains("/user/msg/clear_unread")) {
            showToast("清楚未读消息成功");
            MyApp.msgNum = 0;
        }
    }

    private void setTitleData(MsgBean bean) {
        Glide.with(this).load(bean.getData().get(0).getIcon()).into(ivIcon1);
        tvTitle1.setText(bean.getData().get(0).getName());
        if (bean.getData().get(0).getUnread_num() > 0) {
            tvNum1.setText(String.format("%s", bean.getData().get(0).getUnread_num()));
            tvNum1.setVisibility(View.VISIBLE);
        }

        Glide.with(this).load(bean.getData().get(1).getIcon()).into(ivIcon2);
        tvTitle2.setText(bean.getData().get(1).getName());
        if (bean.getData().get(1).getUnread_num() > 0) {
            tvNum2.setText(String.format("%s", bean.getData().get(1).getUnread_num()));
            tvNum2.setVisibility(View.VISIBLE);
        }

        Glide.with(this).load(bean.getData().get(2).getIcon()).into(ivIcon3);
        tvTitle3.setText(bean.getData().get(2).getName());
        if (bean.getData().get(2).getUnread_num() > 0) {
            tvNum3.setText(String.format("%s", bean.getData().get(2).getUnread_num()));
            tvNum3.setVisibility(View.VISIBLE);
        }
    }
}
