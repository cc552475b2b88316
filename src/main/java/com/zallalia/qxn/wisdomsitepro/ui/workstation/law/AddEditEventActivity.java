/*
 * Collects a mobile-law event report and submits it through MobileLawEventPresenter, with at most
 * one image or video attachment. Without an attachment, submit calls addEvent at once with an
 * empty file list. With one, it starts a three-step chain: getUploadFileUrl answers in
 * showUploadInfo, which uploads the file, and showUploadResult then calls addEvent with the
 * returned file id. uploadFile and the form fields are read again at each step, so edits made
 * during the upload end up in the request. showAddSuccess posts a MobileLawEvent and closes the
 * screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.logging.Logger;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.FileUtils;
import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawEventContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.event.MobileLawEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.EventFileUploadInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.EventUploadResult;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventDetail;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.MobileLawEventPresenter;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 移动执法-添加修改事件
 */

public class AddEditEventActivity extends BaseActivity implements MobileLawEventContract.View {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView rightText;
    @BindView(R.id.item_event_title)
    InputItemView eventTitleItem;
    @BindView(R.id.item_event_type)
    InputItemView eventTypeItem;
    @BindView(R.id.item_emergency_degree)
    InputItemView emergencyDegreeItem;
    @BindView(R.id.item_place)
    InputItemView placeItem;
    @BindView(R.id.edit_describe)
    EditText describeEdit;
    @BindView(R.id.tv_submit)
    TextView submitText;
    @BindView(R.id.layout_file)
    LinearLayout fileLayout;
    @BindView(R.id.tv_filename)
    TextView fileNameText;

    /**
     * type changes only titles and button labels here; submit always adds, whatever the mode.
     */
    public static final int ADD = 1;
    public static final int EDIT = 2;
    private int type;

    /**
     * Matched in onActivityResult to recognise the attachment picker's result.
     */
    private static final int REQUEST_CODE_FILE = 100;
    /**
     * The chosen attachment, or null; non-null blocks a second pick and sends submit down the
     * upload path.
     */
    private File uploadFile;

    private MobileLawEventPresenter mobileLawEventPresenter;

    /**
     * Only the mode is passed and no existing event is supplied, so in EDIT mode the fields still
     * start empty.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, AddEditEventActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_event);
    }

    @Override
    protected void initUI() {
        type = getIntent().getIntExtra("type", ADD);

        if (type == ADD) {
            titleText.setText("添加事件");
            rightText.setVisibility(View.GONE);
            submitText.setText("确定添加");
        } else if (type == EDIT) {
            titleText.setText("修改");
            rightText.setVisibility(View.VISIBLE);
            rightText.setText("删除");
            submitText.setText("确定修改");
        }

        // The attachment row stays hidden until a file is picked.
        fileLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mobileLawEventPresenter = new MobileLawEventPresenter(this, MobileLawModel.newInstance());
        addPresenter(mobileLawEventPresenter);
    }

    @OnClick({R.id.tv_back, R.id.item_event_type, R.id.item_emergency_degree, R.id.tv_submit, R.id.tv_attachment, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_event_type:
                showEventTypeDialog();
                break;
            case R.id.item_emergency_degree:
                showEmergencyDegreeDialog();
                break;
            case R.id.tv_submit:
                if (checkData()) {
                    submit();
                }
                break;
            case R.id.tv_attachment:
                if (uploadFile != null) {
                    ToastUtils.showShort("只能上传一个文件");
                } else {
                    chooseAttachment();
                }
                break;
            case R.id.tv_close:
                // Clearing the file, its name and the row together means the next submit goes
                // straight to addEvent.
                uploadFile = null;
                fileNameText.setText("");
                fileLayout.setVisibility(View.GONE);
                break;
        }
    }

    // 选择附件
    private void chooseAttachment() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The picker is opened with a broad type, then EXTRA_MIME_TYPES narrows it, and
        // CATEGORY_OPENABLE limits it to content that can be opened as a stream.
        intent.setType("*/*");//选择图片和视频
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(intent, REQUEST_CODE_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and a cancelled pick go to the superclass, leaving any current
        // attachment unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILE) {
            if (data.getData() != null) {
                Uri uri = data.getData();
                // The content Uri is resolved to a path so a File can be built; the shown name is
                // the text after the last slash, e.g. /sdcard/DCIM/a.mp4 gives a.mp4.
                String path = FileUtils.getFileAbsolutePath(this, uri);
                Logger.d("选择的文件路径 =" + uri.getPath());
                uploadFile = new File(path);
                String fileName = path.substring(path.lastIndexOf("/") + 1);

                fileLayout.setVisibility(View.VISIBLE);
                fileNameText.setText(fileName);

            } else {
                showError("选取附件失败");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showEventTypeDialog() {
        // Returns early on a quick repeat tap so the picker does not open twice.
        if (isFastDoubleClick()) {
            return;
        }
        final List<String> strs = new ArrayList<>();
        strs.add("SOS");
        strs.add("XX电力事故");
        strs.add("变电站应急事件");
        strs.add("电力线路巡检");

        // The picker starts at index 0, and the chosen index maps back into the same list, so the
        // stored content is the label the user saw.
        PickerDialogHelper.showPickerOption(AddEditEventActivity.this, strs, 0, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                eventTypeItem.setContent(strs.get(options1));
            }
        });
    }

