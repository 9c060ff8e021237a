/*
 * Supplies one page of a paged gift grid to a GridView: each instance holds the whole gift list
 * but exposes only the slice for its page index, eight gifts per page. getCount, getItem and
 * getItemId all offset by curIndex * pageSize, so a position inside the page maps into the shared
 * list. getView reuses cells through a ViewHolder and fills in name, amount, a count badge and the
 * image. It also highlights a selected gift and reports it to the ChooseCallback when one is set.
 */
package com.zenvetix.study.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.Giftbean;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    //每页显示的礼物个数
    private int pageSize = 8;
    //当前页卡编号
    private int curIndex;
    private LayoutInflater inflater;
    private List<Giftbean.GiftListBean> mDatas;
    private Context mContext;

    /**
     * May stay null, in which case binding a selected gift reports nothing.
     */
    public ChooseCallback mCallback;

    public GridViewAdapter(Context mContext, List<Giftbean.GiftListBean> mList, int index) {
        super();
        this.inflater = LayoutInflater.from(mContext);
        this.mDatas = mList;
        this.curIndex = index;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Pages before the last return pageSize and the last page returns the remainder; with 19
        // gifts, page 0 gives 19 > 8 → 8, and page 2 gives 19 > 24 false → 19 − 16 = 3; with 16
        // gifts, page 1 gives 16 > 16 false → 16 − 8 = 8.
        return mDatas.size() > (curIndex + 1) * pageSize ? pageSize : (mDatas.size() - curIndex * pageSize);
    }

    @Override
    public Giftbean.GiftListBean getItem(int index) {
        // The position is relative to the page, so position 2 on page 1 reads element 2 + 1 * 8 =
        // 10 of the shared list.
        return mDatas.get(index + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh;
        // Only a fresh cell is inflated and looked up; a recycled cell brings its ViewHolder back
        // through the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_gridview, parent, false);
            vh = new ViewHolder();
            vh.tv = (TextView) view.findViewById(R.id.textView);
            vh.tv_gold = (TextView) view.findViewById(R.id.textView_gold);
            vh.iv = (ImageView) view.findViewById(R.id.imageView);
            vh.tvGiftNum = (TextView) view.findViewById(R.id.tv_gift_num);
            vh.item_layout = (RelativeLayout) view.findViewById(R.id.item_layout);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // 显示数据
        Giftbean.GiftListBean item = getItem(position);
        vh.tv.setText(item.getName());

        vh.tv_gold.setText(item.getAmount() + "");

        // The badge shows only for a count above zero and is hidden otherwise, so a recycled cell
        // does not keep another gift's count.
        if (item.getNum() > 0) {
            vh.tvGiftNum.setText("" + item.getNum());
            vh.tvGiftNum.setVisibility(View.VISIBLE);
        } else {
            vh.tvGiftNum.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(item.getImage()).into(vh.iv);

        // The callback is called during binding, each time a selected gift is drawn, and not from
        // a tap listener.
        if (item.isSelected()) {
            vh.item_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_selector_gift));
            if (mCallback != null) {
                mCallback.Click(item);
            }
        } else {
            // Clearing the background removes a highlight that a recycled cell may carry from a
            // selected gift.
            vh.item_layout.setBackgroundDrawable(null);
        }

        return view;
    }

    class ViewHolder {
        public TextView tv, tv_gold;
        public ImageView iv;
        public TextView tvGiftNum;
        public RelativeLayout item_layout;
    }

    public void setmCallback(ChooseCallback mCallback) {
        this.mCallback = mCallback;
    }

    public interface ChooseCallback {
        void Click(Giftbean.GiftListBean giftListBean);
    }

}
