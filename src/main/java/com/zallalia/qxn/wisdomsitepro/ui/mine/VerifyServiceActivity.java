/*
 * Shows the verification service screen with a confirm button, hidden when the cached certified
 * flag is 1. Tapping the button opens RegisterInfoActivity if the cached info flag is 0, and
 * otherwise opens VerifyActivity for a result. A RESULT_OK reply hides the button directly without
 * reading the cache again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;

public class VerifyServiceActivity extends BaseActivity {
  /**
   * Marks the VerifyActivity launch so onActivityResult can tell its reply apart from other
   * results.
   */
  private static final int REQUEST_FOR_VERIFY = 0x5000;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.btn_sure)
  Button btnSure;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_verify_service);
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void initUI() {
    tvTitle.setText("认证服务");
    btnSure.setVisibility(UserInfoCache.getIsCert() == 1 ? View.GONE : View.VISIBLE);
  }

  @OnClick({ R.id.iv_back, R.id.btn_sure })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.btn_sure:
        // With the info flag at 0 the profile screen is started without asking for a result.
        // Coming back from it does not change the button.
        if (UserInfoCache.getIsInfo() == 0) {
          showError("请完善用户信息");
          startActivity(new Intent(this, RegisterInfoActivity.class));
        } else {
          startActivityForResult(new Intent(this, VerifyActivity.class), REQUEST_FOR_VERIFY);
        }
        break;
      default:
        ;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or backed-out verification leaves the button visible so the user can try again.
    if (resultCode != RESULT_OK) return;
    if (requestCode == REQUEST_FOR_VERIFY) {
      btnSure.setVisibility(View.GONE);
    }
  }
}
