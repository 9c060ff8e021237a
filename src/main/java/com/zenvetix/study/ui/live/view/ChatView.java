package com.zenvetix.study.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.model.bean.Msg_bean;
import com.zenvetix.study.ui.live.adapter.ChatAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The live-room chat list. Each line is a Msg_bean with its text, or a null Msg_bean for a system
 * line whose text is the string; new lines go to the bottom and the list follows them.
 */
public class ChatView extends RecyclerView {
    private final List<Msg_bean> msgs = new ArrayList<>();
    private final List<String> strings = new ArrayList<>();
    private ChatAdapter adapter;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        adapter = new ChatAdapter(context, msgs, strings);
        setAdapter(adapter);
    }

    @Override
    public ChatAdapter getAdapter() {
        return adapter;
    }

    public void addMsg(Msg_bean msg, String text) {
        msgs.add(msg);
        strings.add(text);
        adapter.notifyItemInserted(msgs.size() - 1);
        scrollToPosition(msgs.size() - 1);
    }
}
