/*
 * Shows a paged list of users from FensiFragmentPresenter, ten per page. setdata sets up the
 * adapter with location, online and info parts hidden, then requests page 1. onRefresh resets to
 * page 1 and onLoadMore moves to the next page. Both request that page and then end the refresh
 * animation. getList passes the result, the current page, the empty view and the adapter to
 * SmartRefreshUtil.setList.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.tool.SmartRefreshUtil;
import com.fentenor.qingzhu.main.adapter.Person1ListAdapter;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.presenter.FensiFragmentPresenter;
import com.fentenor.qingzhu.user.presenter.IFensiFragmentContract;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.List;

@LayoutInject(getLayout = R.layout.base_list_layout_nohead)
public class FensiPersonListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, IFensiFragmentContract.Iview {

    @BindView(R.id.recycleView)
    protected RecyclerView recycleView;

    @BindView(R.id.rel_nodata)
    protected RelativeLayout rel_nodata;

    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;

    Person1ListAdapter person1ListAdapter;

    protected int page = 1;
    protected int perPgae = 10;

    /**
     * Created at field initialization with this fragment as its view, so results arrive through
     * getList.
     */
    FensiFragmentPresenter userListFragmentPresenter = new FensiFragmentPresenter(this);

    @Override
    public void afterBindView() {
        setdata();
    }

    private void setdata() {
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        person1ListAdapter = new Person1ListAdapter((AppCompatActivity) getActivity());
        person1ListAdapter.setHideLocationView(true);
        person1ListAdapter.setShowOnlineState(false);
        person1ListAdapter.setIsShowInfo(false);
        recycleView.setAdapter(person1ListAdapter);
        userListFragmentPresenter.requestList(page, perPgae);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so getList sees the page that was asked for.
        // From page 1, the next call requests page 2.
        page = page + 1;
        userListFragmentPresenter.requestList(page, perPgae);
        // The indicator is ended right after the request is issued, without waiting for getList.
        ViewUtils.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 tells setList, through page, that this is a first page rather than an
        // appended one.
        page = 1;
        userListFragmentPresenter.requestList(page, perPgae);
        ViewUtils.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void getList(List<BaseData> basedatas) {
        SmartRefreshUtil.setList(smartRefreshLayout, basedatas, page, rel_nodata, person1ListAdapter);
    }
}
