/*
 * Publishing runs through presenter callbacks in a fixed order: onViewClicked calls
 * compressorImages, showCompressFilePaths calls upload, showUploadInfo calls addNotice, and
 * showAddNoticeSuccess closes the screen. With no images, the chain starts directly at
 * showUploadInfo(null). imagePaths and receiverIds are the shared state: onActivityResult rebuilds
 * them from the picker, preview and receiver screens, and the publish path reads them.
 * fileEntities gathers the uploaded files for a single publish attempt.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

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
import cdsp.android.util.ToastUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.AddNoticeContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.data.event.NoticeRefreshEvent;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.AddNoticePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布公告：title, content, images and the receivers (通知范围, chosen in SelectReceiverActivity).
 * Publishing compresses and uploads the images, then posts the notice; the notice lists refresh
 * through NoticeRefreshEvent.
 */
public class AddNoticeActivity extends BaseActivity implements ImageCompressorContract.View,
        UploadContract.View, AddNoticeContract.View {

    /**
     * The request codes keep the results of the three child screens apart in onActivityResult.
     */
    private static final int PREVIEW_CODE = 100;
    private static final int SELECT_CODE = 101;
    private static final int REQUEST_CODE_RECEIVER = 200;

    TextView titleText;
    TextView rightText;
    TextView projectNameText;
    InputItemView titleItem;
    EditText contentEdit;
    RecyclerView recyclerView;
    InputItemView rangeItem;

    private SelectImageAdapter imageAdapter;
    /**
     * Holds the local paths of the chosen images. Each picker or preview result replaces it
     * wholesale, and it is sent to the compressor on publish.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImageCompressorPresenter compressorPresenter;
    private UploadPresenter uploadPresenter;
    private AddNoticePresenter addNoticePresenter;
    /**
     * Holds the uploaded files for the current publish attempt, each stamped with the project id,
     * and is cleared at the start of every attempt.
     */
    private List<FileEntity> fileEntities = new ArrayList<>();
    /**
     * Holds the ids of the chosen receivers without duplicates; it is rebuilt from each
     * receiver-screen result and sent with the notice.
     */
    private ArrayList<String> receiverIds = new ArrayList<>();

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddNoticeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notice);
    }

    @Override
    protected void initUI() {
        titleText.setText("发布公告");
        rightText.setText("发布");
        projectNameText.setText(UserManager.getInstance().getProjectName());
        titleItem.setTitle("标题");
        rangeItem.setTitle("通知范围");
        // The range row is set not enabled; its text is written only by onActivityResult, as a
        // head count.
        rangeItem.setEnable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Four columns for the image thumbnails.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void initData() {
        // Each presenter gets this activity as its view, matching the three Contract.View
        // interfaces it implements.
        addPresenter(compressorPresenter = new ImageCompressorPresenter(this, CommonModel.newInstance()));
        addPresenter(uploadPresenter = new UploadPresenter(this, CommonModel.newInstance()));
        addPresenter(addNoticePresenter = new AddNoticePresenter(this, OAModel.newInstance()));
        recyclerView.setAdapter(imageAdapter = new SelectImageAdapter(this));
        // viewImage opens the preview at the tapped position. addImage first asks for the image
        // permissions and opens the picker only if they are granted.
        imageAdapter.setSelectImageCallback(new SelectImageCallback() {
            @Override
            public void viewImage(int position) {
                PhotoPickerHelper.startPreview(AddNoticeActivity.this, PREVIEW_CODE, imagePaths, position, true);
            }

            @Override
            public void addImage() {
                AndPermission.with(AddNoticeActivity.this)
                        .runtime()
                        .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Passes the current imagePaths; the picker's answer comes back
                                // under SELECT_CODE.
                                PhotoPickerHelper.startPicker(AddNoticeActivity.this, SELECT_CODE, imagePaths, 9, true, true);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                showError("用户已禁止访问图片权限");
                            }
                        }).start();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_range:
                // Hands over the current receiverIds; the answer comes back under
                // REQUEST_CODE_RECEIVER.
                SelectReceiverActivity.startActivity(this, "选择通知范围", receiverIds, true,
                        SelectReceiverActivity.SELECT_ALL_MODE, REQUEST_CODE_RECEIVER);
                break;
            case R.id.tv_right:
                if (checkData()) {
                    // showUploadInfo appends to fileEntities, so without this clear a second tap
                    // after an unsuccessful send would attach the earlier uploads again.
                    fileEntities.clear();
                    if (imagePaths.size() > 0) {
                        compressorPresenter.compressorImages(imagePaths);
                    } else {
                        // With no images, compress and upload are skipped and the notice goes out
                        // with an empty file list.
                        showUploadInfo(null);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the title, then the content, then the receivers; the first failure shows its message
     * and stops. Title and content are trimmed, so text made only of spaces counts as empty.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(titleItem.getContent().trim())) {
            showError("请输入标题");
            return false;
        }
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            showError("请输入内容");
            return false;
        }
        if (receiverIds.isEmpty()) {
            showError("请选择通知范围");
            return false;
        }
        return true;
    }

    @Override
    public void showCompressFilePaths(List<String> compressFilePaths) {
        // Wraps each compressed path in a File, keeping the order, and uploads the files under the
        // current project id.
        List<File> files = new ArrayList<>();
        for (String path : compressFilePaths) {
            files.add(new File(path));
        }
        uploadPresenter.upload(UserManager.getInstance().getProjectId(), files);
    }

    @Override
    public void showUploadInfo(List<FileEntity> entities) {
        if (entities != null) {
            for (FileEntity entity : entities) {
                // Each uploaded file is stamped with the project id before it joins the notice.
                entity.projId = UserManager.getInstance().getProjectId();
                fileEntities.add(entity);
            }
        }
        // Sends the same trimmed title and content that checkData checked.
        addNoticePresenter.addNotice(UserManager.getInstance().getProjectId(),
                titleItem.getContent().trim(),
                contentEdit.getText().toString().trim(),
                fileEntities,
                receiverIds);
    }

    @Override
    public void showAddNoticeSuccess(String msg) {
        ToastUtils.showShort("发布成功");
        // Posted before finish(), so subscribers to NoticeRefreshEvent get it even as this screen
        // closes.
        EventBus.getDefault().post(new NoticeRefreshEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == SELECT_CODE) {
            // Replaces imagePaths with the picker's list rather than merging, so the picker's
            // answer becomes the full selection.
            imagePaths = data.getStringArrayListExtra("select_result");
            imageAdapter.loadData(imagePaths);
        } else if (resultCode == RESULT_OK && requestCode == PREVIEW_CODE) {
            // The preview result replaces the list the same way, so the preview screen's list
            // becomes the selection.
            imagePaths = data.getStringArrayListExtra("preview_result");
            imageAdapter.loadData(imagePaths);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_RECEIVER) {
            // The receiver list is rebuilt from scratch, and contains drops repeats. For example,
            // selected ids a, b, a give receiverIds [a, b], and the row shows 2人.
            receiverIds.clear();
            List<SelectReceiverAdapter.PersonItem> selected = data.getParcelableArrayListExtra(SelectReceiverActivity.EXTRA_RESULT);
            for (SelectReceiverAdapter.PersonItem item : selected) {
                if (!receiverIds.contains(item.id)) {
                    receiverIds.add(item.id);
                }
            }
            rangeItem.setContent(receiverIds.size() + "人");
        } else {
            // Cancelled results and other request codes go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
