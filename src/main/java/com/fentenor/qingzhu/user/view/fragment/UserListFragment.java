/*
 * Shows a pageable, pull-to-refresh list of BaseData people through Person2ListAdapter. setdata
 * turns on refresh and load-more, sets this fragment as both listeners and requests page 1 from
 * UserListFragmentPresenter. Refresh resets page to 1 and load-more advances it. Each reply to
 * getList is passed to SmartRefreshUtil.setList together with the current page, the empty-state
 * view and the adapter.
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
import com.fentenor.qingzhu.main.adapter.Person2ListAdapter;
import com.fentenor.qingzhu.user.presenter.IUseListFragmentContract;
import com.fentenor.qingzhu.user.presenter.UserListFragmentPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.List;

@LayoutInject(getLayout = R.layout.seeme_list_layout)
public class UserListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, IUseListFragmentContract.Iview {
    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycleView)
    protected RecyclerView recycleView;
    Person2ListAdapter person1ListAdapter;
    @BindView(R.id.rel_nodata)
    protected RelativeLayout rel_nodata;

    /**
     * Protected paging state shared by the listeners and getList; every request asks for perPgae
     * items.
     */
    protected int page = 1;
    protected int perPgae = 10;

    UserListFragmentPresenter userListFragmentPresenter = new UserListFragmentPresenter(this);
    @Override
    public void afterBindView() {
        setdata();
    }

    private void setdata() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException.
        person1ListAdapter = new Person2ListAdapter((AppCompatActivity) getActivity());
        recycleView.setAdapter(person1ListAdapter);
        userListFragmentPresenter.requestList(page,perPgae);
    }


    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Incremented before the request, so page 1 becomes 2 on the first load-more.
        page++;
        userListFragmentPresenter.requestList(page,perPgae);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        page = 1;
        userListFragmentPresenter.requestList(page,perPgae);
    }

    @Override
    public void getList(List<BaseData> list) {
        // Reads page as it stands when the reply arrives, not the value the request was sent with.
        SmartRefreshUtil.setList(smartRefreshLayout, list,page, rel_nodata, person1ListAdapter);
    }
}
