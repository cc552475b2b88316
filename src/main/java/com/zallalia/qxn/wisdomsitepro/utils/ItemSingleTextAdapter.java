/*
 * Shows a list of plain strings, one per row, using the item_single_text layout.
 * onCreateViewHolder inflates a row, and the ViewHolder fills titleText through ButterKnife.
 * onBindViewHolder then writes the string at that position into titleText. Item animation is
 * switched off.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cdsp.android.ui.BaseRecyclerAdapter;

import com.zallalia.qxn.wisdomsitepro.R;

public class ItemSingleTextAdapter extends BaseRecyclerAdapter<String, ItemSingleTextAdapter.ViewHolder> {

    public ItemSingleTextAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_single_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.titleText.setText(getItem(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills titleText through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
