package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplicationItemEntity;

import java.util.List;

/**
 * Workstation grid. Header rows show the section title and span the whole row; other rows show
 * one application's icon and name.
 */
public class ApplicationAdapter extends BaseSectionQuickAdapter<ApplicationItemEntity, BaseViewHolder> {

    public ApplicationAdapter(int layoutResId, int sectionHeadResId, List<ApplicationItemEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ApplicationItemEntity item) {
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationItemEntity item) {
        helper.setImageResource(R.id.iv_icon, item.t.icon)
                .setText(R.id.tv_name, item.t.name);
    }
}
