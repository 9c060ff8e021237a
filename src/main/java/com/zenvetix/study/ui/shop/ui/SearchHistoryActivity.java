/*
 * Runs the shop search page. initDataAndEvent wires the keyboard search key and a four-column
 * hot-word grid, loadData requests the hot words, and onSuccess fills the grid. Typed text, a
 * tapped hot word and the shown last search all go through search(String). That method rejects
 * blanks, overwrites the stored keyword, refreshes the last-search row and starts the result
 * screen. showHistory reads the row's text back from storage each time, so the row mirrors what is
 * stored.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.HotWordsBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.SearchTabAdapter;
import com.orhanobut.hawk.Hawk;

/**
 * Goods search from the shop tab: the search box, the last search (Hawk "SearchKey", the one
 * keyword the app keeps; the live search reads it too) and the hot words. A search opens
 * SearchResultActivity with the keyword.
 */
@ViewInject(contentViewId = R.layout.activity_search_history)
public class SearchHistoryActivity extends WrapperBaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;

    /**
     * Created in initDataAndEvent; onSuccess writes into it, so the hot-word reply can only be
     * handled after that setup.
     */
    private SearchTabAdapter hotAdapter;

    @Override
    protected void initDataAndEvent() {
        // Runs first so the last search is shown before any interaction.
        showHistory();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString().trim());
            }
            // Returning false leaves the action unconsumed, so the editor's own handling of the
            // key still runs after the search starts.
            return false;
        });
        // Four columns: ten hot words, for example, lay out as rows of 4, 4 and 2.
        rvHot.setLayoutManager(new GridLayoutManager(this, 4));
        hotAdapter = new SearchTabAdapter();
        rvHot.setAdapter(hotAdapter);
        // Hot words reach search(String) untrimmed, unlike typed text.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> search(hotAdapter.getItem(position)));
    }

    @Override
    protected void loadData() {
        getGetRealNoLoading(this, "/store/hot_words", new RequestParams().get(), HotWordsBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // The base class sees every reply first; only the hot-words URL is acted on here, so other
        // replies pass through untouched.
        if (info.getUrl().equals("/store/hot_words")) {
            hotAdapter.setNewInstance(((HotWordsBean) vo).data);
        }
    }

    private void showHistory() {
        // The row is hidden when nothing is stored, so tv_history cannot be tapped while it shows
        // no text.
        if (Hawk.contains("SearchKey")) {
            tvHistory.setText((String) Hawk.get("SearchKey"));
            tvHistory.setVisibility(View.VISIBLE);
        } else {
            tvHistory.setVisibility(View.GONE);
        }
    }

    private void search(String keyword) {
        // Covers empty and, since callers trim typed text, all-space input: "   " becomes "" and
        // stops here with a toast.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        // One key only: each search replaces the previous keyword, so the row shows the latest
        // search and nothing older.
        Hawk.put("SearchKey", keyword);
        showHistory();
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_search, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                search(etSearch.getText().toString().trim());
                break;
            case R.id.tv_history:
                // No trim here: the text came from storage, which search filled only with a
                // keyword that had passed the empty check.
                search(tvHistory.getText().toString());
                break;
        }
    }
}
