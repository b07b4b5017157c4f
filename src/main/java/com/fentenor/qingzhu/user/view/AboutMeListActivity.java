/*
 * Shows a paged list of "about me" entries for a user id passed in the starting intent.
 * afterBindView wires pull-to-refresh, load-more, the adapter and item taps, then asks
 * AboutMePresenter for the first page. The presenter answers through getAboutMeListSuccess, which
 * writes the server's read count into the locally stored record, posts a "notify_change" event,
 * and hands the list to SmartRefreshUtil. The inherited page counter is shared by refresh,
 * load-more and the result handler, so it must match the request the response belongs to. EventBus
 * registration in afterBindView is paired with unregistration in onDestroy.
 */
package com.fentenor.qingzhu.user.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.easeui.model.EaseEvent;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.tool.SmartRefreshUtil;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.main.view.DynamicDetailActivity;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.message.hyphenate.db.dao.AboutMeModuleDao;
import com.fentenor.qingzhu.message.hyphenate.db.entity.AboutMeModule;
import com.fentenor.qingzhu.user.adapter.AboutMeAdapter;
import com.fentenor.qingzhu.user.presenter.AboutMePresenter;
import com.fentenor.qingzhu.user.presenter.IAboutMeContract;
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

@LayoutInject(getLayout = R.layout.activity_about_me_list)
public class AboutMeListActivity extends BaseActivityFullScreen implements IAboutMeContract.Iview, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Built during field initialisation with this activity as its view, so it exists before
     * afterBindView issues the first request.
     */
    AboutMePresenter aboutMePresenter=new AboutMePresenter(this);
    /**
     * Holds the "intentdatastring" extra; when it is null, no first page is requested.
     */
    private String uesrid;
    /**
     * Puts the user id under the same extra key that afterBindView reads back.
     */
    public static void startlocal(Context context,String userid){
        Intent intent=new Intent(context,AboutMeListActivity.class);
        intent.putExtra("intentdatastring",userid);
        context.startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage event){

    }

    @Override
    public void afterBindView() {
        tv_title.setText("关于我");
        // Must be undone in onDestroy, or the bus keeps a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        uesrid=getIntent().getStringExtra("intentdatastring");
        smart_refresh_layout.setOnRefreshListener(this);
        smart_refresh_layout.setOnLoadMoreListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        aboutMeAdapter=new AboutMeAdapter();
        recycleView.setAdapter(aboutMeAdapter);
        // A tap opens DynamicDetailActivity, passing the item's uuid under the same
        // "intentdatastring" key this screen uses for its own input.
        aboutMeAdapter.setOnItemClickListener(new OnItemClickListener<AboutMeModule>() {
            @Override
            public void onItemClick(AboutMeModule aboutMeModule, int i) {
                Intent intent=new Intent(AboutMeListActivity.this, DynamicDetailActivity.class);
                intent.putExtra("intentdatastring",aboutMeModule.getUuid());
                startActivity(intent);
            }
        });
        // The first load runs only with a user id; refresh and load-more pass uesrid to the
        // presenter even when it is null.
        if(uesrid!=null){
            aboutMePresenter.getAboutMeList(uesrid,page,pageSize);
        }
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

    /**
     * Created once in afterBindView and reused for every page that SmartRefreshUtil fills.
     */
    AboutMeAdapter aboutMeAdapter;
    @Override
    public void getAboutMeListSuccess(List<AboutMeModule> list,int hasReadedNum) {
        AboutMeModuleDao aboutMeModuleDao= DemoDbHelper.getInstance(mContext).aboutMeModuleDao();
        if(aboutMeModuleDao!=null){
            AboutMeModule aboutMeModule=aboutMeModuleDao.loadAboutModule();
            if(aboutMeModule!=null){
                aboutMeModule.setHasReadedNum(hasReadedNum);
                aboutMeModuleDao.insert(aboutMeModule);
                noticeCheckUnReadMes();
            }

        }
        // Runs on every success, even when no stored record was found, so the list and the
        // empty-state view always update for the requested page.
        SmartRefreshUtil.setList(smart_refresh_layout,recycleView,list,page,rel_nodata,aboutMeAdapter,null);

    }
    /**
     * Posts on the LiveDataBus "notify_change" channel; because postValue is used, several calls
     * made before the main thread runs can reach observers as only the last one.
     */
    void noticeCheckUnReadMes(){
        EaseEvent easeEvent= EaseEvent.create("notify_change",EaseEvent.TYPE.NOTIFY);
        LiveDataBus.get().with("notify_change").postValue(easeEvent);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is bumped before the request, so the response is for the next page. The page
        // size is pageSize, the same as the first load.
        page++;
        aboutMePresenter.getAboutMeList(uesrid,page,pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, with the same page size as load-more.
        page=1;
        aboutMePresenter.getAboutMeList(uesrid,page,pageSize);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
