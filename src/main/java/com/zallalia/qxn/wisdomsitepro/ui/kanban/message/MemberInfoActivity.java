/*
 * Shows one contacts member's details, loaded by the id passed in the launch intent. initData asks
 * the ContactsPresenter for that member. showMemberDetail, the ContactsContract.View callback,
 * keeps the result in memberInfo and fills the text rows. onViewClicked later reads that same
 * memberInfo, so the avatar and phone actions do nothing useful until a member has arrived. The
 * other contract callbacks are left empty.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.glide.GlideHelper;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ContactsContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.data.kanban.DeptEntity;
import com.zallalia.qxn.wisdomsitepro.data.kanban.MemberInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.QueryMemberInfo;
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.ContactsPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.common.PreviewPictureActivity;

import java.util.List;

/**
 * 成员信息：avatar, name, department, post and phone of one contacts-book member; the phone icon
 * opens the dialer, the avatar opens the picture.
 */
public class MemberInfoActivity extends BaseActivity implements ContactsContract.View {

    TextView tvBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvManagerTag;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvItemName;
    TextView tvItemDepartment;
    TextView tvItemPosition;
    TextView tvItemPhone;
    ImageView ivLinkPhone;

    private ContactsPresenter contactsPresenter;
    /**
     * Stays null until showMemberDetail gets a non-null member; the avatar and phone clicks check
     * for null before using it.
     */
    private MemberInfo memberInfo;

    /**
     * The id goes in under the "id" extra, which initData reads back with the same key.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, MemberInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("成员信息");
        tvRight.setVisibility(View.GONE);
        // The manager tag stays hidden until the loaded member's userType decides it.
        tvManagerTag.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        addPresenter(contactsPresenter = new ContactsPresenter(this, ContactsModel.newInstance()));
        showProgress("加载中...");
        // A missing extra passes null to the presenter.
        contactsPresenter.getMemberDetail(getIntent().getStringExtra("id"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_avatar:
                // The preview opens only when a member has loaded and has a photoId; otherwise the
                // tap is ignored.
                if (memberInfo != null && !TextUtils.isEmpty(memberInfo.photoId)) {
                    Intent intent = new Intent(this, PreviewPictureActivity.class);
                    intent.putExtra("picPath", HostConfig2.getFileDownUrl(memberInfo.photoId));
                    startActivity(intent);
                }
                break;
            case R.id.iv_link_phone:
                // Covers both cases: member not loaded yet, or loaded with an empty phone.
                if (memberInfo == null || TextUtils.isEmpty(memberInfo.phone)) {
                    ToastUtils.showShort("暂无联系电话");
                } else {
                    // ACTION_DIAL only fills in the number in the dialer and does not place the
                    // call, so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + memberInfo.phone)));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMemberDetail(MemberInfo info) {
        // A null result leaves memberInfo and every view as they were.
        if (info == null) {
            return;
        }
        memberInfo = info;
        // Only userType 1 shows the 管理人员 tag; any other value hides it.
        tvManagerTag.setVisibility(info.userType == 1 ? View.VISIBLE : View.GONE);
        tvManagerTag.setText("管理人员");
        // Without a photoId no load is started, and the avatar keeps whatever image the layout
        // gives it.
        if (!TextUtils.isEmpty(info.photoId)) {
            GlideHelper.loadCircleImage(this, ivAvatar, HostConfig2.getFileDownUrl(info.photoId), R.mipmap.ic_head_default);
        }
        tvName.setText(valueOf(info.name));
        tvItemName.setText("姓名：" + valueOf(info.name));
        tvItemDepartment.setText("部门：" + valueOf(info.deptName));
        tvItemPosition.setText("岗位：" + valueOf(info.role));
        tvItemPhone.setText("电话：" + valueOf(info.phone));
    }

    /**
     * Returns "--" for null or empty. For example, a null deptName shows "部门：--".
     */
    private String valueOf(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    @Override
    public void showDeptList(List<DeptEntity.Dept> list) {
    }

    @Override
    public void showAddDeptSuccess() {
    }

    @Override
    public void showMemberList(PageInfo<QueryMemberInfo> pageInfo) {
    }

    @Override
    public void showAddMemberSuccess() {
    }
}