    private void showEmergencyDegreeDialog() {
        if (isFastDoubleClick()) {
            return;
        }
        final List<String> strs = new ArrayList<>();
        strs.add("高");
        strs.add("中");
        strs.add("低");

        PickerDialogHelper.showPickerOption(AddEditEventActivity.this, strs, 0, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                emergencyDegreeItem.setContent(strs.get(options1));
            }
        });
    }

    private void submit() {
        String degree = "";
        // Maps the label to the value passed to addEvent: 高 gives High, 中 gives Mid, and any other
        // value gives Low; checkData has already made sure the field is not empty.
        if (emergencyDegreeItem.getContent().equals("高")) {
            degree = "High";
        } else if (emergencyDegreeItem.getContent().equals("中")) {
            degree = "Mid";
        } else {
            degree = "Low";
        }

        if (uploadFile != null) {
            // 获取文件url
            mobileLawEventPresenter.getUploadFileUrl(fileNameText.getText().toString(), uploadFile.length());

        } else {
            // Path with no attachment: the event is added at once with an empty file list.
            mobileLawEventPresenter.addEvent(UserManager.getInstance().getProjectId(),
                    eventTitleItem.getContent(),
                    eventTypeItem.getContent(),
                    degree,
                    placeItem.getContent(),
                    describeEdit.getText().toString(),
                    new ArrayList<FileEntity>()
            );
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with its message; the
     * attachment is optional and is not checked.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(eventTitleItem.getContent())) {
            showError("请输入事件标题");
            return false;
        }
        if (TextUtils.isEmpty(eventTypeItem.getContent())) {
            showError("请选择事件类型");
            return false;
        }
        if (TextUtils.isEmpty(emergencyDegreeItem.getContent())) {
            showError("请选择紧急程度");
            return false;
        }
        if (TextUtils.isEmpty(placeItem.getContent())) {
            showError("请输入发生地点");
            return false;
        }
        if (TextUtils.isEmpty(describeEdit.getText().toString())) {
            showError("请输入描述");
            return false;
        }

        return true;
    }

    /**
     * Left empty because this screen shows no event list.
     */
    @Override
    public void showEventList(MobileLawEventInfo data) {

    }

    @Override
    public void showAddSuccess() {
        ToastUtils.showShort("添加成功");
        EventBus.getDefault().post(new MobileLawEvent());
        finish();
    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showUploadInfo(EventFileUploadInfo data) {
        data.getUploadUrl();
        // If the attachment was cleared after the URL was requested, no upload starts, and so no
        // addEvent follows.
        if (uploadFile != null) {
            mobileLawEventPresenter.uploadFile(data.getUploadUrl(), uploadFile);
        }
    }

    @Override
    public void showUploadResult(EventUploadResult data) {
        // Repeats submit's degree mapping because the event is built here, after the upload, from
        // the current form contents.
        String degree = "";
        if (emergencyDegreeItem.getContent().equals("高")) {
            degree = "High";
        } else if (emergencyDegreeItem.getContent().equals("中")) {
            degree = "Mid";
        } else {
            degree = "Low";
        }
        List<FileEntity> fileEntities = new ArrayList<>();
        FileEntity fileEntity = new FileEntity();
        // The id from the upload result links the stored file to the event; the name is the one
        // shown in the attachment row.
        fileEntity.setFileId(data.getId());
        fileEntity.setFileName(fileNameText.getText().toString());
        fileEntities.add(fileEntity);
        mobileLawEventPresenter.addEvent(UserManager.getInstance().getProjectId(),
                eventTitleItem.getContent(),
                eventTypeItem.getContent(),
                degree,
                placeItem.getContent(),
                describeEdit.getText().toString(),
                fileEntities
        );
    }

    /**
     * Left empty because this screen shows no event detail.
     */
    @Override
    public void showEventDetail(MobileLawEventDetail data) {

    }
}
