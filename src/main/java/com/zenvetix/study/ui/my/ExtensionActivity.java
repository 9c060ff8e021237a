/*
 * Shows the user's referral commission screen: the totals, who referred the user, and the list of
 * people the user referred. loadData sends two requests, and onSuccess, the shared callback for
 * every request, routes each response by its URL into the views or into dialogs. The type field is
 * set from the commission response or from a successful binding. It decides whether tapping the
 * binding text opens a dialog for entering an invitation code or opens a share dialog. The share
 * dialog calls back weChatData and pictureData, and their responses are handed to that same dialog
 * instance.
 */
package com.zenvetix.study.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.ShareDialog;
import com.zenvetix.study.model.bean.BargainRuleBean;
import com.zenvetix.study.model.bean.ExtensionBdBean;
import com.zenvetix.study.model.bean.ExtensionBean;
import com.zenvetix.study.model.bean.ExtensionListBean;
import com.zenvetix.study.model.bean.PosterBean;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;
import com.zenvetix.study.ui.home.activity.InviteActivity;
import com.zenvetix.study.utils.TextSizeUtils;
import com.liys.dialoglib.LDialog;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The layout is named by the ViewInject annotation rather than set in this class; the ButterKnife
 * fields below are filled by bind in onCreate.
 */
@ViewInject(contentViewId = R.layout.activity_extension)
public class ExtensionActivity extends WrapperBaseActivity implements ShareDialog.Callback{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;

    @BindView(R.id.extension_tv_money)//累计佣金
    TextView extensionTvMoney;
    @BindView(R.id.extension_tv_moneyold)//昨日奖励
    TextView extensionTvMoneyold;
    @BindView(R.id.extension_tv_ren)//推荐人数
    TextView extensionTvRen;
    @BindView(R.id.extension_tv_tuijianren)//我的推荐人
    TextView extensionTvTuijianren;
    @BindView(R.id.extension_iv_yaoqing)//邀请好友
    ImageView extensionIvYaoqing;
    @BindView(R.id.extension_tv_rlv)//被推荐人列表
    RecyclerView extensionTvRlv;
    @BindView(R.id.tv_bangding)//绑定/推好友
    TextView tvBangding;

    private ExtensionBean bean;
    /**
     * Starts at 0 and becomes 1 once a referrer nickname is known; only onViewClicked reads it.
     */
    private int type=0;//0:绑定推荐人；1分享推荐
    /**
     * Filled by the /share_info response and passed to the share dialog; it stays null until that
     * response arrives.
     */
    private ShareInfoBean shareInfoBean;
    /**
     * Trimmed invitation code from the binding dialog, which bangdingyaoqingren reads when it
     * posts the request.
     */
    private String Yqcode="";
    /**
     * Created on the first share tap and reused afterwards, so later share-info and poster
     * responses update the same dialog.
     */
    private ShareDialog shareDialog;
    /**
     * 分享海报图片地址
     */
    private String posterImage = "";
    /**
     * Replaced by a new adapter each time a non-null referral list arrives.
     */
    private BaseRecyclerAdapter mAdapter;

