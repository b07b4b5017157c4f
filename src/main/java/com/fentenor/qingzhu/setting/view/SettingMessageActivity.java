/*
 * Shows the message settings screen, where one switch turns chat message notifications on or off.
 * After views are bound, afterBindView registers with EventBus and sets the title, then calls
 * setShow, which reads the saved choice from ACache and attaches the switch listener. onDestroy
 * unregisters from EventBus. The choice is stored as the presence or absence of a cache key, and
 * each change is also passed to the HyphenateHelper model, so the cache and the model are updated
 * together.
 */
package com.fentenor.qingzhu.setting.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.message.hyphenate.widget.SwitchItemView;
import com.jalvino.utils.ACache;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 消息设置
 */
@LayoutInject(getLayout = R.layout.activity_set_message)
public class SettingMessageActivity extends BaseActivityFullScreen {

    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch_message_notify)
    SwitchItemView switch_message_notify;

    @Override
    public void afterBindView() {
        EventBus.getDefault().register(this);//注册
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title.setText("消息设置");
        setShow();
        setclickListener();
    }

    /**
     * A missing key means notifications are on. The checked state is restored before the listener
     * is attached, so restoring it does not write back to the cache or the model.
     */
    void setShow(){
        if(ACache.get(this).getAsString("cashkeymessageopen")==null){
            switch_message_notify.getSwitch().setChecked(true);
        }else{
            switch_message_notify.getSwitch().setChecked(false);
        }
        this.switch_message_notify.setOnCheckedChangeListener(new SwitchItemView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchItemView itemView, boolean isChecked) {
                if(isChecked){
                    ACache.get(mContext).remove("cashkeymessageopen");
                    HyphenateHelper.getInstance().getModel().setSettingMsgNotification(true);
                }else{
                    // Any stored value marks notifications as off, because setShow only tests
                    // whether the key is present.
                    ACache.get(mContext).put("cashkeymessageopen","1");
                    HyphenateHelper.getInstance().getModel().setSettingMsgNotification(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
