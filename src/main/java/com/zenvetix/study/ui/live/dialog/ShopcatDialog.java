/*
 * Shows a list of anchor shop items in a bottom sheet and forwards user actions to an
 * UpdateDataInterface. The constructor inflates and binds the layout, sizes the window, and picks
 * controls by type. It then fills the list through setData and only afterwards attaches the radio
 * and add listeners. Type 0 shows a count label only; other types show the two-choice radio group,
 * which reports 1 or 2 through UpdateDataint, and an add button that calls AddShop and closes the
 * sheet. updata rebuilds the list for new data, and item taps go to ckitem.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.LiveAnchorShopBean;
import com.zenvetix.study.ui.live.adapter.LiveAnchorShopAdapter;
import com.zenvetix.study.utils.DialogUtil;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 直播房间购物车弹窗
 */
public class ShopcatDialog extends Dialog {


    @BindView(R.id.shop_recyclerview)
    RecyclerView shopRecyclerview;
    private Context mContext;
    private LiveAnchorShopAdapter mAdapter;
    @BindView(R.id.dfb)
    RadioButton dfb;
    @BindView(R.id.yfb)
    RadioButton yfb;
    @BindView(R.id.rg_shop)
    RadioGroup rgShop;
    /**
     * Read only when a radio changes, the add button is tapped or an item is tapped, so it can be
     * set with setGetupdata after construction but before any of those.
     */
    public UpdateDataInterface getupdata;
    @BindView(R.id.all_shop_tv)
    TextView allShopTv;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.wushuju)
    AutoLinearLayout wushuju;

    public ShopcatDialog(Context context, LiveAnchorShopBean bean, int type) {
        // All setup runs in the constructor, so the views exist before show() and updata may be
        // called right away.
        super(context, R.style.MyDialogStyle);

        setContentView(R.layout.dialog_shop_cat);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        mContext = context;
        //设置居下
        DialogUtil.setGravity(this, Gravity.BOTTOM);

        Window dialogWindow = getWindow();

        // Clearing FLAG_ALT_FOCUSABLE_IM and requesting an always-visible soft input state let
        // this window use the keyboard.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Zero decor padding together with MATCH_PARENT width lets the content span the full
        // screen width, while the height follows the content.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        if (type == 0) {
            rgShop.setVisibility(View.GONE);
            allShopTv.setVisibility(View.VISIBLE);
            // The count is the list size, or 0 when data is null; updata does not change this
            // label.
            allShopTv.setText("全部宝贝" + (bean.data == null ? 0 : bean.data.size()));
            tvAdd.setVisibility(View.GONE);
        } else {
            rgShop.setVisibility(View.VISIBLE);
            allShopTv.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
        }

        setData(type, bean);
        // Checked before the listener is attached, so the initial state triggers no UpdateDataint
        // call.
        dfb.setChecked(true);
        rgShop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.dfb:
                        getupdata.UpdateDataint(1);
                        break;
                    case R.id.yfb:
                        getupdata.UpdateDataint(2);
                        break;
                }
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getupdata.AddShop();
                dismiss();
            }
        });
    }


    private void setData(int type, LiveAnchorShopBean bean) {
        // wushuju shows for null or empty data and hides otherwise.
        if (bean.data == null || bean.data.size() == 0) {
            wushuju.setVisibility(View.VISIBLE);
        } else {
            wushuju.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Each call creates a new layout manager and adapter, so updata replaces the old adapter
        // rather than refreshing it; type is fixed in the adapter when it is created.
        mAdapter = new LiveAnchorShopAdapter(type);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        shopRecyclerview.setLayoutManager(layoutManager);
        shopRecyclerview.setAdapter(mAdapter);
        mAdapter.setNewInstance(bean.data);
        mAdapter.setItem(new LiveAnchorShopAdapter.item_ck() {
            @Override
            public void item(LiveAnchorShopBean.DataBean dataBean) {
                getupdata.ckitem(dataBean);
            }

        });
    }

    public void updata(int type, LiveAnchorShopBean bean) {
        setData(type, bean);
    }

    public void setGetupdata(UpdateDataInterface getupdata) {
        this.getupdata = getupdata;
    }

    public interface UpdateDataInterface {
        void UpdateDataint(int d);

        void ckitem(LiveAnchorShopBean.DataBean dataBean);

        void AddShop();
    }


}
