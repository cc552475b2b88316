/*
 * Lets the user bind or unbind WeChat and Alipay accounts. initData asks the presenter for the
 * current bind state, and showBindInfo stores it and labels both rows. A row click opens a bind or
 * unbind dialog based on that state, or requests the state again if none has arrived yet. Binding
 * first gets a third-party id: a WeChat unionid from the social login callback, or an Alipay user
 * id after the presenter supplies the auth string. It then calls bindThirdPart2 with the user's
 * phone, that id and bindType. Bind success and unbind success both fetch the state again, so the
 * labels and later clicks match.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.ThirdPartLoginContract;
import com.zallalia.qxn.wisdomsitepro.data.ThirdPartBindInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.presenter.ThirdPartLoginPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.ThirdPartyLoginHelper;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class BindAccountActivity extends BaseActivity implements ThirdPartLoginContract.View {

    private ThirdPartLoginPresenter thirdPartLoginPresenter;
    /**
     * Null until the first showBindInfo; onViewClicked relies on it to choose between binding and
     * unbinding.
     */
    private ThirdPartBindInfo thirdPartBindInfo;
    /**
     * Set from the auth callback just before it is sent to bindThirdPart2.
     */
    private String thirdPartId = "";
    private int bindType = 1;//1是支付宝,2是微信绑定
    TextView titleText;
    InputItemView weiXinItem;
    InputItemView aliPayItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);
    }

    @Override
    protected void initData() {
        addPresenter(thirdPartLoginPresenter = new ThirdPartLoginPresenter(this, LoginModel.newInstance()));
        // Fetched at start so the rows show the bind state and clicks have thirdPartBindInfo to
        // read.
        thirdPartLoginPresenter.getThirdPartBindState();
    }

    @Override
    protected void initUI() {
        titleText.setText("绑定账号");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The Alipay row uses dialog type 2 and the WeChat row type 1, the opposite of
            // bindType's codes.
            case R.id.item_aliPay:
                if (thirdPartBindInfo != null) {
                    if (thirdPartBindInfo.isAli()) {
                        showUnbindDialog(2);
                    } else {
                        showBindDialog(2);
                    }
                } else {
                    // With no state yet, it is requested again instead of opening a dialog; the
                    // user must click once more after it arrives.
                    thirdPartLoginPresenter.getThirdPartBindState();
                }
                break;
            case R.id.item_weiXin:
                if (thirdPartBindInfo != null) {
                    if (thirdPartBindInfo.isWx()) {
                        showUnbindDialog(1);
                    } else {
                        showBindDialog(1);
                    }
                } else {
                    thirdPartLoginPresenter.getThirdPartBindState();
                }
                break;

        }
    }

    /**
     * 绑定对话框
     *
     * @param type //1是微信,2是支付宝
     */
    public void showBindDialog(int type) {
        // The Alipay text is the default and is replaced only for type 1, so any other type gets
        // the Alipay message.
        String message = "您确定要绑定支付宝账号吗？";
        if (type == 1) {
            message = "您确定要绑定微信账号吗？";
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 1) {
                            ThirdPartyLoginHelper.weiXinAuth(BindAccountActivity.this, new UMAuthListener() {

                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                    // The unionid becomes thirdPartId, and bindType 2 marks a
                                    // WeChat binding.
                                    thirdPartId = map.get("unionid");
                                    bindType = 2;
                                    thirdPartLoginPresenter.bindThirdPart2(UserManager.getInstance().getUserPhone(), thirdPartId, bindType);
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                    // Error code 2008 gets its own fixed message; other errors
                                    // show the throwable's message.
                                    if (i == 2008) {
                                        ToastUtils.showShort("未安装微信！");
                                    } else {
                                        ToastUtils.showShort(throwable.getMessage());
                                    }
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media, int i) {
                                    ToastUtils.showShort("取消微信登录");
                                }
                            });
                        } else {
                            // Alipay needs an auth string from the presenter first; the flow
                            // continues in showAliPayInfoStr.
                            thirdPartLoginPresenter.getAliPayInfoStr();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 解绑对话框
     *
     * @param type 1是微信,2是支付宝
     */
    public void showUnbindDialog(int type) {
        String message = "您确定要解除与支付宝账号的绑定吗？";
        if (type == 1) {
            message = "您确定要解除与微信账号的绑定吗？";
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("解除绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dialog types map to the presenter's codes the other way round: WeChat
                        // (type 1) unbinds with 2 and Alipay with 1, the same values bindType
                        // takes for each.
                        if (type == 1) {
                            thirdPartLoginPresenter.unbindThirdPart(2);
                        } else {
                            thirdPartLoginPresenter.unbindThirdPart(1);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 获取支付宝输入授权信息，并弹出支付宝授权页面
     *
     * @param infoStr
     */
    @Override
    public void showAliPayInfoStr(String infoStr) {
        // Opens Alipay auth with infoStr; on success the Alipay user id is bound with bindType 1.
        ThirdPartyLoginHelper.aliPayAuth(BindAccountActivity.this, infoStr, new ThirdPartyLoginHelper.AuthListener() {
            @Override
            public boolean onAuthFailed(ThirdPartyLoginHelper.AuthResult resultInfo) {
                return false;
            }

            @Override
            public void onAuthSuccess(ThirdPartyLoginHelper.AuthResult resultInfo) {
                bindType = 1;
                thirdPartId = resultInfo.getUserId();
                thirdPartLoginPresenter.bindThirdPart2(UserManager.getInstance().getUserPhone(), thirdPartId, bindType);
            }
        });
    }

    /**
     * 显示绑定信息
     *
     * @param thirdPartBindInfo 绑定信息
     */
    @Override
    public void showBindInfo(ThirdPartBindInfo thirdPartBindInfo) {
        // Stored so the next row click can decide between bind and unbind.
        this.thirdPartBindInfo = thirdPartBindInfo;
        weiXinItem.setContent(thirdPartBindInfo.isWx() ? "已绑定" : "未绑定");
        aliPayItem.setContent(thirdPartBindInfo.isAli() ? "已绑定" : "未绑定");
    }

    /**
     * 解绑成功
     */
    @Override
    public void unBindSuccess() {
        // Reloads so the row label and the next click reflect the removed binding.
        thirdPartLoginPresenter.getThirdPartBindState();
    }

    /**
     * 绑定成功回调
     */
    @Override
    public void bindSuccess() {
        // Reloads so the row label and the next click reflect the new binding.
        thirdPartLoginPresenter.getThirdPartBindState();
    }

    @Override
    public void thirdPartLoginSuccess(LoginInfo loginInfo) {

    }

    @Override
    public void thirdPartUnbind() {

    }

    @Override
    public void bindSuccess(LoginInfo loginInfo) {

    }

}
