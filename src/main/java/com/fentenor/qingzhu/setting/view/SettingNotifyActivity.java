/*
 * Shows the notification settings screen. After views are bound it registers with EventBus, makes
 * the status bar font dark and sets the title, then calls setShow and setclickListener, whose
 * bodies are empty. onDestroy unregisters from EventBus, pairing the registration made in
 * afterBindView.
 */
package com.fentenor.qingzhu.setting.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 通知设置
 */
@LayoutInject(getLayout = R.layout.activity_set_notify)
public class SettingNotifyActivity extends BaseActivityFullScreen {

    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void afterBindView() {
        EventBus.getDefault().register(this);//注册
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title.setText("通知设置");
        setShow();
        setclickListener();
    }

    void setShow(){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus would keep a reference to the destroyed activity and
        // would go on delivering events to refresh.
        EventBus.getDefault().unregister(this);//反注册
    }

    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    private void setclickListener(){

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage eventMessage) {
    }

}
