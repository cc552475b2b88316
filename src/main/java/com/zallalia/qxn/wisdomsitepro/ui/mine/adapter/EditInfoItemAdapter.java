/*
 * Renders EditInfoItemEntity rows with a title, a detail text and an arrow, reusing views through
 * its ViewHolder. Item storage and getItem come from BaseRecyclerAdapter, and its onBindViewHolder
 * runs before this class fills in each row.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.ui.BaseRecyclerAdapter;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.EditInfoItemEntity;

/**
 * 资料编辑列表：标题、内容（为空时显示提示语）、右箭头。
 */
public class EditInfoItemAdapter extends BaseRecyclerAdapter<EditInfoItemEntity, EditInfoItemAdapter.ViewHolder> {

    public EditInfoItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EditInfoItemEntity item = getItem(position);
        holder.titleText.setText(item.getTitle());
        // The text is cleared before the hint is set because holders are reused; a holder that
        // last showed a detail would otherwise keep that text and hide the hint.
        if (TextUtils.isEmpty(item.getDetail())) {
            holder.detailText.setText("");
            holder.detailText.setHint(item.getHint());
        } else {
            holder.detailText.setText(item.getDetail());
        }
        // INVISIBLE rather than GONE keeps the arrow's space in the row when it is hidden.
        holder.arrowImage.setVisibility(item.getShowArrow() ? View.VISIBLE : View.INVISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView detailText;
        ImageView arrowImage;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder instead of on every bind.
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            detailText = (TextView) itemView.findViewById(R.id.tv_detail);
            arrowImage = (ImageView) itemView.findViewById(R.id.iv_arrow);
        }
    }
}
