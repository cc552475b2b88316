/*
 * Renders a list of titled items as single-check rows, where each SingleItemInfo carries its own
 * title and checked flag. convert paints the tv_title view from that flag. The selection lives on
 * the items themselves through CheckableEntity, so the adapter holds no selection state and only
 * reads the flag when a row is bound.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.common.CheckableEntity;

import java.util.List;

public class ItemSingleCheckAdapter extends BaseQuickAdapter<ItemSingleCheckAdapter.SingleItemInfo, BaseViewHolder> {
    public ItemSingleCheckAdapter(List<SingleItemInfo> data) {
        super(R.layout.item_single_check, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleItemInfo item) {
        TextView itemView = (TextView) helper.getView(R.id.tv_title);
        itemView.setText(item.title);
        // Both branches set the colour and the drawable because row views are recycled. Without
        // the else branch, an unchecked row could keep the previous row's check icon.
        if (item.isCheck) {
            itemView.setTextColor(Color.parseColor("#FF552FF0"));
            // The drawable slots are left, top, right, bottom, so the check icon sits at the right
            // end of the text.
            itemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_status_checked, 0);
        } else {
            itemView.setTextColor(Color.parseColor("#666666"));
            // Passing all zeros removes every compound drawable.
            itemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public static class SingleItemInfo implements CheckableEntity {
        /**
         * Stays unchecked when the one-argument constructor is used.
         */
        public boolean isCheck = false;
        public String title;

        public SingleItemInfo(String title) {
            this.title = title;
        }

        public SingleItemInfo(boolean isCheck, String title) {
            this.isCheck = isCheck;
            this.title = title;
        }

        @Override
        public void setChecked(boolean isChecked) {
            this.isCheck = isChecked;
        }

        @Override
        public boolean isChecked() {
            return isCheck;
        }
    }
}
