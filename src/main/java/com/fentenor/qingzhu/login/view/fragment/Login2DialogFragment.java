/*
 * Runs the phone-and-code login panel and reports each user action on LiveDataBus channels.
 * afterBindView builds the 60-second resend timer, attaches click handlers, then subscribes to
 * "agree_key" and "sendcodesccess", whose values feed isAgree and issendcode. Tapping login runs
 * the phone, code and agreement checks in that order and posts a LoginBean on "loginbycodekey".
 * The WeChat and QQ icons post true on their own channels once the agreement is accepted, and the
 * send button starts the timer and posts the number on "sendcodekey".
 */
package com.fentenor.qingzhu.login.view.fragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.login.module.LoginBean;
import com.jalvino.utils.AnimationUtils;
import com.jalvino.utils.InputUtils;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.proxy.ClickProxy;

@LayoutInject(getLayout = R.layout.pop_login_2)
public class Login2DialogFragment extends BaseFragment {


    @BindView(R.id.tv_account)
    TextView tv_account;

    @BindView(R.id.edt_phone)
    EditText edt_phone;

    @BindView(R.id.tv_send_code)
    TextView tv_send_code;//验证码

    @BindView(R.id.img_weixin)
    ImageView img_weixin;//微信

    @BindView(R.id.img_qq)
    ImageView img_qq;//QQ

    @BindView(R.id.edt_input_code)
    EditText edt_input_code;//验证码

    @BindView(R.id.tv_login)
    TextView tv_login;


    @BindView(R.id.lin_etphone_contains)
    LinearLayout lin_etphone_contains;

    /**
     * Created in afterBindView; the send listener null-checks it.
     */
    CountDownTimer mTimer;
    /**
     * Both flags start false and change only through the observers in observe. Login and the
     * social buttons stay blocked until agree_key delivers true, and login also until
     * sendcodesccess does.
     */
    boolean isAgree = false;
    boolean issendcode = false;

    private static Login2DialogFragment login2DialogFragment;

    /**
     * For the framework too: the instance it builds on a restore becomes the one newInstance hands
     * out.
     */
    public Login2DialogFragment() {
        login2DialogFragment = this;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    private void initCountDownTimer() {

        // Ticks once a second for 60 seconds, disabling the button and showing whole seconds left,
        // e.g. 9800 ms left shows 9; onFinish restores the label and re-enables it.
        mTimer = new CountDownTimer(60 * 1000, 1 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (tv_send_code != null) {
                    tv_send_code.setEnabled(false);
                    tv_send_code.setText((millisUntilFinished / 1000) + "秒后重新获取");
                }

            }

            @Override
            public void onFinish() {

                if (tv_send_code != null) {
                    tv_send_code.setEnabled(true);
                    tv_send_code.setText(getString(R.string.login_get_code));
                }

            }
        };
    }


    public static Login2DialogFragment newInstance() {

        if (login2DialogFragment == null) {
            login2DialogFragment = new Login2DialogFragment();
        }
        return login2DialogFragment;
    }


    @Override
    public void afterBindView() {

        // The timer is built before the listeners that start it, and the observers are attached
        // last.
        initCountDownTimer();
        setlinstener();
        observe();
    }

    void observe() {

        // Each channel overwrites its flag with the latest value, so a later false blocks the
        // matching checks again.
        LiveDataBus.get().with("agree_key", Boolean.class).observe(this, aBoolean -> isAgree = aBoolean);

        LiveDataBus.get().with("sendcodesccess", Boolean.class).observe(this, aBoolean -> issendcode = aBoolean);
    }


    /**
     * On a bad number it shakes the phone container but shows no toast.
     */
    boolean checkPhone() {
        if (!InputUtils.isMobileNO(edt_phone.getText().toString().trim())) {

            lin_etphone_contains.startAnimation(AnimationUtils.getTranslateLeftRightAnim());
            return false;
        }
        return true;
    }

    /**
     * The issendcode test comes first, so until a send success arrives a typed code still gets the
     * "get a code first" toast and shake.
     */
    boolean checkCode() {

        boolean success = false;
        if (!issendcode) {
            edt_input_code.startAnimation(AnimationUtils.getTranslateLeftRightAnim());
            ToastUtils.showLong("请先获取手机号验证码");
        } else if (edt_input_code.getText().toString().trim().length() == 0) {
            edt_input_code.startAnimation(AnimationUtils.getTranslateLeftRightAnim());
            ToastUtils.showLong("请输入验证码");
        } else {
            success = true;
        }


        return success;
    }

    /**
     * The only check that toasts without animating; it is also the sole gate for the WeChat and QQ
     * buttons.
     */
    boolean checkAgree() {
        boolean success = true;
        if (!isAgree) {
            ToastUtils.showLong("请同意用户协议");
            success = false;
        }

        return success;

    }

    void setlinstener() {

        tv_login.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // && short-circuits, so only the first failing check gives feedback. With an
                // invalid phone only the phone shake appears; with a valid phone and code but no
                // agreement, just the agreement toast shows.
                if (checkPhone() && checkCode() && checkAgree()) {
                    LoginBean data = new LoginBean();
                    data.setPhone(edt_phone.getText().toString().trim());
                    data.setCode(edt_input_code.getText().toString().trim());
                    LiveDataBus.get().with("loginbycodekey", LoginBean.class).postValue(data);
                }

            }
        }));

        img_weixin.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkAgree()) {
                    LiveDataBus.get().with("loginwexinlogin", boolean.class).postValue(true);
                }
            }
        }));

        img_qq.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkAgree()) {
                    LiveDataBus.get().with("loginqqlogin", boolean.class).postValue(true);
                }
            }
        }));


        // Unlike the other buttons, this one is not wrapped in ClickProxy; while the timer runs,
        // onTick keeps it disabled.
        tv_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // An invalid number is ignored silently. Sending does not set issendcode, which
                // waits for the sendcodesccess event.
                if (edt_phone != null && InputUtils.isMobileNO(edt_phone.getText().toString().trim())) {
                    if (mTimer != null) {
                        mTimer.start();
                    }
                    LiveDataBus.get().with("sendcodekey", String.class).postValue(edt_phone.getText().toString().trim());
                }

            }
        });

        tv_account.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Posts true on "loginkey_account" with no phone, code or agreement check.
                LiveDataBus.get().with("loginkey_account").postValue(true);


            }
        }));

    }

}
