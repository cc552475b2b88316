/*
 * Builds the views for the app strip: for each position it inflates or reuses an item layout and
 * fills it with that AppInfo's icon and name. It holds the caller's list by reference, so later
 * changes to that list show up in getCount and getView.
 */
package com.dratetro.systemGetApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralia.frame_zjoa.R;

import java.util.ArrayList;

public class HorizontalScrollViewAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<AppInfo> appList;


    public HorizontalScrollViewAdapter(Context context,ArrayList<AppInfo> appList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.appList=appList;
    }

    public int getCount() {
        return appList.size();
    }

    public Object getItem(int position) {
        return appList.get(position);
    }

    /**
     * The id is simply the position.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a new view is inflated and given a ViewHolder tag; a recycled view reuses its tag,
        // which skips the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.azt_activity_index_gallery_item, parent, false); // 加载布局
            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.id_index_gallery_item_image);
            viewHolder.textView = (TextView) convertView
                    .findViewById(R.id.id_index_gallery_item_text);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The icon is set as the background, not as the image source, so it is stretched to the
        // view's bounds.
        viewHolder.imageView.setBackgroundDrawable(appList.get(position).appIcon);

        viewHolder.textView.setText(appList.get(position).appName);
        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
