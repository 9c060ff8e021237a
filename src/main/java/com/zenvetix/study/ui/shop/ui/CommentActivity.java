/*
 * Lists the reviews of one item, whose id comes from the intent extra "id" (-1 if absent). Page 1
 * of 10 reviews is loaded from GET /reply/list. Tapping a review's icon toggles its like through
 * POST /store/reply/like. onSuccess tells the two responses apart by request URL and updates the
 * stored bean and the adapter. The like path reads the bean, so it depends on the list having
 * loaded before the tap.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.CommentBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import java.io.Serializable;
import java.util.LinkedHashMap;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.AllCommentAdapter;

import java.util.Map;

@ViewInject(contentViewId = R.layout.activity_comment)
public class CommentActivity extends WrapperBaseActivity {
    @BindView(R.id.rv_goods_comment)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    private AllCommentAdapter mAdapter;
    /**
     * Only page 1 with limit 10 is ever requested, since page is never advanced.
     */
    private int id, page = 1, limit = 10;
    private CommentBean bean;
    /**
     * Remembers the tapped row between sending the like request and handling its response.
     * onSuccess uses it to know which row to update.
     */
    private int position ;
    private int is_like;
    @Override
    protected void initDataAndEvent() {
        mTitleTextView.setText("产品评价");
        id = getIntent().getIntExtra("id", -1);
        mAdapter = new AllCommentAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        getData();
        // Only views registered here trigger the child click listener below.
        mAdapter.addChildClickViewIds(R.id.iv_icon);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.position = position;
            switch (view.getId()) {
                case R.id.iv_icon:
                    is_like=bean.data.get(position).is_like;
                    // An is_like of 0 sends type 1. Any other value sends type 0, so the request
                    // asks for the opposite of the current state.
                    if(is_like==0){
                        commentLike(1,bean.data.get(position).id);
                    }else {
                        commentLike(0,bean.data.get(position).id);
                    }

                    break;
            }
        });
    }

    private void commentLike(int type,int id) {
        LinkedHashMap<String, Serializable> params= new RequestParams().put("id",id).put("type",type).get();

        getPostReal(this,"/store/reply/like", params,BaseVo.class);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
    private void getData() {

        LinkedHashMap<String, Serializable> params= new RequestParams().put("page", page).put("limit", limit).put("id", id) .get();
        getGetReal(this,"/reply/list", params,CommentBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo data) {
        super.onSuccess(info, data);

        String url = info.getUrl();
        // Matching on a URL substring routes each response to its handler. Other URLs fall through
        // untouched.
        if (url.contains("/reply/list")) {
            bean = (CommentBean) data;
            mAdapter.setNewInstance(bean.data);
        }else if (url.contains("/store/reply/like")) {
            // The local flip mirrors the request that was sent. For example, is_like 0 with
            // like_num 5 becomes is_like 1 with like_num 6.
            if (bean.data.get(position).is_like == 0) {
                bean.data.get(position).is_like = 1;
                bean.data.get(position).like_num++;
            } else {
                bean.data.get(position).is_like = 0;
                bean.data.get(position).like_num--;
            }
            // Only the changed row is rebound, not the whole list.
            mAdapter.notifyItemChanged(position);
        }
    }
}
