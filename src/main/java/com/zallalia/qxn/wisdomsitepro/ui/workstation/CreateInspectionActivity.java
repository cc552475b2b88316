/*
 * Records a site inspection: a date, type and title, a list of named check items that each hold
 * one pass/fail result with a remark and photos, and an optional rectification task given to a
 * team and its leader. The check list shows each item row with its result row, once checked, as an
 * expandable sub item beneath it. Saving checks the form, then compresses and uploads each
 * result's photos one at a time through presenter callbacks, and posts a single create request at
 * the end. Publishing with a signature continues after creation: a certificate request, a PDF
 * download, handwritten signing in the signing SDK, and a PDF upload, after which the screen
 * closes.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.logging.Logger;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;
import cdsp.android.util.FileUtils;
import cdsp.android.util.ToastUtils;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.bean.AztReaderBeans;
import com.fenmevo.bean.AztReaderUiBean;
import com.fenmevo.functioninterface.GetAztHandwrittenResult;
import com.fenmevo.functioninterface.GetOpenPDFResult;
import com.fenmevo.functioninterface.SelectedItemIndex;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.Constant;
import com.zallalia.qxn.wisdomsitepro.contract.common.ImageCompressorContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.SignCAContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AuthorityContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionCreateContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.PermissionConstant;
import com.zallalia.qxn.wisdomsitepro.data.event.InspectionEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.DeptTeamInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckItemInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PublishResultInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SignCAInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.TeamLeader;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.AuthorityModel;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ImageCompressorPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.SignCAPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.AuthorityPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.InspectionCreatePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.MyPdfDownloadFile;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageAdapter2;
import com.zallalia.qxn.wisdomsitepro.ui.common.SelectImageCallback2;
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter2;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.SelectListActivity;
import com.zallalia.qxn.wisdomsitepro.utils.DateUtil;
import com.zallalia.qxn.wisdomsitepro.utils.DialogUtil;
import com.zallalia.qxn.wisdomsitepro.utils.PhotoPickerHelper;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ebookdroid.pdfdroid.analysis.Xmlread;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for five presenters and as the photo grid's callback. Each presenter result
 * comes back through one of the show methods below, which carries on the flow that a click
 * started.
 */
