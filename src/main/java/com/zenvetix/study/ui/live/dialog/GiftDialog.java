/*
 * A gift-picking dialog pinned to the bottom of the screen. It lays out gifts eight per page, with
 * one GridView per page inside a ViewPager, plus a row of page dots, a quantity selector, and send
 * and recharge actions. The constructor only stores the gift list, the quick-quantity list and the
 * balance from Giftbean. onCreate binds views, sizes the window to full width, builds one
 * GridViewAdapter per page, and then posts message 1 so the handler builds the dots after onCreate
 * returns. A grid tap toggles the selected flag across the whole list, and the adapter's
 * ChooseCallback records the chosen gift in modelbeam. Send requires that gift and passes it with
 * the current quantity to GiftClickListener, then dismisses. onStop clears pending handler
 * messages.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.Giftbean;
import com.zenvetix.study.ui.live.adapter.GridViewAdapter;
import com.zenvetix.study.ui.live.adapter.ViewPagerAdapter;
import com.zenvetix.study.ui.live.view.CustomPopWindow;
import com.zenvetix.study.ui.live.view.DropPopMenu;
import com.zenvetix.study.ui.live.view.MenuItem;
import com.zenvetix.study.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物列表
 */
public class GiftDialog extends Dialog {

    private LayoutInflater mInflater;
    private LayoutInflater mInflaterdot;
    private List<View> mPagerList;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.tv_fs)
    TextView tvFs;
    @BindView(R.id.vt_cz)
    TextView vtCz;//充值
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    /**
     * Gifts per page; together with the list size it fixes pageCount in onCreate.
     */
    private int pageSize = 8;//一页显示的个数
    private int pageCount;//有多少页
    /**
     * Index of the dot that is currently widened; onPageScrolled shrinks this dot before widening
     * the new one.
     */
    private int curIndex = 0;//小圆点图片的当前索引
    /**
     * Quantity sent with the gift; starts at 1 until the user picks another from the menu.
     */
    private int number = 1;//默认一个礼物
    /**
     * Holds every page's adapter, so a scroll can refresh all pages, not just the visible one.
     */
    private GridViewAdapter[] arr;
    /**
     * The gift last reported by any page adapter's ChooseCallback. It is null until a choice is
     * made, and ShowGiftGiving checks that before sending.
     */
    private Giftbean.GiftListBean modelbeam;
    private List<Giftbean.GiftListBean> gifilist;
    private List<Giftbean.QuickNumBean> numBeanList;
    private String money;
    private Context mContext;

    public interface GiftClickListener {//发送礼物
        void Sendgifts(Giftbean.GiftListBean giftbean, int numm);

        void Recharge();//点击充值
    }

    public GiftClickListener giftClickListener;

    /**
     * No views exist yet at this point; they are bound in onCreate, so the fields are usable only
     * once the dialog is created.
     */
    public GiftDialog(@NonNull Context context, Giftbean giftb) {
        super(context, R.style.dialog_popup_bottom);
        this.gifilist = giftb.getGift_list();
        this.numBeanList = giftb.getQuick_num();
        this.money = giftb.getUser_virtual_amount();
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diglog_gift);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        Window window = getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM and requesting an always-visible soft input state lets
        // the window take keyboard focus when shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//可以抵消已存在的FLAG_ALT_FOCUSABLE_IM效果。
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //动态加载布局
        mInflater = LayoutInflater.from(getContext());
        tvJe.setText(money);
        // 总的页数向上取整
        pageCount = (int) Math.ceil(gifilist.size() * 1.0 / pageSize);
        arr = new GridViewAdapter[pageCount];
        mPagerList = new ArrayList<View>();

        for (int i = 0; i < pageCount; i++) {
            // 往GridView中添加一页数据,每一页都是一个GridView,gifilist是所有需要显示的数据
            final GridView gridView = (GridView) mInflater.inflate(R.layout.bottom_vp_gridview, viewpager, false);
            // Each adapter receives the whole gift list plus its page index i.
            final GridViewAdapter gridAdapter = new GridViewAdapter(getContext(), gifilist, i);
            gridView.setAdapter(gridAdapter);
            arr[i] = gridAdapter;
            //GridView条目点击事件
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Walks the full list: the entry whose index equals the clicked id flips its
                    // flag and every other entry is cleared, so at most one gift is selected. Only
                    // this page's adapter is refreshed here; the other pages pick up the change
                    // when onPageScrolled refreshes them all.
                    for (int i = 0; i < gifilist.size(); i++) {
                        Giftbean.GiftListBean model = gifilist.get(i);
                        if (i == id) {
                            if (model.isSelected()) {//选中状态
                                model.setSelected(false);
                            } else {
                                model.setSelected(true);
                            }
                        } else {
                            model.setSelected(false);
                        }
                    }
                    gridAdapter.notifyDataSetChanged();
                }
            });
            mPagerList.add(gridView);
            // modelbeam is set only from this callback; the toggling above does not reset it when
            // a gift is deselected.
            gridAdapter.setmCallback(new GridViewAdapter.ChooseCallback() {
                @Override
                public void Click(Giftbean.GiftListBean giftbean) {
                    modelbeam = giftbean;
                }
            });
        }
        viewpager.setAdapter(new ViewPagerAdapter(mPagerList, getContext()));//对ViewPager中数据初始化
        //发送消息
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    setOvalLayout();
                    break;
            }
        }
    };

    //设置小圆点
    private void setOvalLayout() {
        // Adds one dot per page, then widens the first dot to 80 pixels to mark page 0. The null
        // check returns early when pageCount is 0.
        mInflaterdot = LayoutInflater.from(getContext());
        for (int i = 0; i < pageCount; i++) {
            llDot.addView(mInflaterdot.inflate(R.layout.dot, null));
        }
        if (llDot.getChildAt(0) == null) return;
        View v = llDot.getChildAt(0).findViewById(R.id.v_dot);
        RelativeLayout.LayoutParams vp = (RelativeLayout.LayoutParams) v.getLayoutParams();
        vp.width = 80;
        v.setLayoutParams(vp);

        //小圆点的滑动事件
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < arr.length; i++) {
                    arr[i].notifyDataSetChanged();//刷新UI
                }
                //将小圆点的图片设置未选中的状态
                //llDot.getChildAt(curIndex) 表示：指第几个小圆点的布局。   .findViewById(R.id.v_dot) 表示 取这个布局中的 id 
                View v = llDot.getChildAt(curIndex).findViewById(R.id.v_dot);
                RelativeLayout.LayoutParams vp = (RelativeLayout.LayoutParams) v.getLayoutParams();
                vp.width = 10;
                v.setLayoutParams(vp);
                View a = llDot.getChildAt(position).findViewById(R.id.v_dot);
                RelativeLayout.LayoutParams ap = (RelativeLayout.LayoutParams) a.getLayoutParams();
                ap.width = 80;
                a.setLayoutParams(ap);
                curIndex = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_number, R.id.tv_fs, R.id.vt_cz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_number:
                // Builds a new menu on each tap. A nonzero number1 is taken as the quantity;
                // otherwise the quantity comes from the chosen item's id.
                final DropPopMenu popMenu = new DropPopMenu(mContext);
                popMenu.setMenuList(getMenuList());
                popMenu.setIsShowIcon(true);
                popMenu.setTriangleIndicatorViewColor(Color.WHITE);
                popMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
                popMenu.setItemTextColor(Color.BLACK);
                popMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem, int number1) {
                        if (number1 != 0) {
                            number = number1;
                            tvNumber.setText("X " + number);
                        } else {
                            number = menuItem.getItemId();
                            tvNumber.setText("X " + number);
                        }
                    }
                });
                popMenu.show(view);
                break;
            case R.id.tv_fs://赠送
                ShowGiftGiving();
                break;
            case R.id.vt_cz://充值
                ShowDialogCzz();
                break;
            default:
                break;
        }
    }


    private List<MenuItem> getMenuList() {
        List<MenuItem> list = new ArrayList<>();
        // Passes each quick number's getNum for both of the first two MenuItem arguments, with its
        // remark as the label.
        for (int i = 0; i < numBeanList.size(); i++) {
            list.add(new MenuItem(numBeanList.get(i).getNum(), numBeanList.get(i).getNum(), numBeanList.get(i).getRemark()));
        }
        return list;
    }

    //去充值
    private void ShowDialogCzz() {
        // Recharge is silently skipped when no listener has been set.
        if (giftClickListener != null) {
            giftClickListener.Recharge();
        }
    }

    //赠送礼物点击按钮
    private void ShowGiftGiving() {
        // Refuses to send until a gift has been reported by an adapter, and shows a toast instead.
        if (modelbeam == null) {
            ToastUtils.show("请选择要赠送的礼物");
            return;
        }
        // giftClickListener is called without a null check, so setGiftClickListener must be called
        // before the user can send.
        giftClickListener.Sendgifts(modelbeam, number);
        dismiss();
    }

    //点击赠送数量选择器
    private void ShowNunber(View view) {
        // Shows the quick quantities in a RecyclerView popup. The popup is shifted left by a
        // quarter of the anchor's width and up by the anchor's height plus the popup's height, so
        // it opens above the anchor.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow_gift, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.number_rlv);
        NumAdapter adapter = new NumAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .create();
        popWindow.showAsDropDown(view, -view.getWidth() / 4, -(view.getHeight() + popWindow.getHeight()));
    }

    //数量适配器 也是弹窗
    class NumAdapter extends RecyclerView.Adapter<ViewHolder> {
        ViewHolder viewHolder;

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(GiftDialog.this.getContext()).inflate(R.layout.item_number_gift, parent, false);
            viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.setValue(numBeanList.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    number = numBeanList.get(position).getNum();
                    tvNumber.setText("X " + number);
                }
            });
        }

        @Override
        public int getItemCount() {
            return numBeanList.size();
        }
    }

    /**
     * 礼物数量
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        TextView number_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.num);
            number_tv = itemView.findViewById(R.id.num_tv);
        }

        public void setValue(Giftbean.QuickNumBean quickNumBean) {
            number.setText("" + quickNumBean.getNum());
            number_tv.setText(quickNumBean.getRemark());
        }
    }

    private CustomPopWindow mCustomPopWindow;

    @Override
    protected void onStop() {
        super.onStop();
        // Removing all callbacks and messages drops message 1 if the dialog stops before the dots
        // are built, and drops any other pending messages too.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);//防止内存泄露
        }
    }

    public void setGiftClickListener(GiftClickListener giftClickListener) {
        this.giftClickListener = giftClickListener;
    }
}
