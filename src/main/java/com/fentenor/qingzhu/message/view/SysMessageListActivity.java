/*
 * Shows the system-notice list: a refresh layout around a RecyclerView, filled page by page by
 * SysMessageListActivityPresenter. Pull-to-refresh resets page to 1, load-more advances it, and
 * each answer comes back to getSystemNotice. That method either hands the list to
 * SmartRefreshUtil.setList or, on failure, gives the page back and stops both spinners. The page
 * counter is the state tying these steps together.
 */
package com.fentenor.qingzhu.message.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.tool.SmartRefreshUtil;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.message.adapter.SysmessageListAdapter;
import com.fentenor.qingzhu.message.hyphenate.db.entity.SystemModule;
import com.fentenor.qingzhu.message.presenter.ISysMessageListActivityContract;
import com.fentenor.qingzhu.message.presenter.SysMessageListActivityPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

@LayoutInject(getLayout = R.layout.activity_sysmessage_list)
public class SysMessageListActivity extends BaseActivityFullScreen implements OnRefreshListener, OnLoadMoreListener, ISysMessageListActivityContract.Iview {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    SysmessageListAdapter sysmessageListAdapter;
    /**
     * Created during field initialisation with this as its view, so it exists before afterBindView
     * sends the first request.
     */
    SysMessageListActivityPresenter sysMessageListActivityPresenter = new SysMessageListActivityPresenter(this);


    @Override
    public void afterBindView() {
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());

        tv_title.setText("系统通知");


        // setRecycle has to run before the first request so the adapter and listeners exist when
        // the answer arrives.
        setRecycle();
        sysMessageListActivityPresenter.getSystemNotice(page,pageSize);

        setclickListener();
    }

    private void setRecycle() {
        smart_refresh_layout.setOnRefreshListener(this);
        smart_refresh_layout.setOnLoadMoreListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        sysmessageListAdapter = new SysmessageListAdapter();
        recycleView.setAdapter(sysmessageListAdapter);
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



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; getSystemNotice rolls it back if the request fails.
        page++;
        sysMessageListActivityPresenter.getSystemNotice(page,pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Because refresh restarts at 1, the rollback in getSystemNotice never takes page below 1.
        page = 1;
        sysMessageListActivityPresenter.getSystemNotice(page,pageSize);
    }

    @Override
    public void getSystemNotice(List<SystemModule> list, int status) {
        // A failed request (status 0) gives its page back, so the next load-more asks for it again.
        if (status != 1) {
            // Example: load-more moves page from 2 to 3, and a failure brings it back to 2. A
            // failed first page stays at 1.
            if (page > 1) page--;
            // Both finish calls run because the failed request may have come from either a refresh
            // or a load-more; false marks it as unsuccessful.
            smart_refresh_layout.finishRefresh(false);
            smart_refresh_layout.finishLoadMore(false);
            return;
        }
        // On status 1, page keeps its new value and is passed along with the list, rel_nodata and
        // the adapter.
        SmartRefreshUtil.setList(smart_refresh_layout, list, page,rel_nodata,sysmessageListAdapter);

    }

    private void setclickListener() {
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage eventMessage) {

    }


    @Override
    public Context getContext() {
        return this;
    }
}
