/*
 * Shows a gift income summary plus a month-filtered, paged list of gift records. loadData fixes
 * the current year and month, requests the overall summary once, then calls getData for the
 * month's totals and first page. onSuccess routes each reply by URL path, and setData either
 * replaces the list or appends to it depending on page. Scrolling to the end bumps page, and
 * confirming a new month in the picker dialog resets page to 1 before reloading.
 */
package com.zenvetix.study.ui.live.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.RewardDetailsBean;
import com.zenvetix.study.model.bean.RewardDetailsZhongBean;
import com.zenvetix.study.model.bean.RewardDetailsitemBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.my.WithdrawalMldActivity;
import com.zenvetix.study.ui.my.adapter.RewardDetailsAdapter;
import com.zenvetix.study.utils.TextSizeUtils;
import com.liys.dialoglib.LDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Calendar;

@ViewInject(contentViewId = R.layout.activity_rewarddetails)
public class RewardDetailsActivity extends WrapperBaseActivity implements OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.sy_yi)
    TextView syYi;
    @BindView(R.id.sy_er)
    TextView syEr;
    @BindView(R.id.sy_san)
    TextView sySan;
    @BindView(R.id.rewarddetails_tv_one)
    TextView rewarddetailsTvOne;
    @BindView(R.id.tixian)
    TextView tixian;
    @BindView(R.id.tj_time)
    TextView tjTime;
    @BindView(R.id.tj_er)
    TextView tjEr;
    @BindView(R.id.tj_san)
    TextView tjSan;
    @BindView(R.id.lb_rlv)
    RecyclerView lbRlv;
    /**
     * Latest replies from the summary and monthly-count requests, kept after their text is shown.
     */
    private RewardDetailsBean bean;

    private RewardDetailsZhongBean beanz;

    private RewardDetailsitemBean beanitem;
    private int limit = 10;
    /**
     * Page 1 makes setData replace the list instead of appending, so every new month must reset
     * it.
     */
    private int page = 1;
    private RewardDetailsAdapter mAdapter;

    /**
     * Start as the current date in loadData and change only when the picker is confirmed; the
     * month is 1-based.
     */
    private int SystemYear;
    private int SystemMonth;

    /**
     * Built as year + "-" + month with no zero padding, so March becomes "<year>-3", and sent as
     * the month filter.
     */
    private String month;

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1D9FF5");
        tvTitle.setText("礼物明细页");

        mAdapter = new RewardDetailsAdapter();

        lbRlv.setLayoutManager(new LinearLayoutManager(this));
        lbRlv.setAdapter(mAdapter);
        // Makes onLoadMore fire when the list is scrolled to its end while load-more is enabled.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

    }


    @Override
    protected void loadData() {
        super.loadData();
        Calendar instance = Calendar.getInstance();
        SystemYear = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        SystemMonth = instance.get(Calendar.MONTH) + 1;

        month = SystemYear + "-" + SystemMonth;
        tjTime.setText(month + "");

        // The overall summary is requested once, with a loading indicator; the monthly requests in
        // getData run without one.
        getGetReal(this, "/user/gift/index", new RequestParams().get(), RewardDetailsBean.class);
        getData();

    }

    /**
     * Both requests use the current month string; the list request also sends page and limit, so
     * it must be called after page is set.
     */
    private void getData() {
        getGetRealNoLoading(this, "/user/gift/count", new RequestParams().put("month", month).get(), RewardDetailsZhongBean.class);
        getGetRealNoLoading(this, "/user/gift/list", new RequestParams().put("month", month).put("page", page).put("limit", limit).get(), RewardDetailsitemBean.class);
    }

    /**
     * Page 1 also re-enables load-more, which a previous month may have ended. A later page that
     * is empty ends loading; otherwise the page is appended. With limit 10 and 23 records, pages 1
     * to 3 bring 10, 10 and 3, and page 4 comes back empty and ends it.
     */
    private void setData(RewardDetailsitemBean beanitem) {
        if (page == 1) {
            mAdapter.setNewInstance(beanitem.data);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            if (beanitem.data.size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(beanitem.data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    /**
     * The count reply arrives on every getData, including each load-more, so the totals line is
     * rewritten each time.
     */
    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo bean) {
        super.onSuccess(responseInfo, bean);
        String url = responseInfo.getUrl();
        if (url.equals("/user/gift/index")) {
            this.bean = (RewardDetailsBean) bean;
            syYi.setText(this.bean.getGift_amount() + "");
            syEr.setText(this.bean.getTotal_gift_amount() + "");
            sySan.setText(this.bean.getOut_gift_amount() + "");
        } else if (url.equals("/user/gift/count")) {
            this.beanz = (RewardDetailsZhongBean) bean;
            tjEr.setText("收入" + beanz.getIncome() + ";支出" + beanz.getExpend());
        } else if (url.equals("/user/gift/list")) {
            setData((RewardDetailsitemBean) bean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tixian, R.id.tj_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tixian:
                skipActivity(WithdrawalMldActivity.class);
                break;
            case R.id.tj_time:
                Timeing();
                break;
        }
    }

    /**
     * The page is incremented before getData, so the list request asks for the next page; the
     * monthly count is fetched again as well.
     */
    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    /**
     * Opens a bottom dialog at half the screen height and full width with year and month wheels;
     * the choice is applied only when the confirm button is tapped.
     */
    private void Timeing() {
        LDialog ldialog = new LDialog(this, R.layout.dialog_tiemxz).with();
        Window window = ldialog.getWindow();
        ldialog.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        ldialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
        ldialog.setHeightRatio(0.5);
        ldialog.setWidthRatio(1);
        TextView textViewtiem = ldialog.getView(R.id.time_tv);
        textViewtiem.setText(SystemYear + "-" + SystemMonth);
        // Pending year and month live in an array so the listeners can change them; it starts at
        // the current selection, so changing only the month keeps the year.
        final int[] picked = {SystemYear, SystemMonth};
        WheelYearPicker wpYear = ldialog.getView(R.id.wpYear);
        WheelMonthPicker wpMonth = ldialog.getView(R.id.wpMonth);
        TextView confirm = ldialog.getView(R.id.bt_wc);
        wpYear.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The wheel supplies each item as an Integer, unboxed here.
                picked[0] = (int) data;
                textViewtiem.setText(picked[0] + "-" + picked[1]);
                // The chosen year and month, and month, only change on confirm, when the list
                // reloads.
            }
        });
        wpMonth.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                picked[1] = (int) data;
                textViewtiem.setText(picked[0] + "-" + picked[1]);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting page makes the first reply for the new month replace the old list.
                page = 1;
                SystemYear = picked[0];
                SystemMonth = picked[1];
                month = SystemYear + "-" + SystemMonth;
                tjTime.setText(month);
                ldialog.dismiss();
                // Only the monthly count and list reload here; the overall summary is not fetched
                // again.
                getData();

            }
        });

        ldialog.show();
    }
}
