/*
 * Shows a titled, vertically scrolling list of pictures backed by a PicAdapter, with the bound
 * back icon handed to the base class through initIcBack. It registers with EventBus in
 * afterBindView and unregisters in onDestroy, so the registration spans the screen's lifetime.
 */
package com.fentenor.qingzhu.user.view;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.user.adapter.PicAdapter;
import com.fentenor.qingzhu.user.view.popview.ShowSharePopuWindow;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@LayoutInject(getLayout = R.layout.activity_pic_contains)
public class PicContainsActivity extends BaseActivityFullScreen {
    @BindView(R.id.recycl_pics)
    RecyclerView recycl_pics;
    PicAdapter picAdapter;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    ShowSharePopuWindow showSharePopuWindow;

    @Override
    public void afterBindView() {
        // EventBus registration expects at least one @Subscribe method; refresh is that method,
        // even though its body is empty.
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title.setText("相册编辑");
        setRecycle();
        setclickListener();
    }

    private void setRecycle() {
        recycl_pics.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is not stored in picAdapter; it is reachable only through
        // recycl_pics.getAdapter().
        recycl_pics.setAdapter(new PicAdapter(10));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterBindView.
        EventBus.getDefault().unregister(this);
    }

    private void setclickListener() {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage eventMessage) {
    }

    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }
}
