/*
 * Shows one OA task's details and lets the current user act on it: executors set priority and
 * report progress, while originators add participants, urge, edit, cancel or accept the task.
 * initData reads the task id and type from the intent and asks TaskDetailPresenter for the detail,
 * and showTaskDetail then fills the views and decides which controls to show. Every action goes
 * through a presenter, and most success callbacks call refresh, which reloads the detail and posts
 * an OATaskEvent. File attachments first go through UploadPresenter, and showUploadInfo then posts
 * them as a task dynamic.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.logging.Logger;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.ui.widget.DividerGridItemDecoration;
import cdsp.android.util.FileUtils;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.TaskDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.event.OATaskEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OATaskDetail;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.TaskDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.adapter.OATaskDynamicAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskDetailActivity extends BaseActivity implements TaskDetailContract.View,
        UploadContract.View {


    /**
     * Request codes for the pickers started from this screen; onActivityResult picks its branch by
     * these values, so each must be distinct.
     */
    private static final int REQUEST_CODE_PROGRESS = 100;
    private static final int REQUEST_CODE_PRIORITY = 101;
    private static final int REQUEST_CODE_PARTICIPANT = 102;
    private static final int REQUEST_CODE_FILE = 103;

    /**
     * Values of localType; TYPE_ORIGINATOR is also the default when the intent has no "type"
     * extra.
     */
    private static final int TYPE_ACCEPT = 1;
    private static final int TYPE_ORIGINATOR = 2;

    RecyclerView dynamicRV;
    RecyclerView imagesRV;
    TextView delayText;
    TextView importantText;
    TextView titleText;
    TextView rightText;
    NestedScrollView scrollView;
    ImageView startTaskImage;
    LinearLayout sendLayout;
    EditText messageEdit;
    /**
     * Set when the edit screen is opened, so onResume reloads the detail once on return and then
     * clears the flag.
     */
    private boolean needRefresh = false;

    TextView taskNameText;
    TextView startDateText;
    TextView endDateText;
    TextView originatorText;
    TextView executorText;
    TextView participantText;
    TextView describeText;
    ImageView withdrawImage;

    TextView dynamicText;
    TextView urgeText;
    private TaskDetailPresenter taskDetailPresenter;
    private UploadPresenter uploadPresenter;

    private String id;
    /**
     * Type exactly as passed by the caller; it is sent back unchanged to getTaskDetail and
     * EditTaskActivity, while localType is only derived from it for the UI.
     */
    private int realType;
    private int localType;//1-执行人；2-发起人
    /**
     * Last detail received in showTaskDetail; the menus and the participant result read it, so
     * they only work once a load has succeeded.
     */
    private OATaskDetail detail;

    private OATaskDynamicAdapter dynamicAdapter;
    private ShowImageAdapter adapter;

    /**
     * The new-task flag lets callers start this screen from a Context that is not an Activity. The
     * id and type extras are the only input initData reads.
     */
    public static void startActivity(Context context, String id, int type) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before reloading makes each edit trigger one reload, not one on every
        // later resume.
        if (needRefresh) {
            needRefresh = false;
            taskDetailPresenter.getTaskDetail(id, realType);
        }
    }

    @Override
    protected void initUI() {
        // Menu, content, start button and send bar stay hidden until showTaskDetail has data, so
        // no control can act on a null detail.
        rightText.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        startTaskImage.setVisibility(View.GONE);
        sendLayout.setVisibility(View.GONE);


        titleText.setText("任务");
        rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_oa_task_more, 0);
        dynamicRV.setLayoutManager(new LinearLayoutManager(this));
        // Attachment images are laid out four per row.
        imagesRV.setLayoutManager(new GridLayoutManager(this, 4));

        imagesRV.addItemDecoration(new DividerGridItemDecoration(this,
                ContextCompat.getDrawable(this, R.drawable.divider_of_select_image)));
        imagesRV.setAdapter(adapter = new ShowImageAdapter(this));
        // Nested scrolling is turned off on both lists so they scroll with the outer
        // NestedScrollView instead of on their own.
        imagesRV.setNestedScrollingEnabled(false);

        // The dynamic list starts empty; showTaskDetail fills it with setNewData on each load.
        dynamicRV.setAdapter(dynamicAdapter = new OATaskDynamicAdapter(null));
        dynamicRV.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // Type 1 or 3 maps to the executor view (localType 1) and every other value to the
        // originator view, e.g. type 3 gives 1, type 4 or a missing extra (2) gives 2.
        realType = getIntent().getIntExtra("type", TYPE_ORIGINATOR);
        if (realType == 1 || realType == 3) {
            localType = 1;
        } else {
            localType = 2;
        }
        taskDetailPresenter = new TaskDetailPresenter(this, OAModel.newInstance());
        addPresenter(uploadPresenter = new UploadPresenter(this, CommonModel.newInstance()));
        addPresenter(taskDetailPresenter);
        taskDetailPresenter.getTaskDetail(id, realType);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Executors get the priority/progress menu; originators get the participant, urge,
            // edit, cancel and accept menu.
            case R.id.tv_right:
                if (localType == 1) {
                    showReceiverDialog();
                } else {
                    showOriginatorDialog();
                }
                break;

            case R.id.tv_send://发送文本消息
                sendTextMessage();
                break;

            // Picture and file picks share REQUEST_CODE_FILE, so both go through the same upload
            // path in onActivityResult.
            case R.id.iv_picture:
                Intent picture = new Intent(Intent.ACTION_GET_CONTENT);
                picture.setType("image/*");
                picture.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(picture, REQUEST_CODE_FILE);
                break;
            case R.id.iv_file:
                Intent file = new Intent(Intent.ACTION_GET_CONTENT);
                file.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                file.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(file, REQUEST_CODE_FILE);
                break;
            case R.id.iv_start_task:
                TaskPriorityActivity.startActivity(this, REQUEST_CODE_PRIORITY);
                break;
        }
    }

    private void sendTextMessage() {
        // The text is trimmed, so input of only spaces counts as empty and is rejected without a
        // request.
        String content = messageEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showError("还未输入消息!");
            return;
        }
        // A text message is sent as a dynamic with an empty attachment list; showSendSuccess later
        // clears the box and reloads.
        taskDetailPresenter.addTaskDynamic(UserManager.getInstance().getProjectId(),
                content, UserManager.getInstance().getUserAccount(), id,
                new ArrayList<>());
    }

    private void showOriginatorDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_task_more, null);
        WisdomPopupWindow popupWindow = SelectWindowHelper.showTopRightMenu(this, view, rightText, -30, -30);
        view.findViewById(R.id.tv_participant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected people come back under REQUEST_CODE_PARTICIPANT and are merged into
                // the current participant list in onActivityResult.
                SelectReceiverActivity.startActivity(TaskDetailActivity.this,
                        "选择参与人", true, 4, REQUEST_CODE_PARTICIPANT);
                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.tv_urge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                taskDetailPresenter.urgeTask(id);
            }
        });

        view.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTaskActivity.startActivity(TaskDetailActivity.this, id, realType);
                // The flag is set while this screen is still in front, so the next onResume after
                // the edit screen closes reloads the edited task.
                needRefresh = true;
                popupWindow.dismiss();

            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed at once, and the cancel request is sent only if the user
                // confirms in the dialog.
                new AlertDialog.Builder(TaskDetailActivity.this)
                        .setMessage("你确定要取消该任务吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                taskDetailPresenter.cancelTask(id);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                popupWindow.dismiss();
            }
        });
        // The accept entry is shown only when the loaded progress equals 100; this reads detail,
        // so the menu must not open before a load.
        view.findViewById(R.id.tv_sure).setVisibility(detail.getProgress() == 100 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(TaskDetailActivity.this)
                        .setMessage("你确定已验收完结该任务吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                taskDetailPresenter.acceptTask(id);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();


                popupWindow.dismiss();
            }
        });
    }


    private void showReceiverDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_task_more_receiver, null);
        WisdomPopupWindow popupWindow = SelectWindowHelper.showTopRightMenu(this, view, rightText, -30, -30);
        view.findViewById(R.id.tv_priority).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same priority picker as the start button; its result calls startTask with the
                // chosen priority.
                TaskPriorityActivity.startActivity(TaskDetailActivity.this, REQUEST_CODE_PRIORITY);
                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.tv_progress_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current progress is passed so the picker starts from it; the new value
                // returns under REQUEST_CODE_PROGRESS.
                TaskProgressActivity.startActivity(TaskDetailActivity.this, detail.getProgress(), REQUEST_CODE_PROGRESS);
                popupWindow.dismiss();
            }
        });
    }


    void test() {
        delayText.setText("超期一天");
        importantText.setText("重要");
        taskNameText.setText("任务名称");
        startDateText.setText("发起时间：2019.03.12");
        endDateText.setText("截止时间：2019.03.12");
        originatorText.setText("任务发起人：张三");
        executorText.setText("执行人：李四  王二  赵五");
        participantText.setText("参与人：张晓  沈红");
        describeText.setText("描述：水电费水电费水电费的");
        dynamicText.setText("02.21 18:30   张三编辑了此任务内容");
    }

    @Override
    public void showTaskDetail(OATaskDetail detail) {
        this.detail = detail;
        // Everything is made visible first and the checks below hide parts again, so the order of
        // these blocks decides the final state.
        scrollView.setVisibility(View.VISIBLE);
        startTaskImage.setVisibility(View.VISIBLE);
        sendLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);

        taskNameText.setText(detail.getName());
        startDateText.setText("发起时间：" + detail.getStartTime());
        endDateText.setText("截止时间：" + detail.getEndTime());
        originatorText.setText("任务发起人：" + detail.getStartPerson());
        executorText.setText("执行人：" + detail.getExecutor());
        participantText.setText("参与人：" + detail.getParticipant());
        describeText.setText("描述：" + detail.getContent());
        adapter.loadData(detail.getFile());
        String grade = detail.getTaskGrade();
        importantText.setVisibility(View.VISIBLE);
        // Grades "1", "2" and "3" pick the normal, important or urgent badge; any other value
        // hides the badge.
        if (grade.equals("1")) {
            importantText.setBackgroundResource(R.mipmap.ic_oa_task_normal);
        } else if (grade.equals("2")) {
            importantText.setBackgroundResource(R.mipmap.ic_oa_task_important);
        } else if (grade.equals("3")) {
            importantText.setBackgroundResource(R.mipmap.ic_oa_task_urgent);
        } else {
            importantText.setVisibility(View.GONE);
        }

        // Only a positive overdue count shows the label, e.g. 2 gives "超期2天"; zero or negative
        // hides it.
        if (detail.getOverDay() > 0) {
            delayText.setVisibility(View.VISIBLE);
            delayText.setText("超期" + detail.getOverDay() + "天");
        } else {
            delayText.setVisibility(View.GONE);
        }

        //第一个执行人，有开始按钮
        if (detail.getExecutorId().size() > 0) {
            // The start button appears only for the user whose account equals the first executor
            // id, and only while the status is not "1" and the task is not recalled.
            if (UserManager.getInstance().getUserAccount().equals(detail.getExecutorId().get(0))) {
                if (detail.getTaskStatus().equals("1") || detail.getRecallStatus() == 1) {
                    startTaskImage.setVisibility(View.GONE);
                } else {
                    startTaskImage.setVisibility(View.VISIBLE);
                }
            } else {
                startTaskImage.setVisibility(View.GONE);
            }
        } else {
            startTaskImage.setVisibility(View.GONE);
        }

        // A recalled or accepted task hides both the send bar and the menu, so no further messages
        // or actions are possible.
        if (detail.getRecallStatus() == 1 || detail.getAcceptance() == 1) {
            sendLayout.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        } else {
            sendLayout.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);
        }

        // This runs after the block above so that, for status "0", an executor's menu stays hidden
        // even when the task is neither recalled nor accepted.
        if (detail.getTaskStatus().equals("0") && localType == 1) {
            rightText.setVisibility(View.GONE);
        }
        detail.getTaskUrge();

        //撤回状态为1时显示撤回标记
        if (detail.getRecallStatus() == 1) {
            withdrawImage.setVisibility(View.VISIBLE);
        } else {
            withdrawImage.setVisibility(View.GONE);
        }
        // The dynamic list is replaced as a whole on each load rather than appended to.
        dynamicAdapter.setNewData(detail.getTaskDynamic());
    }

    @Override
    public void showSendSuccess() {
        ToastUtils.showShort("发送成功");
        messageEdit.setText("");
        // Clearing the box before refresh keeps the sent text from being sent twice.
        refresh();
    }

    @Override
    public void showProgressFeedbackSuccess() {
        ToastUtils.showShort("进度反馈成功");
        refresh();
    }

    @Override
    public void showStartTaskSuccess() {
        // Reports success of startTask, which is called with the priority chosen in
        // TaskPriorityActivity.
        ToastUtils.showShort("设置优先级成功");
        refresh();
    }

    @Override
    public void showCancelTaskSuccess() {
        ToastUtils.showShort("取消任务成功");
        refresh();
    }

    /**
     * Urging changes nothing shown here, so no reload or event follows.
     */
    @Override
    public void showUrgeSuccess() {
        ToastUtils.showShort("催办任务成功");
    }

    /**
     * Instead of reloading, acceptance hides the menu and send bar directly, matching what
     * showTaskDetail does for an accepted task.
     */
    @Override
    public void showAcceptSuccess() {
        ToastUtils.showShort("验收任务成功");
        rightText.setVisibility(View.GONE);
        sendLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTaskParticipant() {
        ToastUtils.showShort("选择任务参与人成功");
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PROGRESS && resultCode == RESULT_OK) {
            // A missing extra gives progress 0; a missing priority below defaults to 1.
            int progress = data.getIntExtra("result_progress", 0);
            taskDetailPresenter.taskProgressFeedback(id, progress);
        } else if (requestCode == REQUEST_CODE_PRIORITY && resultCode == RESULT_OK) {
            int priority = data.getIntExtra("RESULT_PRIORITY", 1);
            taskDetailPresenter.startTask(id, priority);
        } else if (requestCode == REQUEST_CODE_PARTICIPANT && resultCode == RESULT_OK) {
            ArrayList<SelectReceiverAdapter.PersonItem> list
                    = data.getParcelableArrayListExtra("extra_result");
            // Selected ids are appended to the loaded participant list itself, skipping ids
            // already present, e.g. [a, b] plus a selection of [b, c] sends [a, b, c].
            List<String> parelist = detail.getParticipantId();
            for (SelectReceiverAdapter.PersonItem person : list) {
                if (!parelist.contains(person.id)) {
                    parelist.add(person.id);
                }
            }
            taskDetailPresenter.taskParticipant(UserManager.getInstance()
                    .getProjectId(), id, parelist);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_FILE) {
            // A pick with no Uri is reported as a failure instead of starting an upload.
            if (data.getData() != null) {
                Uri uri = data.getData();
                // The content Uri is resolved to a file path, and that one file is uploaded as a
                // one-element list; the result arrives in showUploadInfo.
                String filePath = FileUtils.getFileAbsolutePath(this, uri);
                Logger.d("选择的文件路径=" + uri.getPath());
                List<File> fileList = new ArrayList<>();
                fileList.add(new File(filePath));
                uploadPresenter.upload(UserManager.getInstance()
                        .getProjectId(), fileList);
            } else {
                showError("选取附件失败");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Besides reloading this screen, the event lets other subscribers refresh their task lists
     * after a change made here.
     */
    private void refresh() {
        taskDetailPresenter.getTaskDetail(id, realType);
        EventBus.getDefault().post(new OATaskEvent());
    }

    @Override
    public void showUploadInfo(List<FileEntity> fileEntityList) {
        // A null upload result posts nothing, so no attachment dynamic is created.
        if (fileEntityList == null) {
            return;
        }
        Iterator<FileEntity> iterator = fileEntityList.iterator();
        while (iterator.hasNext()) {
            // Each uploaded entity is stamped with the current project id before being attached to
            // the dynamic.
            iterator.next().projId = UserManager.getInstance().getProjectId();
        }
        // Uploaded files are posted as a task dynamic with fixed text, reaching showSendSuccess
        // and refresh like a text message.
        taskDetailPresenter.addTaskDynamic(UserManager.getInstance().getProjectId(),
                "发送附件了",
                UserManager.getInstance().getUserAccount(),
                id,
                fileEntityList);
    }
}
