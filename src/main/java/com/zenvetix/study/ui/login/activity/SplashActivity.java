/*
 * Shows the splash screen. If a URL is stored under the Hawk key "splash", Glide loads it into the
 * image view and falls back to the bundled splash image on error. Either way, a handler opens
 * MainActivity one second later and closes this screen. onDestroy clears that handler, so a splash
 * closed early does not still open the main screen.
 */
package com.zenvetix.study.ui.login.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.ui.activity.MainActivity;
import com.orhanobut.hawk.Hawk;

@ViewInject(contentViewId = R.layout.activity_splash)
public class SplashActivity extends WrapperBaseActivity {
    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    private boolean isLogin;

    private Handler handler;

    @Override
    protected void initDataAndEvent() {
        String url = Hawk.get("splash");
        if (!TextUtils.isEmpty(url)) {
            Glide.with(SplashActivity.this)
                    .load(url)
                    .error(R.mipmap.splash)
                    .fitCenter()
                    .into(ivSplash);
        }
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                intoMian();
            }
        }, 1000);
    }


    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Finishing right after the launch keeps the splash out of the back stack.
     */
    private void intoMian() {
        skipActivity(MainActivity.class);
        finish();
    }

}
