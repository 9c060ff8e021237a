/*
 * Adds network calls on top of BaseActivity. The request methods hand the URL, parameters and
 * result class to WrapperNetWorker, and the context, cast to WrapperNetCallback, receives the
 * result. The loading variants open a loading dialog first, and each of onSuccess, onStatusError
 * and onError closes the dialog last stored in loadingDialog. Status errors either open the login
 * screen or show the server message.
 */
package com.zenvetix.study.base;

import android.app.Dialog;
import android.content.Context;

import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.net.WrapperNetCallback;
import com.zenvetix.study.net.WrapperNetWorker;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.utils.LoadingDialogUtils;

import java.io.Serializable;
import java.util.LinkedHashMap;

public abstract class WrapperBaseActivity extends BaseActivity implements WrapperNetCallback {
    private Dialog loadingDialog;
    /**
     * Holds the context of the latest request; unRegister clears it.
     */
    WrapperNetCallback callback=null;

    /**
     * The context must implement WrapperNetCallback, or the cast throws. Each call closes the
     * dialog it replaces, and the callbacks close the latest dialog.
     */
    public void getPostReal(Context context, String url, LinkedHashMap<String, Serializable> mHashMap, Class<? extends BaseVo> retClass) {
        //开启网络加载对话框
        LoadingDialogUtils.closeDialog(loadingDialog);
        loadingDialog = LoadingDialogUtils.createLoadingDialog(context, "正在加载...");
        callback = (WrapperNetCallback) context;
        WrapperNetWorker.getPostReal(context,  url, mHashMap, callback, retClass);
    }

    public void getGetReal(Context context, String url, LinkedHashMap<String, Serializable> mHashMap, Class<? extends BaseVo> retClass) {
        //开启网络加载对话框
        LoadingDialogUtils.closeDialog(loadingDialog);
        loadingDialog = LoadingDialogUtils.createLoadingDialog(context, "正在加载...");
        callback = (WrapperNetCallback) context;
        WrapperNetWorker.getGetReal(context, url, mHashMap, callback, retClass);
    }


    /**
     * Opens no dialog; the callbacks still close whatever loadingDialog holds.
     */
    public void getPostRealNoLoading(Context context, String url, LinkedHashMap<String, Serializable> mHashMap, Class<? extends BaseVo> retClass) {
        callback = (WrapperNetCallback) context;
        WrapperNetWorker.getPostReal(context,  url, mHashMap, callback, retClass);
    }

    public void getGetRealNoLoading(Context context, String url, LinkedHashMap<String, Serializable> mHashMap, Class<? extends BaseVo> retClass) {
        callback = (WrapperNetCallback) context;
        WrapperNetWorker.getGetReal(context, url, mHashMap, callback, retClass);
    }
    private void login() {
        skipActivity(LoginActivity.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo mod) {
         LoadingDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onStatusError(ResponseInfo responseInfo) {
        // These two state codes send the user to LoginActivity instead of showing a toast; the
        // current activity is not finished.
        if (responseInfo.state == 410000 || responseInfo.state == 410001) {
            login();
        } else {
            showToast(responseInfo.getMsg());
        }
        LoadingDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onError(ResponseInfo responseInfo, String s) {
        // Prefers the response's message and falls back to the error string when there is no
        // response.
        if(responseInfo != null) {
            showToast(responseInfo.getMsg());
        } else {
            showToast(s);
        }
        LoadingDialogUtils.closeDialog(loadingDialog);
    }


    //反注册，去掉callback
    @Override
    public void unRegister(WrapperNetCallback callback) {
        // Ignores its argument and always clears this activity's callback field.
        this.callback = null;
    }

    @Override
    protected void onDestroy() {
        // Runs after super.onDestroy, so the base class has already unbound views and unregistered
        // from EventBus.
        super.onDestroy();
        unRegister(this);
    }
}