public class CreateInspectionActivity extends BaseActivity implements SelectImageCallback2,
        InspectionCreateContract.View, ImageCompressorContract.View, UploadContract.View, AuthorityContract.View, SignCAContract.View {
    /**
     * Request codes that onActivityResult uses to tell apart results from the check-type list, the
     * photo preview and the photo picker.
     */
    private static final int REQUEST_CODE_TYPE = 100;
    private static final int PREVIEW_CODE = 200;
    private static final int SELECT_CODE = 300;
    /**
     * View types of the check list rows. publishDirect compares getItemType() with the literal 1,
     * so TYPE_CHECK_ITEM must keep that value.
     */
    public static final int TYPE_CHECK_ITEM = 1;
    public static final int TYPE_CHECK_DETAIL = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_inspection_date)
    TextView tvInspectionDate;
    @BindView(R.id.tv_inspection_type)
    TextView tvInspectionType;
    @BindView(R.id.iv_should_reflection)
    ImageView ivShouldReflection;
    @BindView(R.id.tv_add_check_item)
    TextView tvAddCheckItem;
    @BindView(R.id.rv_check_list)
    RecyclerView rvCheckList;
    @BindView(R.id.tv_reflect_person)
    TextView tvReflectPerson;
    @BindView(R.id.layout_reflect_person)
    RelativeLayout layoutReflectPerson;
    @BindView(R.id.tv_reflect_group)
    TextView tvReflectGroup;
    @BindView(R.id.layout_reflect_group)
    RelativeLayout layoutReflectGroup;
    @BindView(R.id.et_reflect_title)
    EditText etReflectTitle;
    @BindView(R.id.layout_reflect_title)
    RelativeLayout layoutReflectTitle;
    @BindView(R.id.layout_reflect_deadline)
    RelativeLayout layoutReflectDeadLine;
    @BindView(R.id.tv_reflect_deadline)
    TextView tvReflectDeadline;
    @BindView(R.id.layout_publish)
    LinearLayout layoutPublish;
    @BindView(R.id.et_inspection_title)
    EditText etInspectionTitle;
    private EditText etCheckTitle, etCheckRemark;
    private Dialog insertDialog, checkDialog;
    /**
     * Photos for the check dialog that is currently open. Opening a check item for editing clears
     * it, picker and preview results replace it, and confirming the dialog copies it into the
     * result.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private SelectImageAdapter2 selectImageAdapter;
    private RecyclerView rvPicList;
    protected InspectionCheckAdapter inspectionCheckAdapter;
    private ImageView ivCheckResult;
    private TextView tvCheckResult;
    /**
     * Adapter position and item of the row whose edit button last opened the check dialog. The
     * dialog's OK handler writes its result into this item and into the row just after this
     * position.
     */
    private int checkPosition;
    private InspectionCheckItemInfo checkItem;
    protected InspectionCreatePresenter inspectionCreatePresenter;
    private Calendar startCalendar, endCalendar;
    protected Date selectCheckDate;
    /**
     * Form values that publishDirect reads and postData then sends.
     */
    private String checkDate, checkTitle, appType, reformGroupName, reformTaskName, reformTime;
    protected String checkTypeID, reformGroupId, checkId, reformPersonId;
    private ImageCompressorPresenter compressorPresenter;
    private UploadPresenter uploadPresenter;
    /**
     * Results collected by publishDirect, one per check item in list order. The upload chain
     * attaches file entities to them by index before postData serialises them.
     */
    private List<InspectionCheckDetailInfo> checkItemList = new ArrayList<>();
    /**
     * Index in checkItemList of the result whose photos are being compressed or uploaded. It
     * carries the chain across the asynchronous compressor and upload callbacks.
     */
    private int uploadImageIndex;
    /**
     * Maps department and team names to ids as the team list arrives. If a later entry has the
     * same name, it overwrites the earlier one.
     */
    private Map<String, String> options = new HashMap<>();
    /**
     * Picker columns. options1Items holds department names. At the same index, options2Items and
     * options2Ids hold that department's team names and ids in matching order.
     */
    private List<String> options1Items = new ArrayList<>(), laborCompanyList = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<String>> options2Ids = new ArrayList<>();
    private AuthorityPresenter authorityPresenter;
    private OptionsPickerView<String> pvOptions;
    /**
     * True while the rectification switch is on. It decides which extra fields publishDirect
     * checks and which rectification keys postData sends.
     */
    protected boolean isReform;
    /**
     * Running count of check items, used as the display number of the next added item. The
     * template size sets it, adding an item raises it and deleting an item lowers it.
     */
    protected int checkItemSize;
    private SignCAPresenter signCAPresenter;
    /**
     * Filled during signed publishing: noticeId and pdfPath come from the create result, and
     * signer plus certificate data and password come from the certificate result.
     */
    private String noticeId, pdfPath, signer, certData, certPwd;
    AZTPDFSignSDK.AztAnySignBroadcastReceiver receiver;
    private String localPDFPath;
    private MyPdfDownloadFile downloadFileHelper;
    /**
     * Set true only in the granted branch of the file permission request. Direct publish and the
     * save button reset it to false, so showCreateSuccess can choose between the plain and the
     * signed ending.
     */
    private boolean isPublishWithSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_inspection);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("新增巡检记录");
        tvRight.setText("保存");
        tvInspectionDate.setText(DateUtil.format(String.valueOf(System.currentTimeMillis())));
        // The Calendar tag seeds the check date picker. selectCheckDate is the lower bound for the
        // rectification deadline until the user picks another check date.
        tvInspectionDate.setTag(Calendar.getInstance());
        selectCheckDate = new Date();
        initInsertDialog();
        initCheckDialog();
        rvCheckList.setLayoutManager(new LinearLayoutManager(this));
        inspectionCheckAdapter = new InspectionCheckAdapter(new ArrayList<>());
        rvCheckList.setAdapter(inspectionCheckAdapter);
    }

    @Override
    protected void initData() {
        initSelectDate();
        appType = getIntent().getStringExtra("appType");
        inspectionCreatePresenter = new InspectionCreatePresenter(this,
                InspectionModel.newInstance());
        addPresenter(inspectionCreatePresenter);
        // Asked once the inspection presenter exists. The answer arrives in showDefaultTemplate
        // and replaces the list contents.
        getDefaultTemplate();
        compressorPresenter = new ImageCompressorPresenter(this, CommonModel.newInstance());
        addPresenter(compressorPresenter);
        uploadPresenter = new UploadPresenter(this, CommonModel.newInstance());
        addPresenter(uploadPresenter);
        authorityPresenter = new AuthorityPresenter(this, AuthorityModel.newInstance());
        addPresenter(authorityPresenter);
        // showDeptTeamList receives the team list, fills the picker data and builds the picker.
        // Until then, tapping the group row does nothing.
        authorityPresenter.getDeptTeamList(UserManager.getInstance().getProjectId(), false);
        signCAPresenter = new SignCAPresenter(this,InspectionModel.newInstance());
        addPresenter(signCAPresenter);
        // This listener receives the PDF download result of the signed publish flow.
        downloadFileHelper=new MyPdfDownloadFile(new DownloadFileListener());
    }

    /**
     * Protected so a subclass can change how the starting list is loaded.
     */
    protected void getDefaultTemplate() {
        inspectionCreatePresenter.getDefaultTemplate(appType);
    }

    /**
     * Both date pickers accept dates from one year before to one year after the moment this runs.
     * For example, if it runs at noon, the range ends at noon on the same day next year.
     */
    private void initSelectDate() {
        startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.YEAR, -1);
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 1);
    }

    private void initGroupWindow() {
        // If either list is empty, pvOptions stays null and showGroupLeaderSelect returns quietly
        // on later taps.
        if (options1Items.isEmpty() || options2Items.isEmpty()) {
            ToastUtils.showShort("暂无整改班组");
            return;
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The group name and id sent to the server are the chosen team's name and the id
                // kept at the same position in the second column.
                List<String> strings = options2Items.get(options1);
                // If the chosen department has no teams, the group id is cleared, and
                // publishDirect then rejects a rectification.
                if (!strings.isEmpty()) {
                    String item2 = strings.get(option2);
                    reformGroupName = item2;
                    reformGroupId = options2Ids.get(options1).get(option2);
                    tvReflectGroup.setText(item2);
                    // Changing team clears the old leader before asking for the new one, so the
                    // previous team's leader id is not left paired with the new team id.
                    // showTeamLeader fills both fields back in.
                    tvReflectPerson.setText("");
                    reformPersonId = "";
                    authorityPresenter.getTeamLeader(reformGroupId,
                            UserManager.getInstance().getProjectId());
                } else {
                    tvReflectGroup.setText("");
                    reformGroupId = "";
                }
            }
        }).setSubmitColor(ContextCompat.getColor(this, R.color.color_main))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.color_main))//取消按钮文字颜色
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_main))
                .isDialog(true)
                .setOutSideCancelable(false)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_main))
                .build();
        // Two linked columns: choosing a department in the first column shows, in the second, the
        // teams stored at the same index.
        pvOptions.setPicker(options1Items, options2Items);
    }

    private void initCheckDialog() {
        // Built once and reused. Each item row's edit button resets the title, remark and photos
        // before showing it.
        checkDialog = new Dialog(this, R.style.DialogCommonStyle);
        checkDialog.setContentView(R.layout.dialog_inspection_check);
        tvDialogTitle = checkDialog.findViewById(R.id.tv_check_dialog_tile);
        RadioButton rbCheckPass = checkDialog.findViewById(R.id.rb_check_pass);
        RadioButton rbCheckFail = checkDialog.findViewById(R.id.rb_check_fail);
        etCheckRemark = checkDialog.findViewById(R.id.et_remark);
        rvPicList = checkDialog.findViewById(R.id.rv_pic_list);
        rvPicList.setLayoutManager(new GridLayoutManager(this, 3));
        selectImageAdapter = new SelectImageAdapter2(this, new ArrayList<>(), 9);
        rvPicList.setAdapter(selectImageAdapter);
        selectImageAdapter.setSelectImageCallback(this);
        checkDialog.findViewById(R.id.tv_dialog_cancel)
                .setOnClickListener(view -> checkDialog.dismiss());
        checkDialog.findViewById(R.id.tv_dialog_ok)
                .setOnClickListener(view -> {
                    String remark = etCheckRemark.getText().toString().trim();
                    InspectionCheckDetailInfo inspectionCheckDetailInfo = new InspectionCheckDetailInfo();
                    // The tag holds the check item's name, set when the dialog was opened. The
                    // visible text holds the numbered title instead.
                    String checkTitle = (String) tvDialogTitle.getTag();
                    inspectionCheckDetailInfo.setRemark(remark);
                    // Copied because imagePaths is cleared the next time the dialog opens, which
                    // would otherwise empty this result's photo list.
                    inspectionCheckDetailInfo.setFilePaths(new ArrayList<>(CreateInspectionActivity.this.imagePaths));
                    inspectionCheckDetailInfo.setCheckTitle(checkTitle);
                    List<InspectionCheckDetailInfo> subItems = checkItem.getSubItems();
                    // Each item keeps a single result, so checking it again replaces the earlier
                    // result instead of adding a second row.
                    subItems.clear();
                    if (rbCheckPass.isChecked()) {
                        inspectionCheckDetailInfo.setCheckResult("1");
                    } else {
                        inspectionCheckDetailInfo.setCheckResult("0");
                    }
                    subItems.add(inspectionCheckDetailInfo);
                    // An expanded item already shows its result row at checkPosition + 1, so that
                    // row is swapped in place. A collapsed item is expanded instead, which inserts
                    // the new sub item below it.
                    if (checkItem.isExpanded()) {
                        inspectionCheckAdapter.getData().set(checkPosition + 1, inspectionCheckDetailInfo);
                        inspectionCheckAdapter.notifyItemChanged(checkPosition + 1);
                    } else {
                        inspectionCheckAdapter.expand(checkPosition);
                    }
                    checkDialog.dismiss();
                });
    }

    private TextView tvDialogTitle;

    private void initInsertDialog() {
        insertDialog = new Dialog(this, R.style.DialogCommonStyle);
        insertDialog.setContentView(R.layout.dialog_claim_payment_type);
        TextView tvTitle = insertDialog.findViewById(R.id.tv_claim_payment_type_title);
        tvTitle.setText("请输入检查项名称");
        etCheckTitle = insertDialog.findViewById(R.id.et_dialog_content);
        insertDialog.findViewById(R.id.tv_dialog_cancel)
                .setOnClickListener(view -> insertDialog.dismiss());

        insertDialog.findViewById(R.id.tv_dialog_ok)
                .setOnClickListener(view -> {
                    String checkTitle = etCheckTitle.getText().toString().trim();
                    if (TextUtils.isEmpty(checkTitle)) {
                        showError("请输入检查项名称");
                        return;
                    }
                    InspectionCheckItemInfo mInspectionCheckItemInfo = new InspectionCheckItemInfo();
                    // The id is the adapter's row count plus one, and that count includes result
                    // rows that are shown. With two checked, expanded items the list has four
                    // rows, so the new id is "5".
                    mInspectionCheckItemInfo.setId(String.valueOf(inspectionCheckAdapter.getData().size() + 1));
                    mInspectionCheckItemInfo.setCheckName(checkTitle);
                    // The counter goes up before it is used. With three items, the new one is
                    // numbered 4.
                    checkItemSize++;
                    mInspectionCheckItemInfo.setOrder(checkItemSize);
                    mInspectionCheckItemInfo.setSubItems(new ArrayList<>());
                    inspectionCheckAdapter.addData(mInspectionCheckItemInfo);
                    insertDialog.dismiss();
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_add_check_item,
            R.id.iv_should_reflection, R.id.tv_right, R.id.layout_publish_by_sign, R.id.layout_publish_direct,
            R.id.layout_reflect_deadline, R.id.layout_reflect_group, R.id.layout_check_date, R.id.layout_check_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_should_reflection:
                // The flag flips after the layouts change, so each tap switches between showing
                // and hiding the rectification fields.
                if (isReform) {
                    hideReflection();
                } else {
                    showReflection();
                }
                isReform = !isReform;
                break;
            case R.id.layout_check_date:
                showCheckDateDialog();
                break;
            case R.id.layout_check_type:
                // The list screen opens with a different number depending on whether appType is
                // "1". The chosen type comes back under REQUEST_CODE_TYPE.
                if (TextUtils.equals(appType, String.valueOf(1))) {
                    SelectListActivity.startActivity(this, "检查类型", checkTypeID, 9, REQUEST_CODE_TYPE);
                } else {
                    SelectListActivity.startActivity(this, "检查类型", checkTypeID, 8, REQUEST_CODE_TYPE);
                }
                break;
            // Signed publishing continues only after file permission is granted. The grant sets
            // isPublishWithSign and then runs the same checks as direct publishing.
            case R.id.layout_publish_by_sign:
                checkFilePermission();
                break;
            case R.id.layout_publish_direct:
            case R.id.tv_right:
                isPublishWithSign = false;
                publishDirect();
                break;
            case R.id.layout_reflect_deadline:
                showDeadLineDialog();
                break;
            case R.id.layout_reflect_group:
                showGroupLeaderSelect();
                break;
            case R.id.tv_add_check_item:
                // Clearing the field means each new item starts with a blank name.
                etCheckTitle.setText("");
                insertDialog.show();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("Convert2Lambda")
    private void checkFilePermission() {
        AndPermission.with(this).runtime()
                .permission(PermissionConstant.PERMISSIONS_OF_FILE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        isPublishWithSign = true;
                        publishDirect();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showError("用户已禁止文件读写权限,无法进行电子签名");
                    }
                })
                .start();
    }

    private void showGroupLeaderSelect() {
        // pvOptions stays null until a team list arrives with at least one department and one
        // team.
        if (this.pvOptions == null) {
            return;
        }
        this.pvOptions.show();
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a message. Only a fully
     * valid form starts the upload chain or the signing confirmation.
     */
    private void publishDirect() {
        checkDate = tvInspectionDate.getText().toString();
        checkTitle = etInspectionTitle.getText().toString();
        if (TextUtils.isEmpty(checkTitle)) {
            showError("请填写检查主题");
            return;
        }
        if (TextUtils.isEmpty(checkTypeID)) {
            showError("请选择检查类型");
            return;
        }
        //设置检查项信息，如果有某项没检查则不允许提交巡检
        checkItemList.clear();
        List<MultiItemEntity> data = inspectionCheckAdapter.getData();
        for (MultiItemEntity entity : data) {
            // Only item rows are examined; result rows are skipped. Each checked item contributes
            // its single result, and the first unchecked item stops the save with its name in the
            // message.
            if (entity.getItemType() == 1) {
                InspectionCheckItemInfo checkItemInfo = (InspectionCheckItemInfo) entity;
                if (checkItemInfo.hasSubItem()) {
                    checkItemList.add(checkItemInfo.getSubItem(0));
                } else {
                    showError(checkItemInfo.getCheckName() + "尚未检查");
                    return;
                }
            }
        }
        //提交的时候检查是否添加检查项，以及检查项是否填写检查内容
        if (checkItemList.isEmpty()) {
            showError("请添加至少一项检查项");
            return;
        }
        //是否需要整改，需要则检查是否设置整改内容
        if (isReform) {
            if (TextUtils.isEmpty(reformGroupId)) {
                showError("请输入整改班组");
                return;
            }
            // reformPersonId is set only by showTeamLeader, so an empty value means no leader came
            // back for the chosen team.
            if (TextUtils.isEmpty(reformPersonId)) {
                ToastUtils.showLong("该班组尚未添加班组长，无法进行下发！");
                return;
            }
            reformTaskName = etReflectTitle.getText().toString();
            if (TextUtils.isEmpty(reformTaskName)) {
                showError("请填写整改任务名称");
                return;
            }
            reformTime = tvReflectDeadline.getText().toString();
            if (TextUtils.isEmpty(reformTime)) {
                showError("请选择整改截止日期");
                return;
            }
        }
        // The signed path first asks for confirmation, because the dialog warns that a publish
        // cannot be withdrawn. The confirm button then starts the same upload chain.
        if(isPublishWithSign){
            showSignTipsDialog();
        }else {
            //上传,先要对图片进行压缩，再上传，先确保所有检查项填写完全，再看图片，看要不要压缩
            uploadImageIndex=0;
            // Each publish starts the upload chain from the first result.
            uploadImage();
        }
    }

    /**
     * Protected so a subclass can change the confirmation. Confirming resets uploadImageIndex to 0
     * before uploading.
     */
    protected void showSignTipsDialog() {
        DialogUtil.show(this, "进行下发后，不能进行撤回，是否确定要进行下发",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismiss();
                        uploadImageIndex=0;
                        uploadImage();
                    }
                });
    }

    /**
     * Scans forward from uploadImageIndex for the next result that has photos. When it finds one,
     * it records the index and starts compression, and showCompressFilePaths and showUploadInfo
     * continue the chain. For example, with three results where only 0 and 2 have photos: result 0
     * is uploaded, showUploadInfo moves to 1, this scan skips 1 and stops at 2, and after that
     * upload postData runs.
     */
    private void uploadImage() {
        for (int index = uploadImageIndex; index < checkItemList.size(); index++) {
            InspectionCheckDetailInfo checkDetailInfo = checkItemList.get(index);
            List<String> filePaths = checkDetailInfo.getFilePaths();
            if (!filePaths.isEmpty()) {
                uploadImageIndex=index;
                compressorPresenter.compressorImages(filePaths);
                return;
            }else {
                // Reaching the last result without finding photos means nothing is left to upload,
                // so the request is sent. publishDirect has already rejected an empty list before
                // this point.
                if(index==checkItemList.size()-1){
                    postData();
                    return;
                }
            }
        }
    }

    /**
     * 提交内容
     */
    private void postData() {
        // Builds one request from the values publishDirect stored and the file entities the upload
        // chain attached, then hands it to the create presenter.
        HashMap<String, Object> request = new HashMap<>();
        // The id is sent only when checkId is set. checkId is protected and this class never
        // assigns it.
        if(!TextUtils.isEmpty(checkId)){
            request.put("id",checkId);
        }
        request.put("appType",appType);
        request.put("checkTime", checkDate);
        request.put("checkTitle", checkTitle);
        request.put("checkType", checkTypeID);
        request.put("checkUser", UserManager.getInstance().getUserId());
        request.put("projId", UserManager.getInstance().getProjectId());
        try {
            JSONArray models = new JSONArray();
            for (InspectionCheckDetailInfo info : checkItemList) {
                JSONObject model = new JSONObject();
                model.put("name", info.getCheckTitle());
                // An empty remark leaves the key out. status is "1" for pass and "0" for fail, as
                // the check dialog set it.
                if(!TextUtils.isEmpty(info.getRemark())) {
                    model.put("remark", info.getRemark());
                }
                model.put("status", info.getCheckResult());
                List<FileEntity> fileEntities = info.getFileEntities();
                // Results without uploaded photos carry no imgs key.
                if (fileEntities != null && !fileEntities.isEmpty()) {
                    JSONArray imgs = new JSONArray();
                    for (FileEntity fu : fileEntities) {
                        JSONObject img = new JSONObject();
                        img.put("fileExt", fu.fileExt);
                        img.put("fileId", fu.fileId);
                        img.put("fileName", fu.fileName);
                        img.put("fileSize", fu.fileSize);
                        imgs.put(img);
                    }
                    model.put("imgs", imgs);
                }
                models.put(model);
            }
            request.put("models", models);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isReform) {
            request.put("isReform", 1);
            request.put("reformTaskName", reformTaskName);
            request.put("reformTime", reformTime);
            request.put("reformUser", reformPersonId);
            request.put("teamId", reformGroupId);
            request.put("teamName", reformGroupName);
            request.put("userAccount", UserManager.getInstance().getUserAccount());
            request.put("userName", UserManager.getInstance().getUserName());
            // isSigna is sent only when there is a rectification and the signed path was taken.
            if(isPublishWithSign){
                request.put("isSigna",1);
            }
        } else {
            request.put("isReform", 0);
        }
        request.put("userId", UserManager.getInstance().getUserId());
        inspectionCreatePresenter.createInspection(request);
    }


    @SuppressWarnings("deprecation")
    private void showCheckDateDialog() {
        // Rapid repeat taps are ignored, so only one picker opens.
        if (isFastDoubleClick()) {
            return;
        }
        // The tag Calendar is reused and updated, so the picker reopens on the last chosen date.
        Calendar calendar = tvInspectionDate.getTag() == null
                ? Calendar.getInstance()
                : (Calendar) tvInspectionDate.getTag();
        PickerDialogHelper.showTimePicker(this, calendar, startCalendar,
                endCalendar, false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date becomes the earliest deadline showDeadLineDialog will
                        // accept.
                        selectCheckDate = date;
                        calendar.setTime(date);
                        tvInspectionDate.setTag(calendar);
                        tvInspectionDate.setText(DateUtils.date2str(date, "yyyy-MM-dd"));
                    }
                });
    }


    @SuppressWarnings("deprecation")
    private void showDeadLineDialog() {
        if (isFastDoubleClick()) {
            return;
        }
        Calendar calendar = tvReflectDeadline.getTag() == null
                ? Calendar.getInstance()
                : (Calendar) tvReflectDeadline.getTag();
        PickerDialogHelper.showTimePicker(this, calendar, startCalendar,
                endCalendar, false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A deadline earlier than the check date is refused and the field keeps
                        // its previous value. For example, picking a day one day before the check
                        // date shows the error and leaves the deadline unchanged.
                        if (date.before(selectCheckDate)) {
                            showError("截止日期不能在检查之前");
                        } else {
                            calendar.setTime(date);
                            tvReflectDeadline.setTag(calendar);
                            tvReflectDeadline.setText(DateUtils.date2str(date, "yyyy-MM-dd"));
                        }
                    }
                });
    }

    /**
     * Showing the rectification fields hides the top save button, leaving the publish layout as
     * the way to submit. hideReflection reverses every one of these changes.
     */
    protected void showReflection() {
        tvRight.setVisibility(View.GONE);
        layoutReflectPerson.setVisibility(View.VISIBLE);
        layoutReflectGroup.setVisibility(View.VISIBLE);
        layoutReflectTitle.setVisibility(View.VISIBLE);
        layoutReflectDeadLine.setVisibility(View.VISIBLE);
        layoutPublish.setVisibility(View.VISIBLE);
        ivShouldReflection.setImageResource(R.mipmap.ic_switch_open);
    }

    protected void hideReflection() {
        tvRight.setVisibility(View.VISIBLE);
        layoutReflectPerson.setVisibility(View.GONE);
        layoutReflectGroup.setVisibility(View.GONE);
        layoutReflectTitle.setVisibility(View.GONE);
        layoutReflectDeadLine.setVisibility(View.GONE);
        layoutPublish.setVisibility(View.GONE);
        ivShouldReflection.setImageResource(R.mipmap.ic_switch_close);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chosen type fills checkTypeID, which publishDirect requires before saving.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TYPE) {
            String checkTypeName = data.getStringExtra("dataName");
            checkTypeID = data.getStringExtra("dataId");
            tvInspectionType.setText(checkTypeName);
        } else if (resultCode == RESULT_OK && requestCode == SELECT_CODE) {
            // Replacing imagePaths with the returned list keeps the grid and the list the confirm
            // handler copies in step.
            imagePaths = data.getStringArrayListExtra("select_result");
            selectImageAdapter.loadData(imagePaths);
        } else if (resultCode == RESULT_OK && requestCode == PREVIEW_CODE) {
            imagePaths = data.getStringArrayListExtra("preview_result");
            selectImageAdapter.loadData(imagePaths);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 列表适配器
     */
    class InspectionCheckAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Maps each view type to its row layout. Item rows keep their results as sub items, which
         * the adapter inserts below them when expanded.
         */
        public InspectionCheckAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(TYPE_CHECK_ITEM, R.layout.adapter_inspection_check_item);
            addItemType(TYPE_CHECK_DETAIL, R.layout.adapter_inspection_check_detail);
        }

        @SuppressWarnings("all")
        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            int type = helper.getItemViewType();
            switch (type) {
                case TYPE_CHECK_ITEM:
                    InspectionCheckItemInfo itemInfo = (InspectionCheckItemInfo) item;
                    helper.setText(R.id.tv_check_order, "检查项" + itemInfo.getOrder() + "：")
                            .setText(R.id.tv_check_name, itemInfo.getCheckName());
                    ImageView ivDelete = helper.getView(R.id.iv_inspection_check_delete);
                    ImageView ivEdit = helper.getView(R.id.iv_inspection_check_edit);
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every item row from the deleted one onward has its number lowered by
                            // one, the deleted row included, before it is removed. For example,
                            // deleting item 2 of 4 renumbers items 3 and 4 to 2 and 3, and the
                            // counter drops to 3.
                            int removePosition=helper.getLayoutPosition();
                            for (int index=removePosition;index<mData.size();index++) {
                                MultiItemEntity entity = mData.get(index);
                                if(entity.getItemType()==1){
                                    InspectionCheckItemInfo info = (InspectionCheckItemInfo) entity;
                                    info.setOrder(info.getOrder()-1);
                                }
                            }
                            checkItemSize--;
                            remove(removePosition);
                        }
                    });
                    ivEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The title shows the item's number, while the tag carries its name
                            // into the result.
                            String title = "检查项" + itemInfo.getOrder() + "合格";
                            tvDialogTitle.setText(title);
                            tvDialogTitle.setTag(itemInfo.getCheckName());
                            etCheckRemark.setText("");
                            // The remark and photos are reset so each opened check starts blank.
                            // An existing result is not loaded back into the dialog.
                            imagePaths.clear();
                            selectImageAdapter.loadData(new ArrayList<>());
                            checkItem = itemInfo;
                            // The position is read at click time, so it reflects rows added or
                            // removed since the row was bound.
                            checkPosition = helper.getLayoutPosition();
                            checkDialog.show();
                        }
                    });
                    break;
                case TYPE_CHECK_DETAIL:
                    InspectionCheckDetailInfo detailInfo = (InspectionCheckDetailInfo) item;
                    TextView tvInspectionResult = helper.getView(R.id.tv_inspection_result);
                    TextView tvInspectionRemark = helper.getView(R.id.tv_inspection_remark);
                    // Fail is shown in red as 不合格 and pass in blue as 合格.
                    switch (detailInfo.getCheckResult()) {
                        case "0":
                            tvInspectionResult.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_FD544F));
                            tvInspectionResult.setText("不合格");
                            break;
                        case "1":
                            tvInspectionResult.setTextColor(ContextCompat.getColor(mContext, R.color.color_blue_0090FF));
                            tvInspectionResult.setText("合格");
                            break;
                    }
                    // Here setGone takes a visibility flag, so the remark and its label appear
                    // only when the remark is not empty.
                    helper.setGone(R.id.tv_inspection_remark, !TextUtils.isEmpty(detailInfo.getRemark()))
                            .setGone(R.id.tv_inspection_remark_tips, !TextUtils.isEmpty(detailInfo.getRemark()))
                            .setText(R.id.tv_inspection_remark, detailInfo.getRemark());
                    List<String> images = detailInfo.getFilePaths();
                    List<FileEntity> fileUploadInfos = detailInfo.getFileEntities();
                    RecyclerView rvImages = helper.getView(R.id.rv_pic_list);
                    TextView tvImageRemark = helper.getView(R.id.tv_inspection_pic_tips);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvImageRemark.getLayoutParams();
                    // Local photo paths take priority. Uploaded file entities are shown only when
                    // a result has no local paths. The photo label is placed below the remark
                    // label when a remark is visible, and below the result text otherwise.
                    if (images != null && !images.isEmpty()) {
                        rvImages.setLayoutManager(new GridLayoutManager(mContext, 4));
                        ShowImageAdapter2 showImageAdapter = new ShowImageAdapter2(mContext);
                        rvImages.setAdapter(showImageAdapter);
                        showImageAdapter.loadData(images);
                        if (tvInspectionRemark.getVisibility() == View.GONE) {
                            params.addRule(RelativeLayout.BELOW, R.id.tv_inspection_result);
                        } else {
                            params.addRule(RelativeLayout.BELOW, R.id.tv_inspection_remark_tips);
                        }
                        tvImageRemark.setLayoutParams(params);
                        tvImageRemark.setVisibility(View.VISIBLE);
                        rvImages.setVisibility(View.VISIBLE);
                    } else if (fileUploadInfos != null && !fileUploadInfos.isEmpty()) {
                        rvImages.setLayoutManager(new GridLayoutManager(mContext, 4));
                        ShowImageAdapter showImageAdapter = new ShowImageAdapter(mContext);
                        rvImages.setAdapter(showImageAdapter);
                        showImageAdapter.loadData(fileUploadInfos);
                        if (tvInspectionRemark.getVisibility() == View.GONE) {
                            params.addRule(RelativeLayout.BELOW, R.id.tv_inspection_result);
                        } else {
                            params.addRule(RelativeLayout.BELOW, R.id.tv_inspection_remark_tips);
                        }
                        tvImageRemark.setLayoutParams(params);
                        tvImageRemark.setVisibility(View.VISIBLE);
                        rvImages.setVisibility(View.VISIBLE);
                    } else {
                        // With no photos of either kind, the label and the grid are both hidden.
                        tvImageRemark.setVisibility(View.GONE);
                        rvImages.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void viewImage(int position) {
        PhotoPickerHelper.startPreview(this, PREVIEW_CODE, imagePaths, position);
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void addImage() {
        AndPermission.with(this)
                .runtime()
                .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PhotoPickerHelper.startPicker(CreateInspectionActivity.this, SELECT_CODE, imagePaths);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showError("用户已禁止访问图片权限");
                    }
                })
                .start();
    }

    @Override
    public void unSelectImage(final int position) {
        DialogUtil.show(this, "您确认要删除这张图片吗？", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // After the user confirms, removes the photo at the tapped position and reloads
                // the grid from the same list.
                imagePaths.remove(position);
                selectImageAdapter.loadData(imagePaths);
                DialogUtil.dismiss();
            }
        });
    }

    @Override
    public void showDefaultTemplate(List<InspectionCheckItemInfo> questions, String defaultName) {
        // A null list keeps the current rows. Otherwise its size becomes checkItemSize, so the
        // next added item is numbered after the template items. The template name becomes the
        // default for both the inspection and rectification titles.
        if (questions != null) {
            checkItemSize=questions.size();
            inspectionCheckAdapter.replaceData(questions);
        }
        etInspectionTitle.setText(defaultName);
        etReflectTitle.setText(defaultName);
    }

    @Override
    public void showCreateSuccess(PublishResultInfo publishInfo) {
        // For a signed publish, keeps the PDF path and notice id and requests a certificate, and
        // the flow continues in showCreateCAResult. Otherwise it reports success and closes.
        if(isPublishWithSign){
            pdfPath = publishInfo.getPdfPath();
            noticeId=publishInfo.getNoticeId();
            signCAPresenter.createCA(UserManager.getInstance().getUserAccount(),noticeId,
                    UserManager.getInstance().getProjectId());
        }else {
            ToastUtils.showShort("保存成功");
            setResult(RESULT_OK);
            finish();
        }
        // Posted in both branches, straight after creation. appType "1" sends 116 and any other
        // value sends 115.
        if (TextUtils.equals(appType, "1")) {
            EventBus.getDefault().post(new InspectionEvent(116));
        } else {
            EventBus.getDefault().post(new InspectionEvent(115));
        }
    }

    @Override
    public void showInspectionDetail(InspectionDetailInfo info) {

    }

    @Override
    public void showCompressFilePaths(List<String> filePaths) {
        // The compressed paths go straight to upload for the result at uploadImageIndex.
        uploadFile(filePaths);
    }

    private void uploadFile(List<String> filePaths) {
        List<File> files = new ArrayList<>();
        for (String filePath : filePaths) {
            files.add(new File(filePath));
        }
        uploadPresenter.upload(UserManager.getInstance().getProjectId(), files);
    }

    @Override
    public void showUploadInfo(List<FileEntity> fileUploadInfos) {
        // Attaches the uploaded files to the current result. If more results follow, it moves to
        // the next index and scans again; after the last one it posts the request. For example,
        // with two results, index 0 moves on to 1, and index 1 goes to postData.
        checkItemList.get(uploadImageIndex).setFileEntities(fileUploadInfos);
        if(uploadImageIndex<checkItemList.size()-1){
            uploadImageIndex++;
            uploadImage();
        }else {
            postData();
        }
    }

    @Override
    public void showDeptTeamList(List<DeptTeamInfo> deptTeams) {
        // Builds the department column and the team columns at matching indexes, then builds the
        // picker. Results are appended to the lists, so each call adds to earlier data.
        for (DeptTeamInfo dept : deptTeams) {
            String name = dept.getName();
            options.put(name, dept.getId());
            options1Items.add(name);
            List<DeptTeamInfo.LmTeamListBean> lmTeamList = dept.getLmTeamList();
            List<String> teamList = new ArrayList<>();
            List<String> teamIds = new ArrayList<>();
            for (DeptTeamInfo.LmTeamListBean team : lmTeamList) {
                String teamName = team.getName();
                options.put(teamName, team.getId());
                teamList.add(teamName);
                teamIds.add(team.getId());
            }
            options2Items.add(teamList);
            options2Ids.add(teamIds);
        }
        initGroupWindow();
    }

    @Override
    public void showTeamLeader(TeamLeader teamLeader) {
        // A null leader leaves the person fields as they are. They stay empty after a team change,
        // so publishDirect blocks the rectification.
        if (teamLeader != null) {
            this.tvReflectPerson.setText(teamLeader.getName());
            this.reformPersonId = teamLeader.getId();
        }
    }

    @Override
    public void showCreateCAResult(SignCAInfo signCAInfo) {
        // Keeps the signer and certificate for the handwritten call, then downloads the PDF named
        // in the create result. DownloadFileListener picks up from there.
        this.signer=signCAInfo.getSigner();
        this.certData=signCAInfo.getDfxData();
        this.certPwd=signCAInfo.getDfxPwd();
        showProgress("正在下载PDF文档中...");
        String downloadDir = Constant.Cache.SDCardRoot + File.separator + "BlueCollar";
        downloadFileHelper.download(pdfPath, downloadDir);
    }

    @Override
    public void showUploadPdfResult(String path) {
        // Last step of the signed flow: once the signed PDF is uploaded, it closes the SDK
        // document and finishes with RESULT_OK.
        ToastUtils.showShort("保存成功");
        AZTPDFSignSDK.closeDoc(this);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Sets up the reader with one toolbar button for handwritten signing and opens the downloaded
     * file. The button's event triggers the signing, and a signed file is uploaded against
     * noticeId.
     */
    private void openDoc(String localPDFPath) {
        FileUtils.getFileNameByPath(localPDFPath);
        List<AztReaderUiBean> list = new ArrayList<>();
        AztReaderUiBean uiBean = new AztReaderUiBean();
        uiBean.setFunctionImg(R.drawable.azt_write);
        uiBean.setFunctionTxt("手写签名");
        list.add(uiBean);
        final AztReaderBeans aztReaderBeans = new AztReaderBeans();
        aztReaderBeans.setUiBeans(list);
        aztReaderBeans.setShowNumber(1);
        // The signing callback receiver is registered only once for this activity instance, even
        // if the document is opened again.
        if (receiver == null) {
            receiver = AZTPDFSignSDK.registerSignCallback(this);
        }
        AZTPDFSignSDK.setToolbarButtons(aztReaderBeans);
        AZTPDFSignSDK.openDoc(this, localPDFPath, "", new GetOpenPDFResult() {
            @Override
            public void openPDFResult(boolean b, String s) {
                Logger.d("pdf文档打开成功");
            }
        });
        AZTPDFSignSDK.getEvent(new SelectedItemIndex() {
            @Override
            public void onItemClick(int type, int state, String msg) {
                // Only the event with type 1 and state 0 starts handwritten signing. It passes the
                // signer through Xmlread along with the certificate data and password stored by
                // showCreateCAResult.
                if (type == 1 && state == 0) {
                    AZTPDFSignSDK.handwritten(CreateInspectionActivity.this, "", "", "", "", "2",
                            Xmlread.getFromBASE64ByteEncode(signer), CreateInspectionActivity.this.certData,
                            certPwd, 1, "", 160, new GetAztHandwrittenResult() {
                                @Override
                                public void onSuccess(String filePath) {
                                    Logger.d("pdf文档签名成功");
                                    // A successful signature uploads the signed file under
                                    // noticeId, and showUploadPdfResult then closes the screen.
                                    signCAPresenter.uploadPDF(noticeId,new File(filePath));
                                }

                                @Override
                                public void onErro(String s) {
                                    // A signing failure is only logged, and the document stays
                                    // open.
                                    Logger.d("pdf文档签名失败 --> "+s);
                                }
                            });
                }
            }
        });
    }

    /**
     * Receives the result of the PDF download started in showCreateCAResult.
     */
    class DownloadFileListener implements DownloadFile.Listener{

        @Override
        public void onSuccess(String url, String destinationPath) {
            // The progress shown before the download is hidden before the reader opens on the
            // saved path.
            hideProgress();
            localPDFPath=destinationPath;
            openDoc(destinationPath);
        }

        @Override
        public void onFailure(Exception e) {
            // On failure the progress is hidden and the user stays on the form.
            showError("PDF文档下载失败");
            hideProgress();
        }

        @Override
        public void onProgressUpdate(int progress, int total) {

        }
    }
}
