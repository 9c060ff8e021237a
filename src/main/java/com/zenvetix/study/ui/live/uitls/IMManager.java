/*
 * Wraps the IM SDK for a live-stream room as one shared instance: it logs a user in, joins, quits,
 * creates and destroys groups, sends group text, JSON custom messages and one-to-one text, and
 * reads or updates user profiles. Every group operation first checks the login flag that init's
 * login result sets, then posts the SDK call onto a Handler bound to the main looper. Incoming
 * batches reach onNewMessages, which sorts each element by type; custom and group-system elements
 * carry JSON that CustomType and SystemType turn into calls on IMMessageListener. Those calls go
 * through IMMessageCallback, which re-posts each one to the main thread and forwards it to
 * whichever listener setIMMessageListener installed last. init has to succeed before any group
 * call can get past its login check.
 */
package com.zenvetix.study.ui.live.uitls;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.model.bean.PaiHangBanBean;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.liteav.basic.log.TXCLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.FormatFlagsConversionMismatchException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with the SDK as a message listener at the end of init, so onNewMessages only starts
 * receiving batches after init has run.
 */
public class IMManager implements TIMMessageListener {
    private static final String TAG = IMManager.class.getSimpleName();
    private Handler mHandler;
    private Context mContext;
    /**
     * Static, so it is shared by every instance; login success and onConnected set it to true, and
     * onDisconnected and onWifiNeedAuth set it back to false.
     */
    private static boolean mConnectSuccess = false;
    /**
     * Gate for the join, quit, create, destroy and group send methods; it becomes true only in
     * init's login success branch and false on login failure.
     */
    private boolean mLoginSuccess = false;
    /**
     * Replaced on each init call; it holds the connection listener that was handed to the SDK user
     * config.
     */
    private IMMessageConnCallback mIMConnListener;
    /**
     * Replaced on each login call; it holds the callback passed to the SDK login so it stays
     * referenced while login is pending.
     */
    private IMMessageLoginCallback mIMLoginListener;
    /**
     * Created once in the constructor and never reassigned, so it is never null; only the listener
     * it wraps changes.
     */
    private IMMessageCallback mMessageListener;//监听的方法 业务用回调接口实现
    private CopyOnWriteArrayList<IMMessageCallback> mMessageListenerlist;

    // IM SDKAppID
    private int appID = 0;

    /**
     * Set by init and read by login; login refuses to run while either value is null.
     */
    private String mSelfUserID;
    private String mSelfUserSig;
    /**
     * Set only when a join succeeds, and read by sendJoinGroupMessage; the send and quit methods
     * use their own groupID arguments instead.
     */
    private String mGroupID;

    private TIMSdkConfig mTIMSdkConfig;

    private static IMManager manager;

    /**
     * Lazily builds one shared instance from the application context; the lock is taken only while
     * the field is still null, and the second null check stops two threads that both saw null from
     * each creating an instance.
     */
    public static IMManager getInstance() {
        if (manager == null) {
            synchronized (IMManager.class) {
                if (manager == null) {
                    manager = new IMManager(MyApp.getAppContext());
                }
            }
        }
        return manager;
    }


    /**
     * Keeps the application context so no Activity is held, and binds the Handler to the main
     * looper so every posted Runnable runs on the UI thread. The dispatcher starts with a null
     * listener, so messages decoded before setIMMessageListener are dropped when their Runnable
     * runs.
     */
    public IMManager(Context cxt) {
        mContext = cxt.getApplicationContext();
        mHandler = new Handler(mContext.getMainLooper());
        mMessageListener = new IMMessageCallback(null);
        mMessageListenerlist = new CopyOnWriteArrayList<IMMessageCallback>();
    }

    /**
     * Null uid or sig fails at once with -1 and a parameter-error message. Otherwise the ids are
     * stored, the connection and status listeners are installed, and login is started. Its result
     * comes back later through callback, which is called without a null test on that path, so a
     * non-null callback is needed.
     */
    public void init(String uid, String sig, final Callback callback) {
        Log.i("duan==im_uid", "初始化IM== " + uid);

        if (uid == null || sig == null) {
            if (callback != null)
                callback.onError(-1, "参数错误");
            return;
        }

        mSelfUserID = uid;
        mSelfUserSig = sig;

        //初始化SDK基本配置
        long start = System.currentTimeMillis();
        // The start time is kept so that onConnected can log how many seconds the connection took.
        mIMConnListener = new IMMessageConnCallback(start, callback);

        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setConnectionListener(mIMConnListener);
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                IMMessageCallback messageCallback = mMessageListener;
            }

