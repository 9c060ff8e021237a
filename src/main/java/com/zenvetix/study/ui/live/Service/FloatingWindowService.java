/*
 * Shows a live stream in a floating window that stays on screen over other apps. A broadcast with
 * action "play" carries the stream URL in "msg" and a room id in "id", and its receiver hands both
 * to showEasyFloat. That method plays the stream into the float's video view and wires the close
 * button and a tap that returns to LiveWatch. A String "close" posted on EventBus, or the
 * service's own destruction, stops playback and dismisses the float through deleasy. setActivity
 * must supply the LiveWatch before a float is shown, since the float is attached to it and checked
 * on tap.
 */
package com.zenvetix.study.ui.live.Service;

import android.app.AppOpsManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.ui.LiveWatch;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.live.view.LivePlay;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatingWindowService extends Service {
    private EasyFloat easyFloat;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this service, so tearing
     * down an older instance cannot wipe a newer one.
     */
    private static FloatingWindowService instance;
    private TXCloudVideoView txCloudVideoVieweasy;
    /**
     * Player of the float currently shown; deleasy stops it.
     */
    LivePlay livePlay;
    /**
     * Null until setActivity is called; showEasyFloat attaches the float to it, and a tap on the
     * float checks whether it has been destroyed.
     */
    private LiveWatch activity;

    public static FloatingWindowService getInstance() {
        return instance;
    }

    /**
     * Reads "msg" as the stream URL and "id" as the room id, which is only used if the tap has to
     * start a fresh LiveWatch.
     */
    BroadcastReceiver serviveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("service","接收到了activity发送的广播:"+intent.getStringExtra("msg"));
            String play = intent.getStringExtra("msg");
            showEasyFloat(intent.getStringExtra("msg"),intent.getStringExtra("id"));
        }
    };
    public void setActivity(LiveWatch activity) {
        this.activity = activity;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter("play");
        // Registered as not exported, so broadcasts for "play" from other apps are not delivered.
        ContextCompat.registerReceiver(this, serviveReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        instance = this;
    }


    /**
     * Each call first stops and dismisses the float still showing, then builds a new LivePlay and
     * EasyFloat, so deleasy reaches the one window there is.
     */
    private void showEasyFloat(String url, String id) {
        deleasy();
        final LivePlay player = new LivePlay(this);
        // Kept in the field so a later deleasy, from "close", onDestroy or the next showEasyFloat,
        // can stop this player.
        livePlay = player;
        easyFloat=new EasyFloat();

        easyFloat.with(activity)
                .setLayout(R.layout.easyfloat, view -> {
                    txCloudVideoVieweasy = view.findViewById(R.id.pusher_tx_cloud_view_x_x);
                    ImageView x = view.findViewById(R.id.x);
                    // Playback starts only if the float tagged "bofang" already reports as shown
                    // when the layout callback runs; otherwise the view appears with no stream.
                    if (easyFloat.appFloatIsShow("bofang")) {
                        try {
                            player.setPlayView(txCloudVideoVieweasy);
                            player.startPlay(url);
                        } catch (Exception e) {
                            // A failure in setPlayView or startPlay is only printed, and the float
                            // stays on screen.
                            e.printStackTrace();
                        }
                    }

                    // The close button stops this float's own player, not whatever livePlay points
                    // to at click time.
                    x.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            player.StopPlay();
                            easyFloat.dismissAppFloat("bofang");

                        }
                    });
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If the watched LiveWatch is gone, a new one is started for the room
                            // id; otherwise startNew is called without the id.
                            if (LiveUtils.isDestroy(activity)) {
                                LiveWatch.start(FloatingWindowService.this, id);

                            }else {
                                LiveWatch.startNew(FloatingWindowService.this);
                            }
                            player.StopPlay();
                            easyFloat.dismissAppFloat("bofang");
                        }
                    });
                })
                .setShowPattern(ShowPattern.ALL_TIME)
                .setGravity(Gravity.BOTTOM, 5)
                .setTag("bofang")
                .show();
        OnFloatCallbacks onFloatCallbacks = new OnFloatCallbacks() {
            @Override
            public void createdResult(boolean isCreated, @Nullable String msg, @Nullable View view) {

            }

            @Override
            public void show(@NonNull View view) {

            }

            @Override
            public void hide(@NonNull View view) {

            }

            @Override
            public void dismiss() {

            }

            @Override
            public void touchEvent(@NonNull View view, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void drag(@NonNull View view, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void dragEnd(@NonNull View view) {

            }
        };

    }

    /**
     * livePlay is assigned in the same showEasyFloat call that creates easyFloat, so it is
     * non-null whenever this guard passes; a repeated call stops and dismisses again.
     */
    public void deleasy() {
        if (easyFloat != null) {
            livePlay.StopPlay();
            easyFloat.dismissAppFloat("bofang");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
        // Runs on the main thread for every String event; any other text is ignored.
        if (str.equals("close")) deleasy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service has to be started.
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The float is dismissed first, while the player is still reachable, and only then are the
        // receiver and EventBus subscription removed.
        deleasy();
        unregisterReceiver(serviveReceiver);
        //取消EventBus注册
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Calls AppOpsManager.checkOp(int, int, String) through reflection with op code 24, the uid
     * from Binder.getCallingUid and this package name. It returns true only when the result equals
     * MODE_ALLOWED. A missing service, a missing method or any exception thrown by the call yields
     * false.
     */
    public boolean getAppOps(Context context) {
        boolean ret = false;
        try {
            Object localObject = context.getSystemService("appops");
            if (localObject == null) {
                return false;
            }
            Class<?> localClass = localObject.getClass();
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            arrayOfClass[2] = String.class;
            Method localMethod = localClass.getMethod("checkOp", arrayOfClass);
            if (localMethod == null) {
                return false;
            }
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = Integer.valueOf(24);
            arrayOfObject[1] = Integer.valueOf(Binder.getCallingUid());
            arrayOfObject[2] = context.getPackageName();
            int m = ((Integer) localMethod.invoke(localObject, arrayOfObject)).intValue();
            ret = m == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ex) {
        }
        return ret;
    }


}
