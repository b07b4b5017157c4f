/*
 * Builds a dialog for binding a phone number to a third-party login. The Builder's create inflates
 * the layout, stores the openid and type, finds the views and attaches click handlers. Tapping the
 * send button with a valid number starts a 60-second countdown on that button and posts the number
 * on the "bindphonesendcode" bus channel. Tapping login runs the phone and code checks, shows the
 * activity's loading state and posts a LoginBean on "apirequestbindphonethird", so results come
 * back only through whatever listens on those channels.
 */
package com.fentenor.qingzhu.login.view.customs;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.login.module.LoginBean;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.jalvino.utils.InputUtils;

public class BindPhoneAlert extends Dialog {


    /**
     * Gate read by the Builder's checkCode: while it is false, a login tap with a valid number
     * stops at the "get a code first" toast, whatever code was typed.
     */
    public boolean issendcode = false;

    public BindPhoneAlert(Context context, int themeResId) {
        super(context, themeResId);
    }



    public static class Builder {

        BindPhoneAlert dialog;
        private Context mContext;
        EditText edt_phone;
        TextView tv_send_code;
        EditText edt_input_code;
        TextView tv_login;
        CountDownTimer mTimer;

        String openid;
        int type;

        private void initCountDownTimer() {

            // Runs for 60 seconds in 1-second ticks. Each tick keeps the button disabled and shows
            // whole seconds left by integer division, e.g. 42500 ms left prints 42. onFinish
            // re-enables it with the original label.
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
                        tv_send_code.setText(mContext.getString(R.string.login_get_code));
                    }

                }
            };
        }

        /**
         * Validates only the number's format and shows no toast, unlike checkCode, so an invalid
         * number makes a login tap do nothing visible.
         */
        boolean checkPhone() {
            if (!InputUtils.isMobileNO(edt_phone.getText().toString().trim())) {
                return false;
            }
            return true;

        }

        /**
         * Checks the dialog's issendcode flag before the code field, so an entered code is refused
         * until that flag is set; the dialog field must already exist, which create guarantees.
         */
        boolean checkCode() {

            boolean success = false;
            if (!dialog.issendcode) {
                ToastUtils.showLong("请先获取手机号验证码");
            } else if (edt_input_code.getText().toString().trim().length() == 0) {
                ToastUtils.showLong("请输入验证码");
            } else {
                success = true;
            }


            return success;
        }

        void initViews(View view) {

            edt_phone = view.findViewById(R.id.edt_phone);
            tv_send_code = view.findViewById(R.id.tv_send_code);
            edt_input_code = view.findViewById(R.id.edt_input_code);
            tv_login = view.findViewById(R.id.tv_login);

            // Built only after tv_send_code is found; the callbacks still null-check it because
            // the timer can outlive the views.
            initCountDownTimer();
        }


        public Builder(Context context) {
            this.mContext = context;
        }


        void getShow() {


            tv_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // checkPhone runs first and && short-circuits, so a bad number never reaches
                    // the code toasts.
                    if (checkPhone() && checkCode()) {
                        LoginBean data = new LoginBean();
                        data.setPhone(edt_phone.getText().toString().trim());
                        data.setCode(edt_input_code.getText().toString().trim());
                        data.setType(type);
                        data.setOpenid(openid);

                        ((LoginActivity) mContext).showLoading();
                        LiveDataBus.get().with("apirequestbindphonethird", LoginBean.class).postValue(data);
                    }

                }
            });


            tv_send_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // An empty or malformed number is ignored silently: no countdown starts and
                    // nothing is posted.
                    if (edt_phone != null && InputUtils.isMobileNO(edt_phone.getText().toString().trim())) {
                        if (mTimer != null) {
                            mTimer.start();
                        }
                        LiveDataBus.get().with("bindphonesendcode", String.class).postValue(edt_phone.getText().toString().trim());
                    }

                }
            });


        }


        public BindPhoneAlert create(String openid, int type) {
            // Each create call makes a new dialog and replaces the Builder's dialog field, which
            // is the one checkCode reads.
            dialog = new BindPhoneAlert(mContext, R.style.CustomPromptDialog);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.bind_phone_alert, null);

            this.openid = openid;
            this.type = type;

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // initViews must run before getShow, which attaches listeners to the views it finds;
            // openid and type are stored before this because the login listener reads them when
            // tapped.
            initViews(layout);
            getShow();

            dialog.setContentView(layout);

            dialog.setCancelable(true);

            return dialog;
        }


    }
}
