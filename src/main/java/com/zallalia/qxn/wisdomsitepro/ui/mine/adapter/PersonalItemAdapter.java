/*
 * Binds the personal page's menu entries to rows of item_personal. Each row shows the entity's
 * icon resource and title, and shows its number text only when that text is non-empty. The
 * ViewHolder finds the three child views once per created row, and onBindViewHolder fills them
 * from the item at that position in the base adapter's data.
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
import com.zallalia.qxn.wisdomsitepro.http.data.entity.BaseItemEntity;

/**
 * 我的页面的菜单列表（PersonalItemCache）：图标、标题，有描述时显示在右侧。
 */
public class PersonalItemAdapter extends BaseRecyclerAdapter<BaseItemEntity, PersonalItemAdapter.ViewHolder> {

    public PersonalItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BaseItemEntity item = getItem(position);
        holder.iconImage.setImageResource(item.getResID());
        holder.titleText.setText(item.getTitle());
        holder.numberText.setText(item.getNumber());
        // GONE rather than INVISIBLE frees the number's space. Rows are recycled, so the
        // visibility must be set on every bind, or a row that once showed a number would keep it
        // for an item without one.
        holder.numberText.setVisibility(TextUtils.isEmpty(item.getNumber()) ? View.GONE : View.VISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView titleText;
        TextView numberText;

        /**
         * The child views are looked up once here, so binding never searches the row again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            numberText = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }
}
