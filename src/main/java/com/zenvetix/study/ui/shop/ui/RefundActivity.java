/*
 * Builds the after-sale request screen: it reads an order id and an ids string from the launching
 * Intent, fetches the refundable products and the reason lists, and posts the application.
 * Choosing one of three refund types stores its position in index, which picks the matching reason
 * list from the server reply and is sent as type, with is_receive 0 only for the first type.
 * Picked images are compressed and uploaded one at a time, and the returned URLs are kept in
 * imgList ahead of a trailing "0" placeholder. Every server reply comes back through onSuccess,
 * which branches on the request URL.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.ImgBean;
import com.zenvetix.study.model.bean.Reason;
import com.zenvetix.study.model.bean.ReasonBean;
import com.zenvetix.study.model.bean.RefundInfo;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.picselector.GlideEngine;
import com.zenvetix.study.ui.shop.adapter.RefundAdapter;
import com.zenvetix.study.ui.shop.adapter.RefundImgAdapter;
import com.zenvetix.study.ui.shop.adapter.RefundTabAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@ViewInject(contentViewId = R.layout.activity_refund)
public class RefundActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_tabs)
    RecyclerView rvTabs;
    /**
     * List order follows tv_type1, tv_type2, tv_type3, so a list position equals the refund type
     * index that textCheck and submitData use.
     */
    @BindViews({R.id.tv_type1, R.id.tv_type2, R.id.tv_type3})
    List<TextView> tabs;

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private RefundAdapter adapter;
    private RefundTabAdapter tabAdapter;
    private RefundInfo refundInfo;
    private ReasonBean reasonBean;
    /**
     * Stays 0 when the Intent carries no order_id extra.
     */
    private int order_id;
    private String ids;
    /**
     * Selected refund type, 0 to 2; it starts at 0, so the first type tab and its reason list are
     * shown until the user picks another.
     */
    private int index;
    /**
     * Rebuilt by setTabsData and handed to tabAdapter; the tab click listener edits the isCheck
     * flags of these same objects.
     */
    private List<Reason> reasonList = new ArrayList<>();
    /**
     * Uploaded image URLs, newest first, followed by the "0" placeholder entry that the grid shows
     * as the add slot.
     */
    private List<String> imgList = new ArrayList<>();
    private RefundImgAdapter imgAdapter;
    /**
     * Message of the checked reason; setTabsData sets it to the first reason of the chosen type,
     * and a tap on a tab replaces it. It stays null until the reason reply arrives.
     */
    private String reasonMessage;

    /**
     * Views and adapters are set up before the requests go out, because the replies are written
     * straight into those adapters; textCheck then marks the starting type tab.
     */
    @Override
    protected void initDataAndEvent() {
        initView();
        getData();
        textCheck(index);
    }

    private void initView() {
        tvTitle.setText("售后申请");
        order_id = getIntent().getIntExtra("order_id", 0);
        ids = getIntent().getStringExtra("ids");

        adapter = new RefundAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvTabs.setLayoutManager(manager);
        tabAdapter = new RefundTabAdapter();
        rvTabs.setAdapter(tabAdapter);
        // Marks only the tapped reason as checked, clears the others and stores the tapped
        // message; with an empty list nothing changes.
        tabAdapter.setOnClickListener(position -> {
            if (reasonList != null && reasonList.size() > 0) {
                for (int i = 0; i < reasonList.size(); i++) {
                    if (i == position) {
                        reasonList.get(position).isCheck = true;
                        reasonMessage = reasonList.get(position).message;
                    } else
                        reasonList.get(i).isCheck = false;
                    tabAdapter.notifyDataSetChanged();
                }
            }
        });

        // "0" marks the add-image slot
        imgList.add("0");
        // Three columns, so the placeholder plus at most three uploads fill up to two rows.
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new RefundImgAdapter();
        rvImg.setAdapter(imgAdapter);
        imgAdapter.setNewInstance(imgList);
        imgAdapter.setOnClickListener(position -> {
            // A tap on any cell opens the picker only while fewer than three images are uploaded:
            // with imgList ["u3","u2","u1","0"] the size is 4 and taps do nothing.
            if (imgList.size() < 4) selectImage();
        });
    }

    /**
     * The product request uses the loading variant and the reason request does not; both replies
     * are told apart in onSuccess by their URL.
     */
    private void getData() {
        RequestParams params = new RequestParams()
                .put("order_id", order_id)
                .put("ids", ids);
        getGetReal(this, "/order/refund/product", params.get(), RefundInfo.class);

        RequestParams params1 = new RequestParams();
        getGetRealNoLoading(this, "/order/refund/reason", params1.get(), ReasonBean.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                //申请售后
                submitData();
                break;
            case R.id.tv_type1:
                //仅退款
                index = 0;
                textCheck(0);
                setTabsData(index);
                tvStatus.setText("未收到货，仅退款");
                break;
            case R.id.tv_type2:
                index = 1;
                textCheck(1);
                setTabsData(index);
                tvStatus.setText("已收到货，退还收到的货物");
                break;
            case R.id.tv_type3:
                index = 2;
                textCheck(2);
                setTabsData(index);
                tvStatus.setText("已收到货，退还收到的货物");
                break;
        }
    }

    /**
     * Only the tab at position index is selected; an index outside 0 to 2 would leave all three
     * unselected.
     */
    private void textCheck(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) tabs.get(i).setSelected(true);
            else tabs.get(i).setSelected(false);
        }
    }

    /**
     * Reused across submits and emptied at the start of each one.
     */
    private StringBuffer buffer = new StringBuffer();

    /**
     * Joins every uploaded URL with a trailing comma and strips the last one: imgList
     * ["u2","u1","0"] gives "u2,u1," and then images "u2,u1". With only the placeholder, the
     * images key is left out of the request. is_receive is 0 for type 0 and 1 for the other two
     * types.
     */
    private void submitData() {
        buffer.setLength(0);
        // A size above 1 means at least one upload besides the placeholder.
        if (imgList.size() > 1) {
            for (String s : imgList) {
                if (!s.equals("0")) {
                    buffer.append(s + ",");
                }
            }
        }
        if (TextUtils.isEmpty(buffer.toString()) || buffer.length() <= 0) {
            RequestParams params = new RequestParams()
                    .put("order_id", order_id)
                    .put("type", index)
                    .put("ids", ids)
                    .put("reason", reasonMessage)
                    .put("remark", etRemark.getText().toString())
                    .put("is_receive", index == 0 ? 0 : 1);
            getPostReal(this, "/order/refund/apply", params.get(), BaseVo.class);
        } else {
            RequestParams params = new RequestParams()
                    .put("order_id", order_id)
                    .put("type", index)
                    .put("ids", ids)
                    .put("reason", reasonMessage)
                    .put("remark", etRemark.getText().toString())
                    .put("images", buffer.substring(0, buffer.length() - 1))
                    .put("is_receive", index == 0 ? 0 : 1);
            getPostReal(this, "/order/refund/apply", params.get(), BaseVo.class);
        }
    }

    /**
     * Dispatches on a substring of the request URL; super runs first for every reply.
     */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        if (url.contains("/order/refund/product")) {
            refundInfo = (RefundInfo) vo;
            // The product list fills the top list, then setData writes the amount fields from the
            // same reply.
            adapter.setNewInstance(refundInfo.list);
            setData();
        } else if (url.contains("/order/refund/reason")) {
            reasonBean = (ReasonBean) vo;
            // Uses the current index, so a type chosen before the reason reply arrived still gets
            // its own list once it does.
            if (reasonBean.data != null && reasonBean.data.size() > 0)
                setTabsData(index);
        } else if (url.contains("/order/refund/apply")) {
            gotoDetails();
        } else if (url.contains("/upload/image")) {
            ImgBean bean = (ImgBean) vo;
            // New URLs go in at position 0, which keeps the "0" placeholder last.
            imgList.add(0, bean.url);
            imgAdapter.setDiffNewData(imgList);
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finishes after opening AfterSaleActivity, so Back does not return to the form that was
     * already submitted.
     */
    private void gotoDetails() {
        startActivity(new Intent(this, AfterSaleActivity.class));
        finish();
    }

    private void setData() {
        // A refund_amount of 12.5 is shown as "￥12.5"; the balance uses the same pattern.
        tvAmount.setText(String.format("￥%s", refundInfo.refund_amount));
        tvType.setText(refundInfo.refund_type);
        tvIntegral.setText(String.format("%s积土币", refundInfo.refund_integral));
        tvBalance.setText(String.format("￥%s", refundInfo.refund_balance));
    }

    /**
     * Returns early until the reason reply has arrived. The list at position index of
     * reasonBean.data becomes the tabs, with its first entry checked and stored as reasonMessage.
     */
    private void setTabsData(int index) {
        if (reasonBean == null) return;
        reasonList.clear();
        List<String> list = reasonBean.data.get(index);
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                reasonList.add(new Reason(list.get(i), true));
                reasonMessage = list.get(i);
            } else {
                reasonList.add(new Reason(list.get(i), false));
            }
        }
        tabAdapter.setNewInstance(reasonList);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the gallery for images only, one per pick; the result comes back to onActivityResult
     * under request code 188.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(1)
                .forResult(188);
    }

    /**
     * Reused for each pick result and cleared before it is refilled.
     */
    private List<String> pathList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            pathList.clear();
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : list) {
                pathList.add(media.getRealPath());
            }
            postImage(pathList);
        }
    }

    /**
     * Luban compresses each path, dropping empty paths and GIFs through the filter and leaving
     * files under the 100 threshold as they are. Each file that comes out is uploaded on its own
     * with type 1, and its URL is added in onSuccess under /upload/image.
     */
    private void postImage(List<String> pathList) {
        Luban.with(this).load(pathList).ignoreBy(100)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("onStart:", "图片开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RequestParams params = new RequestParams()
                                .put("file", file)
                                .put("type", 1);
                        getPostReal(RefundActivity.this, "/upload/image", params.get(), ImgBean.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression failure only a toast is shown and imgList is left
                        // unchanged.
                        Log.e("onError:", "图片开始失败");
                        showToast("图片压缩失败");
                    }
                }).launch();
    }
}
