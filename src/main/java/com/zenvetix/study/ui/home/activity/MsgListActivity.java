/*
 * Shows one type of the user's messages as a paged list, and opens a related screen when a message
 * is tapped. The title and the message type come from the launching intent, and loadData()
 * requests the first page from /user/msg/list. onSuccess() passes list responses to setData(),
 * which fills the adapter on page 1 and appends on later pages. The adapter's load-more callback
 * bumps page and requests again, so page, limit and type together decide which slice the next
 * response holds.
 */
package com.zenvetix.study.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.adapter.MsgListAdapter;
import com.zenvetix.study.ui.home.bean.MsgListBean;
import com.zenvetix.study.ui.live.ui.LiveWatch;
import com.zenvetix.study.ui.my.ExtensionActivity;
import com.zenvetix.study.ui.my.MyCoupon;
import com.zenvetix.study.ui.my.MyWalletActivity;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;
import com.zenvetix.study.ui.shop.ui.GroupBookingDetailActivity;
import com.zenvetix.study.ui.shop.ui.MyBargainActivity;
import com.zenvetix.study.ui.shop.ui.OrderDetailsActivity;
import com.zenvetix.study.ui.shop.ui.RefundDetailActivity;
import com.zenvetix.study.ui.shop.ui.WebViewActivity;

@ViewInject(contentViewId = R.layout.activity_msg_list)
public class MsgListActivity extends WrapperBaseActivity implements OnLoadMoreListener {

    @BindView(R.id.tv_middle_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private MsgListAdapter mAdapter;
    /**
     * A single field that is reused and overwritten on every item tap.
     */
    private Intent intent;

    /**
     * Starts at 1 and is only ever increased by onLoadMore(); setData() treats page 1 as "replace
     * the list" and any later page as "append".
     */
    private int page = 1;
    private int limit = 10;
    private String title;
    /**
     * Defaults to 0 when the intent has no "type" extra; it is sent as the request's type
     * parameter.
     */
    private int type;
    private MsgListBean bean;


    @Override
    protected void initDataAndEvent() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText(title);
        initView();
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked() {
        finish();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MsgListAdapter();
        recyclerView.setAdapter(mAdapter);
        // Scrolling to the end calls onLoadMore() on this activity.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgListBean.DataBean item = mAdapter.getItem(position);
            // Dispatches on the message's jump type; 11 and any unlisted value reach default and
            // do nothing, and case 12 still matches even though it is written after default.
            switch (item.getJump_params().getJump_type()) {
                case 0:
                    intent = new Intent(MsgListActivity.this, WebViewActivity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("url", item.getJump_params().getValue());
                    startActivity(intent);
                    break;
                case 1:
                    //跳转到订单详情
                    intent = new Intent(MsgListActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("express_type", 0);
                    // The jump value must be a numeric string here, as in cases 3, 4 and 8; only
                    // case 2 catches a parse failure.
                    intent.putExtra("order_id", Integer.parseInt(item.getJump_params().getValue()));
                    startActivity(intent);
                    break;
                case 2:
                    //退款详情
                    intent = new Intent(MsgListActivity.this, RefundDetailActivity.class);
                    // If the value is not a number, the refund screen is still opened but without
                    // an order_id extra.
                    try {
                        intent.putExtra("order_id", Integer.parseInt(item.getJump_params().getValue()));
                    } catch (NumberFormatException e) {
                        // 订单id无效时不传
                    }
                    startActivity(intent);
                    break;
                case 3:
                    //商品详情
                    intent = new Intent(MsgListActivity.this, GoodsDetailsActivity.class);
                    intent.putExtra("id", Integer.parseInt(item.getJump_params().getValue()));
                    // The goods type is sent as a String, so a type of 2 becomes "2".
                    intent.putExtra("type", "" + item.getJump_params().getType());
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(MsgListActivity.this, ArticleDetailActivity.class);
                    intent.putExtra("id", Integer.parseInt(item.getJump_params().getValue()));
                    startActivity(intent);
                    break;
                case 5:
                    skipActivity(MyWalletActivity.class);
                    break;
                case 6:
                    intent = new Intent(MsgListActivity.this, LiveWatch.class);
                    // The live id is passed as the raw string, not parsed, together with the
                    // message image.
                    intent.putExtra("id", item.getJump_params().getValue());
                    intent.putExtra("iv", item.getImage());
                    startActivity(intent);
                    break;
                case 7:
                    //砍价跳转我的砍价记录界面
                    skipActivity(MyBargainActivity.class);
                    break;
                case 8:
                    intent = new Intent(MsgListActivity.this, GroupBookingDetailActivity.class);
                    intent.putExtra("id", Integer.parseInt(item.getJump_params().getValue()));
                    startActivity(intent);
                    break;
                case 9:
                    skipActivity(MyCoupon.class);
                    break;
                case 10:
                    // Inside the lambda, this still refers to the activity.
                    ExtensionActivity.start(this);
                    break;
                default:
                    break;
                case 12:
                    //跳转签到界面
                    skipActivity(SignActivity.class);
                    break;
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests whichever page is current, which is 1 on the first load.
        getData();
    }

    /**
     * 当前用户消息列表（分页）
     */
    private void getData() {
        // Sends type, page and limit as query parameters and asks for the body to be parsed as
        // MsgListBean.
        getGetRealNoLoading(this, "/user/msg/list", new RequestParams().put("type", type).put("page", page).put("limit", limit).get(), MsgListBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo request, BaseVo vo) {
        super.onSuccess(request, vo);
        // Responses are filtered by URL, so only list results reach setData().
        if (request.getUrl().contains("/user/msg/list")) {
            bean = (MsgListBean) vo;
            setData(bean);
        }
    }

    private void setData(MsgListBean bean) {
        // On the first page the adapter's contents are replaced rather than appended to.
        if (page == 1) {
            if (bean.getData().size() > 0) {
                mAdapter.setNewInstance(bean.getData());
                // More than 9 items means a full page of limit 10, so more may follow: 10 items
                // turns load-more on, while 7 ends it at once.
                if (bean.getData().size() > 9) {
                    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                //空
                if (tvEmpty != null)
                    tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty later page finishes the pending load and then marks the list as ended, so
            // no further requests are made.
            if (bean.getData().size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            // A short but non-empty later page is appended and leaves load-more active; the next
            // scroll then fetches an empty page, which ends it.
            mAdapter.addData(bean.getData());
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the response is read as a later page and
        // appended.
        page++;
        getData();
    }
}
