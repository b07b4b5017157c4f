/*
 * Drives login by showing LoginDialogFragment and reacting to events posted on LiveDataBus keys.
 * Code requests and code or password logins go to LoginPresenter. Third-party logins pass through
 * Umeng authorization and come back over the bus, and accounts without a bound phone open
 * BindPhoneAlert. Every successful path ends in loginDone, which closes the dialog and hands the
 * user data to LoginUtil.afterLoginDone. Presenter results return through the Iview callbacks at
 * the bottom.
 */
package com.fentenor.qingzhu.login.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.login.module.CodeBean;
import com.fentenor.qingzhu.login.module.LoginBean;
import com.fentenor.qingzhu.login.presentor.ILoginAboutContract;
import com.fentenor.qingzhu.login.presentor.LoginPresenter;
import com.fentenor.qingzhu.login.tool.LoginUtil;
import com.fentenor.qingzhu.login.view.customs.BindPhoneAlert;
import com.fentenor.qingzhu.login.view.fragment.LoginDialogFragment;
import com.fentenor.qingzhu.login.viewmodels.LoginViewModel;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录界面：弹出 LoginDialogFragment，接收各登录页通过 LiveDataBus 发来的事件，
 * 交给 LoginPresenter（验证码、验证码登录、密码登录）、ApiRequestService（第三方登录、绑定手机）
 * 和 LoginUtil（登录后保存用户、注册或环信登录）。
 */
@LayoutInject(getLayout = R.layout.activity_login)
public class LoginActivity extends BaseActivityFullScreen implements ILoginAboutContract.Iview {

    /**
     * Built with this activity as its view, so its results land in getCode, getBindphoneCode,
     * LoginSuccess and LoginFail.
     */
    LoginPresenter loginPresenter = new LoginPresenter(this);
    LoginViewModel loginViewModel;
    LoginDialogFragment loginDialogFragment;
    /**
     * Kept so the bind-phone flow can flag or close the alert after a code is sent or binding
     * succeeds.
     */
    BindPhoneAlert bindPhoneAlert;
    TextView tv_login;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected ImageView initIcBack() {
        return null;
    }

