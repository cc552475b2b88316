/*
 * Shows a list of phone-number strings in a RecyclerView, one row each, through
 * BaseRecyclerAdapter. onCreateViewHolder inflates item_single_text for each row, and the holder
 * keeps its tv_title text view. onBindViewHolder lets the base class bind first and then writes
 * the string at that position into the row.
 */
package com.zallalia.qxn.wisdomsitepro.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdsp.android.ui.BaseRecyclerAdapter;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * The phone numbers logged in with lately, one text row each.
 */
public class LatelyLoginNumberAdapter extends BaseRecyclerAdapter<String, LatelyLoginNumberAdapter.ViewHolder> {

    public LatelyLoginNumberAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        // Returning false turns off the base adapter's item animation for these rows.
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_single_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base class binds first; the number text is written after it, so the base binding
        // can't overwrite it.
        super.onBindViewHolder(holder, position);
        holder.numberText.setText(getItem(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;

        ViewHolder(View itemView) {
            super(itemView);
            // The row layout's tv_title view is reused to hold the number.
            numberText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
