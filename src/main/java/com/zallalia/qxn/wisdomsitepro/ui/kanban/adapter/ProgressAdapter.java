/*
 * Binds each ProgressInfo to a row of the progress list: a formatted date, the explanation text,
 * and up to four thumbnail ImageViews. Each thumbnail is loaded through GlideHelper from a
 * file-download URL that HostConfig2 builds from the file's id. The number of attached files
 * decides which thumbnails are visible and how big the first one is, and changeImageOne applies
 * that size. Every branch sets all four visibilities because row views are recycled between items.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cdsp.android.glide.GlideHelper;
import cdsp.android.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressInfo;

import java.util.List;

public class ProgressAdapter extends BaseQuickAdapter<ProgressInfo, BaseViewHolder> {

    public ProgressAdapter(List<ProgressInfo> data) {
        super(R.layout.adapter_progress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressInfo item) {
        String date = item.progressDate;
        // An empty or null date shows as blank. A date with exactly one space, such as "A B", is
        // split into its two tokens and fed to the date_time format string. Values like "A B C",
        // or a value without a space, are shown unchanged.
        if (TextUtils.isEmpty(date)) {
            date = "";
        } else {
            if (date.contains(" ") && date.split(" ").length == 2) {
                date = String.format(mContext.getString(R.string.date_time), date.split(" ")[0], date.split(" ")[1]);
            }
        }
        helper.setText(R.id.tv_date, date);
        helper.setText(R.id.tv_info, item.progressExplain);
        helper.setText(R.id.tv_info, item.progressExplain);
        ImageView ivImageOne = helper.getView(R.id.iv_image_one);
        ImageView ivImageTwo = helper.getView(R.id.iv_image_two);
        ImageView ivImageThree = helper.getView(R.id.iv_image_three);
        ImageView ivImageFour = helper.getView(R.id.iv_image_four);
        if (item.fileList == null || item.fileList.isEmpty()) {
            ivImageOne.setVisibility(View.GONE);
            ivImageTwo.setVisibility(View.GONE);
            ivImageThree.setVisibility(View.GONE);
            ivImageFour.setVisibility(View.GONE);
        } else {
            // Size 1 stretches the first image to -1 (MATCH_PARENT) in both directions, and sizes
            // 2 and 3 use a 35dp square. Any size of 4 or more takes the default branch, which
            // shows the first four files and leaves the rest out.
            switch (item.fileList.size()) {
                default:
                    // The first image is set back to 35dp here and in cases 3 and 2 because a
                    // recycled row may still carry the -1 sizes set by case 1.
                    changeImageOne(ivImageOne, DisplayUtils.dip2px(mContext, 35), DisplayUtils.dip2px(mContext, 35));
                    ivImageOne.setVisibility(View.VISIBLE);
                    ivImageTwo.setVisibility(View.VISIBLE);
                    ivImageThree.setVisibility(View.VISIBLE);
                    ivImageFour.setVisibility(View.VISIBLE);
                    GlideHelper.loadImage(mContext, ivImageOne, HostConfig2.getFileDownUrl(item.fileList.get(0).fileId));
                    GlideHelper.loadImage(mContext, ivImageTwo, HostConfig2.getFileDownUrl(item.fileList.get(1).fileId));
                    GlideHelper.loadImage(mContext, ivImageThree, HostConfig2.getFileDownUrl(item.fileList.get(2).fileId));
                    GlideHelper.loadImage(mContext, ivImageFour, HostConfig2.getFileDownUrl(item.fileList.get(3).fileId));
                    break;
                case 3:
                    changeImageOne(ivImageOne, DisplayUtils.dip2px(mContext, 35), DisplayUtils.dip2px(mContext, 35));
                    ivImageOne.setVisibility(View.VISIBLE);
                    ivImageTwo.setVisibility(View.VISIBLE);
                    ivImageThree.setVisibility(View.VISIBLE);
                    ivImageFour.setVisibility(View.GONE);
                    GlideHelper.loadImage(mContext, ivImageOne, HostConfig2.getFileDownUrl(item.fileList.get(0).fileId));
                    GlideHelper.loadImage(mContext, ivImageTwo, HostConfig2.getFileDownUrl(item.fileList.get(1).fileId));
                    GlideHelper.loadImage(mContext, ivImageThree, HostConfig2.getFileDownUrl(item.fileList.get(2).fileId));
                    break;
                case 2:
                    changeImageOne(ivImageOne, DisplayUtils.dip2px(mContext, 35), DisplayUtils.dip2px(mContext, 35));
                    ivImageOne.setVisibility(View.VISIBLE);
                    ivImageTwo.setVisibility(View.VISIBLE);
                    ivImageThree.setVisibility(View.GONE);
                    ivImageFour.setVisibility(View.GONE);
                    GlideHelper.loadImage(mContext, ivImageOne, HostConfig2.getFileDownUrl(item.fileList.get(0).fileId));
                    GlideHelper.loadImage(mContext, ivImageTwo, HostConfig2.getFileDownUrl(item.fileList.get(1).fileId));
                    break;
                case 1:
                    changeImageOne(ivImageOne, -1, -1);
                    ivImageOne.setVisibility(View.VISIBLE);
                    ivImageTwo.setVisibility(View.GONE);
                    ivImageThree.setVisibility(View.GONE);
                    ivImageFour.setVisibility(View.GONE);
                    GlideHelper.loadImage(mContext, ivImageOne, HostConfig2.getFileDownUrl(item.fileList.get(0).fileId));
                    break;
            }
        }
    }

    /**
     * Edits the first image's existing layout params in place and reassigns them so the view lays
     * out again; the argument order is height then width.
     */
    private void changeImageOne(ImageView ivImageOne, int height, int width) {
        ViewGroup.LayoutParams layoutParams = ivImageOne.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        ivImageOne.setLayoutParams(layoutParams);
    }
}
