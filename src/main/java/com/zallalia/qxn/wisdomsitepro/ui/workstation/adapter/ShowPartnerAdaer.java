/*
 * Shows a read-only list of CopyPersonInfo entries, each row with a circular avatar image and the
 * name from getPartUserName. The list goes to the base adapter through loadData at construction.
 * Each row uses a layout that also holds a third view, which this adapter hides.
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
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CopyPersonInfo;

import java.util.List;

public class ShowPartnerAdaer extends BaseRecyclerAdapter<CopyPersonInfo, ShowPartnerAdaer.ViewHolder> {

    public ShowPartnerAdaer(Context context, List<CopyPersonInfo> dataList) {
        super(context);
        loadData(dataList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_approver, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Delegates unchanged to the base adapter's count of loaded items.
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivAvatar = holder.ivAvatar;
        ImageView ivNext = holder.ivNext;
        TextView tvName = holder.tvName;
        CopyPersonInfo item = getItem(position);
        // Visibility is reset on every bind because a recycled holder keeps whatever visibility
        // its views had before.
        ivAvatar.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);
        GlideHelper.loadCircleImage(mContext, ivAvatar, "", R.mipmap.ic_approver_default);
        tvName.setText(item.getPartUserName());
        // The third image view is hidden for every row, so rows show only the avatar and the name.
        ivNext.setVisibility(View.GONE);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        ImageView ivNext;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
