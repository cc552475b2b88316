/*
 * Collects a safety hazard record through a chain of picker fields. Level and category options are
 * fetched once in initData and cached. Type, project and content lists are fetched on every tap,
 * each narrowed by the codes chosen above it. Each pick stores its label as the item's content and
 * its code as the item's tag, and a pick clears the fields below it. Submit validates the form,
 * then either compresses the images, uploads them and calls insertDanger, or without images calls
 * insertDanger with an empty file list; success posts a DangerEvent and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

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

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeBehaviorStarDangerContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.data.event.DangerEvent;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeBehaviorStarDangerPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerOptionInfo;
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddDangerActivity extends BaseActivity implements ImageCompressorContract.View,
        UploadContract.View, SafeBehaviorStarDangerContract.View {

    /**
     * Request codes that let onActivityResult tell a preview result from a picker result; both
     * flows replace imagePaths.
     */
    private static final int PREVIEW_CODE = 200;
    private static final int SELECT_CODE = 300;

    /**
     * The view fields are package-private because AddDangerActivity_ViewBinding assigns them
     * directly and nulls them in unbind.
     */
    TextView titleText;
    InputItemView dangerLevelItem;
    InputItemView categoryItem;
    InputItemView typeItem;
    InputItemView dangerProjectItem;
    InputItemView dangerContentItem;
    EditText dangerContentEdit;
    EditText remarkEdit;
    RecyclerView recyclerView;

    private SafeBehaviorStarDangerPresenter dangerPresenter;
    private ImageCompressorPresenter compressorPresenter;
    private UploadPresenter uploadPresenter;
    private SelectImageAdapter imageAdapter;
    /**
     * Current image selection. onActivityResult replaces the whole list, and the same list is
     * handed to the picker, the preview and the compressor.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Uploaded file records sent with insertDanger. Each submit clears the list first, so a
     * repeated submit does not resend records from an earlier attempt.
     */
    private List<FileEntity> fileEntities = new ArrayList<>();

    /**
     * Null until showDangerOption receives a non-empty list of type 1 (level) or 2 (category).
     * showOptionDialog treats null as "not loaded yet" and requests the list again.
     */
    private List<DangerOptionInfo> levelList, categoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_danger);
    }

    @Override
    protected void initUI() {
        titleText.setText("添加隐患");
        // The free-text content box starts hidden, so checkData's check on it passes while it
        // stays GONE.
        dangerContentEdit.setVisibility(View.GONE);
        recyclerView.setNestedScrollingEnabled(false);
        // Shows the selected images four to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void initData() {
        compressorPresenter = new ImageCompressorPresenter(this, CommonModel.newInstance());
        uploadPresenter = new UploadPresenter(this, CommonModel.newInstance());
        dangerPresenter = new SafeBehaviorStarDangerPresenter(this, SafeBehaviorStarModel.newInstance());
        addPresenter(dangerPresenter);
        addPresenter(uploadPresenter);
        addPresenter(compressorPresenter);

        imageAdapter = new SelectImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setSelectImageCallback(new SelectImageCallback() {
            @Override
            public void viewImage(int position) {
                // Opens the preview on the tapped position with the full path list; the edited
                // list comes back under PREVIEW_CODE.
                PhotoPickerHelper.startPreview(AddDangerActivity.this,
                        PREVIEW_CODE,
                        imagePaths, position, true);
            }

            @Override
            public void addImage() {
                // The picker opens only once the image permissions are granted; a denial shows an
                // error and opens nothing.
                AndPermission.with(AddDangerActivity.this).runtime().permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // Passes the current selection to the picker; the new selection
                                // returns under SELECT_CODE.
                                PhotoPickerHelper.startPicker(AddDangerActivity.this,
                                        SELECT_CODE,
                                        imagePaths, 9, true, true);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                showError("用户已禁止访问图片权限");
                            }
                        }).start();
            }
        });

        // Requests level (1) and category (2) up front. Both replies arrive in showDangerOption,
        // which sorts them by the type of their first entry.
        dangerPresenter.getDangerOption(UserManager.getInstance().getProjectId(), 1);
        dangerPresenter.getDangerOption(UserManager.getInstance().getProjectId(), 2);
    }

    /**
     * Checks the fields top to bottom and reports only the first empty one. For example, with
     * level and category set but type empty, only the type message is shown.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(dangerLevelItem.getContent())) {
            showError("请选择隐患级别");
            return false;
        }
        if (TextUtils.isEmpty(categoryItem.getContent())) {
            showError("请选择隐患类别");
            return false;
        }
        if (TextUtils.isEmpty(typeItem.getContent())) {
            showError("请选择隐患类型");
            return false;
        }
        if (TextUtils.isEmpty(dangerProjectItem.getContent())) {
            showError("请选择隐患项目");
            return false;
        }
        if (TextUtils.isEmpty(dangerContentItem.getContent())) {
            showError("请选择隐患内容");
            return false;
        }
        // The typed content is required only while its box is visible.
        if (dangerContentEdit.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(dangerContentEdit.getText().toString())) {
            showError("请输入隐患内容");
            return false;
        }
        return true;
    }

    /**
     * Shared by the level and category items. The constant (1 or 2) is used only to refetch
     * options that are still missing.
     */
    private void showOptionDialog(List<DangerOptionInfo> options, int constant,
                                  InputItemView itemView) {
        if (isFastDoubleClick()) {
            return;
        }
        // An empty list means the server returned no options, so a toast names the item instead of
        // opening an empty picker.
        if (options != null && options.size() == 0) {
            ToastUtils.showShort("获取" + itemView.getTitle() + "数据为空");
            return;
        }
        // With no reply yet, this tap only starts the fetch and shows no dialog. The user taps
        // again once showDangerOption has filled the cache.
        if (options == null) {
            dangerPresenter.getDangerOption(UserManager.getInstance().getProjectId(), constant);
            return;
        }

        // items and codes are filled in parallel, so the picked index maps a label to its code;
        // for example, index 2 gives items[2] as the label and codes[2] as the tag.
        final List<String> items = new ArrayList<>();
        final List<String> codes = new ArrayList<>();
        for (DangerOptionInfo option : options) {
            items.add(option.getValue());
            codes.add(option.getCode());
        }
        PickerDialogHelper.showPickerOption(this, items, 0, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                itemView.setContent(items.get(options1));
                // The tag holds the code, and doSubmit and the list fetches read it back with a
                // String cast.
                itemView.setTag(codes.get(options1));

                // Type, project and content depend on level and category, so changing either one
                // blanks all three.
                typeItem.setContent("");
                dangerProjectItem.setContent("");
                dangerContentItem.setContent("");
            }
        });
    }

    /**
     * Null takes the no-image path straight to showUploadInfo(null). Otherwise each compressed
     * path is wrapped in a File and uploaded under the current project, and the reply comes back
     * through showUploadInfo.
     */
    @Override
    public void showCompressFilePaths(List<String> files) {
        if (files == null) {
            showUploadInfo(null);
        } else {
            List<File> uploadFiles = new ArrayList<>();
            for (String path : files) {
                uploadFiles.add(new File(path));
            }
            uploadPresenter.upload(UserManager.getInstance().getProjectId(), uploadFiles);
        }
    }

    /**
     * Stamps each returned record with the current project id and code before appending it. In
     * every case it then submits, with no files when data is null.
     */
    @Override
    public void showUploadInfo(List<FileEntity> data) {
        if (data != null) {
            for (FileEntity fileEntity : data) {
                fileEntity.projId = UserManager.getInstance().getProjectId();
                fileEntity.projCode = UserManager.getInstance().getProjectCode();
                fileEntities.add(fileEntity);
            }
        }
        doSubmit();
    }

    /**
     * Sends the codes held in the item tags rather than the visible labels, together with the
     * remark text.
     */
    private void doSubmit() {
        String level = (String) dangerLevelItem.getTag();
        String category = (String) categoryItem.getTag();
        String type = (String) typeItem.getTag();
        String dangerProject = (String) dangerProjectItem.getTag();
        String dangerContent = (String) dangerContentItem.getTag();
        dangerPresenter.insertDanger(UserManager.getInstance().getProjectId(),
                level,
                category,
                type,
                dangerProject,
                dangerContent,
                remarkEdit.getText().toString(),
                fileEntities);
    }

    @Override
    public void showInsertSuccess() {
        ToastUtils.showShort("提交成功");
        // Tells any EventBus subscriber that a hazard was added before this screen closes.
        EventBus.getDefault().post(new DangerEvent());
        finish();
    }

    /**
     * Single click handler for every bound view, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_danger_level:
                showOptionDialog(levelList, 1, dangerLevelItem);
                break;
            case R.id.item_category:
                showOptionDialog(categoryList, 2, categoryItem);
                break;
            // Type needs level and category. Their tags are read with a null fallback to an empty
            // string, and the list opens later in showDangerType.
            case R.id.item_type:
                if (TextUtils.isEmpty(dangerLevelItem.getContent())
                        || TextUtils.isEmpty(categoryItem.getContent())) {
                    showError("请选择隐患级别、隐患类别");
                } else {
                    String danLevel = dangerLevelItem.getTag() != null ?
                            (String) dangerLevelItem.getTag() : "";
                    String danCategory = categoryItem.getTag() != null ?
                            (String) categoryItem.getTag() : "";
                    dangerPresenter.getDangerTypeList(UserManager.getInstance().getProjectId(),
                            danLevel, danCategory);
                }
                break;
            // Project needs level, category and type; if any is empty the tap does nothing.
            case R.id.item_danger_project:
                if (!TextUtils.isEmpty(dangerLevelItem.getContent())
                        && !TextUtils.isEmpty(typeItem.getContent())
                        && !TextUtils.isEmpty(categoryItem.getContent())) {
                    dangerPresenter.getDangerProjectList(UserManager.getInstance().getProjectId(),
                            (String) dangerLevelItem.getTag(),
                            (String) categoryItem.getTag(),
                            (String) typeItem.getTag());
                }
                break;
            // Content needs all four fields above it; the list opens in showDangerContent.
            case R.id.item_danger_content:
                if (!TextUtils.isEmpty(dangerLevelItem.getContent())
                        && !TextUtils.isEmpty(typeItem.getContent())
                        && !TextUtils.isEmpty(categoryItem.getContent())
                        && !TextUtils.isEmpty(dangerProjectItem.getContent())) {
                    dangerPresenter.getDangerContentList(UserManager.getInstance().getProjectId(),
                            (String) dangerLevelItem.getTag(),
                            (String) categoryItem.getTag(),
                            (String) typeItem.getTag(),
                            (String) dangerProjectItem.getTag());
                }
                break;
            // Nothing is uploaded until validation passes. Both branches clear fileEntities before
            // starting a new chain.
            case R.id.btn_submit:
                if (checkData()) {
                    if (imagePaths.size() > 0) { //添加了图片才会上传图片
                        fileEntities.clear();
                        compressorPresenter.compressorImages(imagePaths);
                    } else {
                        fileEntities.clear();
                        showCompressFilePaths(null);
                    }
                }
                break;
        }
    }

    /**
     * The list kind is taken from the first entry's type. Null, empty or other types are ignored,
     * so the cache stays null and the next tap refetches.
     */
    @Override
    public void showDangerOption(List<DangerOptionInfo> options) {
        if (options == null || options.size() == 0) {
            return;
        }
        switch (options.get(0).getType()) {
            case 1:
                levelList = options;
                break;
            case 2:
                categoryList = options;
                break;
        }
    }

    /**
     * Type lists are not cached: every reply opens a picker at once, and an empty reply opens
     * nothing.
     */
    @Override
    public void showDangerType(List<DangerOptionInfo> options) {
        if (options == null || options.size() == 0) {
            return;
        }
        final List<String> items = new ArrayList<>();
        final List<String> codes = new ArrayList<>();
        for (DangerOptionInfo option : options) {
            items.add(option.getValue());
            codes.add(option.getCode());
        }
        PickerDialogHelper.showPickerOption(this, items, 0, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                typeItem.setContent(items.get(options1));
                typeItem.setTag(codes.get(options1));

                // A new type makes the chosen project and content stale, so both are blanked.
                dangerProjectItem.setContent("");
                dangerContentItem.setContent("");
            }
        });
    }

    @Override
    public void showDangerProject(List<DangerOptionInfo> options) {
        if (options == null || options.size() == 0) {
            return;
        }
        final List<String> items = new ArrayList<>();
        final List<String> codes = new ArrayList<>();
        for (DangerOptionInfo option : options) {
            items.add(option.getValue());
            codes.add(option.getCode());
        }
        PickerDialogHelper.showPickerOption(this, items, 0, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                dangerProjectItem.setContent(items.get(options1));
                dangerProjectItem.setTag(codes.get(options1));

                dangerContentItem.setContent("");
            }
        });
    }

    /**
     * Content is the last field in the chain, so picking it clears nothing.
     */
    @Override
    public void showDangerContent(List<DangerOptionInfo> options) {
        if (options == null || options.size() == 0) {
            return;
        }
        final List<String> items = new ArrayList<>();
        final List<String> codes = new ArrayList<>();
        for (DangerOptionInfo option : options) {
            items.add(option.getValue());
            codes.add(option.getCode());
        }
        PickerDialogHelper.showPickerOption(this, items, 0, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                dangerContentItem.setContent(items.get(options1));
                dangerContentItem.setTag(codes.get(options1));
            }
        });
    }

    /**
     * A picker or preview result replaces imagePaths entirely, so images removed in the preview
     * are dropped. Any other result goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_CODE) {
            imagePaths = data.getStringArrayListExtra("select_result");
            imageAdapter.loadData(imagePaths);
        } else if (resultCode == Activity.RESULT_OK && requestCode == PREVIEW_CODE) {
            imagePaths = data.getStringArrayListExtra("preview_result");
            imageAdapter.loadData(imagePaths);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
