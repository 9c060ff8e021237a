package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM service (imsdk; the IM servers can't be reached here): the
 * in-process state behind the TIM* stand-ins. It keeps the logged-in user, the groups and who
 * joined them, the profiles set with modifySelfProfile, and the message listeners. As with the
 * service, a listener hears what other users send, not the messages sent from its own login; this
 * process holds only the app's own login, so a sent message reaches no listener here. What does
 * reach them are the group messages the app's backend sends (groupSystemMessage,
 * groupCustomMessage). Results reach callbacks on the main thread, as the SDK's do.
 */
public class StandInIMServer {

    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_GROUP_DISMISSED = 10010;
    public static final int ERR_GROUP_ID_USED = 10025;

    private static Handler mainHandler;
    private static String loginUser;
    private static int groupCount = 0;
    /** Group id to its members (user id to member info), in joining order. */
    private static final Map<String, LinkedHashMap<String, TIMGroupMemberInfo>> groups = new HashMap<>();
    private static final Set<String> dismissedGroups = new HashSet<>();
    private static final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private static final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    /** The logged-in user id, or null. */
    public static synchronized String loginUser() {
        return loginUser;
    }

    static synchronized void login(String identifier) {
        loginUser = identifier;
    }

    static synchronized void logout() {
        loginUser = null;
    }

    static void addListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Stamps a sent message with the sender and the time, as the server does. */
    static void stamp(TIMMessage msg) {
        msg.sender = loginUser();
        msg.timestamp = System.currentTimeMillis() / 1000;
    }

    /**
     * A group system message from the app's backend (sent through the IM service's REST API), e.g.
     * {"type": "LiveEnd", ...}: handed to the message listeners on the main thread when the app's
     * login is a member of the group; nothing when no one here joined it.
     */
    public static void groupSystemMessage(String groupId, String json) {
        fromBackend(groupId, new TIMGroupSystemElem(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** A custom message from the app's backend to a group, its kind in desc (e.g. "CallNum"). */
    public static void groupCustomMessage(String groupId, String desc, String json) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setDesc(desc);
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        fromBackend(groupId, elem);
    }

    private static void fromBackend(String groupId, TIMElem elem) {
        synchronized (StandInIMServer.class) {
            LinkedHashMap<String, TIMGroupMemberInfo> members = groups.get(groupId);
            if (loginUser == null || members == null || !members.containsKey(loginUser)) {
                return;
            }
        }
        final TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        msg.timestamp = System.currentTimeMillis() / 1000;
        post(() -> {
            List<TIMMessage> batch = Collections.singletonList(msg);
            for (TIMMessageListener listener : listeners) {
                if (listener.onNewMessages(batch)) {
                    break;
                }
            }
        });
    }

    /** Returns 0, or the error code. */
    static synchronized int createGroup(String groupId) {
        if (loginUser == null) {
            return ERR_NOT_LOGGED_IN;
        }
        if (groups.containsKey(groupId) || dismissedGroups.contains(groupId)) {
            return ERR_GROUP_ID_USED;
        }
        groups.put(groupId, new LinkedHashMap<>());
        return 0;
    }

    static synchronized String newGroupId() {
        String id;
        do {
            id = "@TGS#" + (++groupCount);
        } while (groups.containsKey(id) || dismissedGroups.contains(id));
        return id;
    }

    static synchronized int deleteGroup(String groupId) {
        if (loginUser == null) {
            return ERR_NOT_LOGGED_IN;
        }
        if (groups.remove(groupId) == null) {
            return ERR_GROUP_DISMISSED;
        }
        dismissedGroups.add(groupId);
        return 0;
    }

    /**
     * A group not made here (a room the backend opened) is created on the first join; a deleted
     * one can't be joined again.
     */
    static synchronized int joinGroup(String groupId) {
        if (loginUser == null) {
            return ERR_NOT_LOGGED_IN;
        }
        if (dismissedGroups.contains(groupId)) {
            return ERR_GROUP_DISMISSED;
        }
        LinkedHashMap<String, TIMGroupMemberInfo> members = groups.get(groupId);
        if (members == null) {
            members = new LinkedHashMap<>();
            groups.put(groupId, members);
        }
        if (!members.containsKey(loginUser)) {
            members.put(loginUser, new TIMGroupMemberInfo(loginUser));
        }
        return 0;
    }

    static synchronized int quitGroup(String groupId) {
        if (loginUser == null) {
            return ERR_NOT_LOGGED_IN;
        }
        LinkedHashMap<String, TIMGroupMemberInfo> members = groups.get(groupId);
        if (members == null) {
            return ERR_GROUP_DISMISSED;
        }
        members.remove(loginUser);
        return 0;
    }

    /** The members of the group in joining order, or null if there is no such group. */
    public static synchronized List<TIMGroupMemberInfo> groupMembers(String groupId) {
        LinkedHashMap<String, TIMGroupMemberInfo> members = groups.get(groupId);
        return members == null ? null : new ArrayList<>(members.values());
    }

    static synchronized int modifySelfProfile(Map<String, Object> profileMap) {
        if (loginUser == null) {
            return ERR_NOT_LOGGED_IN;
        }
        TIMUserProfile profile = profiles.get(loginUser);
        if (profile == null) {
            profile = new TIMUserProfile(loginUser, loginUser, "");
            profiles.put(loginUser, profile);
        }
        if (profileMap.get("Tag_Profile_IM_Nick") != null) {
            profile.nickName = String.valueOf(profileMap.get("Tag_Profile_IM_Nick"));
        }
        if (profileMap.get("Tag_Profile_IM_Image") != null) {
            profile.faceUrl = String.valueOf(profileMap.get("Tag_Profile_IM_Image"));
        }
        return 0;
    }

    /** A user who never set a profile here shows the user id as nickname. */
    static synchronized List<TIMUserProfile> profiles(List<String> identifiers) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String id : identifiers) {
            TIMUserProfile stored = profiles.get(id);
            result.add(stored == null ? new TIMUserProfile(id, id, "")
                    : new TIMUserProfile(id, stored.nickName, stored.faceUrl));
        }
        return result;
    }
}
