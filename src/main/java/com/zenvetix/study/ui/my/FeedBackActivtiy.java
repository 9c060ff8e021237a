/*
 * Collects a feedback submission made of a category, typed text and optional images, and posts it
 * to "/user/feedback". The category names are fetched from "/user/feedback/problem" in loadData
 * and shown as flexbox tabs, and tapping a tab stores its message in reasonMessage. Images are
 * picked through PictureSelector with request code 188, compressed one by one with Luban, and each
 * compressed file is uploaded to "/upload/image". Each returned ImgBean goes in front of a
 * placeholder item whose url is "0", so the placeholder stays last. All three server replies come
 * back through onSuccess, which tells them apart by request URL.
 */
package com.zenvetix.study.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.ImgBean;
import com.zenvetix.study.model.bean.Reason;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.picselector.GlideEngine;
import com.zenvetix.study.ui.my.adapter.FeedbackAdapter;
import com.zenvetix.study.ui.my.bean.MsgType;
import com.zenvetix.study.ui.shop.adapter.RefundTabAdapter;
import com.zenvetix.study.utils.TextSizeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@ViewInject(contentViewId = R.layout.activity_feedback)
public class FeedBackActivtiy extends WrapperBaseActivity {

    /**
     * Convenience launcher, so callers need only a Context and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FeedBackActivtiy.class);
        context.startActivity(starter);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.rv_tabs)
    RecyclerView rvTabs;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.et_content)
    EditText etContent;
    private RefundTabAdapter tabAdapter;
    private FeedbackAdapter mAdapter;
    /**
     * Backing list for the tab adapter; each Reason's isCheck flag is changed in place and the
     * adapter is then told to redraw.
     */
    private List<Reason> reasonList=new ArrayList<>();
    /**
     * Number of images the user may still add: it starts at 4, drops by one for each successful
     * upload and rises by one for each delete, and it caps how many images the gallery lets the
     * user select.
     */
    private  int maxNum=4;
    /**
     * Reused for every gallery result and cleared before it is refilled, so earlier picks are
     * never uploaded again.
     */
    private List<String>pathList=new ArrayList<>();
    /**
     * The image adapter's data: uploaded images come first and the "0" placeholder comes last,
     * because uploads are inserted at index 0.
     */
    private List<ImgBean>imgBeans=new ArrayList<>();
    /**
     * Shared across save calls and reset to length 0 before each join.
     */
    private StringBuffer buffer=new StringBuffer();
    /**
     * Stays null until a tab is tapped; save refuses to submit while it is empty.
     */
    private  String reasonMessage;
    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");
        tvTitle.setText("意见反馈");
        initTabs();
        initRvImg();
    }

    private void initTabs() {
        FlexboxLayoutManager flexboxLayoutManager =
                new FlexboxLayoutManager(this);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //设置 RecyclerView 的 LayoutManager
        rvTabs.setLayoutManager(flexboxLayoutManager);
        tabAdapter=new RefundTabAdapter();
        rvTabs.setAdapter(tabAdapter);
        // Single choice: every reason is visited, only the tapped position is checked and its
        // message stored, and the rest are cleared. An empty list does nothing.
        tabAdapter.setOnClickListener(position -> {
            if (reasonList!=null&&reasonList.size()>0){
                for (int i = 0; i <reasonList.size() ; i++) {
                    if (i==position){
                        reasonList.get(position).isCheck = true;
                        reasonMessage=reasonList.get(position).message;
                    }else {
                        reasonList.get(i).isCheck = false;
                    }
                    tabAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initRvImg() {
        rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        mAdapter=new FeedbackAdapter();
        rvImage.setAdapter(mAdapter);
        ImgBean imgBean=new ImgBean();
        // The "0" url marks the add-image tile; the click handler opens the gallery only for this
        // item.
        imgBean.url = "0";
        imgBeans.add(imgBean);
        // Later changes are made straight on imgBeans followed by notifyDataSetChanged, so the
        // adapter is given this same list.
        mAdapter.setNewInstance(imgBeans);
        mAdapter.addChildClickViewIds(R.id.iv_image, R.id.iv_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ImgBean itemData=mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_image:
                        // A tap on an already uploaded image does nothing; only the placeholder
                        // starts a pick.
                        if (itemData.url.equals("0")){
                            addImage();
                        }
                        break;
                    case R.id.iv_delete:
                        // The adapter position is used directly as the index into imgBeans, since
                        // that list is the adapter's data; the freed slot goes back to maxNum.
                        imgBeans.remove(position);
                        maxNum++;
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
         // The reply is handled in onSuccess, which fills the category tabs.
         getGetReal(this, "/user/feedback/problem",new RequestParams().get(), MsgType.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }
    private void addImage(){
        // The selection limit is whatever maxNum is at this moment, and the picked images are
        // returned in onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .forResult(188);
    }
    private void save(){
        String content=etContent.getText().toString();
        // The category is checked before the text, so a user missing both sees only the category
        // prompt.
        if (TextUtils.isEmpty(reasonMessage)){
            showToast("请选择问题类别");
            return;
        }
        if (TextUtils.isEmpty(content)){
            showToast("请输入意见反馈内容");
            return;
        }
        // A size above 1 means at least one uploaded image besides the trailing placeholder, which
        // the loop skips by stopping one short. Example: uploads a then b give [b, a,
        // placeholder], the buffer becomes "b,a," and the substring drops the last comma, giving
        // "b,a".
        if (imgBeans.size()>1){
            buffer.setLength(0);
            for (int i = 0; i <imgBeans.size()-1 ; i++) {
                buffer.append(imgBeans.get(i).url).append(",");
            }
            getPostReal(this, "/user/feedback",new RequestParams()
                    .put("type",reasonMessage)
                    .put("content",content)
                    .put("image",buffer.substring(0,buffer.length()-1)).get(), BaseVo.class);
        }else {
            // With no uploaded images the "image" key is left out of the request entirely.
            getPostReal(this, "/user/feedback",new RequestParams()
                    .put("type",reasonMessage)
                    .put("content",content).get(), BaseVo.class);
        }

    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url=responseInfo.getUrl();
        if (url.equals("/user/feedback/problem")){
            MsgType msgType=(MsgType) baseVo;
            // A null reply or an empty list leaves the tabs empty, so the user can't pick a
            // category and save can't go through.
            if (msgType!=null&&msgType.getData().size()>0){
                setTabsData(msgType.getData());
            }
        }else if (url.contains("/upload/image")){
            ImgBean imgBean=(ImgBean) baseVo;
            // One reply arrives per compressed file. Inserting at the front keeps the placeholder
            // last and keeps the newest image first.
            imgBeans.add(0,imgBean);
            maxNum--;
            mAdapter.notifyDataSetChanged();
        }else if (url.equals("/user/feedback")){
            // On a successful submit the server's message is shown and the screen closes.
            showToast(responseInfo.getMsg());
            finish();
        }
    }

    /**
     * Appends to reasonList rather than replacing it, and every new Reason starts unchecked.
     */
    private void setTabsData(List<String>data) {
        for (int i = 0; i < data.size(); i++) {
            reasonList.add(new Reason(data.get(i),false));
        }
        tabAdapter.setNewInstance(reasonList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and cancelled picks, are ignored.
        if (requestCode==188&&resultCode== Activity.RESULT_OK){
            // 图片选择结果回调
            pathList.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // The real file path is what Luban reads for compression.
                pathList.add(media.getRealPath());
            }
            postImage(pathList);
        }
    }

    private void postImage(List<String>imgList) {
        // ignoreBy(100) sets the size threshold below which Luban leaves a file as it is, and the
        // filter keeps empty paths and GIFs out of compression. Each file that is processed
        // reports to the listener on its own.
        Luban.with(this)
                .load(imgList)                                   //传入要压缩的图片列表
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        Log.e("onStart:","图片开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，上传压缩后的图片文件
                        getPostRealNoLoading(FeedBackActivtiy.this, "/upload/image", new RequestParams()
                                .put("file", file)
                                .put("type",1)
                                .get(), ImgBean.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.e("onError:","图片开始失败");
                        // A failed compression only shows this toast; no upload is sent for that
                        // file and maxNum is unchanged.
                        showToast("图片压缩失败，请重新选择图片");
                    }
                }).launch();    //启动压缩
    }
}