            @Override
            public void onUserSigExpired() {
                IMMessageCallback messageCallback = mMessageListener;
            }
        });

        // The connection and status listeners are attached before login so that connection
        // changes during login are reported.
        TIMManager.getInstance().setUserConfig(userConfig);

        // Both flags are set before callback.onSuccess, so a caller can call jionGroup from inside
        // that callback and get past the login check.
        login(new Callback() {
            @Override
            public void onError(int code, String errmsg) {
                printDebugLog("login failed: %s(%d)", errmsg, code);
                mLoginSuccess = false;
                callback.onError(code, "IM登录失败");
            }

            @Override
            public void onSuccess(Object... args) {
                printDebugLog("login success");
                mLoginSuccess = true;
                mConnectSuccess = true;
                callback.onSuccess();
            }
        });

        // Incoming messages are routed to this object from here on. Registration comes after login
        // is started and does not wait for its result.
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Private and called only from init, after the ids are stored. The SDK login is asynchronous,
     * and its result goes through IMMessageLoginCallback to the given callback. The null test only
     * covers the early-return path.
     */
    private void login(final Callback callback) {
        if (mSelfUserID == null || mSelfUserSig == null) {
            if (callback != null)
                callback.onError(-1, "没有 UserId");
            return;
        }

        long start = System.currentTimeMillis();
        mIMLoginListener = new IMMessageLoginCallback(start, callback);
        Log.i("duan==im_uid", "mSelfUserID== " + mSelfUserID);
        TIMManager.getInstance().login(mSelfUserID, mSelfUserSig, mIMLoginListener);
    }

    /**
     * Queues r on the main-looper Handler rather than running it inline, so the calling method
     * returns before the work starts. The else branch only logs, and the constructor always
     * creates the Handler.
     */
    public void runOnHandlerThread(Runnable r) {
        if (null != mHandler) {
            mHandler.post(r);
        }else{
            Log.e(TAG, "runOnHandlerThread -> Handler == null");
        }
    }

    /**
     * Only detaches the UI listener from the dispatcher. The SDK listener stays registered, so
     * messages are still decoded, but each forwarding Runnable finds a null listener and does
     * nothing.
     */
    public void unInitialize() {
        if (null != mMessageListener) {
            mMessageListener.setListener(null);
        }
    }

    public void updateName(String strNick) {
        TIMManager.getInstance();
    }

    //加群
    public void jionGroup(final String groupID, final Callback callback) {
        if (!mLoginSuccess) {
            if (callback != null)
                callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {

                TIMGroupManager.getInstance().applyJoinGroup(groupID, "who care?", new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("加入群 {%s} 失败:%s(%d)", groupID, desc, code);
                        // Error 10010 is reported with a fixed room-dissolved text instead of the
                        // SDK's description; the code itself is passed through unchanged.
                        if (code == 10010) {
                            desc = "房间已解散";
                        }
                        callback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess() {
                        // mGroupID has to be set before sendJoinGroupMessage, because that method
                        // reads the field rather than taking an argument. The join notice is
                        // queued before the caller is told the join succeeded.
                        mGroupID = groupID;
                        sendJoinGroupMessage();
                        callback.onSuccess();
                    }
                });
            }
        });
    }


    /**
     * Uses the same login check and main-thread posting as jionGroup; the quit notice is sent only
     * after the SDK confirms that the member left.
     */
    public void quitGroup(final String groupID, final Callback callback) {
        if (!mLoginSuccess) {
            if (callback != null)
                callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMGroupManager.getInstance().quitGroup(groupID, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        // 10010 counts as a successful quit here: calling this callback's own
                        // onSuccess still queues the quit notice and reports success to the
                        // caller.
                        if (code == 10010) {
                            printDebugLog("群 {%s} 已经解散了", groupID);
                            onSuccess();
                        } else {
                            printDebugLog("退出群 {%s} 失败： %s(%d)", groupID, desc, code);
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        printDebugLog("退出群 {%s} 成功", groupID);
                        // This notice targets the groupID parameter; its outcome is discarded.
                        sendGroupCustomMessage(groupID, "", CMD_MESSAGE_TYPE_QUIT, new Callback() {
                            @Override
                            public void onSuccess(Object... args) {

                            }

                            @Override
                            public void onError(int errCode, String errInfo) {

                            }
                        });
                        // The caller is told the quit succeeded right away; it does not wait for
                        // the quit notice to be sent.
                        callback.onSuccess();
                    }
                });
            }
        });
    }

    //创建群
    public void createGroup(final String groupID, final String groupType, final String groupName, final Callback callback) {
        // The parameter object is built on the caller's thread before posting; the anonymous
        // Runnable can capture param because it is never reassigned.
        if (!mLoginSuccess) {
            if (callback != null)
                callback.onError(-1, "IM 没有初始化");
            return;
        }
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam(groupType, groupName);
        // The group is created under the caller's groupID, not under an id the server picks.
        param.setGroupId(groupID);
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("创建群 {%s} 失败：%s(%d)", groupID, desc, code);
                        // According to its logged text, 10036 relates to the chat-room quota; this
                        // branch only adds log lines, and the error still reaches callback with
                        // the SDK's code and description.
                        if (code == 10036)
                        {
                            TXCLog.e(TAG, "您当前使用的云通讯账号未开通音视频聊天室功能，创建聊天室数量超过限额，请前往腾讯云官网开通【IM音视频聊天室】，地址：https://buy.cloud.tencent.com/avc");
                            printDebugLog("您当前使用的云通讯账号未开通音视频聊天室功能，创建聊天室数量超过限额，请前往腾讯云官网开通【IM音视频聊天室】，地址：https://buy.cloud.tencent.com/avc");
                        }
                        callback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The id string the SDK returns is ignored; the caller already knows the
                        // groupID it asked for.
                        printDebugLog("创建群 {%s} 成功", groupID);
                        callback.onSuccess();
                    }
                });
            }
        });

    }


    //解散群
    public void destroyGroup(final String groupID, final Callback callback) {
        // Same pattern as the other group calls: check login, post to the main thread, and pass
        // the SDK result straight through with its code and description.
        if (!mLoginSuccess) {
            if (callback != null)
                callback.onError(-1, "IM 没有初始化");
            return;
        }
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMGroupManager.getInstance().deleteGroup(groupID, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("解散群 {%s} 失败：%s(%d)", groupID, desc, code);
                        callback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess() {
                        printDebugLog("解散群 {%s} 成功", groupID);
                        callback.onSuccess();
                    }
                });
            }
        });

    }

    //组自定义消息
    public void sendGroupCustomMessage(final String mGroupID, final String str, final int cmd, final Callback callback) {
        // The parameter mGroupID hides the field, so the message goes to the group passed in, not
        // to the group last joined. Unlike the join and quit paths, every callback use here is
        // null-checked.
        if (!mLoginSuccess) {
            if (callback != null)
                callback.onError(-1, "IM 没有初始化");
            return;
        }
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                final TIMMessage message = new TIMMessage();
                try {
                    // CommonJson's data field is never set, so it stays null. With Gson's default
                    // settings null fields are left out, so sendLikeMessage produces text "" and
                    // cmd 10002 with no data key.
                    CommonJson<IMUserInfo> customData = new CommonJson<>();
                    customData.cmd = cmd;
                    customData.text = str;
                    Gson gson = new Gson();
                    String json = gson.toJson(customData, new TypeToken<CommonJson<IMUserInfo>>() {
                    }.getType());
                    TIMCustomElem customElem = new TIMCustomElem();
                    // The JSON text is sent as its UTF-8 bytes. The checked encoding exception and
                    // any other failure while building the message are caught below and reported
                    // as -1 without sending anything.
                    customElem.setData(json.getBytes("UTF-8"));
                    message.addElement(customElem);
                } catch (Exception e) {
                    printDebugLog("[sendGroupCustomMessage] 发送群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送群消息失败");
                    }
                    return;
                }
                // The group conversation is looked up by id for each send; the SDK result is
                // reported through callback only when callback is non-null.
                TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendGroupCustomMessage] 发送群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        printDebugLog("[sendGroupCustomMessage] 发送群消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * Used here only as the type argument of CommonJson; no instance is created in this class.
     */
    private static final class IMUserInfo {
        String nickName;
        String headPic;
    }

    //发gif 消息
    public void sendGifMessage(final String groupId, final String content, final Callback callback) {
        // The content travels in the text field with the GIF command; the other checks and the
        // result handling are those of sendGroupCustomMessage.
        sendGroupCustomMessage(groupId, content, CMD_MESSAGE_TYPE_GIF, callback);
    }

    //发点赞
    public void sendLikeMessage(final String groupId, final Callback callback) {
        // A like carries an empty text and only the like command.
        sendGroupCustomMessage(groupId, "", CMD_MESSAGE_TYPE_LIKE, callback);
    }

    //发组文本消息
    public void sendGroupTextMessage(final String mGroupID, final String content, final Callback callback) {
        // Same structure as sendGroupCustomMessage, except that the content goes into a plain text
        // element. The mGroupID parameter again hides the field.
        if (!mLoginSuccess) {
            if (callback != null)
                callback.onError(-1, "IM 没有初始化");
            return;
        }

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                final TIMMessage message = new TIMMessage();
                try {
                    // 添加文本内容
                    TIMTextElem elem = new TIMTextElem();
                    elem.setText(content);

                    //将elem添加到消息
                    message.addElement(elem);
                } catch (Exception e) {
                    printDebugLog("[sendGroupTextMessage] 发送自定义群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送CC消息失败");
                    }
                    return;
                }
                // On the receiving side a text element like this one is passed to onGroupMessage
                // by onNewMessages.
                TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendGroupTextMessage] 发送自定义群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        printDebugLog("[sendGroupTextMessage] 发送自定义群消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * Command values written into the cmd field of custom messages: GIF and like come from the
     * public send helpers, join and quit from the join and quit paths. They are public and not
     * final, so other code can reassign them.
     */
    public static int CMD_MESSAGE_TYPE_GIF = 10001;
    public static int CMD_MESSAGE_TYPE_LIKE = 10002;
    public static int CMD_MESSAGE_TYPE_JOIN = 20001;
    public static int CMD_MESSAGE_TYPE_QUIT = 20002;
    //发加群消息
    private void sendJoinGroupMessage() {
        // Reads the field mGroupID, which jionGroup sets just before calling this; both outcomes
        // are ignored.
        sendGroupCustomMessage(mGroupID, "", CMD_MESSAGE_TYPE_JOIN, new Callback() {
            @Override
            public void onSuccess(Object... args) {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    //发C2C 单聊消息
    public void sendCtoCMessage(String mess, String uid, String chat_user_info) {
        //获取会话
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, uid);
        //组装消息
        TIMMessage msg = new TIMMessage();
        //添加文本内容
        TIMTextElem elem = new TIMTextElem();
        msg.setCustomStr(chat_user_info);
        elem.setText(mess);
        //将elem添加到消息
        if (msg.addElement(elem) != 0) {
            Log.d("IMManager", "addElement failed");
            return;
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                //错误码 code 和错误描述 desc，可用于定位请求失败原因
                Log.d("IMManager", "send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                Log.e("IMManager", "SendMsg ok");
            }
        });
    }


    /**
     * Two steps: fetch the member ids, then their profiles. cb receives the profile result, or
     * the error if the member fetch fails.
     */
    public void getGroupMembers(final String groupID, final TIMValueCallBack<List<TIMUserProfile>> cb) {
        // No login check is made here; the whole two-step chain starts on the main thread.
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMGroupManagerExt.getInstance().getGroupMembers(groupID, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                    @Override
                    public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                        // 取出成员id，再拉取成员资料（头像、昵称）
                        ArrayList<String> members = new ArrayList<String>();
                        // The ids are collected in the order the SDK lists the members; an empty
                        // group passes an empty list on to the profile fetch.
                        for (TIMGroupMemberInfo info : timGroupMemberInfos) {
                            members.add(info.getUser());
                        }

                        // cb is handed to the SDK unchanged, so its success and error for this
                        // step come straight from the profile request.
                        TIMFriendshipManager.getInstance().getUsersProfile(members, false, cb);
                    }

                    @Override
                    public void onError(int i, String s) {
                        cb.onError(i, s);
                    }
                });
            }
        });

    }


    public void setSelfProfile(final String nickname, final String faceURL) {
        // If both values are null nothing is sent. A null value is left out of the map, so only
        // the fields that were given are changed.
        if (null == nickname && null == faceURL)
            return;
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // The keys are the SDK's standard profile tags for nickname and avatar image. The
                // outcome is only logged, and the caller gets no result.
                HashMap<String, Object> profileMap = new HashMap<>();
                if (null != nickname)
                    profileMap.put("Tag_Profile_IM_Nick", nickname);
                if (null != faceURL)
                    profileMap.put("Tag_Profile_IM_Image", faceURL);

                TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "modifySelfProfile failed: " + code + " desc" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "modifySelfProfile success");
                    }
                });
            }
        });

    }

    public void getUserProfile(ArrayList<String> members, TIMValueCallBack<List<TIMUserProfile>> cb) {
        // Runs on the caller's thread without a login check; it makes the same profile request as
        // the second step of getGroupMembers.
        TIMFriendshipManager.getInstance().getUsersProfile(members, false, cb);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {


        for (TIMMessage msg : msgs) {
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                // Every element is serialized with Gson only so it can be written to the log,
                // before its type is even checked.
                String s = new Gson().toJson(elem);
                Log.e(TAG, "消息======" + s);
                TIMElemType type = elem.getType();
                switch (type) {
                    case Text:
                        TIMTextElem textElem = (TIMTextElem) elem;
                        Log.e(TAG, "即将的消息" + textElem.getText().toString());
                        mMessageListener.onGroupMessage(textElem.getText());
                        break;
                    case ProfileTips:
                    case Face:
                    case GroupTips:
                    case Video:
                    case Sound:
                    case File:
                        break;
                    case Custom:
                        TIMCustomElem customElem = (TIMCustomElem) elem;
                        byte[] userData = customElem.getData();
                        // Empty or missing custom data is skipped, so CustomType never sees an
                        // empty payload.
                        if (null == userData || 0 == userData.length) {
                            printDebugLog("userData == null");
                            break;
                        }

                        // The element's description, not its payload, names the event; the payload
                        // is the JSON body read by CustomType.
                        String type2 = customElem.getDesc();
                        // Decoded with the platform default charset, which on Android is UTF-8.
                        String userDataResult = new String(userData);
                        Log.e(TAG, "Custom=======" + userDataResult + "desc=======" + type2);
                        CustomType(type2, userDataResult);
                        break;
                    case GroupSystem:
                        TIMGroupSystemElem systemElem = (TIMGroupSystemElem) elem;
                        byte[] data = systemElem.getUserData();
                        String systemData = "";
                        try {
                            // If decoding fails, systemData stays "" and SystemType skips it
                            // because the string is empty.
                            systemData = new String(data, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        Log.e(TAG, "GroupSystem=============" + systemData);
                        SystemType(systemData);

                        break;
                    default:
                        // An element type not listed above is skipped; later elements and
                        // messages in the same batch are still handled.
                        break;
                }
            }
        }

        return false;
    }

    private void CustomType(String type2, String data) {
        // An empty description is ignored. Each case reads all of its keys before calling the
        // listener, so one missing or mistyped key throws JSONException and that event produces no
        // callback. An unknown description falls through the switch. Example: description
        // "RedPacketNum" with data {"num":3} leads to onGroupRedPacketNum(3) on the main thread.
        if (!type2.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                switch (type2) {
                    case "CallNum":
                        int num = jsonObject.getInt("num");
                        int type = jsonObject.getInt("type");
                        // The listeners take the count first (LiveAnchor's Rtc_count, Call_type).
                        mMessageListener.onGroupCallNum(num, type);
                        break;
                    case "AnchorCall":
                        int type1 = jsonObject.getInt("type");
                        // getInt also accepts numeric strings, so "call_id":"7" is read as 7.
                        int call_id = jsonObject.getInt("call_id");
                        String desc = jsonObject.getString("desc");
                        int countdown = jsonObject.getInt("countdown");
                        mMessageListener.onGroupAnchorCall(type1, call_id, desc, countdown);
                        break;
                    case "CallRefuse":
                        String msg = jsonObject.getString("msg");
                        mMessageListener.onGroupCallRefuse(msg);
                        break;
                    case "UserAcceptCall":
                        int caller = jsonObject.getInt("call_id");
                        int type11 = jsonObject.getInt("type");
                        String msg1 = jsonObject.getString("msg");
                        String pull_url = jsonObject.getString("pull_url");

                        // Arguments are passed in the interface's order (msg, call_id, type,
                        // pull_url), not in the order the keys were read.
                        mMessageListener.onGroupUserAcceptCall(
                                msg1, caller, type11, pull_url
                        );

                        break;
                    case "CallFinish":
                        String msg2 = jsonObject.getString("msg");
                        mMessageListener.onGroupCallFinish(msg2);
                        break;
                    case "Intimacy":
                        int level = jsonObject.getInt("level");
                        String level_name = jsonObject.getString("level_name");
                        int num2 = jsonObject.getInt("num");
                        mMessageListener.onGroupIntimacy(level, level_name, num2);
                        break;
                    case "RedPacketNum":
                        int num3 = jsonObject.getInt("num");
                        mMessageListener.onGroupRedPacketNum(num3);
                        break;

                    case "AnchorAcceptCall":
                        int call_id1 = jsonObject.getInt("call_id");
                        int type111 = jsonObject.getInt("type");
                        String push_url1 = jsonObject.getString("push_url");

                        // call_id fills the first parameter and type the second, whatever names
                        // those parameters have in the interface.
                        mMessageListener.onGroupAnchorAcceptCall(
                                call_id1, type111, push_url1
                        );
                        break;

                    case "CallCancel":
                        String msg3=jsonObject.getString("msg");
                        mMessageListener.onGroupAnchorCallCancel(msg3);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads the JSON "type" key and picks a listener call from it. An empty string, a missing key
     * or unparsable text ends in the catch block with no callback, and unknown type values are
     * ignored. Example: {"type":"Normal","text":"hi"} leads to onGroupTextMessage("hi").
     */
    private void SystemType(String data) {

        if (!data.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String type = jsonObject.getString("type");
                        /*
Normal：文字普通消息
EnterRoom：用户进入房间提示
BuyGoods：用户购买商品
Share：用户分享提示
Follow：用户关注提示
Like：用户点赞提示
RandomRedPacket：用户抽中红包
ShareRedPacket：用户分享到朋友圈成功撒红包
LiveEnd：直播结束
Goods：商品消息
Gift：礼物数据
GiftRanking：礼物排行榜
CallStart：直播过程中用户和主播连麦开始
CallEnd：直播过程中用户和主播连麦挂断
                */

                switch (type) {
                    case "Normal":
                        String text = jsonObject.getString("text");
                        mMessageListener.onGroupTextMessage(text);
                        break;
                    // EnterRoom, BuyGoods, Share and Follow all read the same four keys (level,
                    // level_name, nick, text) and differ only in which listener method they call.
                    case "EnterRoom":
                        int level = jsonObject.getInt("level");
                        String level_name = jsonObject.getString("level_name");
                        String nick = jsonObject.getString("nick");
                        String text2 = jsonObject.getString("text");
                        mMessageListener.onGroupEnterRoomMessage(level, level_name, nick, text2);
                        break;
                    case "BuyGoods":
                        int level4 = jsonObject.getInt("level");
                        String level_name4 = jsonObject.getString("level_name");
                        String nick4 = jsonObject.getString("nick");
                        String text4 = jsonObject.getString("text");
                        mMessageListener.onGroupBuyGoodsMessage(level4, level_name4, nick4, text4);
                        break;
                    case "Share":
                        int level5 = jsonObject.getInt("level");
                        String level_name5 = jsonObject.getString("level_name");
                        String nick5 = jsonObject.getString("nick");
                        String text5 = jsonObject.getString("text");
                        mMessageListener.onGroupShareMessage(level5, level_name5, nick5, text5);
                        break;
                    case "Follow":
                        int level6 = jsonObject.getInt("level");
                        String level_name6 = jsonObject.getString("level_name");
                        String nick6 = jsonObject.getString("nick");
                        String text6 = jsonObject.getString("text");
                        mMessageListener.onGroupFollowMessage(level6, level_name6, nick6, text6);
                        break;
                    // The level-style local names here actually hold the num and im_uid keys,
                    // passed in that order together with nick.
                    case "Like":
                        int level7 = jsonObject.getInt("num");
                        String level_name7 = jsonObject.getString("im_uid");
                        String nick7 = jsonObject.getString("nick");
                        mMessageListener.onGroupLikeMessage(level7, level_name7, nick7);
                        break;
                    case "RandomRedPacket":
                        // Both red-packet events read only send_id.
                        int level8 = jsonObject.getInt("send_id");
                        mMessageListener.onGroupRandomRedPacketMessage(level8);
                        break;
                    case "ShareRedPacket":

                        int level9 = jsonObject.getInt("send_id");
                        mMessageListener.onGroupShareRedPacketMessage(level9);
                        break;

                    case "LiveEnd":
                        // duration is read as a string; getString turns a numeric JSON value into
                        // its text form, so 3600 arrives as "3600".
                        String text10 = jsonObject.getString("duration");
                        int view_num = jsonObject.getInt("view_num");
                        int like_num = jsonObject.getInt("like_num");
                        mMessageListener.onGroupLiveEndMessage(text10, view_num, like_num);
                        break;
                    case "Goods":
                        String text11 = jsonObject.getString("text");
                        int level11 = jsonObject.getInt("index");
                        String level_name11 = jsonObject.getString("image");
                        String nick11 = jsonObject.getString("title");
                        String price11 = jsonObject.getString("price");
                        int id11 = jsonObject.getInt("id");
                        int activity_type11 = jsonObject.getInt("activity_type");
                        int time11 = jsonObject.getInt("time");

                        // All eight values are passed in the interface's order; index, id,
                        // activity_type and time have to be integers or numeric strings.
                        mMessageListener.onGroupGoodsMessage(
                                text11,
                                level11,
                                level_name11,
                                nick11,
                                price11,
                                id11,
                                activity_type11,
                                time11
                        );
                        break;
                    case "Gift":
                        // uid is read as an integer here, while CallStart and CallEnd read their
                        // uid keys as strings.
                        int uid = jsonObject.getInt("uid");
                        String nick12 = jsonObject.getString("nick");
                        String text12 = jsonObject.getString("text");
                        int gift_id = jsonObject.getInt("gift_id");
                        int num12 = jsonObject.getInt("num");
                        String image12 = jsonObject.getString("image");
                        String avatar = jsonObject.getString("avatar");
                        String gift_sn = jsonObject.getString("gift_sn");

                        mMessageListener.onGroupGiftMessage(
                                uid, nick12, text12, gift_id, num12, image12, avatar, gift_sn
                        );
                        break;
                    case "GiftRanking":

                        List<PaiHangBanBean> paiHangBeen = new ArrayList<>();
                        // Each array item is turned back into JSON text and parsed by Gson into a
                        // PaiHangBanBean, so the list keeps the server's ranking order; an empty
                        // array still sends an empty list to the listener.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            paiHangBeen.add(new Gson().fromJson(jsonArray.get(i).toString(), PaiHangBanBean.class));
                        }
                        mMessageListener.onGroupGiftRankingMessage(paiHangBeen);
                        break;
                    case "CallStart":
                        // Only the string keys pull_url, anchor_uid and uid plus the integer
                        // call_type are read; CallEnd reads the same keys except pull_url.
                        String pull_url2 = jsonObject.getString("pull_url");
                        String anchor_uid2 = jsonObject.getString("anchor_uid");
                        String uid2 = jsonObject.getString("uid");
                        int call_type2 = jsonObject.getInt("call_type");
                        mMessageListener.onGroupAnchorCallStart(pull_url2,anchor_uid2,uid2,call_type2);
                        break;
                    case "CallEnd":
                        String anchor_uid3 = jsonObject.getString("anchor_uid");
                        String uid3 = jsonObject.getString("uid");
                        int call_type3 = jsonObject.getInt("call_type");
                        mMessageListener.onGroupAnchorCallEnd(anchor_uid3,uid3,call_type3);
                        break;

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Result interface for every asynchronous call in this class. Locally detected problems use
     * error code -1, and this class always calls onSuccess with no arguments.
     */
    public static abstract interface Callback {
        void onSuccess(Object... args);

        void onError(int errCode, String errInfo);
    }


    /**
     * Installs messageListener in the single shared dispatcher, replacing the one set before, so
     * only one UI listener receives events at a time. Passing null detaches it just as
     * unInitialize does.
     */
    public void setIMMessageListener(IMMessageListener messageListener) {
        mMessageListenerlist.contains(messageListener);

        mMessageListener.setListener(messageListener);
    }

    public IMMessageCallback getmMessageListener() {
        // Returns the dispatcher, not the UI listener; calling its methods posts them to the main
        // thread and forwards them to the current listener.
        return mMessageListener;
    }

    /**
     * Implemented by the UI that shows live-room events. When calls arrive through
     * IMMessageCallback they run on the main thread, one Runnable per decoded event, in the order
     * the events were decoded.
     */
    public static abstract interface IMMessageListener {



        /**
         * 收到文字普通消息
         *
         * @param text 文字
         */
        void onGroupTextMessage(String text);

        /**
         * 用户进入房间提示
         *
         * @param level      礼物用户等级
         * @param level_name 等级图片
         * @param nick       用户昵称
         * @param text       内容
         */
        void onGroupEnterRoomMessage(int level, String level_name, String nick, String text);

        /**
         * 用户购买商品提示
         * 购买了商品
         *
         * @param level      礼物用户等级
         * @param level_name 等级图片
         * @param nick       用户昵称
         * @param text       内容
         */

        void onGroupBuyGoodsMessage(int level, String level_name, String nick, String text);

        /**
         * 用户分享提示
         * 分享了直播间
         *
         * @param level      礼物用户等级
         * @param level_name 等级图片
         * @param nick       用户昵称
         * @param text       内容
         */
        void onGroupShareMessage(int level, String level_name, String nick, String text);

        /**
         * 用户关注提示
         * 关注了主播
         *
         * @param level      礼物用户等级
         * @param level_name 等级图片
         * @param nick       用户昵称
         * @param text       内容
         */
        void onGroupFollowMessage(int level, String level_name, String nick, String text);

        /**
         * 点赞消息
         *
         * @param num    点赞数量
         * @param im_uid 用户
         * @param nick   用户昵称
         */
        void onGroupLikeMessage(int num, String im_uid, String nick);

        /**
         * 中奖随机红包消息
         */
        void onGroupRandomRedPacketMessage(int send_id);

        /**
         * 拼手气红包消息
         */
        void onGroupShareRedPacketMessage(int send_id);

        /**
         * 直播结束消息
         *
         * @param duration 直播总时长
         * @param view_num 观看人数
         * @param like_num 点赞人数
         */
        void onGroupLiveEndMessage(String duration, int view_num, int like_num);

        /**
         * 发送商品消息
         *
         * @param text          备注
         * @param index         对应方案
         * @param image         商品图片
         * @param title         商品标题
         * @param price         价格
         * @param id            商品id
         * @param activity_type 商品活动类型
         * @param time          抢购结束时间
         */
        void onGroupGoodsMessage(String text, int index, String image, String title, String price, int id, int activity_type, int time);

        /**
         * 发送礼物消息
         *
         * @param uid      用户id
         * @param nick     用户昵称
         * @param text     发送的文字内容
         * @param gift_id  礼物id
         * @param num      礼物数量
         * @param image    礼物图片
         * @param avatar   礼物用户头像图片地址
         * @param gift_sn1 礼物排序id
         */
        void onGroupGiftMessage(int uid, String nick, String text, int gift_id, int num, String image, String avatar, String gift_sn1);

        /**
         * 礼物排行榜
         *
         * @param list 排行数据
         */
        void onGroupGiftRankingMessage(List<PaiHangBanBean> list);

        //当前消息是聊天
        void onGroupMessage(String message);

        //在线人数消息
        void onGroupCallNum(int type, int num);

        //主播通话
        void onGroupAnchorCall(int type, int call_id, String desc, int countdown);

        //主播拒绝接听消息
        void onGroupCallRefuse(String msg);

        //用户接听连麦
        void onGroupUserAcceptCall(String msg, int call_id, int type, String pull_url);

        //通话结束
        void onGroupCallFinish(String msg);

        //用户亲密度
        void onGroupIntimacy(int level, String level_name, int num);

        //红包数量
        void onGroupRedPacketNum(int num);
        //主播接收接听连麦请求
        void 			onGroupAnchorAcceptCall(int call_type,int user_type,String push_url);
        //主播连麦开始
        //CallStart
        void            onGroupAnchorCallStart(String pull_url,String anchor_uid,String uid,int call_type);
        //主播连麦结束
        //CallEnd
        void 			onGroupAnchorCallEnd(String anchor_uid,String uid,int call_type);
        //主播连麦取消
        void 			onGroupAnchorCallCancel(String msg);
    }

    /**
     * Forwards each event by posting a Runnable that reads listener when it runs, not when it is
     * posted. A listener that is cleared or replaced between those two moments decides who gets
     * the event; for example, unInitialize drops events that are already queued.
     */
    private class IMMessageCallback implements IMMessageListener {
        private IMMessageListener listener;

        /**
         * The constructor call passes null, so forwarding does nothing until setListener installs
         * a real listener.
         */
        public IMMessageCallback(IMMessageListener listener) {
            this.listener = listener;
        }

        /**
         * Called by setIMMessageListener and unInitialize; null is allowed and every forwarding
         * Runnable checks for it.
         */
        public void setListener(IMMessageListener listener) {
            this.listener = listener;
        }

        @Override
        public void onGroupTextMessage(final String text) {
            // The pattern used by every method below: copy the arguments into final captures, post
            // to the main thread, and call the same method on the current listener if one is set.
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupTextMessage(text);
                    }
                }
            });
        }

        @Override
        public void onGroupEnterRoomMessage(final int level, final String level_name, final String nick, final String text) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupEnterRoomMessage(level, level_name, nick, text);
                    }
                }
            });
        }

        @Override
        public void onGroupBuyGoodsMessage(final int level, final String level_name, final String nick, final String text) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupBuyGoodsMessage(level, level_name, nick, text);
                    }
                }
            });
        }

        @Override
        public void onGroupShareMessage(final int level, final String level_name, final String nick, final String text) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupShareMessage(level, level_name, nick, text);
                    }
                }
            });
        }

        @Override
        public void onGroupFollowMessage(final int level, final String level_name, final String nick, final String text) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupFollowMessage(level, level_name, nick, text);
                    }
                }
            });
        }

        @Override
        public void onGroupLikeMessage(final int num, final String im_uid, final String nick) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupLikeMessage(num, im_uid, nick);
                    }
                }
            });
        }

        @Override
        public void onGroupRandomRedPacketMessage(final int send_id) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupRandomRedPacketMessage(send_id);
                    }
                }
            });
        }

        @Override
        public void onGroupShareRedPacketMessage(final int send_id) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupShareRedPacketMessage(send_id);
                    }
                }
            });
        }

        @Override
        public void onGroupLiveEndMessage(final String duration, final int view_num, final int like_num) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupLiveEndMessage(duration, view_num, like_num);
                    }
                }
            });
        }

        @Override
        public void onGroupGoodsMessage(final String text, final int index, final String image, final String title, final String price, final int id, final int activity_type, final int time) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupGoodsMessage(text, index, image, title, price, id, activity_type, time);
                    }
                }
            });
        }

        @Override
        public void onGroupGiftMessage(final int uid, final String nick, final String text, final int gift_id, final int num, final String image, final String avatar, final String gift_sn1) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupGiftMessage(uid, nick, text, gift_id, num, image, avatar, gift_sn1);
                    }
                }
            });
        }

        @Override
        public void onGroupGiftRankingMessage(final List<PaiHangBanBean> list) {
            // The list built in SystemType is handed to the listener as it is; nothing here copies
            // it.
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupGiftRankingMessage(list);
                    }
                }
            });
        }

        @Override
        public void onGroupMessage(final String str) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupMessage(str);
                    }
                }
            });
        }

        @Override
        public void onGroupCallNum(final int type, final int num) {
            // Arguments are forwarded in the order received; CustomType passes the count value
            // first.
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupCallNum(type, num);
                    }
                }
            });
        }

        @Override
        public void onGroupAnchorCall(final int type, final int call_id, final String desc, final int countdown) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupAnchorCall(type, call_id, desc, countdown);
                    }
                }
            });
        }

        @Override
        public void onGroupCallRefuse(final String msg) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupCallRefuse(msg);
                    }
                }
            });
        }

        @Override
        public void onGroupUserAcceptCall(final String msg, final int call_id, final int type, final String pull_url) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupUserAcceptCall(msg, call_id, type, pull_url);
                    }
                }
            });
        }

        @Override
        public void onGroupCallFinish(final String msg) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupCallFinish(msg);
                    }
                }
            });
        }

        @Override
        public void onGroupIntimacy(final int level, final String level_name, final int num) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupIntimacy(level, level_name, num);
                    }
                }
            });
        }

        @Override
        public void onGroupRedPacketNum(final int num) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupRedPacketNum(num);
                    }
                }
            });
        }

        @Override
        public void onGroupAnchorAcceptCall(final int call_id, final int type, final String push_url) {
            // The values from the call_id and type JSON keys go on in the first two positions of
            // the listener method.
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupAnchorAcceptCall(call_id, type, push_url);
                    }

                }
            });
        }

        @Override
        public void onGroupAnchorCallStart(final String pull_url, final String anchor_uid, final String uid, final int call_type) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupAnchorCallStart(pull_url, anchor_uid, uid, call_type);
                    }
                }
            });
        }

        @Override
        public void onGroupAnchorCallEnd(final String anchor_uid, final String uid, final int call_type_end) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupAnchorCallEnd(anchor_uid, uid, call_type_end);
                    }
                }
            });
        }

        @Override
        public void onGroupAnchorCallCancel(final String msg) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onGroupAnchorCallCancel(msg);
                    }

                }
            });
        }
    }

    /**
     * Gson serializes these fields by reflection for outgoing custom messages. Only text and cmd
     * are set by sendGroupCustomMessage, so data is always null when sent.
     */
    private static class CommonJson<T> {
        String text;
        int cmd;
        T data;
    }

    private void logout(final Callback callback) {
        // Does nothing when login never succeeded. Otherwise it asks the SDK to log out with no
        // callback and leaves mLoginSuccess and mConnectSuccess unchanged.
        if( ! mLoginSuccess) return;

        TIMManager.getInstance().logout(null);
    }

    /**
     * Reports connection events. A disconnect or a Wi-Fi authentication prompt fails the pending
     * init callback only while login has not succeeded; after login these events are only logged,
     * and mConnectSuccess is cleared in both cases.
     */
    private class IMMessageConnCallback implements TIMConnListener {

        private long initializeStartTS = 0;
        private Callback callback = null;


        public IMMessageConnCallback(long start, Callback cb) {
            initializeStartTS = start;
            callback = cb;
        }

        /**
         * Resets the timestamp and drops the callback so later events report nothing to the
         * caller.
         */
        public void clean() {
            initializeStartTS = 0;
            callback = null;
        }

        @Override
        public void onConnected() {
            // The elapsed milliseconds are divided by 1000.0 and printed with two decimals; a 1500
            // ms connection logs "1.50 secs".
            printDebugLog("connect success，initialize() time cost %.2f secs",
                    (System.currentTimeMillis() - initializeStartTS) / 1000.0);
            mConnectSuccess = true;
        }

        @Override
        public void onDisconnected(int code, String desc) {
            printDebugLog("disconnect: %s(%d)", desc, code);
            if (mLoginSuccess) {
                IMMessageCallback messageCallback = mMessageListener;
            } else {
                if (null != callback) {
                    // Before login succeeds, a disconnect is passed to init's callback with the
                    // SDK's code and description.
                    callback.onError(code, desc);
                }
            }
            mConnectSuccess = false;
        }

        @Override
        public void onWifiNeedAuth(String s) {
            printDebugLog("onWifiNeedAuth(): %s", s);
            if (!mLoginSuccess) {
                // The SDK's string becomes the error message, with code -1 because the event has
                // no code of its own.
                if (null != callback) callback.onError(-1, s);
            }
            mConnectSuccess = false;
        }
    }

    /**
     * Holds the login start time and the inner callback from init. Failures are passed on
     * unchanged; success first logs how many seconds the login took.
     */
    private class IMMessageLoginCallback implements TIMCallBack {

        private long loginStartTS = 0;
        private Callback callback = null;

        public IMMessageLoginCallback(long start, Callback cb) {
            loginStartTS = start;
            callback = cb;
        }

        public void clean() {
            loginStartTS = 0;
            callback = null;
        }

        @Override
        public void onError(int code, String desc) {
            if (null != callback) {
                callback.onError(code, desc);
            }
        }

        @Override
        public void onSuccess() {
            printDebugLog("login success, time cost %.2f secs", (System.currentTimeMillis() - loginStartTS) / 1000.0);
            if (null != callback) {
                callback.onSuccess();
            }
        }
    }

    private void printDebugLog(String format, Object... args) {
        // The message is formatted with String.format and written to the error log. A
        // FormatFlagsConversionMismatchException is caught and only its stack trace is printed, so
        // nothing reaches the tag log. Example: ("login failed: %s(%d)", "timeout", 1) logs "login
        // failed: timeout(1)".
        String msg = "";
        try {
            msg = String.format(format, args);
            Log.e(TAG, msg);
        } catch (FormatFlagsConversionMismatchException e) {
            e.printStackTrace();
        }
    }
}
