/*
 * Shows an inspection detail screen: status label, project and check data, a list of checked items
 * with remarks and pictures, a rectification section, and a comment thread. The launching intent's
 * "checkStatus" extra drives the layout. A value of 1 means passed, and any other value means not
 * passed. initData adds rows to the adapters that initUI creates, so initUI must have run first.
 * The check-item rows are built only when QueryFilePresenter reports files or an error. Users add
 * comments locally, either by sending text or by picking a single picture through a
 * permission-guarded photo picker.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.foamtrace.photopicker.PhotoPickerManager;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.common.QueryFileContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckDetailInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.QueryFilePresenter;
import com.zallalia.qxn.wisdomsitepro.ui.ReformJudgeActivity;
import com.zallalia.qxn.wisdomsitepro.ui.adapter.ReflectionCommentAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter;
import com.zallalia.qxn.wisdomsitepro.utils.DateUtil;
import com.warkiz.widget.IndicatorSeekBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检详情
 */
public class InspectionDetailActivity extends BaseActivity {

    @BindView(R.id.tv_inspection_status)
    TextView tvInspectionStatus;
    @BindView(R.id.tv_inspection_project)
    TextView tvInspectionProject;
    @BindView(R.id.tv_check_title)
    TextView tvCheckTitle;
    @BindView(R.id.tv_check_type)
    TextView tvCheckType;
    @BindView(R.id.tv_check_date)
    TextView tvCheckDate;
    @BindView(R.id.tv_inspection_person)
    TextView tvInspectionPerson;
    @BindView(R.id.tv_edit_date)
    TextView tvEditDate;
    @BindView(R.id.layout_reflection_desc)
    LinearLayout layoutReflectionDesc;
    @BindView(R.id.tv_view_reflection)
    TextView tvViewReflection;
    @BindView(R.id.layout_reflection_detail)
    LinearLayout layoutReflectionDetail;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_check_item)
    RecyclerView rvCheckItem;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.tv_plan_man)
    TextView tvPlanMan;
    @BindView(R.id.tv_reflect_man)
    TextView tvReflectMan;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_complete_line)
    TextView tvCompleteLine;
    @BindView(R.id.tv_check_item_tips)
    TextView tvCheckItemTips;

    /**
     * Starts empty and is filled only by showFile once the file query answers.
     */
    private InspectionCheckItemAdapter inspectionCheckItemAdapter;
    /**
     * Paths from the last successful pick, passed back to the picker as the current selection and
     * replaced on each result.
     */
    private ArrayList<String> imagePath = new ArrayList<>();
    private ReflectionCommentAdapter reflectionCommentAdapter;
    private QueryFilePresenter queryFilePresenter;
    private Dialog progressDialog;

    /**
     * checkStatus 1 shows the screen as passed, and any other value shows it as not passed.
     */
    public static void startActivity(Activity activity, int checkStatus) {
        Intent intent = new Intent(activity, InspectionDetailActivity.class);
        intent.putExtra("checkStatus", checkStatus);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_detail);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("巡检详情");
        tvRight.setVisibility(View.GONE);
        // The right side of the title bar shows a help icon instead of text, and the icon opens
        // ReformJudgeActivity from onViewClicked.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_title_right_help);

        rvCheckItem.setLayoutManager(new LinearLayoutManager(this));
        inspectionCheckItemAdapter = new InspectionCheckItemAdapter(new ArrayList<InspectionCheckDetailInfo>());
        rvCheckItem.setAdapter(inspectionCheckItemAdapter);

        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        // Holds mixed comment rows: notifications, text messages and images.
        reflectionCommentAdapter = new ReflectionCommentAdapter(new ArrayList<>());
        rvCommentList.setAdapter(reflectionCommentAdapter);

        initProgressDialog();
    }

    /**
     * Builds the progress dialog. Both its cancel and OK buttons only dismiss it.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(this, R.style.DialogCommonStyle);
        progressDialog.setContentView(R.layout.dialog_inspection_progress);
        IndicatorSeekBar progressPicker = (IndicatorSeekBar) progressDialog.findViewById(R.id.percent_indicator);
        progressDialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
            }
        });
        progressDialog.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {

        initTestData();
    }

    private void initTestData() {
        // A missing extra yields -1, which falls into the not-passed branch below.
        int checkStatus = getIntent().getIntExtra("checkStatus", -1);

        tvInspectionProject.setText("翠湖苑三期项目");
        // For example, checkStatus 1 gives a green "通过" label, and 0 or -1 give a red "未通过" label.
        if (checkStatus == 1) {
            tvInspectionStatus.setTextColor(Color.parseColor("#15BD5B"));
            tvInspectionStatus.setBackgroundResource(R.drawable.bg_rectangle_border_green_2dp);
            tvInspectionStatus.setText("通过");
        } else {
            tvInspectionStatus.setTextColor(Color.parseColor("#FC554F"));
            tvInspectionStatus.setBackgroundResource(R.drawable.bg_rectangle_border_orange_2dp);
            tvInspectionStatus.setText("未通过");
        }
        tvCheckTitle.setText("自行日常巡检");
        tvCheckType.setText("日常检查");
        tvCheckDate.setText("2019.03.14");
        tvInspectionPerson.setText("赵四海");
        tvEditDate.setText("2019-04-11 15:25");

        // Progress callbacks from the query do nothing. An error is shown and the rows are built
        // without files.
        addPresenter(queryFilePresenter = new QueryFilePresenter(new QueryFileContract.View() {
            @Override
            public void showProgress(String msg) {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void showError(String msg) {
                // On error the rows are still built, with an empty file list, so the third item
                // hides its picture section.
                InspectionDetailActivity.this.showError(msg);
                showFile(new ArrayList<FileEntity>());
            }

            @Override
            public void showFiles(List<FileEntity> files) {
                showFile(files);
            }
        }, CommonModel.newInstance()));
        // The result arrives through the callbacks above, so the check list can fill in after the
        // rest of this method has run.
        queryFilePresenter.queryFile("7804579556000890880");

        // The rectification summary appears only for inspections that did not pass.
        if (checkStatus != 1) {
            layoutReflectionDesc.setVisibility(View.VISIBLE);
            tvPlanMan.setText("孙建国");
            tvReflectMan.setText("周小梅");
            tvDeadline.setText("2019.04.14");
            tvCompleteLine.setText("2019.04.02");
        } else {
            layoutReflectionDesc.setVisibility(View.GONE);
        }

        // Seeds the thread with one notification row before any user comments.
        ReflectionCommentAdapter.CommentNotifyItem notifyItem = new ReflectionCommentAdapter.CommentNotifyItem();
        notifyItem.commentTime = "02-18 17:26";
        notifyItem.commentPerson = "吴晨";
        notifyItem.commentNotify = "创建了任务";
        reflectionCommentAdapter.addData(notifyItem);
    }

    /**
     * Builds three check items, and only the third gets the remark and the queried files. addData
     * appends, so each call adds three more rows rather than replacing the list.
     */
    private void showFile(List<FileEntity> files) {
        List<InspectionCheckDetailInfo> checkDetailInfoList = new ArrayList<>();

        InspectionCheckDetailInfo checkDetailInfo = new InspectionCheckDetailInfo();
        checkDetailInfo.setCheckTitle("主体工程");
        checkDetailInfo.setCheckResult("合格");

        InspectionCheckDetailInfo checkDetailInfo2 = new InspectionCheckDetailInfo();
        checkDetailInfo2.setCheckTitle("管道工程");
        checkDetailInfo2.setCheckResult("合格");

        InspectionCheckDetailInfo checkDetailInfo3 = new InspectionCheckDetailInfo();
        checkDetailInfo3.setCheckTitle("装修工程");
        checkDetailInfo3.setCheckResult("合格");
        checkDetailInfo3.setRemark("2#3号楼注意装修工程外装情况，注");
        checkDetailInfo3.setFileEntities(files);

        checkDetailInfoList.add(checkDetailInfo);
        checkDetailInfoList.add(checkDetailInfo2);
        checkDetailInfoList.add(checkDetailInfo3);

        inspectionCheckItemAdapter.addData(checkDetailInfoList);

    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_view_reflection, R.id.iv_picture, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, ReformJudgeActivity.class));
                break;
            case R.id.tv_view_reflection:
                // Swaps the rectification summary for its detail view. Nothing here switches it
                // back.
                layoutReflectionDesc.setVisibility(View.GONE);
                layoutReflectionDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_picture:
                selectPic();
                break;
            case R.id.tv_send:
                // The text is posted exactly as typed, including when empty, and the input field
                // is left unchanged.
                String content = etMessage.getText().toString();
                ReflectionCommentAdapter.CommentMessageItem messageItem = new ReflectionCommentAdapter.CommentMessageItem();
                messageItem.commentMessage = content;
                // DateUtil receives the current time as milliseconds in string form.
                messageItem.commentTime = DateUtil.formatToMMddHHmm(String.valueOf(System.currentTimeMillis()));
                messageItem.commentPerson = UserManager.getInstance().getUserName();
                reflectionCommentAdapter.addData(messageItem);
                break;
        }
    }

    /**
     * 选照片
     */
    protected void selectPic() {
        // Camera and storage permissions are requested at runtime. If they are granted, the picker
        // opens; if any are denied, an error message is shown instead.
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> permissions) {
                        // 打开图片选择器
                        PhotoPickerIntent intent = PhotoPickerManager.newInstance().craeteSelectImgsIntent(InspectionDetailActivity.this, SelectModel.SINGLE, 1, imagePath, true);
                        // Request code 0 is the value onActivityResult checks for.
                        startActivityForResult(intent, 0);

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择图片返回时
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // The picker returns its chosen paths under "select_result", and the list replaces the
            // previous selection.
            imagePath = data.getStringArrayListExtra("select_result");
            if (imagePath != null && !imagePath.isEmpty()) {
                ReflectionCommentAdapter.CommentImageItem imageItem = new ReflectionCommentAdapter.CommentImageItem();
                // Only the first path is used, which matches the single-select mode requested in
                // selectPic.
                imageItem.imagePath = imagePath.get(0);
                imageItem.commentTime = DateUtil.formatToMMddHHmm(String.valueOf(System.currentTimeMillis()));
                imageItem.commentPerson = UserManager.getInstance().getUserName();
                reflectionCommentAdapter.addData(imageItem);
            }
        }
    }

    /**
     * Renders one check item per row, with a numbered title, a colour-coded result, an optional
     * remark and an optional three-column picture grid.
     */
    class InspectionCheckItemAdapter extends BaseQuickAdapter<InspectionCheckDetailInfo, BaseViewHolder> {

        public InspectionCheckItemAdapter(List<InspectionCheckDetailInfo> data) {
            super(data);
            // The layout is set after super because this constructor receives only the data list.
            mLayoutResId = R.layout.item_inspection_check_detail;
        }

        @Override
        protected void convert(BaseViewHolder helper, InspectionCheckDetailInfo item) {
            TextView checkResult = helper.getView(R.id.tv_check_result);
            // "合格" turns blue and "不合格" turns red. Any other result keeps whatever colour the
            // reused row view already had.
            switch (item.getCheckResult()) {
                case "合格":
                    checkResult.setTextColor(Color.parseColor("#0090FF"));
                    break;
                case "不合格":
                    checkResult.setTextColor(Color.parseColor("#FD544F"));
                    break;
            }

            // The title is numbered from the row position, so position 0 with title "主体工程" reads
            // "1、主体工程". setGone shows the view when its condition is true, so the remark appears
            // only when it is non-empty and the pictures only when there is at least one file.
            helper.setText(R.id.tv_check_title, (helper.getLayoutPosition() + 1) + "、" + item.getCheckTitle())
                    .setText(R.id.tv_check_result, item.getCheckResult())
                    .setGone(R.id.tv_check_remark_tips, !TextUtils.isEmpty(item.getRemark()))
                    .setGone(R.id.tv_check_remark, !TextUtils.isEmpty(item.getRemark()))
                    .setText(R.id.tv_check_remark, item.getRemark())
                    .setGone(R.id.tv_check_pic_tips, item.getFileEntities().size() > 0)
                    .setGone(R.id.rv_pic_list, item.getFileEntities().size() > 0);

            RecyclerView rvPicList = helper.getView(R.id.rv_pic_list);
            // A new three-column layout manager and image adapter are created on every bind, so a
            // reused row never keeps another item's images.
            rvPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
            ShowImageAdapter picAdapter = new ShowImageAdapter(mContext);
            rvPicList.setAdapter(picAdapter);
            picAdapter.loadData(item.getFileEntities());
        }
    }

}
