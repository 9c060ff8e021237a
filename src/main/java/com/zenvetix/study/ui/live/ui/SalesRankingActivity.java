/*
 * Shows one of several live-stream ranking lists, chosen by the type string that start passes in.
 * "0" shows product sales, "1" and "2" show the gift ranking with a radio group to switch between
 * them, and "3" shows an intimacy fan ranking. initDataAndEvent reads the intent extras, stamps
 * the current time, sets the title and background, and sends the first request. onSuccess receives
 * every response and dispatches it by request URL. The fan rankings share the paging state page
 * and limit with getData, setData and onLoadMore, while the sales list loads once with the live id
 * and has no paging.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.FansPhBean;
import com.zenvetix.study.model.bean.SalesVolumeBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;
import com.zenvetix.study.ui.live.adapter.FansPhAdapter;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Calendar;

@ViewInject(contentViewId = R.layout.activity_salesranking)
public class SalesRankingActivity extends WrapperBaseActivity implements OnLoadMoreListener {
    /**
     * Live id from the intent; only the sales request sends it.
     */
    private String id;
    /**
     * Ranking type kept as a string. The switch in initDataAndEvent and the ranking request both
     * read it, and the radio listener overwrites it with "1" or "2".
     */
    private String type;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.ph_bq)
    TextView phBq;
    @BindView(R.id.ph_rb_xs)
    RadioButton phRbXs;
    @BindView(R.id.ph_rb_y)
    RadioButton phRbY;
    @BindView(R.id.ph_RG)
    RadioGroup phRG;
    @BindView(R.id.ph_rlv)
    RecyclerView phRlv;
    @BindView(R.id.paihangban_zhutu)
    AutoLinearLayout paihangbanZhutu;
    @BindView(R.id.gengxingshijian)
    TextView gengxingshijian;
    @BindView(R.id.biaoqian_ll)
    AutoLinearLayout biaoqianLl;
    @BindView(R.id.money_type)
    TextView moneyType;

    /**
     * Adapter for the fan rankings, created only for types "1" to "3". setData and the ranking
     * branch of onSuccess use it without a null check.
     */
    private FansPhAdapter FansAdapter;
    /**
     * Page number for the ranking request, starting at 1; page 1 replaces the list and later pages
     * append to it.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold: a response with fewer items than this
     * ends load-more.
     */
    private int limit = 10;


    /**
     * The int type is sent as a string, so 3 becomes "3" and matches the string cases in
     * initDataAndEvent's switch.
     */
    public static void start(Context context, String live_id, int type) {
        Intent starter = new Intent(context, SalesRankingActivity.class);
        starter.putExtra("id", live_id);
        starter.putExtra("type", "" + type);
        context.startActivity(starter);
    }

    @Override
    protected void initDataAndEvent() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);
        // Calendar months count from 0, so one is added; September gives 8, which becomes "09"
        // below.
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        int min = ca.get(Calendar.MINUTE);
        // Values under 10 get a leading zero, so 9:05 on 3 March is shown as "-03-03 09:05" after
        // the year.
        String MYear = year >= 10 ? year + "" : "0" + year;
        String MonTime = month >= 10 ? month + "" : "0" + month;
        String DayTime = day >= 10 ? day + "" : "0" + day;
        String Hour = "00";
        if (hour == 24) {
            Hour = "00";
        } else {
            Hour = hour >= 10 ? hour + "" : "0" + hour;
        }

        String MinTime = "00";
        if (min == 60) {
            MinTime = "00";
        } else {
            MinTime = min >= 10 ? min + "" : "0" + min;
        }
        gengxingshijian.setText("更新时间:" + MYear + "-" + MonTime + "-" + DayTime + " " + Hour + ":" + MinTime);

        // A type outside "0" to "3" matches no case, which leaves the title unset and sends no
        // request; the extra must be present, because switching on a null String throws.
        switch (type) {
            case "0":
                tvTitle.setText("商品销量排行榜");
                phBq.setText("产品销量");
                biaoqianLl.setVisibility(View.GONE);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.xlpanghangbg);
                paihangbanZhutu.setBackgroundDrawable(drawable1);
                // The sales ranking loads in a single request without paging; onSuccess builds its
                // list.
                getGetReal(SalesRankingActivity.this, "/anchor/live/product/sales", new RequestParams().put("live_id", id).get(), SalesVolumeBean.class);
                break;
            case "1":
            case "2":
                // Reset so that the first response goes through setData's replace branch.
                page = 1;
                tvTitle.setText("礼物排行榜");
                phRG.setVisibility(View.VISIBLE);
                phBq.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.mipmap.liwupaihangban);
                paihangbanZhutu.setBackgroundDrawable(drawable);
                FansAdapter = new FansPhAdapter();
                phRlv.setLayoutManager(new LinearLayoutManager(this));
                phRlv.setAdapter(FansAdapter);
                // Scrolling to the end calls onLoadMore, which fetches the next page.
                FansAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
                FansAdapter.setFollowListener(new FansPhAdapter.followListener() {
                    @Override
                    public void follow(FansPhBean.ListBean item, Boolean isFollow) {
                        if (isFollow) {
                            // Following and unfollowing use the same endpoint, type 1 to follow
                            // and 0 to unfollow the item's user; the reply only produces a toast
                            // in onSuccess.
                            getPostReal(SalesRankingActivity.this, "/user/handle_follow", new RequestParams()
                                    .put("follow_uid", item.getUid())
                                    .put("type", 1).get(), BaseVo.class);
                        } else {
                            getPostReal(SalesRankingActivity.this, "/user/handle_follow", new RequestParams()
                                    .put("follow_uid", item.getUid())
                                    .put("type", 0).get(), BaseVo.class);
                        }
                    }
                });
                // Pre-selects the radio button for the starting type. This runs before the change
                // listener is registered, so it does not send a second request.
                if (this.type.equals("1")) {
                    phRbXs.setChecked(true);
                } else if (this.type.equals("2")) {
                    phRbY.setChecked(true);
                }
                getData();
                phRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // Switching tabs restarts at page 1 with the new type, so setData replaces
                        // the list instead of appending to it.
                        if (i == R.id.ph_rb_xs) {
                            page = 1;
                            type = "1";
                            getData();
                        } else {
                            page = 1;
                            type = "2";
                            getData();
                        }
                    }
                });
                break;
            case "3":
                page = 1;
                tvTitle.setText("亲密度排行榜");
                phBq.setText("粉丝榜");
                moneyType.setText("亲密值");
                Drawable drawable2 = getResources().getDrawable(R.mipmap.qinmidupaihangban);
                paihangbanZhutu.setBackgroundDrawable(drawable2);
                FansAdapter = new FansPhAdapter();
                phRlv.setLayoutManager(new LinearLayoutManager(this));
                phRlv.setAdapter(FansAdapter);
                FansAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
                FansAdapter.setFollowListener(new FansPhAdapter.followListener() {
                    @Override
                    public void follow(FansPhBean.ListBean item, Boolean isFollow) {
                        if (isFollow) {
                            getPostReal(SalesRankingActivity.this, "/user/handle_follow", new RequestParams()
                                    .put("follow_uid", item.getUid())
                                    .put("type", 1).get(), BaseVo.class);
                        } else {
                            getPostReal(SalesRankingActivity.this, "/user/handle_follow", new RequestParams()
                                    .put("follow_uid", item.getUid())
                                    .put("type", 0).get(), BaseVo.class);
                        }
                    }
                });
                getData();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through SalesRankingActivity_ViewBinding's
        // constructor.
        ButterKnife.bind(this);
    }

    private FansPhBean bean;//粉丝排行
    private BaseRecyclerAdapter mAdapter;//销量排行


    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        // Responses are told apart by their request URL; any other URL gets only the base class
        // handling.
        if (url.equals("/anchor/live/product/sales")) {
            SalesVolumeBean list = (SalesVolumeBean) vo;
            if (list == null) {
                return;
            }
            // Ranks are numbered in the server's order from 1; with three products, the third one
            // shows 3.
            for (int i = 0; i < list.data.size(); i++) {
                SalesVolumeBean.DataBean dataBean = list.data.get(i);
                dataBean.setPh(i + 1);
            }
            // A new adapter is built on every sales response, replacing whatever the list showed
            // before.
            mAdapter = new BaseRecyclerAdapter<SalesVolumeBean.DataBean>(SalesRankingActivity.this, R.layout.item_salesranking, list.data) {
                @Override
                public void convert(BaseViewHolder holder, SalesVolumeBean.DataBean mdata) {
                    holder.setText(R.id.salesranking_nunber, mdata.getPh() + "");
                    holder.setText(R.id.salesranking_title, mdata.getTitle());
                    TextView salesranking_tv_type = holder.itemView.findViewById(R.id.salesranking_tv_type);
                    holder.setText(R.id.salesranking_tv_xl, mdata.getSale_num() + "");
                    holder.setText(R.id.salesranking_tv_xse, mdata.getSale_amount() + "");
                    holder.setText(R.id.salesranking_yjsr, mdata.getSale_rebate());
                    holder.setImageByUrl(R.id.salesranking_iv, mdata.getImage());
                }
            };
            phRlv.setLayoutManager(new LinearLayoutManager(this));
            phRlv.setAdapter(mAdapter);
        } else if (url.equals("/anchor/live/ranking")) {
            bean = (FansPhBean) vo;
            setData(bean);
            // A short page means there is no more data. With limit 10, a first page of 7 items
            // ends load-more right after setData has enabled it.
            if (bean.getList().size() < limit) {
                FansAdapter.getLoadMoreModule().loadMoreComplete();
                FansAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else if (url.equals("/user/handle_follow")) {
            showToast(info.getMsg());
        }

    }

    /**
     * Only the back icon acts, closing the screen; tv_function clicks fall through to the default
     * branch.
     */
    @OnClick({R.id.iv_back, R.id.tv_function})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page advances before fetching, so getData sends the next page number.
        page++;
        getData();
    }

    private void getData() {
        getGetReal(this, "/anchor/live/ranking", new RequestParams()
                .put("type", type)
                .put("page", page)
                .put("limit", limit).get(), FansPhBean.class);
    }

    private void setData(FansPhBean bean) {
        // The first page replaces the data and re-enables load-more, which an earlier end state
        // may have turned off.
        if (page == 1) {
            FansAdapter.setNewInstance(bean.getList());
            FansAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            // An empty later page ends load-more without changing the list; otherwise the items
            // are appended and load-more can fire again.
            if (bean.getList().size() == 0) {
                FansAdapter.getLoadMoreModule().loadMoreComplete();
                FansAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                FansAdapter.addData(bean.getList());
                FansAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }
}
