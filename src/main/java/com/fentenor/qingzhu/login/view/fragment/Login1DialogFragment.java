/*
 * Shows the first login panel, whose buttons act only by posting true on LiveDataBus channels: the
 * login text on "loginkey_login_do" and the phone row on "loginkey_phone", leaving the observer to
 * switch screens or start a login. A single static instance is handed out by newInstance and
 * overwritten by every constructor call. afterBindView attaches the listeners and reads the
 * @BindView fields, so it must run after they are bound.
 */
package com.fentenor.qingzhu.login.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.proxy.ClickProxy;

@LayoutInject(getLayout = R.layout.pop_login_1)
public class Login1DialogFragment extends BaseFragment {

    @BindView(R.id.rel_wechat_login)
    RelativeLayout rel_wechat_login;//微信

    @BindView(R.id.rel_qq_login)
    RelativeLayout rel_qq_login;//QQ

    @BindView(R.id.rel_phone_login)
    RelativeLayout rel_phone_login;//手机号登录


    @BindView(R.id.tv_login)
    TextView tv_login;


    /**
     * Single shared instance. Callers should go through newInstance; the public constructor is for the framework,
     * and the instance it builds on a restore becomes the shared one.
     */
    private static Login1DialogFragment login1DialogFragment;

    public Login1DialogFragment() {
        login1DialogFragment = this;
    }

    /**
     * Returns the most recently constructed instance, so a new fragment is created only when none
     * has been built yet.
     */
    public static Login1DialogFragment newInstance() {

        if (login1DialogFragment == null) {
            login1DialogFragment = new Login1DialogFragment();
        }
        return login1DialogFragment;
    }


    @Override
    public void afterBindView() {

        // Each listener is wrapped in ClickProxy before being set, so taps reach the inner handler
        // through that wrapper.
        tv_login.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LiveDataBus.get().with("loginkey_login_do").postValue(true);
            }
        }));

        rel_wechat_login.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));

        rel_qq_login.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));


        rel_phone_login.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                LiveDataBus.get().with("loginkey_phone").postValue(true);


            }
        }));

    }
}