    /**
     * Plain launch helper with no extras; the screen loads all its data itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ExtensionActivity.class));
    }

    @Override
    protected void initDataAndEvent() {
        // Sets the title bar to a fixed blue and makes its right-hand text the rules entry, which
        // onViewClicked handles.
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");
        tvTitle.setText("推广大使");
        tvFunction.setText("推广规则");
        tvFunction.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // Calls the base implementation first and then fires the commission and referral-list
        // requests; each reply is handled on its own branch of onSuccess, so neither depends on
        // the other.
        super.loadData();
        getGetReal(this,"/user/commission",new RequestParams().get(), ExtensionBean.class);
        getGetRealNoLoading(this,"/user/spread_people",new RequestParams().get(), ExtensionListBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo response) {
        // Every request from this screen ends here. The response URL is compared by exact string
        // equality with the literal paths used in the requests, and an unmatched path does nothing
        // further.
        super.onSuccess(info, response);
        String url=info.getUrl();
        if(url.equals("/user/commission")){
            bean     =(ExtensionBean) response;
            // Appending an empty string turns each value into text, so the CharSequence overload
            // of setText is used.
            extensionTvMoney.setText(bean.getTotal_profit()+"");
            extensionTvMoneyold.setText(bean.getYesterday_profit()+"");
            extensionTvRen.setText(bean.getSpread_people()+"");
            // A null nickname means there is no referrer yet: the button gets the red drawable and
            // the binding label, and type 0 makes the next tap open the code dialog. Otherwise
            // only the referrer label changes, and type 1 leads to sharing.
            if (bean.getSpread_info().getNickname() == null) {
                extensionTvTuijianren.setText("我的推荐人：?");
                Drawable drawable = getResources().getDrawable(R.drawable.red_17dp);
                tvBangding.setText("绑定推荐人");
                tvBangding.setTextColor(Color.WHITE);
                tvBangding.setBackgroundDrawable(drawable);
                type = 0;
            } else {
                extensionTvTuijianren.setText("我的推荐人："+bean.getSpread_info().getNickname());
                type = 1;
            }
        }else if(url.equals("/user/bind_recommend")){
            showToast(info.getMsg());
            ExtensionBdBean bean2=(ExtensionBdBean) response;
            extensionTvTuijianren.setText("我的推荐人："+bean2.getNickname());
            Drawable drawable = getResources().getDrawable(R.drawable.grey_17dp);
            tvBangding.setText("推荐加入");
            tvBangding.setBackgroundDrawable(drawable);
            tvBangding.setTextColor(Color.BLACK);
            type=1;
        }else if(url.equals("/user/spread_people")){
            ExtensionListBean bean2=(ExtensionListBean) response;
            // A null list leaves the RecyclerView and any earlier adapter untouched.
            if(bean2.data==null){
                return;
            }
            // Each row shows the avatar, nickname, time and amount; the amount gets a leading plus
            // sign, so an amount of 5 shows as +5.
            mAdapter=new BaseRecyclerAdapter<ExtensionListBean.DataBean>(this,R.layout.item_extension,bean2.data){
                @Override
                public void convert(BaseViewHolder holder, ExtensionListBean.DataBean item) {
                    holder.setImageByUrl(R.id.item_head,item.getAvatar());//头像
                    holder.setText(R.id.item_tv_name,item.getNickname());//昵称
                    holder.setText(R.id.item_tv_tiem,item.getTime());//时间
                    holder.setText(R.id.item_tv_money,"+"+item.getAmount());
                }
            };
            // The layout manager and the adapter are set together on every list response.
            extensionTvRlv.setLayoutManager(new LinearLayoutManager(this));
            extensionTvRlv.setAdapter(mAdapter);
        } else if (url.equals("/share_img")) {
            PosterBean posterBean=(PosterBean)response;
            posterImage= posterBean.image;
            shareDialog.setPosterImage(posterImage);

        } else if (url.equals("/share_info")) {
            shareInfoBean=(ShareInfoBean) response;
            shareDialog.setShareInfoBean(shareInfoBean);
        }else if(url.equals("/rule_explain")){
            showDialoggz((BargainRuleBean)response);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content layout to be present, because every required lookup throws
        // when an id is missing.
        ButterKnife.bind(this);
    }
    /**
     * All four ids reach this method through the binding class's debouncing listeners.
     */
    @OnClick({R.id.iv_back, R.id.tv_function, R.id.tv_bangding, R.id.extension_iv_yaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                // Asks for the rules with type spread; the rules dialog opens only when the
                // response reaches onSuccess.
                getGetReal(this,"/rule_explain",new RequestParams().put("type","spread").get(), BargainRuleBean.class);
                break;
            case R.id.tv_bangding:
                if(type==0){
                    showDialogbd();
                }else{
                    // The dialog is built once with whatever share info and poster are known at
                    // that moment, possibly null and empty, and is then refreshed through its
                    // setters.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(this, shareInfoBean, posterImage);
                    }
                    shareDialog.show();
                    // The callback is set on every tap; it is what lets the dialog trigger
                    // weChatData and pictureData.
                    shareDialog.setCallback(this);
                }
                break;
            case R.id.extension_iv_yaoqing:
                skipActivity(InviteActivity.class);
                break;
        }
    }
    private void showDialoggz(BargainRuleBean bean) {
        // A fresh dialog is built from the rule layout on each call.
        LDialog dialog=new LDialog(this,R.layout.dialog_change_rule).with();
        Window window=dialog.getWindow();
        // Touches outside the dialog don't close it; the tv_i_know view dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width=WindowManager.LayoutParams.MATCH_PARENT;    //宽度填满
        p.height=WindowManager.LayoutParams.MATCH_PARENT;//高度填满
        window.setAttributes(p);      // 设置生效
        dialog.setWidthRatio(0.9);
        TextView ruleContent=(TextView)dialog.getView(R.id.tv_rule_content);
        TextView ruleTitle=(TextView)dialog.getView(R.id.tv_rule_title);
        TextView iKnow=(TextView) dialog.getView(R.id.tv_i_know);
        ruleTitle.setText("推广规则");
        // bean.rule is shown as plain text under a fixed title.
        ruleContent.setText(bean.rule);
        dialog.show();
        iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private void showDialogbd() {
        // A new binding dialog is built each time the binding text is tapped while type is 0.
        LDialog dialog=new LDialog(this,R.layout.dialog_bdtjr).with();
        Window window=dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width=WindowManager.LayoutParams.MATCH_PARENT;    //宽度填满
        p.height=WindowManager.LayoutParams.MATCH_PARENT;//高度填满
        window.setAttributes(p);      // 设置生效
        // A height ratio of 0.5 and a width ratio of 0.9 are applied after the full-screen window
        // attributes.
        dialog.setHeightRatio(0.5);
        dialog.setWidthRatio(0.9);
        dialog.show();

        // The views are fetched after show, and the listeners below capture them together with the
        // dialog.
        EditText editText=(EditText)dialog.getView(R.id.bd_et);
        TextView view1=(TextView)dialog.getView(R.id.bd_qd);
        ImageView imageView=(ImageView)dialog.getView(R.id.bd_dl);

        // bd_dl closes the dialog without sending anything.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed first, so text of only spaces counts as empty: a toast appears
                // and the dialog stays open. For input "  AB12 " the stored code is "AB12".
                if (editText.getText().toString().trim().isEmpty()){
                    showToast("请输入邀请码");
                    return;
                }
                Yqcode=editText.getText().toString().trim();
                // The request is sent before the dialog is dismissed, and onSuccess reports the
                // result with a toast and an updated referrer label.
                bangdingyaoqingren();
                dialog.dismiss();
            }
        });
    }

    /**
     * 绑定邀请人
     */
    private void bangdingyaoqingren() {
        // Posts Yqcode under the key code; on success, onSuccess switches the screen to the share
        // state.
        getPostReal(this,"/user/bind_recommend",new RequestParams().put("code",Yqcode).get(),ExtensionBdBean.class);
    }

    /**
     * Share dialog callback: asks for share info with type 7, and onSuccess stores the result and
     * passes it to the dialog.
     */
    @Override
    public void weChatData() {
        getGetReal(this, "/share_info", new RequestParams().put("type", 7).get(), ShareInfoBean.class);
    }

    /**
     * Share dialog callback: asks for the poster image with the same type 7, and onSuccess stores
     * the image address and passes it to the dialog.
     */
    @Override
    public void pictureData() {
        getGetReal(this, "/share_img", new RequestParams().put("type", 7).get(), PosterBean.class);
    }
}
