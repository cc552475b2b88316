/*
 * Shows the chosen approvers, or copy-to recipients, as a row of avatars with names, followed by
 * one trailing slot for adding a person. The trailing slot shows an add button only while fewer
 * than maxCount people are listed, and a click on it is passed to the registered
 * OnApproverAddListener. Real entries show a placeholder avatar and the person's name. A next
 * arrow appears after an entry unless the list is in copy-to mode or the entry is at position
 * maxCount - 1.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.BaseRecyclerAdapter;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractOAInfo;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;

import java.util.List;

public class SelectApproverAdaer extends BaseRecyclerAdapter<SelectReceiverAdapter.PersonItem, SelectApproverAdaer.ViewHolder> {

    /**
     * Receives clicks on the add button. It may be null, and then clicks do nothing.
     */
    private OnApproverAddListener onApproverAddListener;
    /**
     * In copy-to mode no next arrows are drawn between people.
     */
    private boolean isCopyTo;
    /**
     * The largest number of people allowed. Once this many are listed, the add button is hidden.
     */
    private int maxCount;

    public void setOnApproverAddListener(OnApproverAddListener onApproverAddListener) {
        this.onApproverAddListener = onApproverAddListener;
    }

    public SelectApproverAdaer(Context context, List<SelectReceiverAdapter.PersonItem> datas, int maxCount, boolean isCopyTo) {
        // The data is loaded before maxCount and isCopyTo are set. No row is bound during
        // construction, so binding still sees the final values.
        super(context);
        loadData(datas);
        this.maxCount = maxCount;
        this.isCopyTo = isCopyTo;
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_approver, parent, false);
        return new ViewHolder(view);
    }

    // one extra slot at the end for the "add" button
    @Override
    public int getItemCount() {
        // The parent's count is the number of real people only. The extra slot is added on top of
        // it, so an empty list still shows one row, the add slot.
        int count = super.getItemCount();
        return 1 + count;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivAvatar = holder.ivAvatar;
        ImageView ivNext = holder.ivNext;
        TextView tvName = holder.tvName;
        // Only the position equal to the people count is the trailing slot. For example, with 2
        // people, positions 0 and 1 are people and position 2 is the add slot.
        if (position == super.getItemCount()) {
            // With maxCount 3 and 3 people, the slot at position 3 is hidden rather than showing
            // an add button.
            if (super.getItemCount() < maxCount) {
                ivAvatar.setImageResource(R.mipmap.ic_add_circle);
                ivAvatar.setVisibility(View.VISIBLE);
                ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onApproverAddListener != null) {
                            onApproverAddListener.onApproverAdd();
                        }
                    }
                });
            } else {
                ivAvatar.setVisibility(View.GONE);
            }
            ivNext.setVisibility(View.GONE);
            tvName.setVisibility(View.INVISIBLE);
        } else {
            SelectReceiverAdapter.PersonItem item = getItem(position);
            ivAvatar.setVisibility(View.VISIBLE);
            // Holders are recycled, so a holder that once showed the add button must lose its
            // click listener and clickability here.
            ivAvatar.setOnClickListener(null);
            ivAvatar.setClickable(false);
            tvName.setVisibility(View.VISIBLE);
            // An empty URL is passed, so the approver's default image is always shown for a
            // person.
            GlideHelper.loadCircleImage(mContext, ivAvatar, "", R.mipmap.ic_approver_default);
            tvName.setText(item.name);
            // With maxCount 3 and 2 people, both people show an arrow, and the arrow after the
            // second points toward the add slot. With 3 people, the person at position 2 has no
            // arrow.
            if (isCopyTo || position == maxCount - 1) {
                ivNext.setVisibility(View.GONE);
            } else {
                ivNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the avatar, arrow and name views of one row. They are filled by the binding class when
     * the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        ImageView ivNext;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called when the user taps the add button in the trailing slot.
     */
    public interface OnApproverAddListener {
        void onApproverAdd();
    }


}
