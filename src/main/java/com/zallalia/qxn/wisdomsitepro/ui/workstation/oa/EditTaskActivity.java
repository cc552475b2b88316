/*
 * Loads an existing task by id and type, lets the user change its name, description, executors,
 * participants, due date and attached images, then sends the task again. initData asks the detail
 * presenter for the task, and showTaskDetail fills the form and seeds the server file list, the
 * image paths and the person id lists. The right title button validates the form, compresses and
 * uploads only local images, then sends the file entities with the text fields and id lists
 * through the insert presenter, and success closes the screen. Image paths starting with "http"
 * stand for files already on the server, and any other path is a local pick.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;
import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.TaskDetailContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.TaskInsertContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OATaskDetail;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.TaskDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.TaskInsertPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.ChooseImageAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditTaskActivity extends BaseActivity implements ImageCompressorContract.View, UploadContract.View, TaskDetailContract.View, TaskInsertContract.View {

    /**
     * Request code for the photo picker; onActivityResult tells its result apart from the two
     * person selectors by this value.
     */
    private static final int SELECT_CODE = 300;
    private static final int PREVIEW_CODE = 200;

    TextView titleText;
    TextView rightText;

    RecyclerView recyclerView;
    InputItemView executorItem;
    InputItemView participantItem;
    InputItemView dateItem;
    EditText taskNameEdit;
    EditText taskDescribeEdit;

    private TaskInsertPresenter taskInsertPresenter;
    private TaskDetailPresenter taskDetailPresenter;
    private ImageCompressorPresenter compressorPresenter;
    private UploadPresenter uploadPresenter;
    /**
     * Files already on the server for this task; each also appears in imagePaths as its download
     * URL and is sent again unchanged on submit.
     */
    private List<FileEntity> serverFileList = new ArrayList<>();
    /**
     * Everything the image grid shows: download URLs of server files first, then paths picked on
     * the device.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Rebuilt for each submit: showUploadInfo adds the uploaded local images, then doSubmit
     * appends serverFileList.
     */
    private List<FileEntity> fileEntities = new ArrayList<>();

    /**
     * Person ids sent with the task; seeded from the loaded detail and replaced as a whole by each
     * selector result.
     */
    private ArrayList<String> executorList = new ArrayList<>();
    private ArrayList<String> participantList = new ArrayList<>();

    private static final int REQUEST_CODE_EXECUTOR = 400;
    private static final int REQUEST_CODE_PARTICIPANT = 500;

    private ChooseImageAdapter imageAdapter;

    /**
     * Bounds for the date picker: from when initUI ran to ten years after that.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Null until showTaskDetail runs; checkData refuses to submit while it is null.
     */
    private OATaskDetail detail;

    /**
     * Passes the task id and a type; initUI falls back to type 2 when no type extra is present.
     */
    public static void startActivity(Context context, String id, int type) {
        Intent intent = new Intent(context, EditTaskActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private String id;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_task);
    }

    @Override
    protected void initUI() {
        titleText.setText("编辑任务");
        rightText.setText("完成");
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 2);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        // The tag carries the Calendar that the date picker opens at and writes back to; it starts
        // at the current time.
        dateItem.setTag(Calendar.getInstance());

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 10);
    }

    @Override
    protected void initData() {
        compressorPresenter = new ImageCompressorPresenter(this, CommonModel.newInstance());
        uploadPresenter = new UploadPresenter(this, CommonModel.newInstance());
        taskDetailPresenter = new TaskDetailPresenter(this, OAModel.newInstance());
        taskInsertPresenter = new TaskInsertPresenter(this, OAModel.newInstance());

        addPresenter(taskInsertPresenter);
        addPresenter(taskDetailPresenter);
        addPresenter(compressorPresenter);
        addPresenter(uploadPresenter);

        // The adapter starts with no data; showTaskDetail and picker results supply the paths
        // later.
        recyclerView.setAdapter(imageAdapter = new ChooseImageAdapter(null));
        imageAdapter.setCallback(new ChooseImageAdapter.Callback() {
            @Override
            public void addImage() {
                AndPermission.with(EditTaskActivity.this).runtime()
                        .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // Only local paths go back to the picker as its current selection,
                                // so the picker result replaces earlier local picks without
                                // touching server files.
                                ArrayList<String> paths = new ArrayList<>();
                                for (String path : imagePaths) {
                                    if (!path.startsWith("http")) {
                                        paths.add(path);
                                    }
                                }
                                // The limit leaves room for the server files so the total stays at
                                // nine: with 3 server images the user may pick up to 6.
                                PhotoPickerHelper.startPicker(EditTaskActivity.this, SELECT_CODE, paths, 9 - serverFileList.size(), true, true);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                showError("用户已禁止访问图片权限");
                            }
                        })
                        .start();
            }

            @Override
            public void deleteImage(int position) {
                // A server file is matched by its id appearing in the clicked URL. Local paths
                // never start with "http", so deleting one leaves serverFileList alone. The loop
                // stops at the first match, right after removing it from the list.
                for (FileEntity entity : serverFileList) {
                    if (imageAdapter.getItem(position).startsWith("http") && imageAdapter.getItem(position).contains(entity.fileId)) {
                        serverFileList.remove(entity);
                        break;
                    }
                }
                imageAdapter.remove(position);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void previewImage(int position) {
                PhotoPickerHelper.startPreview(EditTaskActivity.this, imageAdapter.getItem(position));
            }
        });

        // The result arrives in showTaskDetail, and checkData blocks submission until then.
        taskDetailPresenter.getTaskDetail(id, type);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                if (checkData()) {
                    prepareSubmit();
                }
                break;
            case R.id.item_executor:
                // Opens the selector with the current ids preselected; the participant selector
                // below passes true where this one passes false.
                SelectReceiverActivity.startActivity(this, "选择执行人", executorList, false, 4, REQUEST_CODE_EXECUTOR);
                break;
            case R.id.item_participant:
                SelectReceiverActivity.startActivity(this, "选择参与人", participantList, true, 4, REQUEST_CODE_PARTICIPANT);
                break;
            case R.id.item_date:
                showDateDialog();
                break;
        }
    }

    private boolean checkData() {
        if (detail == null) {
            showError("获取详情失败");
            return false;
        }
        if (TextUtils.isEmpty(taskNameEdit.getText().toString())) {
            showError("请输入任务名称");
            return false;
        }

        if (TextUtils.isEmpty(taskDescribeEdit.getText().toString())) {
            showError("请输入任务描述");
            return false;
        }

        if (TextUtils.isEmpty(executorItem.getContent())) {
            showError("请选择执行人");
            return false;
        }

        if (TextUtils.isEmpty(participantItem.getContent())) {
            showError("请选择参与人");
            return false;
        }

        if (TextUtils.isEmpty(dateItem.getContent())) {
            showError("请选择截止日期");
            return false;
        }
        return true;
    }

    private void prepareSubmit() {
        // Cleared first so entities from an earlier attempt are not sent twice.
        fileEntities.clear();

        List<String> paths = new ArrayList<>();
        for (String path : imagePaths) {
            if (!path.startsWith("http")) {
                paths.add(path);
            }
        }
        // With no local images the upload chain is skipped. Otherwise compression leads to
        // showCompressFilePaths, then the upload, then showUploadInfo, which calls doSubmit.
        if (paths.isEmpty()) {
            doSubmit();
        } else {
            compressorPresenter.compressorImages(paths);
        }
    }

    private void doSubmit() {
        // Server files are appended after any uploaded ones, and the whole list is sent so the
        // task keeps both.
        fileEntities.addAll(serverFileList);
        taskInsertPresenter.insertTask(
                id,
                UserManager.getInstance().getProjectId(),
                taskNameEdit.getText().toString(),
                taskDescribeEdit.getText().toString(),
                dateItem.getContent(),
                fileEntities,
                participantList,
                executorList
        );
    }

    @Override
    public void showUploadInfo(List<FileEntity> fileEntityList) {
        for (FileEntity fileEntity : fileEntityList) {
            // Each uploaded entity is tagged with the current project before it joins
            // fileEntities.
            fileEntity.projId = UserManager.getInstance().getProjectId();
            fileEntities.add(fileEntity);
        }
        doSubmit();
    }

    @Override
    public void showCompressFilePaths(List<String> imagePaths) {
        List<File> imageFiles = new ArrayList<>();
        for (String path : imagePaths) {
            imageFiles.add(new File(path));
        }
        uploadPresenter.upload(UserManager.getInstance().getProjectId(), imageFiles);
    }

    private void showDateDialog() {
        // Repeated taps in quick succession return here and do not open a second picker.
        if (isFastDoubleClick()) {
            return;
        }
        // The same Calendar instance is changed in place on selection, so reopening the picker
        // starts from the last chosen date.
        final Calendar c = (Calendar) dateItem.getTag();
        PickerDialogHelper.showTimePicker(this, c, startCalendar, endCalendar, true, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                c.setTime(date);
                dateItem.setTag(c);
                dateItem.setContent(DateUtils.date2str(date, "yyyy-MM-dd"));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CODE:
                    // The list is rebuilt, not appended to: server URLs come first, then the
                    // picker's full selection, in the same order showTaskDetail set up. Example: 2
                    // server files and 3 picks give 5 entries, and the first 2 are URLs.
                    imagePaths.clear();
                    for (FileEntity entity : serverFileList) {
                        imagePaths.add(HostConfig2.getFileDownUrl(entity.fileId));
                    }
                    imagePaths.addAll(data.getStringArrayListExtra("select_result"));
                    imageAdapter.setNewData(imagePaths);
                    break;
                case REQUEST_CODE_EXECUTOR:
                    executorList.clear();
                    // The executor item shows only the first selected person's name, while every
                    // selected id goes into executorList.
                    ArrayList<SelectReceiverAdapter.PersonItem> result = data.getParcelableArrayListExtra("extra_result");
                    for (SelectReceiverAdapter.PersonItem item : result) {
                        executorList.add(item.id);
                    }
                    executorItem.setContent(result.get(0).name);
                    break;
                case REQUEST_CODE_PARTICIPANT:
                    participantList.clear();
                    for (SelectReceiverAdapter.PersonItem item : data.<SelectReceiverAdapter.PersonItem>getParcelableArrayListExtra("extra_result")) {
                        participantList.add(item.id);
                    }
                    // The participant item shows a count, so three picks display "3人".
                    int size = participantList.size();
                    participantItem.setContent(size + "人");
                    break;
            }
        }
    }

    @Override
    public void showTaskInsertSuccess() {
        ToastUtils.showShort("编辑成功");
        finish();
    }

    @Override
    public void showTaskDetail(OATaskDetail detail) {
        this.detail = detail;
        taskNameEdit.setText(detail.getName());
        taskDescribeEdit.setText(detail.getContent());
        executorItem.setContent(detail.getExecutor());
        participantItem.setContent(detail.getParticipantId().size() + "人");
        dateItem.setContent(detail.getEndTime());
        for (FileEntity entity : detail.getFile()) {
            serverFileList.add(entity);
            imagePaths.add(HostConfig2.getFileDownUrl(entity.fileId));
        }
        imageAdapter.setNewData(imagePaths);
        participantList.addAll(detail.getParticipantId());
        executorList.addAll(detail.getExecutorId());
    }

    /**
     * These contract callbacks have empty bodies, so those results change nothing on this screen.
     */
    @Override
    public void showSendSuccess() {

    }

    @Override
    public void showAcceptSuccess() {

    }

    @Override
    public void showProgressFeedbackSuccess() {

    }

    @Override
    public void showUrgeSuccess() {

    }

    @Override
    public void showCancelTaskSuccess() {

    }

    @Override
    public void showStartTaskSuccess() {

    }

    @Override
    public void showTaskParticipant() {

    }
}