    @Override
    public void afterBindView() {
        // The view model must exist before rigestHuanxin and observers, both of which use it.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // 环信登录结果：成功后进入主界面
        LoginUtil.rigestHuanxin(this, loginViewModel);
        observers();
        tv_login = findViewById(R.id.tv_login);
        // 登录框关掉后，点登录再打开
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginDialog();
            }
        });
        showLoginDialog();
    }

    void showLoginDialog() {
        // Guards against stacking a second dialog when the login button is tapped while one is
        // already shown.
        if (loginDialogFragment != null && loginDialogFragment.isAdded()) {
            return;
        }
        loginDialogFragment = new LoginDialogFragment();
        loginDialogFragment.show(getSupportFragmentManager(), LoginDialogFragment.class.getName());
    }

    void observers() {
        // 获取验证码
        LiveDataBus.get().with("sendcodekey", String.class).observe(this, phone -> {
            // Null values are ignored here and in the other observers, so posting null never
            // starts a request.
            if (phone != null) {
                loginPresenter.getVerificationCode(mContext, phone);
            }
        });
        // 验证码登录
        LiveDataBus.get().with("loginbycodekey", LoginBean.class).observe(this, loginBean -> {
            if (loginBean != null) {
                loginPresenter.loginByCode(loginBean.getPhone(), loginBean.getCode());
            }
        });
        // 密码登录
        LiveDataBus.get().with("loginbypassword", LoginBean.class).observe(this, loginBean -> {
            if (loginBean != null) {
                loginPresenter.loginByCount(loginBean.getPhone(), loginBean.getPassword());
            }
        });
        // 服务器登录完成且资料完整，登录环信，密码同用户id
        LiveDataBus.get().with("loginkey_huanxin", String.class).observe(this, userid -> {
            if (userid != null) {
                LoginUtil.loginToServer(mContext, userid, userid, loginViewModel);
            }
        });
        // 微信、QQ登录
        LiveDataBus.get().with("loginwexinlogin", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                thirdLogin(SHARE_MEDIA.WEIXIN);
            }
        });
        LiveDataBus.get().with("loginqqlogin", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                thirdLogin(SHARE_MEDIA.QQ);
            }
        });
        // WeChat results call afterThirdLogin with type 0 and QQ results with type 1. The type is
        // passed on to BindPhoneAlert.
        LiveDataBus.get().with("apirequestweixinloginsuccess", DataModule.class).observe(this, module -> afterThirdLogin(module, 0));
        LiveDataBus.get().with("apirequestqqloginsuccess", DataModule.class).observe(this, module -> afterThirdLogin(module, 1));
        // 绑定手机：验证码和绑定结果
        LiveDataBus.get().with("bindphonesendcode", String.class).observe(this, phone -> {
            if (phone != null) {
                loginPresenter.getVerificationCode4BindPhone(mContext, phone);
            }
        });
        LiveDataBus.get().with("apirequestbindphonethirdsuccess", DataModule.class).observe(this, module -> {
            // Loading is dismissed first, so it closes whether binding succeeded, failed or
            // returned nothing.
            dismissLoading();
            if (module == null) {
                return;
            }
            if (module.getStatus() == 0 && module.getInfo() != null) {
                // The token is set in memory and saved to the "qingzhu" preferences before
                // loginDone, so both copies are current when login completes.
                Constant.token = module.getToken();
                DataUtil.saveToken(module.getToken(), getSharedPreferences("qingzhu", Context.MODE_PRIVATE));
                if (bindPhoneAlert != null) {
                    bindPhoneAlert.dismiss();
                }
                loginDone(module.getInfo());
            } else {
                ToastUtils.showLong(module.getMessage());
            }
        });
    }

    /**
     * 友盟授权拿到 openid 后交给 ApiRequestService 查绑定信息
     */
    void thirdLogin(SHARE_MEDIA media) {
        // Only onComplete continues the login. onStart does nothing, and errors and cancels just
        // show a toast.
        UMShareAPI.get(this).getPlatformInfo(this, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // A missing data map or openid counts as failed authorization. Otherwise the
                // openid is posted on a key chosen by platform, and the reply comes back on the
                // matching "success" key observed above.
                String openid = data == null ? null : data.get("openid");
                if (openid == null) {
                    ToastUtils.showLong("授权失败");
                    return;
                }
                if (media == SHARE_MEDIA.QQ) {
                    LiveDataBus.get().with("apirequestqqlogin", String.class).postValue(openid);
                } else {
                    LiveDataBus.get().with("apirequestweixinlogin", String.class).postValue(openid);
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                ToastUtils.showLong((media == SHARE_MEDIA.QQ ? "QQ" : "微信") + "登录失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                ToastUtils.showLong("已取消登录");
            }
        });
    }

    /**
     * 第三方账号已绑定手机就直接登录，否则弹出绑定手机框
     */
    void afterThirdLogin(DataModule module, int type) {
        if (module == null) {
            return;
        }
        // Status 0 with user info means the account is already bound. Any other result opens the
        // bind-phone alert with the returned openid.
        if (module.getStatus() == 0 && module.getInfo() != null) {
            loginDone(module.getInfo());
        } else {
            bindPhoneAlert = new BindPhoneAlert.Builder(this).create(module.getOpenid(), type);
            bindPhoneAlert.show();
        }
    }

    void loginDone(BaseData baseData) {
        // Dismisses only when the dialog is added, since loginDone can also run from a bind-phone
        // success after the dialog was closed.
        if (loginDialogFragment != null && loginDialogFragment.isAdded()) {
            loginDialogFragment.dismiss();
        }
        LoginUtil.afterLoginDone(this, baseData);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getCode(CodeBean codeBean) {
        // On status 0 the "sendcodesccess" key is posted true; otherwise the server message is
        // shown.
        if (codeBean.getStatus() == 0) {
            ToastUtils.showLong("验证码已发送");
            LiveDataBus.get().with("sendcodesccess", Boolean.class).postValue(true);
        } else {
            ToastUtils.showLong(codeBean.getMessage());
        }
    }

    @Override
    public void getBindphoneCode(CodeBean codeBean) {
        if (codeBean.getStatus() == 0) {
            ToastUtils.showLong("验证码已发送");
            if (bindPhoneAlert != null) {
                bindPhoneAlert.issendcode = true;
            }
        } else {
            ToastUtils.showLong(codeBean.getMessage());
        }
    }

    @Override
    public void LoginSuccess(CodeBean codeBean) {
        // Both code login and password login end here with the user info from the response.
        loginDone(codeBean.getInfo());
    }

    @Override
    public void LoginFail(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so UMShareAPI can complete the authorization started in thirdLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
