/*
 * Lets the user review every product of one order: on start it fetches the order's products by the
 * "order_id" extra, shows one row per product, and posts all rows' reviews in one request. Tapping
 * a row's add slot records that row in index and opens a multi-select gallery. Each picked file is
 * compressed and uploaded, and each upload reply adds its URL to the row captured when compression
 * started. The shared onSuccess routes replies by URL. maxNum is a single remaining-image count
 * for all rows together, lowered per upload and raised per removal.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.EvaluateBean;
import com.zenvetix.study.model.bean.ImgBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.net.WrapperNetCallback;
import com.zenvetix.study.net.WrapperNetWorker;
import com.zenvetix.study.picselector.GlideEngine;
import com.zenvetix.study.ui.shop.adapter.EvaluateAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 评价
 */
@ViewInject(contentViewId = R.layout.activity_evaluate)
public class EvaluateActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private EvaluateAdapter adapter;
    private EvaluateBean bean;
    private int index;   //表示具体第几个商品图片   坐标
    /**
     * Row the upload reply being handled was picked for; index may have moved to another row since.
     */
    private int uploadIndex;
    private List<String> imgList = new ArrayList<>();
    /**
     * Reused buffer of picked file paths, cleared on each gallery result before compression.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * Shared by all rows, not per product: uploading 4 images on one row leaves 2 slots for any
     * other row.
     */
    private int maxNum = 6;
    /**
     * Rebuilt from scratch on every publish attempt.
     */
    private List<Map<String, Object>> commentList = new ArrayList<>();
    /**
     * Stays -1 when the launching intent carries no "order_id" extra; the request is still sent
     * with that value.
     */
    private int orderId;


    @Override
    protected void initDataAndEvent() {
        // Must run before getData, because the product reply is handed straight to adapter, which
        // initView creates.
        initView();
        orderId = getIntent().getIntExtra("order_id", -1);
        getData();
    }

    private void initView() {
        tvTitle.setText("评价");
        tvRight.setText("发布");
        tvRight.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new EvaluateAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener((first, son, pos) -> {
            // Remember which product row was tapped: the images picked next are attached to the
            // product at this index.
            index = pos;
            // son selects the action: 1 removes the image at position first in row pos and gives
            // its slot back to maxNum, 2 asks to add images; other values only update index.
            if (son == 1) {
                //移除图片
                bean.data.get(pos).imageData.remove(first);
                maxNum += 1;
                adapter.setDiffNewData(bean.data);
                adapter.notifyDataSetChanged();
            } else if (son == 2) {
                if (maxNum > 0) {
                    //添加图片
                    selectImage();
                } else {
                    showToast("最多上传6张图片");
                }
            }
        });
    }

    private void getData() {
        getGetReal(this, "/order/comment/product", new RequestParams().put("order_id", orderId).get(), EvaluateBean.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_function})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                sendComment();
                break;
        }
    }

    /**
     * 发布评论
     */
    private void sendComment() {
        // Cleared first so entries from an earlier attempt that stopped at an empty comment are
        // not sent twice.
        commentList.clear();
        //评价内容
            for (int i = 0; i < adapter.getItemCount(); i++) {
                Map<String, Object> map = new HashMap<>();  //每一次都new一个   不然会覆盖掉一样的值
                List<String> imgList = new ArrayList<>();
                // Text, rating and anonymity are read from the bean, where each row writes them,
                // since a row scrolled off screen has no views.
                EvaluateBean.DataBean item = adapter.getItem(i);
                // A single row without text aborts the whole publish, and nothing is sent for any
                // row.
                if (TextUtils.isEmpty(item.comment)) {
                    showToast("请填写评价内容");
                    return;
                }
                map.put("order_id", orderId);   //订单id
                map.put("order_product_id", bean.data.get(i).order_product_id);  //订单商品id
                map.put("comment", item.comment);  //评价内容
                map.put("star", item.star);  //星级
                map.put("is_anonymous", item.anonymous ? 1 : 0);  //是否匿名   0=否   1=是
                for (int j = 0; j < adapter.getItem(i).imageData.size(); j++) {
                    // Skips the "0" placeholder that setData put in each row, so pics holds only
                    // uploaded URLs: a row with the placeholder and two uploads sends 2 URLs.
                    if (!adapter.getItem(i).imageData.get(j).url.equals("0")) {
                        imgList.add(adapter.getItem(i).imageData.get(j).url);
                    }
                }
                map.put("pics", imgList);
                commentList.add(map);
            }

        // The whole list goes as one JSON string under "list", one map per product row.
        getPostReal(this, "/order/comment", new RequestParams().put("list", mGson.toJson(commentList)).get(), BaseVo.class);
    }

    /**
     * 本地相册选择图片
     */
    private void selectImage() {
        // maxSelectNum uses the current remaining count, so the gallery cannot pick more than the
        // slots still free across all rows.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        // This check must come before the "/order/comment" branch, because that shorter path is
        // contained in this URL and would otherwise catch the product reply.
        if (url.contains("/order/comment/product")) {   //获取评价商品
            bean = (EvaluateBean) baseVo;
            Log.e("bean:", bean.data.size() + "");
            setData(bean);
        } else if (url.contains("/upload/image")) {  //上传图片成功
            ImgBean bean = (ImgBean) baseVo;
            // Reads uploadIndex, which the upload callback sets just before calling here.
            // Inserting at 0 keeps the "0" placeholder after every uploaded image of the row.
            this.bean.data.get(uploadIndex).imageData.add(0, new EvaluateBean.DataBean.ImageData(bean.url));  //0位置添加  不然会挤位置  顺序会乱
            adapter.setDiffNewData(this.bean.data);
            // Lowered only when an upload succeeds, so a failed compression or upload does not use
            // up a slot.
            maxNum -= 1;
            adapter.notifyDataSetChanged();
        } else if (url.contains("/order/comment")) {   //评价成功
            // Broadcasts the result so other screens subscribed on EventBus can react before this
            // one closes.
            EventBus.getDefault().post(new EventMsg("comment_success"));
            showToast("评价成功");
            finish();
        }
    }

    private void setData(EvaluateBean bean) {
        for (int i = 0; i < bean.data.size(); i++) {
            // Each row gets one "0" entry at the front; sendComment filters it out, and later
            // uploads are inserted ahead of it.
            bean.data.get(i).imageData.add(0, new EvaluateBean.DataBean.ImageData("0"));
        }
        adapter.setNewInstance(bean.data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery or any other request code is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {  //相册选择图片
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            pathList.clear();
            for (LocalMedia media : result) {
                pathList.add(media.getRealPath());
            }
            //压缩上传
            postImage(pathList);
        }
    }

    /**
     * 压缩图片上传
     */
    private void postImage(List<String> list) {
        // The row these images were picked for, kept for their replies.
        int row = index;
        // ignoreBy(100) leaves files of 100 KB or less uncompressed. The filter drops empty paths
        // and GIFs, so those are never uploaded. onSuccess fires once per file, and each file gets
        // its own upload request.
        Luban.with(this)
                .load(list)
                .ignoreBy(100)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("onStart:", "图片开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        WrapperNetWorker.getPostReal(EvaluateActivity.this, "/upload/image", new RequestParams().put("file", file).put("type", 1).get(), new WrapperNetCallback() {
                            @Override
                            public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
                                // Set just before delegating, so the shared handler adds to the
                                // row captured in postImage even if the user has since tapped
                                // another row.
                                uploadIndex = row;
                                EvaluateActivity.this.onSuccess(responseInfo, baseVo);
                            }

                            @Override
                            public void onStatusError(ResponseInfo responseInfo) {
                                EvaluateActivity.this.onStatusError(responseInfo);
                            }

                            @Override
                            public void onError(ResponseInfo responseInfo, String msg) {
                                EvaluateActivity.this.onError(responseInfo, msg);
                            }

                            @Override
                            public void unRegister(WrapperNetCallback callback) {
                            }
                        }, ImgBean.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError:", "图片开始失败");
                        // The toast is the only handling, and the file's slot stays free.
                        showToast("图片压缩失败");
                    }
                }).launch();
    }
}
