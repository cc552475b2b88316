/*
 * Collects a new task's name, description, executors, participants, deadline and optional images,
 * then submits it for the current project. Tapping the right title button starts a chain of
 * presenter callbacks: images are compressed, the compressed files are uploaded, the returned file
 * entities get the project id, and the task is inserted. With no images the chain jumps straight
 * to the insert. Picker screens report back through onActivityResult, which refills imagePaths,
 * executorList and participantList, the state that is read at submit time. On success an
 * OATaskEvent is posted and the screen closes.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.app.Activity;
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
import com.zallalia.qxn.wisdomsitepro.contract.workstation.TaskInsertContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.data.event.OATaskEvent;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.TaskInsertPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;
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

import org.greenrobot.eventbus.EventBus;

public class CreateTaskActivity extends BaseActivity implements ImageCompressorContract.View,
        UploadContract.View,
        TaskInsertContract.View {
    /**
     * Request codes that onActivityResult uses to tell the four picker results apart, so each
     * value must stay distinct.
     */
    private static final int PREVIEW_CODE = 200;
    private static final int SELECT_CODE = 300;
    private static final int REQUEST_CODE_EXECUTOR = 400;
    private static final int REQUEST_CODE_PARTICIPANT = 500;

    /**
     * These view fields are not private because the binding class assigns them directly; they are
     * null before binding and after unbind.
     */
    TextView titleText;
    TextView rightText;
    RecyclerView recyclerView;
    InputItemView executorItem;
    InputItemView participantItem;
    InputItemView dateItem;
    EditText taskNameEdit;
    EditText taskDescribeEdit;
    private ImageCompressorPresenter compressorPresenter;
    private UploadPresenter uploadPresenter;
    private TaskInsertPresenter taskInsertPresenter;

    private SelectImageAdapter imageAdapter;
    /**
     * Replaced as a whole by picker and preview results, and passed back to the picker as the
     * current selection.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Collects the uploaded attachments for one submission; it is cleared before each submit so a
     * repeated tap does not send entities twice.
     */
    private List<FileEntity> fileEntities = new ArrayList<>();
    /**
     * Holds only the person ids from the receiver picker; names are shown through the input items
     * instead.
     */
    private ArrayList<String> executorList = new ArrayList<>();
    private ArrayList<String> participantList = new ArrayList<>();
    /**
     * Bounds of the date picker, set once in initUI, so the earliest selectable moment is when the
     * screen opened and the latest is ten years later.
     */
    private Calendar endCalendar, startCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task);
    }

    @Override
    protected void initUI() {
        titleText.setText("新建任务");
        rightText.setText("完成");
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The tag holds the Calendar the date picker opens at and writes back into; showDateDialog
        // casts it, so it must be a Calendar before the first click.
        dateItem.setTag(Calendar.getInstance());

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 10);
    }

    @Override
    protected void initData() {
        compressorPresenter = new ImageCompressorPresenter(this, CommonModel.newInstance());
        uploadPresenter = new UploadPresenter(this, CommonModel.newInstance());
        taskInsertPresenter = new TaskInsertPresenter(this, OAModel.newInstance());
        addPresenter(taskInsertPresenter);
        addPresenter(compressorPresenter);
        addPresenter(uploadPresenter);
        imageAdapter = new SelectImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setSelectImageCallback(new SelectImageCallback() {
            @Override
            public void viewImage(int position) {
                // The preview screen may remove images, and it returns the reduced list under
                // PREVIEW_CODE.
                PhotoPickerHelper.startPreview(CreateTaskActivity.this,
                        PREVIEW_CODE, imagePaths, position, true);
            }

            @Override
            public void addImage() {
                AndPermission.with(CreateTaskActivity.this)
                        .runtime()
                        .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // Allows at most 9 images and passes the current paths so earlier
                                // picks stay selected.
                                PhotoPickerHelper.startPicker(CreateTaskActivity.this, SELECT_CODE, imagePaths,
                                        9, true, true);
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
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_executor:
                // The two receiver pickers differ only in title, the boolean flag and the request
                // code that routes their result.
                SelectReceiverActivity.startActivity(this, "选择执行人", false, 4, REQUEST_CODE_EXECUTOR);
                break;
            case R.id.item_participant:
                SelectReceiverActivity.startActivity(this, "选择参与人", true, 4, REQUEST_CODE_PARTICIPANT);
                break;
            case R.id.item_date:
                showDateDialog();
                break;
            case R.id.tv_right:
                // Submission runs only after validation; compression then calls
                // showCompressFilePaths, which starts the rest of the chain.
                if (checkData()) {
                    if (imagePaths.size() > 0) {
                        fileEntities.clear();
                        compressorPresenter.compressorImages(imagePaths);
                    } else {
                        // With no images, compression and upload are skipped. Passing null goes
                        // straight to submit with no attachments.
                        fileEntities.clear();
                        showCompressFilePaths(null);
                    }
                }
                break;
        }
    }

    /**
     * Checks fields in order and stops at the first empty one, so only one error shows at a time.
     * Executor and participant are judged by their displayed text, not by the id lists.
     */
    private boolean checkData() {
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

    private void showDateDialog() {
        // Ignores a quick second tap so two pickers cannot open at once.
        if (isFastDoubleClick()) {
            return;
        }
        // The tagged Calendar is changed in place by the listener, so the next opening starts at
        // the last chosen date.
        Calendar calendar = (Calendar) dateItem.getTag();

        PickerDialogHelper.showTimePicker(this, calendar, startCalendar, endCalendar, true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calendar.setTime(date);
                dateItem.setTag(calendar);
                // This yyyy-MM-dd text is also the deadline value that doSubmit sends.
                dateItem.setContent(DateUtils.date2str(date, "yyyy-MM-dd"));
            }
        });
    }

    @Override
    public void showCompressFilePaths(List<String> filePaths) {
        if (filePaths != null) {
            List<File> files = new ArrayList<>();
            for (String path : filePaths) {
                files.add(new File(path));
            }
            uploadPresenter.upload(UserManager.getInstance().getProjectId(), files);
        } else {
            showUploadInfo(null);
        }
    }

    @Override
    public void showUploadInfo(List<FileEntity> fileEntities) {
        if (fileEntities != null) {
            for (FileEntity fileEntity : fileEntities) {
                fileEntity.projId = UserManager.getInstance().getProjectId();
                this.fileEntities.add(fileEntity);
            }
        }
        doSubmit();
    }

    private void doSubmit() {
        // Sends an empty first argument, the typed name and description, the displayed deadline
        // text, the attachments, then the participant ids before the executor ids.
        taskInsertPresenter.insertTask("", UserManager.getInstance().getProjectId(),
                taskNameEdit.getText().toString(), taskDescribeEdit.getText().toString(),
                dateItem.getContent(), fileEntities, participantList, executorList);
    }

    @Override
    public void showTaskInsertSuccess() {
        // Tells every OATaskEvent subscriber that a task was created before this screen finishes.
        EventBus.getDefault().post(new OATaskEvent());
        ToastUtils.showShort("新建成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_CODE) {
            // The returned list replaces the old selection rather than being appended to it.
            imagePaths = data.getStringArrayListExtra("select_result");
            imageAdapter.loadData(imagePaths);
        } else if (resultCode == Activity.RESULT_OK && requestCode == PREVIEW_CODE) {
            imagePaths = data.getStringArrayListExtra("preview_result");
            imageAdapter.loadData(imagePaths);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EXECUTOR) {
            // Clearing first makes a new selection replace the previous one instead of adding to
            // it.
            executorList.clear();
            ArrayList<SelectReceiverAdapter.PersonItem> results = data.getParcelableArrayListExtra("extra_result");
            for (SelectReceiverAdapter.PersonItem item : results) {
                executorList.add(item.id);
            }
            // Only the first selected executor's name is shown, while every id is kept for
            // submission.
            executorItem.setContent(results.get(0).name);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PARTICIPANT) {
            participantList.clear();
            ArrayList<SelectReceiverAdapter.PersonItem> results = data.getParcelableArrayListExtra("extra_result");
            for (SelectReceiverAdapter.PersonItem item : results) {
                participantList.add(item.id);
            }
            // Shows the participant count, so three selections display "3人".
            participantItem.setContent(participantList.size() + "人");
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
