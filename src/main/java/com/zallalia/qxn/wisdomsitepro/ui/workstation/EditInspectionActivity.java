/*
 * Reuses the create-inspection screen to edit an existing inspection. It retitles the screen,
 * turns off the template step, and requests the inspection's detail using the checkId intent
 * extra. When the detail reaches showInspectionDetail, the inherited fields and views are filled
 * and the rectification section is shown or hidden depending on whether a reform user is set. The
 * check-item list is then rebuilt with one detail row under each item.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.text.TextUtils;

import cdsp.android.util.DateUtils;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckItemInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionDetailInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditInspectionActivity extends CreateInspectionActivity {

    @Override
    protected void initUI() {
        super.initUI();
        tvTitle.setText("编辑巡检");
    }

    @Override
    protected void initData() {
        super.initData();
        // checkId is null if the extra is missing, and it is passed to the request unchanged.
        checkId = getIntent().getStringExtra("checkId");
        inspectionCreatePresenter.getInspectionDetail(checkId);
    }

    /**
     * Empty body, so the parent's template step does nothing here and the items come only from
     * showInspectionDetail.
     */
    @Override
    protected void getDefaultTemplate() {

    }

    @Override
    public void showInspectionDetail(InspectionDetailInfo resp) {
        InspectionDetailInfo.BaseInfoBean baseInfo = resp.getBaseInfo();
        tvInspectionDate.setText(baseInfo.getCheckTime());
        // Keeps a Date beside the displayed text, and the text must match yyyy-MM-dd for the
        // parse.
        selectCheckDate = DateUtils.str2date(baseInfo.getCheckTime(), "yyyy-MM-dd");
        etInspectionTitle.setText(baseInfo.getCheckTitle());
        tvInspectionType.setText(baseInfo.getCheckTypeName());
        checkTypeID = baseInfo.getCheckType();

        // A null or empty reform user means no rectification was assigned, so the section is
        // hidden and the reform fields keep the values the parent gave them.
        if (TextUtils.isEmpty(baseInfo.getReformUser())) {
            hideReflection();
        } else {
            showReflection();
            isReform = true;
            reformGroupId = baseInfo.getTeamId();
            tvReflectGroup.setText(baseInfo.getTeamName());
            reformPersonId = baseInfo.getReformUser();
            tvReflectPerson.setText(baseInfo.getReformUserName());
            etReflectTitle.setText(baseInfo.getReformTaskName());
            tvReflectDeadline.setText(baseInfo.getReformTime());
        }

        List<InspectionCheckItemInfo> itemList = new ArrayList<>();
        InspectionCheckItemInfo itemInfo;
        InspectionCheckDetailInfo detailInfo;
        //巡检检查项溯回显
        for (InspectionDetailInfo.CheckRecordBean checkRecordBean : resp.getCheckRecord()) {
            itemInfo = new InspectionCheckItemInfo();
            itemInfo.setCheckName(checkRecordBean.getName());
            // Sort is shifted by one, so a record with sort 0 becomes order 1.
            itemInfo.setOrder(checkRecordBean.getSort() + 1);
            detailInfo = new InspectionCheckDetailInfo();
            String name = checkRecordBean.getName();
            detailInfo.setRemark(checkRecordBean.getRemark());
            detailInfo.setFileEntities(checkRecordBean.getImgFiles());
            detailInfo.setCheckTitle(name);
            detailInfo.setCheckResult(checkRecordBean.getStatus());
            // Each item gets exactly one sub-item, in a mutable list, so expanding it adds a
            // single detail row beneath it.
            itemInfo.setSubItems(new ArrayList<>(Collections.singletonList(detailInfo)));
            itemList.add(itemInfo);
        }
        // Counts only the top-level items, taken before any expansion adds rows.
        checkItemSize = itemList.size();
        inspectionCheckAdapter.replaceData(itemList);
        // Expanding item i inserts its one sub-item at i+1, so top-level items sit at even
        // positions. With two items, expanding 0 gives [item, detail, item], and the loop then
        // expands 2. The size is re-read on each pass, so the loop reaches rows pushed down by
        // earlier expansions.
        for (int i = 0; i < inspectionCheckAdapter.getData().size(); i++) {
            if (i % 2 == 0) {
                inspectionCheckAdapter.expand(i);
            }
        }
    }
}
