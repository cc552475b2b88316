/*
 * Lists file attachments in a RecyclerView, where each row shows the file name and a tap target
 * that opens the file in another app. Rows are inflated in onCreateViewHolder, and the ButterKnife
 * binding in VH's constructor fills the holder's views. onBindViewHolder then reads the FileEntity
 * at that position from the base adapter's data.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cdsp.android.ui.BaseRecyclerAdapter;
import cdsp.android.util.OpenFileUtil;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

public class ShowAttachmentAdapter extends BaseRecyclerAdapter<FileEntity, ShowAttachmentAdapter.VH> {

    public ShowAttachmentAdapter(Context context) {
        super(context);
    }

    @Override
    public ShowAttachmentAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment_show, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(ShowAttachmentAdapter.VH holder, int position) {
        super.onBindViewHolder(holder, position);
        FileEntity info = getItem(position);
        holder.attachmentNameText.setText(info.getFileName());
        // A new listener is set on each bind and replaces the previous one, so a recycled row
        // opens the file of the item it is currently bound to.
        holder.showText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app can handle the returned intent, startActivity throws
                // ActivityNotFoundException, which is caught here so the tap does nothing.
                Intent intent = OpenFileUtil.openFile(mContext, info.getFilePath());
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView attachmentNameText;
        TextView showText;

        public VH(View itemView) {
            super(itemView);
            // Fills attachmentNameText and showText through the generated binding class, which
            // assigns the fields directly, so they must not be made private.
            ButterKnife.bind(this, itemView);
        }
    }
}
