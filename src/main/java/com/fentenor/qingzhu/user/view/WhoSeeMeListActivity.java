/*
 * Shows a paged, pull-to-refresh list of the users who viewed a given user, whose id arrives as an
 * Intent extra. afterBindView wires the refresh layout, list and adapter, then asks the presenter
 * for the first page. Results come back through getWhoSeeMeList, which passes them to
 * SmartRefreshUtil.setList along with the current page. Pull-down refresh resets the page to 1,
 * and load-more increments it before requesting again. The activity registers with EventBus while
 * alive and unregisters in onDestroy.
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

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.tool.SmartRefreshUtil;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.main.adapter.Person1ListAdapter;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.presenter.IWhoSeeMeListActivityContract;
import com.fentenor.qingzhu.user.presenter.WhoSeeMeListActivityPresenter;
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

@LayoutInject(getLayout = R.layout.base_list_layout)
public class WhoSeeMeListActivity extends BaseActivityFullScreen implements IWhoSeeMeListActivityContract.Iview, OnRefreshListener, OnLoadMoreListener {


    private String userid;
    /**
     * Stores the id under "intentdatastring", the same key afterBindView reads back, so the two
     * strings must be changed together.
     */
    public static void startlocal(Context context , String userid){
        Intent intent = new Intent(context, WhoSeeMeListActivity.class);
        intent.putExtra("intentdatastring" , userid);
        context.startActivity(intent);
    }

    /**
     * The listeners and adapter are set up before the first request, so the adapter exists by the
     * time the presenter calls back. A null extra skips the initial load, leaving the list empty
     * until a refresh.
     */
    @Override
    public void afterBindView() {
        tv_title.setText("谁看了我");
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        userid = getIntent().getStringExtra("intentdatastring");

        smart_refresh_layout.setOnRefreshListener(this);
        smart_refresh_layout.setOnLoadMoreListener(this);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        person1ListAdapter = new Person1ListAdapter(this);
        recycleView.setAdapter(person1ListAdapter);
        person1ListAdapter.setOnItemClickListener(new OnItemClickListener<BaseData>() {
            @Override
            public void onItemClick(BaseData baseData, int i) {
                // Opens the host page for the tapped row's user, passing the id held in
                // Constant.baseData as the second argument.
                UserHost2Activity.startlocal(getContext() , baseData.getUserid(), Constant.baseData.getUserId());
            }
        });

        if (userid!=null)
            whoSeeMeListActivityPresenter.getWhoSeeMeList(userid,page,pageSize);
    }

    /**
     * Pairs with the register call in afterBindView, so that EventBus drops its reference to the
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage eventMessage){

    }

    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }



    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Built in a field initializer with this activity as its view, so the presenter already exists
     * when afterBindView runs.
     */
    WhoSeeMeListActivityPresenter whoSeeMeListActivityPresenter = new WhoSeeMeListActivityPresenter(this);
    Person1ListAdapter person1ListAdapter;
    @BindView(R.id.ic_back)
    ImageView ic_back;

    /**
     * Passes the page number along with the list, so the helper knows which page this result
     * belongs to.
     */
    @Override
    public void getWhoSeeMeList(List<BaseData> list) {
        SmartRefreshUtil.setList(smart_refresh_layout, list, page, rel_nodata, person1ListAdapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances before the request, so after page 1 the next load asks for page 2.
        page+=1;
        whoSeeMeListActivityPresenter.getWhoSeeMeList(userid,page,pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the next result count as the first page again.
        page = 1;
        whoSeeMeListActivityPresenter.getWhoSeeMeList(userid,page,pageSize);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
