/*
 * Lists the user's shipping addresses and lets them set a default, delete, edit or add one. Every
 * server reply comes back through `onSuccess`. A list reply replaces the adapter data, while any
 * other reply (set-default or delete) triggers a fresh list request, so the screen reloads after
 * each change. When started with `is_order` true, tapping a row posts that address on EventBus as
 * "add_address" and closes the screen. An incoming "add_address" event also reloads the list.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.ShippingAddressBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.ShippingAddressAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址页面
 */
@ViewInject(contentViewId = R.layout.activity_shipping_address, registerEventBus = true)
public class ShippingAddressActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.tv_function)
    TextView mFunctionTextView;
    @BindView(R.id.rv_shopping_address)
    RecyclerView mRecyclerView;

    private ShippingAddressAdapter mAdapter;

    /**
     * Always 1 and 10 in this class, so each request asks for the first page of ten addresses.
     */
    private int page = 1, limit = 10;

    /**
     * The last list response, replaced on every reload.
     */
    private ShippingAddressBean bean;
    /**
     * Set from the "is_order" extra; turns row taps into picking an address.
     */
    private boolean is_order;

    @Override
    protected void initDataAndEvent() {
        mTitleTextView.setText("我的收货地址");
        mFunctionTextView.setText("添加");
        is_order = getIntent().getBooleanExtra("is_order", false);
        mFunctionTextView.setVisibility(View.VISIBLE);
        mAdapter = new ShippingAddressAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Must follow the adapter's creation, since the listeners are attached to `mAdapter`.
        initListener();

        getData();
    }

    private void initListener() {
        // Only these three ids inside a row fire `onItemChildClick`; other taps go to
        // `onItemClick`.
        mAdapter.addChildClickViewIds(R.id.cb_default_address, R.id.tv_del_address, R.id.tv_edit_address);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //设置默认地址
                    case R.id.cb_default_address:
                        // Sent without a loading dialog. Its reply is not a list URL, so
                        // `onSuccess` reloads the list and every row's default state matches the
                        // server.
                        getPostRealNoLoading(ShippingAddressActivity.this, "/address/default/set", new RequestParams().put("id", mAdapter.getItem(position).id).get(), BaseVo.class);
                        break;
                    //删除地址
                    case R.id.tv_del_address:
                        // Deletion waits for the popup's confirm; cancelling sends no request.
                        new XPopup.Builder(ShippingAddressActivity.this)
                                .asConfirm("提示", "您确定要删除这个地址吗？",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Looks the row up by position when the user
                                                // confirms. The reply then reloads the list through
                                                // `onSuccess`.
                                                getPostRealNoLoading(ShippingAddressActivity.this, "/address/del", new RequestParams().put("id", mAdapter.getItem(position).id).get(), BaseVo.class);
                                            }
                                        })
                                .show();
                        break;
                    //编辑地址
                    case R.id.tv_edit_address:
                        ShippingAddressBean.DataBean item = mAdapter.getItem(position);
                        // Opens the add-address screen with this row passed as the "addressBean"
                        // extra.
                        eidtAddress(item);
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Outside order mode, a row tap does nothing.
                if (is_order) {//是订单页面跳转过来，点击收货地址条目，返回选中地址到订单列表
                    ShippingAddressBean.DataBean item = mAdapter.getItem(position);
                    EventBus.getDefault().post(new EventMsg("add_address", item));
                    finish();
                }
            }
        });
    }

    private void eidtAddress(ShippingAddressBean.DataBean addressBean) {
        Intent intent = new Intent(this, AddShippingAddressActivity.class);
        intent.putExtra("addressBean", addressBean);
        startActivity(intent);
    }

    private void getData() {
        // With the fixed fields, the query is page=1, limit=10.
        getGetReal(this, "/address/list", new RequestParams().put("page", page).put("limit", limit).get(), ShippingAddressBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // Tells replies apart by URL. Only /address/list fills the adapter; anything else calls
        // `getData` again.
        if (info.getUrl().contains("/address/list")) {
            bean = (ShippingAddressBean) vo;
            setData(bean);
        } else {
            getData();
        }
    }


    @Override
    public void handlerEvent(EventMsg msg) {
        super.handlerEvent(msg);
        // Any "add_address" message reloads the first page.
        if (msg.getMsgType().equals("add_address")) {
            getData();
        }
    }


    private void setData(ShippingAddressBean bean) {
        // Both branches replace the data; the empty case also shows a "暂无数据" placeholder.
        if (bean.data.size() == 0) {
            mAdapter.setNewInstance(bean.data);
            mAdapter.setEmptyView(getEmptyView(mRecyclerView, -1, "暂无数据"));
        } else {
            mAdapter.setNewInstance(bean.data);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_function})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                // The "添加" button opens the same screen as editing, but without an "addressBean"
                // extra.
                skipActivity(AddShippingAddressActivity.class);
                break;
        }
    }
}
