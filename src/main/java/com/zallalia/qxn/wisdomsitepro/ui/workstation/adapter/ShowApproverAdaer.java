/*
 * Shows the approvers of a task as a read-only row of avatars and names, joined by next arrows.
 * Each entry shows a status label only when its task status is "4". The last entry has no arrow.
 * There is no add slot, so the item count is exactly the number of approvers.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.BaseRecyclerAdapter;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckPersonInfo;

import java.util.List;

public class ShowApproverAdaer extends BaseRecyclerAdapter<CheckPersonInfo,ShowApproverAdaer.ViewHolder> {

    public ShowApproverAdaer(Context context, List<CheckPersonInfo> datas) {
        super(context);
        loadData(datas);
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

    @Override
    public int getItemCount() {
        // Unlike the selectable list, there is no extra trailing slot here.
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivAvatar = holder.ivAvatar;
        ImageView ivNext = holder.ivNext;
        TextView tvName = holder.tvName;
        TextView tvStatus = holder.tvStatus;
        CheckPersonInfo item = getItem(position);
        ivAvatar.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);
        // An empty URL is given, so every approver shows the default avatar image.
        GlideHelper.loadCircleImage(mContext, ivAvatar, "", R.mipmap.ic_approver_default);
        tvName.setText(item.getApproverName());
        // The status label is shown only when the status is exactly the string "4". Any other
        // value, including null, hides it.
        if(TextUtils.equals("4",item.getTaskStatus())){
            tvStatus.setVisibility(View.VISIBLE);
        }else{
            tvStatus.setVisibility(View.GONE);
        }
        // The arrow is hidden only after the final approver. For example, with 3 approvers,
        // positions 0 and 1 show arrows and position 2 does not.
        if (position == getItemCount() -1) {
            ivNext.setVisibility(View.GONE);
        } else {
            ivNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the avatar, arrow, name and status views of one row. They are filled by ButterKnife
     * when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        ImageView ivNext;
        TextView tvName;
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
