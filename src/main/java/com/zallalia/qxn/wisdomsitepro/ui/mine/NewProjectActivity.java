/*
 * Lets a signed-in user add a project by entering its name, the project manager's phone and name,
 * and an SMS code sent to that phone. Submit validates the form, then chains requests. First it
 * registers a role for the phone, then it creates the project with the account that registration
 * returns. When the user had no project before, it also fetches the new project's details and
 * saves them as login info. Every successful path ends in doSuccess, which reports success, posts
 * ProjectSwitchEvent and closes the screen. A certificate reply either goes on to role
 * registration or prompts the user to complete their information or get verified.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.MD5Utils;
import cdsp.android.util.RandomUtils;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.contract.GetProjectDetailContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.CreateProjectContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.RegisterRoleContract2;
import com.zallalia.qxn.wisdomsitepro.data.ProjectDetail;
import com.zallalia.qxn.wisdomsitepro.data.common.CreateProjectInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.RegisterRoleResult;
import com.zallalia.qxn.wisdomsitepro.data.event.ProjectSwitchEvent;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.SmsCodeContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.CertificateContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.CertificateInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.SmsCodePresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.CertificatePresenter;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.model.UserModel;
import com.zallalia.qxn.wisdomsitepro.presenter.GetProjectDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.CreateProjectPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.RegisterRolePresenter2;
import com.zallalia.qxn.wisdomsitepro.utils.DialogUtil;
import com.zallalia.qxn.wisdomsitepro.utils.RegexUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements one view contract per presenter; each presenter answers through the matching show
 * method below.
 */
