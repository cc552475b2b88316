/*
 * Feeds a list of AztReaderUiBean entries to an AdapterView as the bottom function menu, each row
 * showing the bean's image resource as background and its text as label. Rows are inflated once
 * and then recycled, with a ViewHolder kept in the row's tag so getView only rebinds data. Each
 * row's minimum height follows the parent's current height, and a null list gives an empty menu.
 */
package com.fenmevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.bean.AztReaderUiBean;
import com.quaralia.frame_zjoa.R;

import java.util.List;

/**
 * 底部功能菜单适配器
 */
public class HorizontalAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<AztReaderUiBean> mDatas;
    private int uiBeansShowNumber;

    public HorizontalAdapter(Context ctx, List<AztReaderUiBean> uiBeansList, int iSshow) {
        mInflater = LayoutInflater.from(ctx);
        mDatas = uiBeansList;
        uiBeansShowNumber = iSshow;
    }

    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for any position.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public Object getItem(int position) {
        if (mDatas != null) {
            return mDatas.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A null convertView means no recycled row exists; otherwise its tag already holds the
        // holder stored below.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.azt_viewer_recycler_item, null);
            holder.mImg = (ImageView) view.findViewById(R.id.viewer_recycle_item_image);
            holder.mTxt = (TextView) view.findViewById(R.id.viewer_recycle_item_text);
            holder.mRelat = (LinearLayout) view.findViewById(R.id.viewer_recycle_item_relat);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        // Read at bind time; before the parent is laid out its height is 0, which sets no real
        // minimum.
        int imgsize = parent.getHeight();
        holder.mRelat.setMinimumHeight(imgsize);
        // The boxed Integer is unboxed here, so every bean needs its image set or this throws
        // NullPointerException.
        holder.mImg.setBackgroundResource(mDatas.get(position).getFunctionImg());
        holder.mTxt.setText(mDatas.get(position).getFunctionTxt());
        return view;
    }

    class ViewHolder {
        ImageView mImg;
        TextView mTxt;
        LinearLayout mRelat;
    }

}
