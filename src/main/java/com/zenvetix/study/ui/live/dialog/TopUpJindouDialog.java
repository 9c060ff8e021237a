/*
 * Shows a bottom-anchored, full-width dialog with the user's virtual and wallet balances, a
 * four-column grid of recharge packages taken from the supplied JinDouBean, and a choice of
 * payment method, then hands the chosen package and a method code to a RechargeListener. onCreate
 * needs a non-empty recharge list: it marks the first package selected and makes it the current
 * bean. Grid taps update the shared selected flags and bean, while the radio group and the three
 * payment rows both write the shared type field. The confirm view calls Submit, which invokes the
 * listener and dismisses, so setmListener must be called before the user confirms.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.JinDouBean;
import com.zenvetix.study.utils.DialogUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class TopUpJindouDialog extends Dialog {


    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until the dialog has been
     * created.
     */
    @BindView(R.id.jindou_tv_yue)
    TextView jindouTvYue;
    @BindView(R.id.jindou_rlv)
    RecyclerView jindouRlv;
    @BindView(R.id.jindou_rd_yi)
    RadioButton jindouRdYi;
    @BindView(R.id.jindou_rd_er)
    RadioButton jindouRdEr;
    @BindView(R.id.jindou_rd_san)
    RadioButton jindouRdSan;
    @BindView(R.id.jindou_rg)
    RadioGroup jindouRg;
    @BindView(R.id.iv_yue)
    ImageView ivYue;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.jindou_tv_xy)
    TextView jindouTvXy;
    @BindView(R.id.jindou_tv_cz)
    TextView jindouTvCz;
    @BindView(R.id.jindou_qb_yue)
    TextView jindouQbYue;
    @BindView(R.id.ll_wechat)
    AutoLinearLayout llWechat;
    @BindView(R.id.ll_alipay)
    AutoLinearLayout llAlipay;
    @BindView(R.id.rl_balance)
    AutoRelativeLayout rlBalance;
    /**
     * Taken from mjindou in onCreate; the adapter reads it, and item taps change each entry's
     * selected flag in place rather than copying the list.
     */
    private List<JinDouBean.RechargeListBean> listBean;
    /**
     * Payment method code passed to the listener: 2 for jindou_rd_yi or ll_wechat, 1 for
     * jindou_rd_er or ll_alipay, 0 for jindou_rd_san or rl_balance; it starts at 2 to match the
     * radio button checked in onCreate.
     */
    private int type = 2;
    /**
     * Currently chosen package, set to the first entry in onCreate and replaced on each grid tap.
     */
    JinDouBean.RechargeListBean bean;
    private JinDouBean mjindou;
    public RechargeListener mListener;

    /**
     * Receives the chosen package and the type code when the user confirms.
     */
    public interface RechargeListener {
        void Recharge(JinDouBean.RechargeListBean bean, int type);
    }

    /**
     * Only stores the data; the bean is first read in onCreate, which runs when the dialog is
     * first shown.
     */
    public TopUpJindouDialog(Context context, JinDouBean jinDouBean) {
        super(context);
        this.mjindou = jinDouBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_topupjindou);
        ButterKnife.bind(this);

        // 设置背景颜色
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 设置对话框显示底部
        DialogUtil.setGravity(this, Gravity.BOTTOM);


        // 允许输入法并始终显示软键盘
        Window window = getWindow();
        // Clearing this flag lets the window take input-method focus, so the soft-input mode set
        // next can take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // 设置对话框内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置Dialog的宽为屏幕宽
        WindowManager.LayoutParams lp = window.getAttributes();
        // Applied after the decor padding is cleared, so the dialog spans the full screen width
        // while its height follows the content.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // mjindou must be non-null here; the balances are concatenated with an empty string so any
        // numeric type becomes text.
        listBean = mjindou.getRecharge_list();
        jindouTvYue.setText(mjindou.getUser_virtual_amount() + "");
        jindouQbYue.setText("(剩余" + mjindou.getUser_balance() + "）");

        // Needs at least one package: index 0 is pre-selected so the grid highlights it and Submit
        // has a bean without any tap.
        listBean.get(0).setSelected(true);
        TopuppackageAdapter adapter = new TopuppackageAdapter();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        jindouRlv.setLayoutManager(manager);
        jindouRlv.setAdapter(adapter);

        jindouRdYi.setChecked(true);
        jindouRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the three buttons leave type unchanged.
                switch (checkedId) {
                    case R.id.jindou_rd_yi:
                        type = 2;
                        break;
                    case R.id.jindou_rd_er:
                        type = 1;
                        break;
                    case R.id.jindou_rd_san:
                        type = 0;
                        break;
                }
            }
        });
        // Kept in step with the selected flag set above, so the highlighted item and the submitted
        // package agree.
        bean = listBean.get(0);
    }


    /**
     * Handles the confirm view jindou_tv_cz and the three payment rows; jindou_tv_xy is bound here
     * but its case does nothing.
     */
    @OnClick({R.id.jindou_tv_xy, R.id.jindou_tv_cz, R.id.ll_wechat, R.id.ll_alipay, R.id.rl_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jindou_tv_xy:
                break;
            case R.id.jindou_tv_cz:
                Submit();
                break;
            case R.id.ll_wechat://点击微信

                // Each row tap gives the chosen row the czxz background and the other two the grey
                // one, then sets type to that row's code; the radio group's checked button is not
                // changed.
                llWechat.setBackgroundResource(R.mipmap.czxz);
                llAlipay.setBackgroundResource(R.drawable.grey_q_bg);
                rlBalance.setBackgroundResource(R.drawable.grey_q_bg);
                type = 2;

                break;
            case R.id.ll_alipay://点击支付宝

                llWechat.setBackgroundResource(R.drawable.grey_q_bg);
                llAlipay.setBackgroundResource(R.mipmap.czxz);
                rlBalance.setBackgroundResource(R.drawable.grey_q_bg);
                type = 1;

                break;
            case R.id.rl_balance://点击余额

                llWechat.setBackgroundResource(R.drawable.grey_q_bg);
                llAlipay.setBackgroundResource(R.drawable.grey_q_bg);
                rlBalance.setBackgroundResource(R.mipmap.czxz);
                type = 0;

                break;
        }
    }

    private void Submit() {
        // Shows a toast and stops if no package is chosen; otherwise passes bean and type to
        // mListener and closes the dialog.
        if (bean == null) {
            ToastUtils.show("请选择充值金额");
            return;
        }
        if (type == 3) {
            ToastUtils.show("请选择支付方式");
            return;
        }

        mListener.Recharge(bean, type);// 回调
        dismiss();
    }

    public void setmListener(RechargeListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Renders listBean and keeps a single selection: a tap clears every entry's flag except the
     * tapped one and redraws the grid.
     */
    class TopuppackageAdapter extends RecyclerView.Adapter<TopViewHolder> {

        TopViewHolder mViewHolder;

        @Override
        public TopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_jindou, parent, false);
            mViewHolder = new TopViewHolder(view);
            return mViewHolder;
        }


        @Override
        public void onBindViewHolder(final TopViewHolder holder, final int position) {
            holder.setValue(listBean.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares by reference, so only the tapped object is selected even if two
                    // entries are equal; for example, tapping position 2 in a list of 4 clears
                    // entries 0, 1 and 3 and makes entry 2 the bean.
                    for (int i = 0; i < listBean.size(); i++) {
                        if (listBean.get(position) == listBean.get(i)) {
                            listBean.get(i).setSelected(true);
                            bean = listBean.get(i);
                        } else {
                            listBean.get(i).setSelected(false);
                        }
                    }
                    // Redraws every item because the previously selected one may be anywhere in
                    // the list.
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return listBean.size();
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        AutoLinearLayout relativeLayout;

        TextView textView1;

        public TopViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_jd_jd);
            textView1 = itemView.findViewById(R.id.item_jd_money);
            relativeLayout = itemView.findViewById(R.id.is_ck);
        }

        /**
         * Shows count and price, and styles the item by its selected flag; both branches set the
         * background and both text colours, so a recycled holder never keeps another item's look.
         */
        public void setValue(JinDouBean.RechargeListBean o) {
            textView.setText(o.getNum() + "");
            textView1.setText(o.getPrice() + "");
            if (o.isSelected()) {
                relativeLayout.setBackgroundResource(R.mipmap.czxz);
                textView.setTextColor(getContext().getResources().getColor(R.color.jindou));
                textView1.setTextColor(getContext().getResources().getColor(R.color.jindou));
            } else {
                relativeLayout.setBackgroundResource(R.drawable.grey_q_bg);
                textView.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
                textView1.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
            }
        }
    }
}
