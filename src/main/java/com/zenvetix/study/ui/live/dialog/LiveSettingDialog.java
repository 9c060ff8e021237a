/*
 * Bottom-anchored settings sheet for a live session that turns two switches, two sliders from 0 to
 * 9 and five tappable filter tiles into calls on an OnLiveSettingSelect callback. The constructor
 * takes the starting beauty, whitening and mirror values, lays out the window, binds views and
 * seeds the controls before any listener is attached. The callback must be supplied through
 * setmOnSelectCallback before the user touches a control, since each click, toggle and slider
 * handler calls it directly. The microphone switch state is also stored in shared preferences
 * under "isMic" and read back on the next construction, while mirror and slider values come only
 * from the caller.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveSettingDialog extends Dialog implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "LiveSettingDialog";
    private OnLiveSettingSelect mOnSelectCallback;
    /**
     * Last value of the skMp slider; onProgressChanged resends it whenever skMb moves, because
     * setBeautyFilter always takes both levels.
     */
    private int beautyLevel = 0;            //磨皮
    /**
     * Last value of the skMb slider, resent alongside beautyLevel whenever skMp moves.
     */
    private int whiteningLevel = 0;         //美白
    private int Mic = 0;                    //麦克风
    /**
     * Boxed copy of the constructor's mirror flag, unboxed when it seeds the scJx switch.
     */
    private Boolean mirror;                 //镜像
    @BindView(R.id.sk_mp)
    AppCompatSeekBar skMp;
    @BindView(R.id.sk_mb)
    AppCompatSeekBar skMb;
    @BindView(R.id.sc_jx)
    Switch scJx;
    @BindView(R.id.sk_mkf)
    Switch skMkf;
    @BindView(R.id.tv_lj)
    TextView tvLj;
    @BindView(R.id.iv_bz)
    CircleImageView ivBz;
    @BindView(R.id.rl_bz)
    AutoRelativeLayout rlBz;
    @BindView(R.id.iv_fn)
    CircleImageView ivFn;
    @BindView(R.id.rl_fn)
    AutoRelativeLayout rlFn;
    @BindView(R.id.iv_hj)
    CircleImageView ivHj;
    @BindView(R.id.rl_hj)
    AutoRelativeLayout rlHj;
    @BindView(R.id.iv_ld)
    CircleImageView ivLd;
    @BindView(R.id.rl_ld)
    AutoRelativeLayout rlLd;
    @BindView(R.id.iv_lm)
    CircleImageView ivLm;
    @BindView(R.id.rl_lm)
    AutoRelativeLayout rlLm;
    @BindView(R.id.mopi_tv)
    TextView mopiTv;
    @BindView(R.id.meibai_tv)
    TextView meibaiTv;
    @BindView(R.id.xuanzhongyi)
    ImageView xuanzhongyi;
    @BindView(R.id.rl_bz_iv)
    AutoRelativeLayout rlBzIv;
    @BindView(R.id.xuanzhonger)
    ImageView xuanzhonger;
    @BindView(R.id.rl_fennei)
    AutoRelativeLayout rlFennei;
    @BindView(R.id.xuanzhongsan)
    ImageView xuanzhongsan;
    @BindView(R.id.rl_huaijiu)
    AutoRelativeLayout rlHuaijiu;
    @BindView(R.id.xuanzhongsi)
    ImageView xuanzhongsi;
    @BindView(R.id.rl_landiao)
    AutoRelativeLayout rlLandiao;
    @BindView(R.id.xuanzhongwu)
    ImageView xuanzhongwu;
    @BindView(R.id.rl_langman)
    AutoRelativeLayout rlLangman;

    @BindView(R.id.mengbanyi)
    View mengbanyi;
    @BindView(R.id.mengbaner)
    View mengbaner;
    @BindView(R.id.mengbansan)
    View mengbansan;
    @BindView(R.id.mengbansi)
    View mengbansi;
    @BindView(R.id.mengbanwu)
    View mengbanwu;
    public LiveSettingDialog(Context context, int beautyLevel, int whiteningLevel, int Mic, boolean mirror) {
        super(context, R.style.dialog_popup_bottom);
        this.beautyLevel=beautyLevel;
        this.whiteningLevel=whiteningLevel;
        this.Mic=Mic;
        this.mirror=mirror;
        // Zero decor padding, a transparent background, bottom gravity and MATCH_PARENT width let
        // the layout span the full screen width at the bottom edge.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        attributes.gravity = Gravity.BOTTOM;
        attributes.width =ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Content must be set before ButterKnife.bind, which looks the annotated ids up in it, and
        // binding must precede initView, which uses the bound fields.
        setContentView(R.layout.live_setting_dialog);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Initial states are applied before the listeners are attached below, so seeding the
        // controls does not fire onCheckedChanged or onProgressChanged while the callback is still
        // unset.
        scJx.setChecked(mirror);
        // The mic switch defaults to on when nothing has been stored yet.
        boolean isMic = SPUtils.getInstance().getBoolean("isMic", true);
        skMkf.setChecked(isMic);
        scJx.setOnCheckedChangeListener(this);
        skMkf.setOnCheckedChangeListener(this);
        // A max of 9 gives each slider the range 0 to 9.
        skMb.setMax(9);
        skMp.setMax(9);
        skMb.setProgress(whiteningLevel);
        skMp.setProgress(beautyLevel);
        meibaiTv.setText(whiteningLevel+"");
        mopiTv.setText(beautyLevel+"");
        skMb.setOnSeekBarChangeListener(this);
        skMp.setOnSeekBarChangeListener(this);
    }

    /**
     * Maps the five tiles to filter indexes 0 to 4 in the order rl_bz, rl_fn, rl_hj, rl_ld, rl_lm.
     * Each case shows one xuanzhong marker and one mengban view, the pair at the same position,
     * and hides the other four of each, so only the tapped tile looks selected. For example,
     * tapping rl_hj calls setFilter(2) and leaves only xuanzhongsan and mengbansan visible.
     */
    @OnClick({R.id.rl_bz, R.id.rl_fn, R.id.rl_hj, R.id.rl_ld, R.id.rl_lm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bz:
                mOnSelectCallback.setFilter(0);
                xuanzhongyi.setVisibility(View.VISIBLE);
                xuanzhonger.setVisibility(View.GONE);
                xuanzhongsan.setVisibility(View.GONE);
                xuanzhongsi.setVisibility(View.GONE);
                xuanzhongwu.setVisibility(View.GONE);
                mengbanyi.setVisibility(View.VISIBLE);
                mengbaner.setVisibility(View.GONE);
                mengbansan.setVisibility(View.GONE);
                mengbansi.setVisibility(View.GONE);
                mengbanwu.setVisibility(View.GONE);
                break;
            case R.id.rl_fn:
                mOnSelectCallback.setFilter(1);
                xuanzhongyi.setVisibility(View.GONE);
                xuanzhonger.setVisibility(View.VISIBLE);
                xuanzhongsan.setVisibility(View.GONE);
                xuanzhongsi.setVisibility(View.GONE);
                xuanzhongwu.setVisibility(View.GONE);
                mengbanyi.setVisibility(View.GONE);
                mengbaner.setVisibility(View.VISIBLE);
                mengbansan.setVisibility(View.GONE);
                mengbansi.setVisibility(View.GONE);
                mengbanwu.setVisibility(View.GONE);
                break;
            case R.id.rl_hj:
                mOnSelectCallback.setFilter(2);
                xuanzhongyi.setVisibility(View.GONE);
                xuanzhonger.setVisibility(View.GONE);
                xuanzhongsan.setVisibility(View.VISIBLE);
                xuanzhongsi.setVisibility(View.GONE);
                xuanzhongwu.setVisibility(View.GONE);
                mengbanyi.setVisibility(View.GONE);
                mengbaner.setVisibility(View.GONE);
                mengbansan.setVisibility(View.VISIBLE);
                mengbansi.setVisibility(View.GONE);
                mengbanwu.setVisibility(View.GONE);
                break;
            case R.id.rl_ld:
                mOnSelectCallback.setFilter(3);
                xuanzhongyi.setVisibility(View.GONE);
                xuanzhonger.setVisibility(View.GONE);
                xuanzhongsan.setVisibility(View.GONE);
                xuanzhongsi.setVisibility(View.VISIBLE);
                xuanzhongwu.setVisibility(View.GONE);
                mengbanyi.setVisibility(View.GONE);
                mengbaner.setVisibility(View.GONE);
                mengbansan.setVisibility(View.GONE);
                mengbansi.setVisibility(View.VISIBLE);
                mengbanwu.setVisibility(View.GONE);
                break;
            case R.id.rl_lm:
                mOnSelectCallback.setFilter(4);
                xuanzhongyi.setVisibility(View.GONE);
                xuanzhonger.setVisibility(View.GONE);
                xuanzhongsan.setVisibility(View.GONE);
                xuanzhongsi.setVisibility(View.GONE);
                xuanzhongwu.setVisibility(View.VISIBLE);
                mengbanyi.setVisibility(View.GONE);
                mengbaner.setVisibility(View.GONE);
                mengbansan.setVisibility(View.GONE);
                mengbansi.setVisibility(View.GONE);
                mengbanwu.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Tells the two switches apart by identity. Mirror forwards the checked state as is. The mic
     * switch is turned into a number: on sends setMic(0) and off sends setMic(100). Only the mic
     * state is written back to "isMic", which initView reads the next time the dialog is built.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == scJx) {
            if (isChecked) {
                mOnSelectCallback.setMirror(true);
            } else {
                mOnSelectCallback.setMirror(false);
            }
        } else if (buttonView == skMkf) {
            if (isChecked) {
                mOnSelectCallback.setMic(0);
            } else {
                mOnSelectCallback.setMic(100);
            }
            SPUtils.getInstance().put("isMic", isChecked);
        }
    }

    /**
     * Runs for every progress change, user-driven or not, since fromUser is ignored. The moved
     * slider's value updates its label and stored level, then both levels go to setBeautyFilter
     * along with the other slider's stored value. For example, with beautyLevel 3, dragging skMb
     * to 7 sets whiteningLevel to 7 and calls setBeautyFilter(3, 7).
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == skMb) {
            Log.e("LiveSettingDialog", "美白程度==========" + progress);
            meibaiTv.setText(progress + "");
            whiteningLevel = progress;
            mOnSelectCallback.setBeautyFilter(beautyLevel, progress);
        } else if (seekBar == skMp) {
            Log.e("LiveSettingDialog", "磨皮程度==========" + progress);
            mopiTv.setText(progress + "");
            beautyLevel = progress;
            mOnSelectCallback.setBeautyFilter(progress, whiteningLevel);
        }
    }

    /**
     * Touch start and stop need no action, because values are applied continuously in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Receiver of every setting change; each method fires as soon as the matching control changes,
     * not when the dialog closes.
     */
    public interface OnLiveSettingSelect {
        void setFilter(int filter);

        void setMic(int Mic);

        void setBeautyFilter(int beautyLevel, int whiteningLevel);

        void setMirror(Boolean mirror);
    }

    /**
     * Must be set before the user interacts, because the handlers call the callback
     * unconditionally.
     */
    public void setmOnSelectCallback(OnLiveSettingSelect mOnSelectCallback) {
        this.mOnSelectCallback = mOnSelectCallback;
    }
}
