package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMMessageListener (the IM servers can't be reached here).
 * Returning true keeps the messages from the listeners registered after this one.
 */
public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
