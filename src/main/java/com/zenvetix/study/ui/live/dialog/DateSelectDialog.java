/*
 * A date-and-time picker dialog that sits at the bottom of the screen. It has five wheels: year
 * 2020–2120, month, day, hour 0–23 and minute 0–59. It shows the current choice in tvTimeShow as a
 * zero-padded "yyyy-MM-dd HH:mm" string, and the confirm button passes the five raw ints to a
 * SelectDateCallback. The constructor binds the views and then runs initView, which sets the wheel
 * ranges and defaults, builds the text and registers this dialog as the listener for every wheel.
 * After that, each wheel change updates one int and its padded string, then rebuilds the whole
 * text. The confirm branch calls mSelectDateCallback without a null check, so
 * setSelectAddressCallback must be called before the user can confirm.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.zenvetix.study.R;
import com.zenvetix.study.utils.DialogUtil;

public class DateSelectDialog extends Dialog implements WheelPicker.OnItemSelectedListener {
    @BindView(R.id.wpYear)
    WheelYearPicker wpYear;
    @BindView(R.id.wpMonth)
    WheelMonthPicker wpMonth;
    @BindView(R.id.wpDay)
    WheelDayPicker wpDay;
    @BindView(R.id.tv_one)
    TextView tvOne;
    /**
     * A year-type wheel reused for the hour; initView limits it to 0–23.
     */
    @BindView(R.id.wpTime)
    WheelYearPicker wpTime;
    /**
     * A year-type wheel reused for the minute; initView limits it to 0–59.
     */
    @BindView(R.id.wpbranch)
    WheelYearPicker wpbranch;
    @BindView(R.id.time_cancel)
    TextView timeCancel;
    @BindView(R.id.time_ok)
    TextView timeOk;
    @BindView(R.id.tv_time_show)
    TextView tvTimeShow;
    Button btSure;
    private int year;
    private int month;
    private int day;
    private int time;
    private int branch;
    /**
     * Zero-padded text pieces for year, month, day, hour and minute. They are kept in step with
     * the ints so that a change to any one wheel can rebuild the full display string.
     */
    private String nian;
    private String yue;
    private String ri;
    private String shi;
    private String fen;
    private SelectDateCallback mSelectDateCallback;

    /**
     * Passing -1 for year, month or day makes the dialog start from the wheels' current values
     * instead of the given ones.
     */
    public DateSelectDialog(Context context, int year, int month, int day, int time, int branch) {
        super(context, R.style.MyDialogStyle);
        this.year = year;
        this.month = month;
        this.day = day;
        this.time = time;
        this.branch = branch;
        setContentView(R.layout.dialog_date_select);
        ButterKnife.bind(this);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        wpYear.setYearStart(2020);//开始年份
        wpYear.setYearEnd(2120);//结束年份
        wpTime.setYearStart(0);//开始
        wpTime.setYearEnd(23);//结束
        wpbranch.setYearStart(0);//开始
        wpbranch.setYearEnd(59);//结束
        // If any of year, month or day is -1, all five values are replaced, including time and
        // branch. A -1 in time or branch alone does not trigger this branch.
        if (year == -1 || month == -1 || day == -1) {
            year = wpYear.getCurrentYear();
            month = wpMonth.getCurrentMonth();
            day = wpDay.getCurrentDay();
            time = wpTime.getCurrentYear();
            branch = wpbranch.getCurrentYear();
        }
        // Values below 10 get a leading "0". For example, month 3 becomes "03", while day 12 stays
        // "12".
        if (year>=10){
            nian=year+"";
        }else {
            nian="0"+year;
        }if (month>=10){
            yue=month+"";
        }else {
            yue="0"+month;
        }if (day>=10){
            ri=day+"";
        }else {
            ri="0"+day;
        }
        if (time>=10){
            shi=time+"";
        }else {
            shi="0"+time;
        }
        if (branch>=10){
            fen=branch+"";
        }else {
            fen="0"+branch;
        }
        tvTimeShow.setText(nian + "-" + yue + "-" + ri+" "+shi+":"+fen);
        //监听选择
        wpYear.setOnItemSelectedListener(this);
        wpMonth.setOnItemSelectedListener(this);
        wpDay.setOnItemSelectedListener(this);
        wpTime.setOnItemSelectedListener(this);
        wpbranch.setOnItemSelectedListener(this);

        //如果调到当前日期，则传入
        if (year != -1 && month != -1 && day != -1) {
            wpYear.setSelectedYear(year);
            wpMonth.setSelectedMonth(month);
            // The day wheel gets its year and month before setSelectedDay, so its range matches
            // the chosen month when the day is applied.
            wpDay.setYearAndMonth(year, month);
            wpDay.setSelectedDay(day);
            wpTime.setSelectedYear(time);
            wpbranch.setSelectedYear(branch);
        }
    }

    @OnClick({R.id.time_cancel, R.id.time_ok,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_cancel:
                dismiss();
                break;
            case R.id.time_ok:
                // The callback receives the unpadded ints. The dialog stays open here; only cancel
                // dismisses it.
                mSelectDateCallback.selectDate(year, month, day,time,branch);
                break;
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Picks the field to update by the id of the wheel that fired; data is cast to int for
        // every wheel.
        switch (picker.getId()) {
            case R.id.wpYear:
                year = (int) data;
                wpDay.setYear(year);
                // Changing the year or month goes through the day wheel's setters, so syncDay
                // reads the day back to keep day and ri matching what that wheel now reports.
                syncDay();
                if (year>=10){
                    nian=year+"";
                }else {
                    nian="0"+year;
                }
                tvTimeShow.setText(nian + "-" + yue + "-" + ri+" "+shi+":"+fen);
                break;
            case R.id.wpMonth:
                month = (int) data;
                wpDay.setMonth(month);
                syncDay();
                if (month>=10){
                    yue=month+"";
                }else {
                    yue="0"+month;
                }
                tvTimeShow.setText(nian + "-" + yue + "-" + ri+" "+shi+":"+fen);
                break;
            case R.id.wpDay:
                day = (int) data;
                if (day>=10){
                    ri=day+"";
                }else {
                    ri="0"+day;
                }
                tvTimeShow.setText(nian + "-" + yue + "-" + ri+" "+shi+":"+fen);
                break;
            case R.id.wpTime:
                time = (int) data;
                // A value of 24 is displayed as "00"; any other hour is padded like the initial
                // text.
                if (time==24){
                    shi="00";
                }else {
                    if (time>=10){
                        shi=time+"";
                    }else {
                        shi="0"+time;
                    }
                }
                tvTimeShow.setText(nian + "-" + yue + "-" + ri+" "+shi+":"+fen);
                break;
            case R.id.wpbranch:
                branch = (int) data;
                // A value of 60 is displayed as "00", mirroring the hour case.
                if (branch==60){
                    fen="00";
                }else {
                    if (branch>=10){
                        fen=branch+"";
                    }else {
                        fen="0"+branch;
                    }
                }
                tvTimeShow.setText(nian + "-" + yue + "-" + ri+" "+shi+":"+fen);
                break;
        }
    }


    /**
     * Copies the day wheel's current day into day and re-pads ri, for example 7 becomes "07".
     */
    private void syncDay() {
        day = wpDay.getCurrentDay();
        ri = day >= 10 ? day + "" : "0" + day;
    }

    public void setSelectAddressCallback(SelectDateCallback callback) {
        this.mSelectDateCallback = callback;
    }



    public interface SelectDateCallback {
        void selectDate(int year, int month, int day,int time,int branch);
    }

}
