/*
 * Shows a paged list of people, fetching each page through a presenter and handing the result to a
 * shared helper along with the current page. After the views are bound, setdata configures the
 * adapter and asks for the first page of ten items. Refresh resets the page counter to 1 and
 * load-more advances it, and each then requests again. getList is the presenter's callback, and it
 * reads page at the moment the data arrives.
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
import com.fentenor.qingzhu.user.presenter.FoucsFragmentPresenter;
import com.fentenor.qingzhu.user.presenter.IFoucsFragmentContract;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.List;

@LayoutInject(getLayout = R.layout.base_list_layout_nohead)
public class FoucesPersonListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, IFoucsFragmentContract.Iview {
    @BindView(R.id.recycleView)
    protected RecyclerView recycleView;
    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rel_nodata)
    protected RelativeLayout rel_nodata;
    Person1ListAdapter person1ListAdapter;
    /**
     * A 1-based page index shared by the request calls and getList, so it must still hold the
     * requested page when getList runs.
     */
    protected int page = 1;
    protected int perPgae = 10;

    @Override
    public void afterBindView() {
        setdata();
    }

    /**
     * Gets this fragment as its view at field initialisation, so the results of requestList come
     * back through getList.
     */
    FoucsFragmentPresenter userListFragmentPresenter = new FoucsFragmentPresenter(this);

    private void setdata() {
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        person1ListAdapter = new Person1ListAdapter((AppCompatActivity) getActivity());
        person1ListAdapter.setHideLocationView(true);
        person1ListAdapter.setShowOnlineState(false);
        person1ListAdapter.setIsShowInfo(false);
        recycleView.setAdapter(person1ListAdapter);
        // The first request is page 1 with 10 items per page.
        userListFragmentPresenter.requestList(page, perPgae);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After the first page, page becomes 2 and the request is (2, 10).
        page++;
        userListFragmentPresenter.requestList(page, perPgae);
        // The indicator is ended right after the request is sent, not when the data arrives.
        ViewUtils.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        userListFragmentPresenter.requestList(page, perPgae);
        ViewUtils.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void getList(List<BaseData> userModuleList) {
        // Passes the page that was current at the time of delivery, together with the empty view
        // and the adapter.
        SmartRefreshUtil.setList(smartRefreshLayout, userModuleList, page, rel_nodata, person1ListAdapter);
    }
}
