/*
 * Runs network requests for a fragment and handles their outcome. The request methods pass the
 * path, the params and the expected BaseVo subclass to WrapperNetWorker, with this fragment as the
 * callback. onSuccess, onStatusError or onError then close the loading dialog that the loading
 * variants open. Failures show a toast or, for two status codes, open LoginActivity.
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

public abstract class WrapperBaseFragment extends BaseFragment implements WrapperNetCallback {
    /**
     * Set to this by each request method and back to null by unRegister, which onDestroy calls.
     */
    WrapperNetCallback callback = null;

    private Dialog loadingDialog;

    public void getPostReal(Context context, String path, LinkedHashMap<String, Serializable> params, Class<? extends BaseVo> cls) {
        // Closes a dialog left by an earlier request before its reference is replaced.
        LoadingDialogUtils.closeDialog(loadingDialog);
        loadingDialog = LoadingDialogUtils.createLoadingDialog(context, "正在加载...");
        callback = this;
        WrapperNetWorker.getPostReal(context, path, params, this,cls);
    }

    public void getGetReal(Context context, String path, LinkedHashMap<String, Serializable> params, Class<? extends BaseVo> cls) {
        LoadingDialogUtils.closeDialog(loadingDialog);
        loadingDialog = LoadingDialogUtils.createLoadingDialog(context, "正在加载...");
        callback = this;
        WrapperNetWorker.getGetReal(context, path, params, this,cls);
    }

    /**
     * Opens no dialog, but the callbacks still close the one loadingDialog holds, which may belong
     * to an earlier request that is still pending.
     */
    public void getGetRealNoLoading(Context context, String path, LinkedHashMap<String, Serializable> params, Class<? extends BaseVo> cls) {
        callback = this;
        WrapperNetWorker.getGetReal(context, path, params, this,cls);
    }

    public void getPostRealNoLoading(Context context, String path, LinkedHashMap<String, Serializable> params, Class<? extends BaseVo> cls) {
        callback = this;
        WrapperNetWorker.getPostReal(context, path, params, this,cls);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        LoadingDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onStatusError(ResponseInfo info) {
        switch (info.state) {
            // Either state opens LoginActivity instead of showing a toast.
            case 410000:
            case 410001:
                login();
                break;
            default:
                if (info != null)
                    showToast(info.getMsg());
                break;
        }

        LoadingDialogUtils.closeDialog(loadingDialog);
    }

    private void login() {
        skipActivity(LoginActivity.class);
    }

    @Override
    public void onError(ResponseInfo info, String msg) {
        // Uses the response's message when there is a response, otherwise msg.
        if (info != null) {
            showToast(info.getMsg());
        } else {
            showToast(msg);
        }

        LoadingDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void unRegister(WrapperNetCallback callback) {
        // Ignores the argument and clears this fragment's own field.
        this.callback = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegister(this);
    }

}
