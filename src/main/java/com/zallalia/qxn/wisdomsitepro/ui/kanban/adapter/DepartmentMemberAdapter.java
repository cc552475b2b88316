/*
 * Fills each member row with a circular avatar, the member's name and the member's role; the
 * avatar is fetched from a download URL built from the photo id.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import android.widget.ImageView;

import cdsp.android.glide.GlideHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.data.kanban.QueryMemberInfo;

import java.util.List;

public class DepartmentMemberAdapter extends BaseQuickAdapter<QueryMemberInfo, BaseViewHolder> {

    public DepartmentMemberAdapter(int layoutResId, List<QueryMemberInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMemberInfo item) {
        // Only a non-null photo id starts an image load. A null one shows the default avatar
        // for this row.
        String photoId = item.getPhotoId();
        if (photoId != null) {
            String avatarUrl = HostConfig2.getFileDownUrl(photoId);
            GlideHelper.loadCircleImage(mContext, (ImageView) helper.getView(R.id.iv_contract_avatar), avatarUrl, R.mipmap.ic_head_default);
        } else {
            // Setting the default explicitly matters because rows are recycled: without it, a
            // reused row would keep the previous member's avatar.
            helper.setImageResource(R.id.iv_contract_avatar, R.mipmap.ic_head_default);
        }

        // setText returns the holder, so the two calls chain on one expression.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_position, item.getRole());
    }
}