public class NewProjectActivity extends BaseActivity implements SmsCodeContract.View,
        CreateProjectContract.View, RegisterRoleContract2.View,
        GetProjectDetailContract.View, CertificateContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.et_project_manager_phone)
    EditText etProjectManagerPhone;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_project_manager_name)
    EditText etProjectManagerName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private SmsCodePresenter mSmsCodePresenter;
    private CreateProjectPresenter createProjectPresenter;
    private RegisterRolePresenter2 registerRolePresenter;
    private GetProjectDetailPresenter getProjectDetailPresenter;
    private CertificatePresenter certificatePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_project);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("添加项目");
    }

    @Override
    protected void initData() {
        // The SMS presenter also receives the get-code view itself.
        mSmsCodePresenter = new SmsCodePresenter(this, LoginModel.newInstance(), tvGetVerifyCode);
        createProjectPresenter = new CreateProjectPresenter(this, ProjectModel.newInstance());
        registerRolePresenter = new RegisterRolePresenter2(this, UserModel.newInstance());
        certificatePresenter = new CertificatePresenter(this, PersonalModel.newInstance());
        getProjectDetailPresenter = new GetProjectDetailPresenter(this, ProjectModel.newInstance());
        addPresenter(getProjectDetailPresenter);
        addPresenter(registerRolePresenter);
        addPresenter(createProjectPresenter);
        addPresenter(mSmsCodePresenter);
        addPresenter(certificatePresenter);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_verify_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_verify_code:
                getSmsCode();
                break;
            case R.id.btn_submit:
                // Only a fully valid form starts the chain; role registration is its first
                // request, and its reply arrives in showRegisterRole.
                if (checkData()) {
                    //注册项目角色
                    registerRolePresenter.registerRole(etVerifyCode.getText().toString(),
                            "", etProjectManagerPhone.getText().toString());
                }
                break;
        }
    }

    //校验输入数据
    private boolean checkData() {
        // Checks fields in screen order and stops at the first failure, so only one error shows;
        // every check uses trimmed text, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(etProjectName.getText().toString().trim())) {
            showError("请输入项目名");
            return false;
        }
        String phone = etProjectManagerPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showError("请输入手机号");
            return false;
        }
        // The phone must also pass RegexUtil.isMobileExact, not just be non-empty.
        if (!RegexUtil.isMobileExact(phone)) {
            showError("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(etVerifyCode.getText().toString().trim())) {
            showError("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(etProjectManagerName.getText().toString().trim())) {
            showError("请输入项目经理姓名");
            return false;
        }
        return true;
    }

    //获取验证码
    public void getSmsCode() {
        // Repeats only the phone checks from checkData, because a code can be requested before the
        // rest of the form is filled in.
        String phone = etProjectManagerPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showError("请填写手机号");
            return;
        }
        if (!RegexUtil.isMobileExact(phone)) {
            showError("请填写正确的手机号码");
            return;
        }
        // A fresh eight-character key is drawn for each request and sent with the MD5 of the phone
        // followed by that key, so the signature is tied to this phone and changes on every
        // request.
        String orignMD5Key = RandomUtils.randomCharAndNum(8);
        String signature = MD5Utils.getMD5Str(phone + orignMD5Key);
        mSmsCodePresenter.getSmsCode(orignMD5Key, signature, phone, 2);
    }

    //提交创建项目信息
    private void submit(String registerUserAccount) {
        // Reads the form again at submit time; admin is the signed-in account, and
        // registerUserAccount comes from the role registration reply.
        String projectName = etProjectName.getText().toString();
        String phone = etProjectManagerPhone.getText().toString();
        String admin = UserManager.getInstance().getUserAccount();
        String managerName = etProjectManagerName.getText().toString();
        createProjectPresenter.createNewProject(projectName, phone, admin, managerName, registerUserAccount);
    }

    //创建（项目）用户角色回执信息
    @Override
    public void showRegisterRole(RegisterRoleResult result) {
        // Second step of the chain: the account registered for the manager's phone becomes the
        // project's registered user.
        submit(result.getUserAccount());
    }

    @Override
    public void showCreateProjectSuccess(CreateProjectInfo info) {
        //当前没有项目情况：先获取项目详情，再缓存到本地
        if (!UserManager.getInstance().hasProject()) {
            // A null reply is reported and the screen stays open; otherwise the new project's
            // details are fetched with the account and project id the reply carries.
            if (info == null) {
                showError("创建项目信息为空！");
                return;
            }
            getProjectDetailPresenter.getProjectDetail(info.getUserAccount(), "token", info.getProjId(), 0);
        } else {
            // A user who already has a project goes straight to the success steps.
            doSuccess();
        }
    }

    /**
     * Sets RESULT_OK for the caller and posts ProjectSwitchEvent before the screen finishes.
     */
    private void doSuccess() {
        ToastUtils.showShort("添加成功!");
        setResult(RESULT_OK);
        EventBus.getDefault().post(new ProjectSwitchEvent());
        finish();
    }

    @Override
    public void showProjectDetail(ProjectDetail projectDetail) {
        // Login info is saved only when the detail carries both a user and a project; success
        // follows either way, so a partial reply still closes the screen.
        if (projectDetail != null && projectDetail.user != null && projectDetail.project != null) {
            UserManager.getInstance().saveLoginInfo(projectDetail);
        }
        doSuccess();
    }

    @Override
    public void showCertificateResult(CertificateInfo info) {
        // Both flags are cached before the branch, whichever way it goes.
        int isInfo = info.getIsInfo();
        int certificate = info.getIsCert();
        UserInfoCache.saveIsInfo(isInfo);
        UserInfoCache.saveIsCert(certificate);
        // A certificate flag of 1 goes straight to role registration, the same call the submit
        // button makes.
        if (certificate == 1) {
            //已认证
            registerRolePresenter.registerRole(etVerifyCode.getText().toString(),
                    "", etProjectManagerPhone.getText().toString());
        } else {
            //未认证
            showCertDialog(isInfo);
        }
    }

    /**
     * isInfo chooses the target: 0 shows an error and opens RegisterInfoActivity, and any other
     * value opens VerifyActivity; the dialog is dismissed after either one starts.
     */
    private void showCertDialog(int isInfo) {
        DialogUtil.show(this, "您还没有认证，不能添加项目", "去认证", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInfo == 0) {
                    showError("请完善用户信息");
                    startActivity(new Intent(NewProjectActivity.this, RegisterInfoActivity.class));
                } else {
                    startActivity(new Intent(NewProjectActivity.this, VerifyActivity.class));
                }
                DialogUtil.dismiss();
            }
        });
    }
}
