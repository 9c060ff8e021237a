/*
 * Lists the anchor's past live broadcasts page by page and lets the anchor hide or unhide a
 * replay, set its replay price, or open its details. Pages come from /anchor/live/log; loading
 * starts in loadData and advances in onLoadMore. The replies from all three endpoints arrive in
 * onSuccess, which dispatches on the request path. The hide flow stores the chosen type and the
 * tapped label in fields before posting, and onSuccess reads them to relabel that row.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.LiveRecorBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.my.LiveBroadcastDetailsActivity;
import com.zenvetix.study.ui.my.adapter.LiveLogAdapter;
import com.zenvetix.study.utils.TextSizeUtils;
import com.liys.dialoglib.LDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import top.limuyang2.customldialog.IOSMsgDialog;

@ViewInject(contentViewId = R.layout.activity_liverecording)
public class LiveRecordingActivity extends WrapperBaseActivity implements OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.rlv_liverecording)
    RecyclerView rlvLiverecording;
    /**
     * One-based page number sent to /anchor/live/log; onLoadMore raises it before each further
     * request.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int limit = 8;
    private LiveLogAdapter mAdapter;
    /**
     * Hide value of the last confirmed hide request, where 1 hides and 0 shows. onSuccess reads it
     * to choose the new label text.
     */
    private int type;
    /**
     * Label of the row whose hide state was last changed; it is relabelled when the hide reply
     * arrives.
     */
    private TextView hidetv;
    /**
     * Replay price as text, where "0" means free; the fee dialog sets it, and it travels with the
     * recharge request.
     */
    private String amount ="0";
    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg,"#1D9FF5");
        tvTitle.setText("直播记录");
    mAdapter =new LiveLogAdapter();
        rlvLiverecording.setLayoutManager(new LinearLayoutManager(this));

        rlvLiverecording.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load-more does not fire while the first page does not fill the list.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
      mAdapter.setmListener(new LiveLogAdapter.LivelogListener() {
          @Override
          public void Fesetting(LiveRecorBean.DataBean Data) {
              Feesetting(Data);
          }

          @Override
          public void Hiderecords(LiveRecorBean.DataBean Data, View view) {
           final TextView label = (TextView) view;
              // An is_hidden value of 0 opens the hide dialog; any other value opens the unhide
              // dialog.
              if (Data.getIs_hidden()==0){
                  //选择隐藏发布，1
                  IOSMsgDialog.Companion.init(getSupportFragmentManager())
                          .setTitle("隐藏记录")//标题
                          .setMessage("隐藏直播记录后用户将无法观看本场\n直播回放，请确认是否隐藏？")//内容
                          .setNegativeButton("取消", new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {

                              }
                          })
                          .setPositiveButton("确定", new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                               // The label and type are stored before the request is posted, so
                               // the reply in onSuccess knows which label to change and to what.
                               hidetv = label;
                               type = 1;
                                  anchorlivebackhide(Data,type);
                                 // The local record changes at once, without waiting for the
                                 // reply, so the next tap on this row offers the opposite action.
                                 Data.setIs_hidden(type);
                              }
                          })
                          .show();
              }else {
                  IOSMsgDialog.Companion.init(getSupportFragmentManager())
                          .setTitle("取消隐藏")//标题
                          .setMessage("取消隐藏直播记录后用户将可以查看\n该直播回放，请确定是否取消？")//内容
                          .setNegativeButton("取消", new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {

                              }
                          })
                          .setPositiveButton("确定", new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                                  hidetv = label;
                                  type = 0;
                                  anchorlivebackhide(Data,type);
                                  Data.setIs_hidden(type);
                              }
                          })
                          .show();
              }
          }

          @Override
          public void Moredata(LiveRecorBean.DataBean Data) {
              Intent intent = new Intent(LiveRecordingActivity.this, LiveBroadcastDetailsActivity.class);
              intent.putExtra("id",""+Data.getId());
              startActivity(intent);
          }
      });
    }

    private void anchorlivebackhide(LiveRecorBean.DataBean upvl, int type) {
      // Posts the record id and the type, 1 to hide and 0 to show; the reply comes back to
      // onSuccess under this path.
      getPostReal(LiveRecordingActivity.this, "/anchor/live/back/hide", new RequestParams()
              .put("id",upvl.getId())
              .put("type",type)
              .get(), BaseVo.class);
    }

    private void Feesetting(LiveRecorBean.DataBean Data) {
        // Bottom dialog for the replay price. One checkbox picks free and the other picks paid,
        // and the input holds the paid amount.
        LDialog dialog = new LDialog(LiveRecordingActivity.this, R.layout.dialog_feesetting)
                .with();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        // 背景颜色
        dialog.setBgColor(android.R.color.transparent);

        // 窗口大小
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // The ratios then size the dialog to 70 percent of the height and the full width.
        dialog.setHeightRatio(0.7);
        dialog.setWidthRatio(1);
       CheckBox mf= dialog.getView(R.id.mfck);
        CheckBox sf= dialog.getView(R.id.sfck);
        TextView tv=dialog.getView(R.id.bt_wc);
        EditText et=dialog.getView(R.id.sfet);
        // Checking either box unchecks the other if it was checked, so at most one stays checked;
        // both may be unchecked.
        mf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b&&sf.isChecked()){
                    amount = "0";
                    sf.setChecked(false);
                }
            }
        });
        sf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b&&mf.isChecked()){
                    amount = et.getText().toString();
                    mf.setChecked(false);
                }
            }
        });

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting with neither box checked shows a toast and sends nothing.
                if (sf.isChecked()||mf.isChecked()){

                }else {
                    showToast("请选择收费方式");
                    return;
                }
               if (sf.isChecked()){
                   // The paid amount is read again at submit time, so edits made after ticking the
                   // box count. Empty text or exactly "0" is refused with a toast.
                   amount = et.getText().toString();
                   if (amount.equals("0")||amount.isEmpty()){
                       showToast("请输入收费的金豆");
                       return;
                   }
               }else {
                   // Free is the checked box here, so the price sent is "0".
                   amount ="0";
               }
                getPostReal(LiveRecordingActivity.this, "/anchor/live/back/recharge", new RequestParams()
                        .put("id",Data.getId())
                        .put("amount",amount)
                        .get(), BaseVo.class);

        // The dialog closes as soon as the request is sent; the outcome appears later as a toast
        // from onSuccess.
        dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    protected void loadData() {
        super.loadData();
        getData();
    }

    private void getData() {
        // Sends the current page and limit; the LiveRecorBean reply is handled in onSuccess.
        getGetRealNoLoading(this, "/anchor/live/log", new RequestParams()
                .put("page", page)
                .put("limit",limit)
                .get(), LiveRecorBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo baseVo) {
        super.onSuccess(info, baseVo);
        String url = info.getUrl();
        // Replies are told apart by request path, and a path not listed here gets only the base
        // class handling.
        if (url.equals("/anchor/live/log")) {
            LiveRecorBean bean = (LiveRecorBean) baseVo;
            // A null data field ends handling with a toast, and on a later page it ends load-more.
            if (bean.data==null) {
                if (page > 1) mAdapter.getLoadMoreModule().loadMoreEnd();
                showToast("暂无数据");
                return;
            }
            // Non-null data goes to setData, which decides between replacing the list and
            // appending to it.
            setData(bean);
        }else if(url.equals("/anchor/live/back/recharge")){
            showToast(info.getMsg());
        }else if(url.equals("/anchor/live/back/hide")){
          showToast(info.getMsg());
            // type still holds the latest hide request. With 0 the row is visible again and its
            // label offers hiding; otherwise the label offers unhiding.
            if (type==0){
                hidetv.setText("隐藏记录");
            }else {
                hidetv.setText("取消隐藏");
            }
        }
    }

    private void setData(LiveRecorBean bean) {
        // Page 1 replaces the list and turns load-more on. For a later page, an empty result
        // finishes loading and ends load-more, so no further page is requested; otherwise the
        // records are appended. For example, if page 3 returns no records, load-more ends.
        if (page == 1) {
            mAdapter.setNewInstance(bean.data);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            if (bean.data.size()==0){
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }else {
                mAdapter.addData(bean.data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_function})
    public void onViewClicked(View view) {
        if (view.getId()  == R.id.iv_back){
            finish();
        }

    }

    @Override
    public void onLoadMore() {
      // The page is raised first, so a call with page at 1 makes getData send page 2 with the same
      // limit of 8.
      page++;
      getData();
    }
}
