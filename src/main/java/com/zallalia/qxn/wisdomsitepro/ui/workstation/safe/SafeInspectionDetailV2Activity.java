/*
 * Shows one safety inspection notice on top of the shared inspection detail screen. The base class
 * shows the common fields, and this screen adds the checked place, the problem text and a PDF
 * link. showInspectionDetail lets the base handle the data first, and viewPdf opens the notice's
 * PDF using the base's detailInfo.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionDetailInfo;
import com.zallalia.qxn.wisdomsitepro.ui.common.RemotePDFActivity;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;

/**
 * @describe 安全巡检详情: the inspection notice with the checked place, the problem found and the
 * notice's PDF.
 */
public class SafeInspectionDetailV2Activity extends BaseInspectionDetailsActivity2 {

    ItemView positionItem;
    TextView questionText;
    ItemView viewPdfItem;

    public static void startActivity(Context context, String checkId) {
        // Passes this class to the base's starter, so the shared launch code opens this screen
        // with checkId.
        startActivity(context, SafeInspectionDetailV2Activity.class, checkId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_inspection_detail_v2;
    }

    @Override
    protected void initUI() {
        super.initUI();
        titleText.setText("安全巡检详情");
        positionItem.setTitle("检查部位");
        viewPdfItem.setTitle("查看通知单");
    }

    @Override
    public void showInspectionDetail(InspectionDetailInfo data) {
        // The base fields are filled before the extra ones. The extras are skipped when data or
        // its base info is null.
        super.showInspectionDetail(data);
        if (data != null && data.getBaseInfo() != null) {
            positionItem.setContent(data.getBaseInfo().getCheckPosition());
            questionText.setText(data.getBaseInfo().getQuestion());
        }
    }

    @Override
    protected void viewPdf() {
        // A missing detail, missing base info or empty PDF path each show "暂无通知单" instead of
        // opening the viewer.
        if (detailInfo == null || detailInfo.getBaseInfo() == null
                || TextUtils.isEmpty(detailInfo.getBaseInfo().getPdfPath())) {
            showError("暂无通知单");
            return;
        }
        RemotePDFActivity.startActivity(this, detailInfo.getBaseInfo().getPdfPath());
    }
}
