/*
 * Shows the user's earnings totals and a paged statement list, and inherits the title bar and time
 * picker from MyProfitActivity. loadData asks for the totals and the first page. onSuccess tells
 * the replies apart by url: the totals reply fills the seven total views and the source list, and
 * statement replies fill or extend the list adapter. The page, type and sources fields are shared
 * by onLoadMore, the filter sheet and onSuccess. Both load more and the sheet's done button change
 * them and then call getData, which sends their current values.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.model.bean.ProfitItemBean;
import com.zenvetix.study.model.bean.ProfitallBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;
import com.zenvetix.study.ui.my.MyProfitActivity;
import com.zenvetix.study.ui.my.adapter.ProfitAdapter;
import com.liys.dialoglib.LDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * My earnings: MyProfitActivity (title bar, time picker) with the totals of /user/profit_count
 * and the paged statement of /user/profit_list. The filter lists the sources /user/profit_count
 * returns and shows the statement of the chosen one.
 */
@ViewInject(contentViewId = R.layout.activity_myprofit_new)
public class MyProfitActivityNew extends MyProfitActivity implements OnLoadMoreListener {

    @BindView(R.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R.id.tv_not_confirm_profit)
    TextView tvNotConfirmProfit;
    @BindView(R.id.tv_spread_profit)
    TextView tvSpreadProfit;
    @BindView(R.id.tv_share_profit)
    TextView tvShareProfit;
    @BindView(R.id.tv_live_sell_profit)
    TextView tvLiveSellProfit;
    @BindView(R.id.tv_live_gift_profit)
    TextView tvLiveGiftProfit;
    @BindView(R.id.tv_live_back_profit)
    TextView tvLiveBackProfit;
    @BindView(R.id.rlv)
    RecyclerView rlv;

    private ProfitAdapter mAdapter;
    /**
     * The 1-based page sent to /user/profit_list; set back to 1 whenever the filter is applied and
     * raised by one on each load more.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Index of the chosen source; 0 is all.
     */
    private int type = 0;
    /**
     * Replaced by the source list of each /user/profit_count reply that has one; the isck flags on
     * its entries keep the sheet's selection between openings.
     */
    private List<ProfitallBean.SourceBean> sources = new ArrayList<>();

    @Override
    protected void initDataAndEvent() {
        // super runs first so the inherited views are set up before the list is wired.
        super.initDataAndEvent();
        mAdapter = new ProfitAdapter();
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(mAdapter);
        // Reaching the end of the list calls onLoadMore below.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        // The totals request, which shows a loading indicator, and the first statement page go out
        // together, and their replies may arrive in either order.
        getGetReal(this, "/user/profit_count", new RequestParams().get(), ProfitallBean.class);
        getData();
    }

    private void getData() {
        getGetRealNoLoading(this, "/user/profit_list", new RequestParams()
                .put("type", type)
                .put("page", page)
                .put("limit", limit)
                .get(), ProfitItemBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        // super sees every reply first, so the inherited handling still runs whatever the url.
        super.onSuccess(info, vo);
        String url = info.getUrl();
        if (url.equals("/user/profit_count")) {
            if (((ProfitallBean) vo).getSource() != null) {
                // A reply without sources keeps the list already held, so the sheet still offers
                // the last known choices.
                sources = ((ProfitallBean) vo).getSource();
            }
            ProfitallBean.ProfitBean profit = ((ProfitallBean) vo).getProfit();
            if (profit != null) {
                // Each value becomes text by string concatenation, with no further formatting.
                tvTotalProfit.setText(profit.getTotal_profit() + "");
                tvNotConfirmProfit.setText(profit.getNot_confirm_profit() + "");
                tvSpreadProfit.setText(profit.getSpread_profit() + "");
                tvShareProfit.setText(profit.getShare_profit() + "");
                tvLiveSellProfit.setText(profit.getLive_sell_profit() + "");
                tvLiveGiftProfit.setText(profit.getLive_gift_profit() + "");
                tvLiveBackProfit.setText(profit.getLive_back_profit() + "");
            }
        } else if (url.equals("/user/profit_list")) {
            ProfitItemBean bean = (ProfitItemBean) vo;
            // Page 1 replaces the whole list and turns load more back on, which an earlier
            // loadMoreEnd may have switched off.
            if (page == 1) {
                mAdapter.setNewInstance(bean.data);
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            } else if (bean.data.size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(bean.data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onViewClicked(View view) {
        // Only the filter button is handled here; every other id goes to MyProfitActivity.
        if (view.getId() == R.id.ck_sx) {
            screen();
        } else {
            super.onViewClicked(view);
        }
    }

    /**
     * One source can be chosen; closing with the done button reloads the statement from page 1.
     */
    private void screen() {
        LDialog build = new LDialog(this, R.layout.dialog_screen).with();
        build.setCanceledOnTouchOutside(true);
        build.getWindow().setGravity(Gravity.BOTTOM);
        build.setWidthRatio(1);
        // Shows one chip per source, three to a row, blue when its isck flag is set and grey
        // otherwise.
        BaseRecyclerAdapter<ProfitallBean.SourceBean> adapter = new BaseRecyclerAdapter<ProfitallBean.SourceBean>(this, R.layout.item_jb, sources) {
            @Override
            public void convert(BaseViewHolder holder, ProfitallBean.SourceBean bean) {
                TextView tv = (TextView) holder.getView(R.id.item_jb);
                tv.setText(bean.getValue());
                tv.setBackgroundResource(bean.getIsck() ? R.drawable.blue_17dp : R.drawable.grey_17dp);
                // A tap sets isck on this chip and clears it on every other one, so at most one
                // source is marked; the whole grid is redrawn to update the colours.
                holder.itemView.setOnClickListener(v -> {
                    for (ProfitallBean.SourceBean source : sources) {
                        source.setIsck(source == bean);
                    }
                    notifyDataSetChanged();
                });
            }
        };
        RecyclerView screenRlv = build.getView(R.id.screen_rlv);
        screenRlv.setLayoutManager(new GridLayoutManager(this, 3));
        screenRlv.setAdapter(adapter);
        build.getView(R.id.screen_wc).setOnClickListener(v -> {
            // Takes the index of the marked source; if none is marked, type keeps its previous
            // value.
            for (ProfitallBean.SourceBean source : sources) {
                if (source.getIsck()) {
                    type = source.getIndex();
                }
            }
            // Back to page 1 so the reply replaces the list instead of being appended to it.
            page = 1;
            getData();
            build.dismiss();
        });
        build.show();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so this reply never has page 1 in onSuccess and
        // goes to an append or end branch.
        page++;
        getData();
    }
}
