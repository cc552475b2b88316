/*
 * Collects a new safety technical briefing and saves it. The form starts with today's date and "否"
 * for reporting. Pickers set the date, the safety officer and the report flag, and
 * SelectTeamActivity sets the teams, whose names and labor companies come back as two parallel
 * lists. On submit, checkData checks the required fields and uploadImages sends the photos.
 * onImagesUploaded then builds one person entry per team and calls addTechnology with the uploaded
 * files. The officer list is fetched on open and kept in officers for the picker, and
 * showAddSuccess returns RESULT_OK and closes.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cdsp.android.util.DateUtils;
import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeDiscloseContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeSystemContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeEducationDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeTechnologyDetail;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SecurityOfficerInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeDisclosePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeSystemPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.BaseUploadActivity;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新增安全技术交底: name, date, part, who briefs, the safety officer (picked from the project's safety
 * officers), the teams briefed (SelectTeamActivity) and their leader, reported or not, content and
 * photos. Returns RESULT_OK once saved.
 */
public class SafeTechnologyDiscloseAddActivity extends BaseUploadActivity implements SafeDiscloseContract.View,
        SafeSystemContract.View {

    /**
     * Request code for SelectTeamActivity; onActivityResult handles it here and passes other codes
     * to the base class.
     */
    private static final int TEAM_CODE = 100;
    /**
     * The report picker's options. The chosen text is saved back to the row, and submit turns "是"
     * into 1 and anything else into 0.
     */
    private static final List<String> YES_NO = Arrays.asList("是", "否");

    TextView titleText;
    InputItemView discloseNameItem;
    InputItemView disclosePartItem;
    InputItemView disclosePersonItem;
    InputItemView teamHeadItem;
    EditText contentEdit;
    RecyclerView imagesRV;
    InputItemView discloseDateItem;
    InputItemView safePersonItem;
    InputItemView teamItem;
    InputItemView whetherReportItem;

    private SafeDisclosePresenter disclosePresenter;
    private SafeSystemPresenter safeSystemPresenter;
    /**
     * Null until showOfficerList runs; an empty list means the request returned no officers.
     */
    private List<SecurityOfficerInfo> officers;
    /**
     * Parallel to laborComs: entry i of each describes the same selected team, and
     * onImagesUploaded pairs them by index.
     */
    private ArrayList<String> teamNames = new ArrayList<>();
    private ArrayList<String> laborComs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_technology_disclose_add);
    }

    @Override
    protected void initUI() {
        titleText.setText("新增安全技术交底");
        discloseNameItem.setTitle("交底名称");
        disclosePartItem.setTitle("交底部位");
        disclosePersonItem.setTitle("交底人");
        teamHeadItem.setTitle("班组负责人");
        discloseDateItem.setTitle("交底日期");
        // Defaults the date to today as yyyy-MM-dd, so the date check passes without opening the
        // picker.
        discloseDateItem.setContent(DateUtils.date2str(new Date(), "yyyy-MM-dd"));
        safePersonItem.setTitle("安全员");
        teamItem.setTitle("被交底班组");
        whetherReportItem.setTitle("是否上报");
        // The report flag starts as "否", so YES_NO.indexOf gives 1 when the picker first opens.
        whetherReportItem.setContent("否");
        contentEdit.setHint("请输入交底内容");
        setPickers(discloseDateItem, safePersonItem, teamItem, whetherReportItem);
        addImageGroup(imagesRV, "technology");
    }

    @Override
    protected void initData() {
        addPresenter(disclosePresenter = new SafeDisclosePresenter(this, SafeModel.newInstance()));
        addPresenter(safeSystemPresenter = new SafeSystemPresenter(this, SafeModel.newInstance()));
        // Fetches up to 100 officers of the whole project in one page; the picker uses only this
        // page.
        safeSystemPresenter.getOfficerList(UserManager.getInstance().getProjectId(), "", 1, 100);
    }

    public void onViewClicked(View view) {
        // The back button skips the fast double click guard so it always closes; other taps the
        // guard flags are dropped.
        if (view.getId() != R.id.tv_back && isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_disclose_date:
                PickerDialogHelper.showTimePicker(this, Calendar.getInstance(), true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        discloseDateItem.setContent(DateUtils.date2str(date, "yyyy-MM-dd"));
                    }
                });
                break;
            case R.id.item_safe_person:
                showOfficerPicker();
                break;
            case R.id.item_team:
                SelectTeamActivity.startActivityForResult(this, TEAM_CODE);
                break;
            case R.id.item_whether_report:
                // The picker opens on the option matching the row's current text.
                PickerDialogHelper.showPickerOption(this, YES_NO, YES_NO.indexOf(whetherReportItem.getContent()), true,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                whetherReportItem.setContent(YES_NO.get(options1));
                            }
                        });
                break;
            case R.id.tv_submit:
                if (checkData()) {
                    // Nothing is saved here; the form is sent only once onImagesUploaded gets the
                    // uploaded files.
                    uploadImages();
                }
                break;
        }
    }

    /**
     * The officers load when the screen opens; a tap before they arrive asks for them again.
     */
    private void showOfficerPicker() {
        // Before the first list arrives, a tap only repeats the request and returns, so the user
        // taps again to see the picker.
        if (officers == null) {
            safeSystemPresenter.getOfficerList(UserManager.getInstance().getProjectId(), "", 1, 100);
            return;
        }
        if (officers.isEmpty()) {
            ToastUtils.showShort("暂无安全员");
            return;
        }
        // names keeps the officers' order, so options1 picks the matching name.
        final List<String> names = new ArrayList<>();
        for (SecurityOfficerInfo officer : officers) {
            names.add(CheckListAdapter.text(officer.name));
        }
        PickerDialogHelper.showPickerOption(this, names, 0, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                safePersonItem.setContent(names.get(options1));
            }
        });
    }

    private boolean checkData() {
        // Checks run in form order and stop at the first failure, showing its message. The team
        // head and the photos are not required, and the typed fields are trimmed, so spaces alone
        // count as empty.
        if (TextUtils.isEmpty(discloseNameItem.getContent().trim())) {
            showError("请输入交底名称");
            return false;
        }
        // The date and the officer come from pickers, so they are checked without trimming.
        if (TextUtils.isEmpty(discloseDateItem.getContent())) {
            showError("请选择交底日期");
            return false;
        }
        if (TextUtils.isEmpty(disclosePartItem.getContent().trim())) {
            showError("请输入交底部位");
            return false;
        }
        if (TextUtils.isEmpty(disclosePersonItem.getContent().trim())) {
            showError("请输入交底人");
            return false;
        }
        if (TextUtils.isEmpty(safePersonItem.getContent())) {
            showError("请选择安全员");
            return false;
        }
        // The team check uses the list from SelectTeamActivity rather than the text row.
        if (teamNames.isEmpty()) {
            showError("请选择被交底班组");
            return false;
        }
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            showError("请输入交底内容");
            return false;
        }
        return true;
    }

    @Override
    protected void onImagesUploaded(List<FileEntity> files) {
        List<SafeTechnologyDetail.Person> persons = new ArrayList<>();
        // One Person per selected team; with teams T1 and T2 and head "P", both entries carry
        // teamPerson "P".
        for (int i = 0; i < teamNames.size(); i++) {
            SafeTechnologyDetail.Person person = new SafeTechnologyDetail.Person();
            person.teamName = teamNames.get(i);
            person.laborCom = laborComs.get(i);
            person.teamPerson = teamHeadItem.getContent().trim();
            persons.add(person);
        }
        // The trimmed text values go out together with the report flag as 1 or 0 and the uploaded
        // files.
        disclosePresenter.addTechnology(UserManager.getInstance().getProjectId(), discloseNameItem.getContent().trim(),
                discloseDateItem.getContent(), disclosePartItem.getContent().trim(),
                disclosePersonItem.getContent().trim(), safePersonItem.getContent(),
                "是".equals(whetherReportItem.getContent()) ? 1 : 0, contentEdit.getText().toString().trim(),
                persons, files);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TEAM_CODE) {
            // A cancelled selection keeps the previous teams and text.
            if (resultCode == Activity.RESULT_OK && data != null) {
                teamNames = data.getStringArrayListExtra("teamNames");
                laborComs = data.getStringArrayListExtra("laborComs");
                // The row shows the team names joined by "、", for example "T1、T2".
                teamItem.setContent(TextUtils.join("、", teamNames));
            }
        } else {
            // Only request codes other than TEAM_CODE reach the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showOfficerList(PageInfo<SecurityOfficerInfo> pageInfo) {
        // A null list is stored as an empty one, so officers becomes non-null and the picker shows
        // "暂无安全员" instead of requesting again.
        officers = pageInfo.getList() != null ? pageInfo.getList() : new ArrayList<SecurityOfficerInfo>();
    }

    @Override
    public void showAddSuccess() {
        ToastUtils.showShort("提交成功");
        // The result goes to whichever screen started this one for a result, before finish closes
        // it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showEducationDetail(SafeEducationDetailInfo info) {
    }

    @Override
    public void showTechnologyDetail(SafeTechnologyDetail detail) {
    }
}
