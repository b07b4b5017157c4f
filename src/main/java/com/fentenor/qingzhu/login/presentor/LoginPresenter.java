/*
 * Drives the login screen through ApiManager: it opens the agreement page, requests verification
 * codes and performs password, code and openid logins. Each request reports back through an
 * HttpCallback. Code requests hand the bean straight to the view. The three logins share
 * donWithCode, which saves the token to the "qingzhu" preferences and to Constant.token before
 * calling LoginSuccess. Failures that carry a message are shown as toasts.
 */
package com.fentenor.qingzhu.login.presentor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fentenor.qingzhu.WebActivity;
import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.login.annotation.LoginAboutConstant;
import com.fentenor.qingzhu.login.module.CodeBean;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.jalvino.utils.view.Toasts;

/**
 * @class 登录注册模块presentor
 */

public class LoginPresenter extends BasePresenter<ILoginAboutContract.Iview> implements ILoginAboutContract.Ipresenter {

    public LoginPresenter(ILoginAboutContract.Iview view) {
        super(view);
    }
    @Override
    public void goToXieYi() {
        // The agreement title and address go in the web_title and web_url extras, and the page is
        // started from the view's context.
        Intent intent =new Intent(getView().getContext(), WebActivity.class);
        intent.putExtra("web_title", LoginAboutConstant.JALVINO_XIEYI);
        intent.putExtra("web_url", LoginAboutConstant.JALVINO_XIEYI_URL);
        getView().getContext().startActivity(intent);
    }

    @Override
    public void getVerificationCode(Context context, String phone) {
        // The purpose text is the same as ILoginConstant.RIGEST_STATUS_SENDCODE, written inline.
        ApiManager.getInstance().getVerificationCode(context, phone ,"注册验证", new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean, int code, String msg) {
                super.onSuccess(codeBean, code, msg);
                // Only code 200 with a non-null bean reaches the view; a 200 with a null bean does
                // nothing, and any other code shows a generic network-error toast.
                if (code == 200) {
                    if (codeBean != null) {
                        getView().getCode( codeBean);
                    }
                }else {
                    Toasts.show("网络出错，请稍后重试");
                }
            }
            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                // A failure without a message shows nothing.
                if (strMsg != null) {
                    Toasts.show(strMsg);
                }
            }
        });
    }

    @Override
    public void getVerificationCode4BindPhone(Context context, String phone) {
        // Identical to getVerificationCode, including the registration purpose text, except that
        // the bean goes to getBindphoneCode.
        ApiManager.getInstance().getVerificationCode(context, phone ,"注册验证", new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean, int code, String msg) {
                super.onSuccess(codeBean, code, msg);
                if (code == 200) {
                    if (codeBean != null) {
                        getView().getBindphoneCode( codeBean);
                    }
                }else {
                    Toasts.show("网络出错，请稍后重试");
                }
            }
            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                if (strMsg != null) {
                    Toasts.show(strMsg);
                }
            }
        });
    }
    /**
     * Fetched again on every donWithCode call; the field only keeps the last instance.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Shared success path of all three logins. Nothing happens unless code equals Constant.NET_OK,
     * and unlike the code requests no toast is shown otherwise. Status 0 saves the token and
     * reports success; any other status passes the server message to LoginFail.
     */
    private void donWithCode(CodeBean module,int code) {
        sharedPreferences = getView().getContext().getSharedPreferences("qingzhu", Context.MODE_PRIVATE);
        if (code == Constant.NET_OK) {
            if (module.getStatus() == 0) {
                // The token is stored in both places before the view is told, so whatever
                // LoginSuccess starts can already read it.
                DataUtil.saveToken(module.getToken(), sharedPreferences);
                Constant.token = module.getToken();
                getView().LoginSuccess( module);
            }else {
                getView().LoginFail(module.getMessage());
            }
        }
    }

    @Override
    public void loginByCount(String account, String password) {
        // Account and password are sent exactly as given; nothing is checked locally.
        ApiManager.getInstance().passwordlogin(getView().getContext(), account, password, new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean, int code, String msg) {
                super.onSuccess(codeBean, code, msg);
                donWithCode(codeBean, code);
            }
            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                if (strMsg != null) {
                    Toasts.show(strMsg);
                }
            }
        });
    }

    @Override
    public void umLogin(String openid) {

        // Login by openid follows the same path as the other logins, through donWithCode.
        ApiManager.getInstance().umLogin(getView().getContext(), openid, new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean, int code, String msg) {
                super.onSuccess(codeBean, code, msg);
                donWithCode(codeBean, code);

            }
            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                if (strMsg != null) {
                    Toasts.show(strMsg);
                }
            }
        });
    }

    @Override
    public void loginByCode(String phone, String code) {

        // Inside onSuccess the callback's own code parameter hides the method's code argument, so
        // donWithCode receives the response code, not the verification code.
        ApiManager.getInstance().auCodeLogin(getView().getContext(), phone, code, new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean, int code, String msg) {
                super.onSuccess(codeBean, code, msg);
                donWithCode(codeBean, code);
            }
            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                if (strMsg != null) {
                    Toasts.show(strMsg);
                }
            }
        });
    }
}
