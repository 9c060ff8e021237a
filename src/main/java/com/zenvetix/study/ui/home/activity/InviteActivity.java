/*
 * Invite screen that opens a share dialog. The first tap on iv_invite creates a ShareDialog with
 * the current share info and poster, both still empty at that point. Later taps reuse the same
 * dialog. The dialog calls back into weChatData or pictureData, which request "/share_info" or
 * "/share_img" with type 7. onSuccess routes each reply by URL and pushes the data into the open
 * dialog through its setters.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.ShareDialog;
import com.zenvetix.study.model.bean.PosterBean;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;

@ViewInject(contentViewId = R.layout.activity_invite)
public class InviteActivity extends WrapperBaseActivity implements ShareDialog.Callback {
    @BindView(R.id.tv_middle_title)
    TextView tvTitle;
    /**
     * Null until a "/share_info" reply arrives.
     */
    private ShareInfoBean shareInfoBean;
    /**
     * Empty until a "/share_img" reply supplies the poster image.
     */
    private String posterImage = "";
    private ShareDialog shareDialog;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("邀请好友");

    }


    @OnClick({R.id.rl_back, R.id.iv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_invite:
                // The dialog is built once and then reused, so its constructor only ever sees the
                // initial empty values.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, shareInfoBean, posterImage);
                }
                // The callback is set again on each show; it always points to this activity.
                shareDialog.setCallback(this);
                shareDialog.show();
                break;
        }
    }


    @Override
    public void onSuccess(ResponseInfo result, BaseVo vo) {
        super.onSuccess(result, vo);
        String url = result.getUrl();
        // Share info is matched by substring, while the poster reply must match "/share_img"
        // exactly. In the shown code both requests come from dialog callbacks, so shareDialog
        // already exists here.
        if (url.contains("/share_info")) {
            shareInfoBean = (ShareInfoBean) vo;
            shareDialog.setShareInfoBean(shareInfoBean);
        } else if (url.equals("/share_img")) {
            PosterBean posterBean = (PosterBean) vo;
            this.posterImage = posterBean.image;
            shareDialog.setPosterImage(posterImage);
        }
    }

    @Override
    public void weChatData() { // 获取微信分享信息
        RequestParams req = new RequestParams().put("type", 7);
        getGetReal(this, "/share_info", req.get(), ShareInfoBean.class);
    }

    @Override
    public void pictureData() { // 获取海报
        RequestParams req = new RequestParams().put("type", 7);
        getGetReal(this, "/share_img", req.get(), PosterBean.class);

    }
}
