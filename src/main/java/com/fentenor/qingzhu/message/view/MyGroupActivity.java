/*
 * Shows a full-screen page with a fixed title. It registers with the default EventBus once its
 * views are bound and unregisters on destroy, so EventMessage posts reach refresh on the main
 * thread only while the activity lives.
 */
package com.fentenor.qingzhu.message.view;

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

@LayoutInject(getLayout = R.layout.activity_my_group)
public class MyGroupActivity extends BaseActivityFullScreen {
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    public void afterBindView() {
        // Registration relies on the @Subscribe method refresh in this class and must be matched
        // by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());

        tv_title.setText("我加入的群组");


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage eventMessage) {

    }


}
