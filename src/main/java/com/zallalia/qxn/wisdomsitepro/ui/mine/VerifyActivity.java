/*
 * Collects identity documents for real-name verification. initUI picks which sections to show and
 * sets type from the cached user type and role. Tapping a picture records the slot in selectType
 * and opens a picker, and onActivityResult stores the chosen path for that slot. submit checks the
 * fields required by type, then uploadPic compresses the chosen pictures with Luban and uploads
 * them through UploadPresenter. showUploadResult passes the returned entries, by position, with
 * the saved text fields to VerifyInfoPresenter.postVerifyInfo; success returns RESULT_OK and
 * closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.glide.GlideHelper;
import cdsp.android.http.ResponseData;
import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.Constant;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.http.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.VerifyInfoContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UploadInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UploadSingleInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.CommonModel;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.common.UploadPresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.VerifyInfoPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.FileUtil;
import com.zallalia.qxn.wisdomsitepro.utils.RegexUtil;
import com.zallalia.qxn.wisdomsitepro.utils.SelectPictureUtil;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class VerifyActivity extends BaseActivity implements VerifyInfoContract.View,
    UploadContract.View {
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.iv_pic_business_licence)
  ImageView ivPicBusinessLicence;
  @BindView(R.id.iv_pic_id_card_front)
  ImageView ivPicIdCardFront;
  @BindView(R.id.iv_pic_id_card_back)
  ImageView ivPicIdCardBack;
  @BindView(R.id.input_name)
  InputItemView inputName;
  @BindView(R.id.input_id_number)
  InputItemView inputIdNumber;
  @BindView(R.id.input_business_licence)
  InputItemView inputBusinessLicence;
  @BindView(R.id.ll_business_licence)
  LinearLayout llBusinessLicence;
  @BindView(R.id.ll_id_card)
  LinearLayout llIdCard;
  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;

  /**
   * Both presenters are created and registered with the base class in initData.
   */
  private VerifyInfoPresenter presenter;
  private UploadPresenter uploadPresenter;

  private final int SELECT_FRONT = 0;
  private final int SELECT_BACK = 1;
  private final int SELECT_BUSINESS = 2;

  /**
   * Holds which slot (SELECT_FRONT, SELECT_BACK or SELECT_BUSINESS) the next picker result fills.
   * It is set in onViewClicked before selectPic and read in onActivityResult.
   */
  private int selectType;

  private ArrayList<String> filePaths = new ArrayList<>();
  /**
   * Gathers the compressed files of one Luban run and is cleared at the start of each uploadPic.
   * Its size is how the run knows every file is done.
   */
  List<File> compressFile = new ArrayList<>();

  private String pathFront;
  private String pathBack;
  private String pathBusiness;

  /**
   * Captured in submit and read again in showUploadResult once the upload returns, so they carry
   * the values from the latest submit.
   */
  String name, idcard, licenceNum;

  /**
   * Starts at 0 and is set in initUI or by the radio group. Types 1 and 2 need a name, an ID
   * number and both ID card pictures. Type 3 needs a licence number and a licence picture, and
   * type 4 needs all of them.
   */
  int type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_verify);
  }

  @Override
  protected void initData() {
    addPresenter(presenter = new VerifyInfoPresenter(this, PersonalModel.newInstance()));
    addPresenter(uploadPresenter = new UploadPresenter(this, CommonModel.newInstance()));
  }

  @Override
  protected void initUI() {
    tvTitle.setText("实名认证");

    // User type 1 gives type 1. User type 2 with role 6 gets a radio choice that starts at type 3.
    // Any other role under user type 2 gets type 4 with both sections. Any other user type leaves
    // type at 0, which submit's default branch ignores.
    if (1 == UserInfoCache.getUserType()) {
      type = 1;
      llIdCard.setVisibility(View.VISIBLE);
      inputName.setTitle("姓名");
      inputIdNumber.setTitle("身份证号");
    } else if (2 == UserInfoCache.getUserType()) {
      if (6 == UserInfoCache.getUserRole()) {
        type = 3;
        radioGroup.setVisibility(View.VISIBLE);
        llBusinessLicence.setVisibility(View.VISIBLE);
        inputName.setTitle("负责人姓名");
        inputIdNumber.setTitle("负责人身份证号");
        // Switching the radio button changes type and swaps which section is visible. Values
        // already typed or picked stay stored, but only those required by the new type are checked
        // and sent.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_labour) {
              type = 3;
              llBusinessLicence.setVisibility(View.VISIBLE);
              llIdCard.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_personal) {
              type = 2;
              llBusinessLicence.setVisibility(View.GONE);
              llIdCard.setVisibility(View.VISIBLE);
            }
          }
        });
      } else {
        type = 4;
        llBusinessLicence.setVisibility(View.VISIBLE);
        llIdCard.setVisibility(View.VISIBLE);
        inputName.setTitle("企业法人姓名");
        inputIdNumber.setTitle("法人身份证号");
      }
    }
  }

  /**
   * Reads result entries by position, matching the order of the list built in submit. Types 1 and
   * 2 use [front, back], type 3 uses [licence], and type 4 uses [licence, front, back]. For
   * example, in type 4, get(0) is the licence, get(1) the ID front and get(2) the ID back.
   */
  @Override public void showUploadResult(UploadInfo uploadPicInfo) {
    switch (type) {
      case 1:
      case 2:
        // Types 1 and 2 send empty strings in the two licence positions.
        presenter.postVerifyInfo(type, "", ""
                , name
                , idcard
                , uploadPicInfo.getResult().get(0)
                , uploadPicInfo.getResult().get(1));
        break;
      case 3:
        presenter.postVerifyInfo(type, licenceNum
                , uploadPicInfo.getResult().get(0)
                , ""
                , ""
                , ""
                ,"");
        break;
      case 4:
        presenter.postVerifyInfo(type, licenceNum
                , uploadPicInfo.getResult().get(0)
                , name
                , idcard
                , uploadPicInfo.getResult().get(1)
                , uploadPicInfo.getResult().get(2));
        break;
    }
  }

  /**
   * Returning RESULT_OK is what makes VerifyServiceActivity hide its verify button.
   */
  @Override public void showPostVerifyInfo(ResponseData responseData) {
    showError("提交成功");
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void showUploadSingleResult(UploadSingleInfo uploadPicInfo) {

  }

  /**
   * Checks run in the order written and stop at the first failure with a message, so only one
   * problem is reported per tap. The ID number passes if either RegexUtil.isIDCard18 or isIDCard15
   * accepts it. The upload starts only after every check for the current type passes, and type 0
   * falls to default and does nothing.
   */
  private void submit() {
    List<String> list = new ArrayList<>();
    switch (type) {
      case 1:
      case 2:
        name = inputName.getContent();
        idcard = inputIdNumber.getContent();
        if (TextUtils.isEmpty(name)) {
          showError("请输入姓名");
          return;
        }
        if (TextUtils.isEmpty(idcard)) {
          showError("请输入身份证号");
          return;
        }
        if (!RegexUtil.isIDCard18(idcard) && !RegexUtil.isIDCard15(idcard)) {
          showError("请填写正确的身份证号");
          return;
        }
        if (TextUtils.isEmpty(pathFront)) {
          showError("请上传身份证正面");
          return;
        }
        if (TextUtils.isEmpty(pathBack)) {
          showError("请上传身份证背面");
          return;
        }

        // This order (front, then back) is the order showUploadResult reads by index.
        list.add(pathFront);
        list.add(pathBack);
        uploadPic(list);
        break;
      case 3:
        licenceNum = inputBusinessLicence.getContent();
        if (TextUtils.isEmpty(licenceNum)) {
          showError("请输入营业执照号");
          return;
        }
        if (TextUtils.isEmpty(pathBusiness)) {
          showError("请上传营业执照照片");
          return;
        }
        list.add(pathBusiness);
        uploadPic(list);
        break;
      case 4:
        licenceNum = inputBusinessLicence.getContent();
        name = inputName.getContent();
        idcard = inputIdNumber.getContent();
        if (TextUtils.isEmpty(licenceNum)) {
          showError("请输入营业执照号");
          return;
        }
        if (TextUtils.isEmpty(pathBusiness)) {
          showError("请上传营业执照照片");
          return;
        }
        if (TextUtils.isEmpty(name)) {
          showError("请输入姓名");
          return;
        }
        if (TextUtils.isEmpty(idcard)) {
          showError("请输入身份证号");
          return;
        }
        if (!RegexUtil.isIDCard18(idcard) && !RegexUtil.isIDCard15(idcard)) {
          showError("请填写正确的身份证号");
          return;
        }
        if (TextUtils.isEmpty(pathFront)) {
          showError("请上传身份证正面");
          return;
        }
        if (TextUtils.isEmpty(pathBack)) {
          showError("请上传身份证背面");
          return;
        }

        // Type 4 puts the licence first, ahead of the two ID sides, matching the indexes read in
        // showUploadResult.
        list.add(pathBusiness);
        list.add(pathFront);
        list.add(pathBack);
        uploadPic(list);
        break;
      default:
        break;
    }
  }

  /**
   * Compresses every path into Constant.Cache.SDCardRoot, leaving files below Luban's 200 KB
   * ignore size uncompressed. If FileUtil reports that folder missing, the method only shows a
   * message and nothing is uploaded.
   */
  private void uploadPic(final List<String> paths) {
    if (FileUtil.isFolderExists(Constant.Cache.SDCardRoot)) {
      compressFile.clear();
      Luban.with(this)
          .load(paths)
          .ignoreBy(200)
          .setTargetDir(Constant.Cache.SDCardRoot)
          .setCompressListener(new OnCompressListener() {
            @Override public void onStart() {
              showProgress("图片处理中");
            }

            // Luban calls onSuccess once per file. The upload waits until the collected count
            // equals the number of input paths.
            @Override public void onSuccess(File file) {
              compressFile.add(file);
              // For example, type 4 passes three paths, so the upload starts on the third
              // onSuccess and not before.
              if (paths.size() == compressFile.size()) {
                hideProgress();
                uploadPresenter.uploadPrivate(compressFile, "MEMBER", true);
              }
            }

            // A failed compression shows a message and hides the progress dialog, and the upload
            // for this run is not started from here.
            @Override public void onError(Throwable e) {
              showError("图片处理失败");
              hideProgress();
            }
          }).launch();
    } else {
      showError("文件打开失败");
    }
  }

  protected void selectPic() {
    SelectPictureUtil.selectSinglePic(this, filePaths);
  }

  /**
   * Results with a code other than RESULT_OK are dropped. Only request code 0 replaces filePaths,
   * and its first entry is stored in the slot named by selectType and shown as a preview.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) return;
    if (requestCode == 0) {
      this.filePaths = data.getStringArrayListExtra("select_result");
    }
    // An empty selection leaves the slot's earlier path and preview unchanged.
    if (filePaths.isEmpty()) return;

    switch (selectType) {
      case SELECT_FRONT:
        pathFront = filePaths.get(0);
        GlideHelper.loadNativeImage(this, ivPicIdCardFront, filePaths.get(0));
        break;
      case SELECT_BACK:
        pathBack = filePaths.get(0);
        GlideHelper.loadNativeImage(this, ivPicIdCardBack, filePaths.get(0));
        break;
      case SELECT_BUSINESS:
        pathBusiness = filePaths.get(0);
        GlideHelper.loadNativeImage(this, ivPicBusinessLicence, filePaths.get(0));
        break;
      default:
        ;
    }
  }

  /**
   * Each picture tap sets selectType before opening the picker, because onActivityResult uses it
   * to decide which slot receives the result.
   */
  @OnClick(
      { R.id.iv_back, R.id.iv_pic_business_licence, R.id.iv_pic_id_card_front, R.id.iv_pic_id_card_back, R.id.tv_submit })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_pic_business_licence:
        selectType = SELECT_BUSINESS;
        selectPic();
        break;
      case R.id.iv_pic_id_card_front:
        selectType = SELECT_FRONT;
        selectPic();
        break;
      case R.id.iv_pic_id_card_back:
        selectType = SELECT_BACK;
        selectPic();
        break;
      case R.id.tv_submit:
        submit();
        break;
      default:
        ;
    }
  }
}
