/*
 * Binds live-room product rows for a RecyclerView. The product's activity type picks the title
 * decoration and whether stock or a sales progress block is shown, and the mode passed to the
 * constructor picks the action button. Mode 0 shows an earnings label instead of a button, mode 1
 * a release button and mode 2 a promote button. The button posts a BusEvent_shop_id on the default
 * EventBus carrying the product's live_product_id, and a tap on the whole row goes to the item_ck
 * listener set through setItem.
 */
package com.zenvetix.study.ui.live.adapter;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.LiveAnchorShopBean;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.live.view.BusEvent_shop_id;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zenvetix.study.utils.TextViewHelper;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class LiveAnchorShopAdapter extends BaseQuickAdapter<LiveAnchorShopBean.DataBean, BaseRecyclerHolder> {
    /**
     * Display mode fixed at construction; 0, 1 and 2 are handled by both switches below, and any
     * other value leaves the button and earnings views as the layout or a recycled row left them.
     */
    private int mtepy;

    public LiveAnchorShopAdapter(int type) {
        super(R.layout.item_shop_cat_live);
        mtepy = type;

    }

    @Override
    protected void convert(BaseRecyclerHolder holder, LiveAnchorShopBean.DataBean item) {
        TextView tvStock = (TextView) holder.itemView.findViewById(R.id.anchor_shop_tv_liu); // 库存
        TextView tv_fb = (TextView) holder.itemView.findViewById(R.id.anchor_shop_tv_si);
        TextView tvShareProfit = (TextView) holder.itemView.findViewById(R.id.anchor_shop_tv_wu);
        AutoRelativeLayout autoRelativeLayout = (AutoRelativeLayout) holder.itemView.findViewById(R.id.anchor_shop_rl_jd);
        ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.pb_bar);
        holder.setImageManager(getContext(), R.id.anchor_shop_iv, item.getImage());

        // The activity type is compared as a string, and getActivity() and its type are read
        // without a check, so both must be non-null; type "0" shows the plain title with remaining
        // stock and hides the progress block, and a type outside "0" to "3" leaves these views
        // unchanged.
        if (item.getActivity().getType().equals("0")) {
            holder.setText(R.id.anchor_shop_tv_yi, item.getTitle());
            tvStock.setVisibility(View.VISIBLE);

            autoRelativeLayout.setVisibility(View.GONE);
            tvStock.setText("剩余库存：" + item.getStock());
        } else if (item.getActivity().getType().equals("1")) {
            // Types "1", "2" and "3" differ only in the key passed to TextViewHelper.setLeftImage
            // for the title; each shows the progress block with sales and percent.
            holder.setText(R.id.anchor_shop_tv_yi, TextViewHelper.setLeftImage(getContext(), "4", item.getTitle()));
            tvStock.setVisibility(View.GONE);
            autoRelativeLayout.setVisibility(View.VISIBLE);

            progressBar.setProgress(item.getPercent());
            holder.setText(R.id.tv_bought, "已抢" + item.getSales() + "件");
            // The same percent drives the progress bar and the label, e.g. 45 gives "45%".
            holder.setText(R.id.tv_percent, String.format("%d%s", item.getPercent(), "%"));

        } else if (item.getActivity().getType().equals("2")) {
            holder.setText(R.id.anchor_shop_tv_yi, TextViewHelper.setLeftImage(getContext(), "5", item.getTitle()));
            tvStock.setVisibility(View.GONE);
            autoRelativeLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(item.getPercent());
            holder.setText(R.id.tv_bought, "已抢" + item.getSales() + "件");
            holder.setText(R.id.tv_percent, String.format("%d%s", item.getPercent(), "%"));

        } else if (item.getActivity().getType().equals("3")) {
            holder.setText(R.id.anchor_shop_tv_yi, TextViewHelper.setLeftImage(getContext(), "6", item.getTitle()));
            tvStock.setVisibility(View.GONE);
            autoRelativeLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(item.getPercent());
            holder.setText(R.id.tv_bought, "已抢" + item.getSales() + "件");
            holder.setText(R.id.tv_percent, String.format("%d%s", item.getPercent(), "%"));

        }

        TextView tvOriginalPrice = holder.getView(R.id.anchor_shop_tv_er);
        tvOriginalPrice.setText("¥" + item.getDel_price());
        // The anti-alias flag is set together with strike-through because setFlags replaces every
        // paint flag at once.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.setText(R.id.add_tv_xh, item.getNunber() + "");

        // Price and points are combined, e.g. price "9.9" with 20 points gives "￥9.9+20 积土币";
        // zoomOutTextSize is applied to the last three characters, which are the points word.
        String format = String.format("￥%s+%d 积土币", item.getPrice(), item.getIntegral());
        if (item.getIntegral() > 0) {  //判断积分是否大于零
            holder.setText(R.id.anchor_shop_tv_san, TextSizeUtils.zoomOutTextSize(format, format.length() - 3, format.length()));
        } else {
            // With zero or negative points, only the price is shown.
            holder.setText(R.id.anchor_shop_tv_san, String.format("￥%s", item.getPrice()));
        }
        switch (mtepy) {
            case 0:
                tv_fb.setVisibility(View.GONE);
                // The earnings label appears only for a positive share profit.
                if (item.getShare_profit() > 0) {
                    tvShareProfit.setVisibility(View.VISIBLE);
                    tvShareProfit.setText("赚¥" + item.getShare_profit());
                } else {
                    tvShareProfit.setVisibility(View.GONE);
                }
                break;
            case 1:
                tv_fb.setVisibility(View.VISIBLE);
                tv_fb.setText("发布");
                TextSizeUtils.setbg(tv_fb, "#E53C40");
                tvShareProfit.setVisibility(View.GONE);
                break;
            case 2:
                tv_fb.setVisibility(View.VISIBLE);
                tvShareProfit.setVisibility(View.GONE);
                tv_fb.setText("推广");
                TextSizeUtils.setbg(tv_fb, "#E53C40");
                break;
        }

        // The listener is attached again on every bind so it captures the current row's product;
        // in mode 0 the button is hidden and a click does nothing.
        tv_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (mtepy) {
                    case 1:
                        BusEvent_shop_id.DataBean dataBean = new BusEvent_shop_id.DataBean();
                        dataBean.setProduct_id(item.getLive_product_id());
                        EventBus.getDefault().post(new BusEvent_shop_id(BusEvent_shop_id.Type.RELEASE, "liveshop", dataBean));

                        break;
                    case 2:
                        BusEvent_shop_id.DataBean dataBean1 = new BusEvent_shop_id.DataBean();
                        dataBean1.setProduct_id(item.getLive_product_id());
                        EventBus.getDefault().post(new BusEvent_shop_id(BusEvent_shop_id.Type.EXTENSION, "liveshop", dataBean1));
                        // After posting the promote event, LiveUtils.countdown is run on the same
                        // button.
                        LiveUtils.countdown(tv_fb);
                        break;
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("商品id", "=========== " + item.getId());
                // The outer-class qualifier is needed because inside this listener the name item
                // means the bound bean; setItem must have been called before a row is tapped.
                LiveAnchorShopAdapter.this.item.item(item);
            }
        });

    }

    /**
     * Row-tap listener, public and also set through setItem.
     */
    public item_ck item;

    public void setItem(item_ck item) {
        this.item = item;
    }

    // 监听商品item
    public interface item_ck {
        void item(LiveAnchorShopBean.DataBean dataBean);
    }
}
