/*
 * Feeds live chat lines to a RecyclerView from two parallel lists that share one index. A non-null
 * Msg_bean is a user line with a level badge, and a null entry is a system line that shows the
 * matching string instead. The item count comes from msgs alone, so strings must be at least as
 * long. Taps on user lines go to the OnClickitem listener.
 */
package com.zenvetix.study.ui.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.Msg_bean;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    private Context context;
    private List<Msg_bean> msgs;
    private List<String> strings;

    public ChatAdapter(Context context, List<Msg_bean> msgs, List<String> strings) {
        this.context = context;
        this.msgs = msgs;
        this.strings = strings;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_chat_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fails with IndexOutOfBoundsException if strings is shorter than msgs at this position.
        holder.setModel(msgs.get(position), strings.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on system lines are ignored. For user lines the listener must already be
                // set, and it reads the list entry at the position captured when the row was
                // bound.
                if (msgs.get(position) == null) {
                    return;
                }
                onClickitem.item(msgs.get(position));

            }
        });

    }

    @Override
    public int getItemCount() {
        return msgs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView msgView, typeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            msgView = itemView.findViewById(R.id.msg_item);
            typeView = itemView.findViewById(R.id.msg_item_type);

        }

        public void setModel(Msg_bean msg_bean, String context) {
            if (msg_bean != null) {
                String ivname = msg_bean.getLevel_name();
                String i_name = msg_bean.getName();
                String msg = "\u3000\u3000\u3000" + ivname + "" + i_name + "  " + msg_bean.getMsg();
                typeView.setTextColor(Color.WHITE);
                FaceManager.handlerEmojiText(msgView, ivname, i_name,msg, false);
                typeView.setText(msg_bean.getLevel_name());
                LiveUtils.setbg_type(typeView, msg_bean.getLevel(), ChatAdapter.this.context);
            } else {
                // Recycled holders may still carry a user line's badge styling, so the background
                // and drawables are cleared before the red "【系统】" label is set.
                typeView.setBackground(null);
                typeView.setCompoundDrawables(null, null, null, null);
                typeView.setText("【系统】");
                typeView.setTextColor(Color.RED);
                // System lines are indented by four ideographic spaces rather than three.
                String msg = "\u3000\u3000\u3000\u3000" + context;
                msgView.setText(msg);

            }

        }
    }


    private OnClickitem onClickitem;

    public interface OnClickitem {
        void item(Msg_bean msg_bean);
    }

    public void setOnClickitem(OnClickitem onClickitem) {
        this.onClickitem = onClickitem;
    }
}
