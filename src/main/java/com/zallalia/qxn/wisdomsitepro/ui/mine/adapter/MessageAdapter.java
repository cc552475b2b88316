/*
 * Renders MessageInfo rows with a title, content and time, and reports taps on the delete view to
 * the OnItemViewClickListener with the row's current adapter position. The listener is stored in
 * the base class and also here, because this class calls it from its own delete handler.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdsp.android.ui.BaseRecyclerAdapter;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.data.info.MessageInfo;

/**
 * 系统消息列表：标题、内容、时间和删除。点删除时以删除按钮（tv_delete）回调点击监听。
 */
public class MessageAdapter extends BaseRecyclerAdapter<MessageInfo, MessageAdapter.ViewHolder> {

    /**
     * Set in setOnItemViewClickListener; until then it is null and delete taps do nothing.
     */
    private OnItemViewClickListener listener;

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        // The base class also gets the listener, so whatever it does with the listener still
        // applies.
        super.setOnItemViewClickListener(listener);
        this.listener = listener;
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MessageInfo info = getItem(position);
        holder.titleText.setText(info.getTitle());
        holder.contentText.setText(info.getContent());
        holder.timeText.setText(info.getCreateDate());
        // A new listener is set on every bind and replaces the one left from the holder's previous
        // item.
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than taken from position, since rows may have moved
                // after binding; NO_POSITION means the holder no longer maps to a row, such as
                // while it is being removed.
                int adapterPosition = holder.getAdapterPosition();
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onViewClick(v, adapterPosition);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView contentText;
        TextView timeText;
        TextView deleteText;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets text.
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
