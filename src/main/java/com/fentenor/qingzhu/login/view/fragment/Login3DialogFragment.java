/*
 * Password login page. A tap on the login button checks the phone field first and the password
 * field second. Only when both pass does it put the trimmed phone and password into a LoginBean
 * and post that on the bus key "loginbypassword". A failed check shakes the field at fault. The
 * three views are injected through the @BindView fields.
 */
package com.fentenor.qingzhu.login.view.fragment;

import android.view.View;
import android.widget.EditText;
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

@LayoutInject(getLayout = R.layout.pop_login_3)
public class Login3DialogFragment extends BaseFragment {
    /**
     * Only instance newInstance hands out. LoginDialogFragment relies on newInstance returning the
     * same object, so it can test isAdded and hide or show it across transactions. The public
     * constructor is for the framework: the instance it builds on a restore becomes this one.
     */
    private static Login3DialogFragment login3DialogFragment;

    public Login3DialogFragment() {
        login3DialogFragment = this;
    }

    /**
     * Creates an instance only when none exists. Because the constructor overwrites the shared
     * field, this returns whichever instance was constructed last.
     */
    public static Login3DialogFragment newInstance() {
        if (null == login3DialogFragment) {
            login3DialogFragment = new Login3DialogFragment();
        }
        return login3DialogFragment;
    }

    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * Tests the trimmed phone with InputUtils.isMobileNO. A failure only shakes the field and
     * shows no message.
     */
    boolean checkPhone() {
        String phone = edt_phone.getText().toString().trim();
        if (!InputUtils.isMobileNO(phone)) {
            edt_phone.startAnimation(AnimationUtils.getTranslateLeftRightAnim());
            return false;
        }
        return true;
    }

    /**
     * Only an empty string fails here; whitespace counts as input.
     */
    boolean checkPassword() {
        String password = edt_password.getText().toString();
        if (password.length() == 0) {
            edt_password.startAnimation(AnimationUtils.getTranslateLeftRightAnim());
            ToastUtils.showLong("请输入密码");
            return false;
        }
        return true;
    }

    @Override
    public void afterBindView() {
        tv_login.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && short-circuits, so an invalid phone skips the password check and only the
                // phone field shakes.
                if (checkPhone() && checkPassword()) {
                    LoginBean loginBean = new LoginBean();
                    loginBean.setPhone(edt_phone.getText().toString().trim());
                    loginBean.setPassword(edt_password.getText().toString().trim());
                    LiveDataBus.get().with("loginbypassword", LoginBean.class).postValue(loginBean);
                }
            }
        }));
    }

}
