/*
 * Account and security settings screen. After its views are bound it shows the stored phone number
 * and wires two rows: one opens the password-change screen and the other only shows a toast. It
 * registers with the default EventBus during setup and unregisters in onDestroy, so each
 * registration is matched while the activity lives.
 */
package com.fentenor.qingzhu.setting.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.launcher.UpdatePasswordActivity;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@LayoutInject(getLayout = R.layout.activity_set_account)
public class SettingAccountActivity extends BaseActivityFullScreen {

    @BindView(R.id.ic_back)
    ImageView ic_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.rel_update_password)
    RelativeLayout rel_update_password;

    @BindView(R.id.rel_del_account)
    RelativeLayout rel_del_account;


    @Override
    public void afterBindView() {
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title.setText("设置账号与安全");
        setShow();
        setclickListener();
        // Reads the phone number from the shared Constant.baseData, which must already be set when
        // this screen opens.
        tv_phone.setText(Constant.baseData.getPhone());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in afterBindView; without it the bus would keep a
        // reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }


    void setShow() {

    }


    private void setclickListener() {

        rel_update_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UpdatePasswordActivity.class);
                startActivity(intent);
            }
        });
        rel_del_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No account deletion happens here; the row only shows a long toast.
                ToastUtils.showLong("当前网络环境不支持注销账号");
            }
        });
    }

    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    /**
     * Receives each posted EventMessage on the main thread and takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage eventMessage) {


    }

}
