/*
 * Binds each attachment of an event detail to one row and shows only the file's name; clicks are
 * handled by whoever sets the adapter's item listener.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventDetail;

import java.util.List;

/**
 * 附件
 */

public class MobileLawAttachmentAdapter extends BaseQuickAdapter<MobileLawEventDetail.File, BaseViewHolder> {
    public MobileLawAttachmentAdapter(List<MobileLawEventDetail.File> data) {
        super(R.layout.adapter_mobile_law_attachment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileLawEventDetail.File item) {

        helper.setText(R.id.tv_file_name, item.getName());

    }
}
