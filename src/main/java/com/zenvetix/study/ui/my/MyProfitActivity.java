/*
 * Earnings screen with a title bar and two bottom dialogs, one for choosing a year and month and
 * one for choosing an earnings category. Views are bound in onCreate after the base class has run,
 * and the title is styled in initDataAndEvent. A click handler picks the dialog by view id. Each
 * dialog writes its choice into the year, month or type fields and only closes when its done
 * button is tapped. A new dialog, adapter and category list are built on every tap.
 */
package com.zenvetix.study.ui.my;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.ScreenBean;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;
import com.zenvetix.study.utils.TextSizeUtils;
import com.liys.dialoglib.LDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

@ViewInject(contentViewId = R.layout.activity_myprofit)
public class MyProfitActivity extends WrapperBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.ck_sx)
    TextView ckSx;
    @BindView(R.id.ck_time)
    TextView ckTime;

    /**
     * Category name picked in the screen dialog; set to "" when the picked item is tapped again.
     */
    private String type;
    /**
     * Month and year shown in the time dialog label, seeded from the pickers each time the dialog
     * opens.
     */
    private int month;
    private int year;

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg,"#1EA0F5");
        tvTitle.setText("我的收益");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate so the views are looked up after the base class has run.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.ck_sx, R.id.ck_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ck_sx:
                screen();  //筛选
                break;
            case R.id.ck_time:
                time();
                break;
        }
    }

    private void time() {
        // Built from dialog_time and shown at the bottom, with outside taps cancelling it and a
        // transparent background.
        LDialog build = new LDialog(this, R.layout.dialog_time).with();
        Window window = build.getWindow();
        build.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        build.setBgColor(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is first stretched to full size; the LDialog ratios then give it half the
        // screen height and the full width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        build.setHeightRatio(0.5);
        build.setWidthRatio(1);

        WheelYearPicker wpYear = (WheelYearPicker) build.getView(R.id.wpYear);
        WheelMonthPicker wpMonth = (WheelMonthPicker) build.getView(R.id.wpMonth);
        TextView timeTv = (TextView) build.getView(R.id.time_tv);

        TextView screenWc = (TextView) build.getView(R.id.screen_wc);

         // Seeds both fields from the pickers so the label has a value before any scroll; there is
         // no zero padding, so month 3 gives a label ending in "-3".
         year = wpYear.getCurrentYear();
         month = wpMonth.getCurrentMonth();
        timeTv.setText(year+"-"+month);

        // One listener serves both pickers and tells them apart by view id. Each change rebuilds
        // the label from both fields, so changing the year keeps the last month. The (int) casts
        // assume the pickers deliver Integer data.
        WheelPicker.OnItemSelectedListener listener=new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                switch (picker.getId()){
                    case R.id.wpYear:
                        year= (int) data;
                        timeTv.setText(year+"-"+month);
                        break;
                    case R.id.wpMonth:
                        month= (int) data;
                        timeTv.setText(year+"-"+month);
                        break;
                }
            }
        };

        //设置监听值改变事件
        wpYear.setOnItemSelectedListener(listener);
        wpMonth.setOnItemSelectedListener(listener);

        screenWc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                build.dismiss();
            }
        });

        build.show();
    }


    private void screen() {
        // Same bottom-dialog setup as time(), but with the dialog_screen layout.
        LDialog build = new LDialog(this, R.layout.dialog_screen).with();
        Window window = build.getWindow();
        build.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        build.setBgColor(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        build.setHeightRatio(0.5);
        build.setWidthRatio(1);

        // Six fixed categories, the first being the all-inclusive one.
        List<ScreenBean> list = new ArrayList<>();
        ScreenBean bean = new ScreenBean("全部");
        ScreenBean bean1 = new ScreenBean("推广收益");
        ScreenBean bean2 = new ScreenBean("分享收益");
        ScreenBean bean3 = new ScreenBean("直播带货收益");
        ScreenBean bean4 = new ScreenBean("直播礼物收益");
        ScreenBean bean5 = new ScreenBean("直播回放收益");
        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);

        // Each row is painted grey when bound. A tap toggles that item's isck flag and its
        // background, and sets type to the item's name or to "". Items toggle on their own, so
        // several can be blue while type holds only the last tap: tapping A then B leaves both
        // blue with type B, and tapping B again leaves A blue with type "".
        BaseRecyclerAdapter<ScreenBean> mAdapter = new BaseRecyclerAdapter<ScreenBean>(this, R.layout.item_jb, list) {
            @Override
            public void convert(BaseViewHolder holder, ScreenBean screenBean) {
                TextView tv = (TextView) holder.getView(R.id.item_jb);
                holder.setText(R.id.item_jb,screenBean.getName());
                tv.setBackgroundDrawable(MyProfitActivity.this.getResources().getDrawable(R.drawable.grey_17dp));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!screenBean.isIsck()){
                            screenBean.setIsck(true);
                            Drawable drawable = MyProfitActivity.this.getResources().getDrawable(R.drawable.blue_17dp);
                            tv.setBackgroundDrawable(drawable);
                            MyProfitActivity.this.type = screenBean.getName();
                        }else {
                            screenBean.setIsck(false);
                            Drawable drawable = MyProfitActivity.this.getResources().getDrawable(R.drawable.grey_17dp);
                            tv.setBackgroundDrawable(drawable);
                            MyProfitActivity.this.type = "";
                        }
                    }
                });
            }
        };

        RecyclerView rlv = (RecyclerView) build.getView(R.id.screen_rlv);
        TextView screenWc = (TextView) build.getView(R.id.screen_wc);

        // Three columns, so the six categories fill two rows.
        rlv.setLayoutManager(new GridLayoutManager(this, 3));
        rlv.setAdapter(mAdapter);

        screenWc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                build.dismiss();
            }
        });
        build.show();
    }

}
