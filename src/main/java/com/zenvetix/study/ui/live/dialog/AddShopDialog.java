/*
 * Shows a full-width, bottom-anchored dialog with a searchable, paged list of goods. The
 * constructor sizes the window and binds the views, and onCreate builds the adapter and shows the
 * bean passed in. No data is fetched here: scrolling to the end and the search action both call
 * the listener's LoadMoreData with a page number and keyword. Results reach the list only when the
 * caller passes them to setData with that page. The fields page and keyword are shared by these
 * paths, so a new search resets page to 1 and later load-more calls reuse its keyword.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.AddGoodsBean;
import com.zenvetix.study.ui.live.adapter.AddLiveShopAdapter;

public class AddShopDialog extends Dialog implements OnLoadMoreListener {

    /**
     * This is created in onCreate and used by setData, so setData only works once the dialog has
     * been created.
     */
    private AddLiveShopAdapter mAddCommodityAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.add_shop_dialog_rlv)
    RecyclerView addShopDialogRlv;

    /**
     * 搜索条件
     */
    private String keyword="";
    /**
     * The current 1-based page. onLoadMore increments it before each request, and setData
     * overwrites it with the page it receives.
     */
    private int page = 1;
    private AddGoodsBean bean;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public AddShopDialog(@NonNull Context context, AddGoodsBean beans) {
        super(context, R.style.dialog_popup_bottom);
        setCanceledOnTouchOutside(true);
        //获得dialog的window窗口
        bean = beans;
        Window window = getWindow();
        //设置window背景，默认的一般都是白色
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // inside it.
        setContentView(R.layout.dialog_shop_add);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAddCommodityAdapter = new AddLiveShopAdapter();
        addShopDialogRlv.setLayoutManager(linearLayoutManager);
        addShopDialogRlv.setAdapter(mAddCommodityAdapter);
        // Registers this dialog as the load-more callback, so onLoadMore runs when the list
        // reaches its end while loading is enabled.
        mAddCommodityAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // Shows the constructor's bean as the current page, which is 1 unless setPage was called
        // before creation, so it replaces the list.
        setData(bean,page);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only on unspecified or search actions, once per action: a keyboard action
                // without a key event, or a hardware key's key-down. A new search goes back to
                // page 1 with the trimmed text.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        page=1;
                        keyword =  etSearch.getText().toString().trim();
                        mListener.LoadMoreData(page,keyword);
                    }
                }
                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });
    }

    /**
     * 设置数据
     * @param bean
     * @param page
     */
    public void setData(AddGoodsBean bean, int page){
        this.page = page;
        // Page 1 replaces the whole list and re-enables loading more, which an earlier loadMoreEnd
        // may have turned off.
        if (page==1){
            mAddCommodityAdapter.setNewInstance(bean.data);
            mAddCommodityAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }else {
            // For a later page, an empty result marks the end of the list. A non-empty result is
            // appended, so page 3 adds its rows after those of pages 1 and 2.
            if (bean.data.size() == 0) {
                mAddCommodityAdapter.getLoadMoreModule().loadMoreComplete();
                mAddCommodityAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAddCommodityAdapter.addData(bean.data);
                mAddCommodityAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, so the listener receives the next page number: 1
        // becomes 2.
        page++;
        mListener.LoadMoreData(page,keyword);
    }


    public interface LoadMoredateListener{
        void LoadMoreData(int page,String keyword);
    }

    /**
     * Both the search action and onLoadMore call this without a null check, so it must be set
     * before the user can search or scroll.
     */
    public LoadMoredateListener mListener;

    public void setmListener(LoadMoredateListener mListener) {
        this.mListener = mListener;
    }
}
