/*
 * Sets up a group list screen that never requests data. setdata attaches an empty adapter and
 * swaps the list for the empty-state layout. The refresh and load-more callbacks only move the
 * page counter and then end the matching indicator.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.main.adapter.Person2ListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.annotation.LayoutInject;

@LayoutInject(getLayout = R.layout.base_list_layout_nohead)
public class QunzuGroupListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycleView)
    protected RecyclerView recycleView;
    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rel_nodata)
    protected RelativeLayout rel_nodata;
    /**
     * Reset to 1 on refresh and incremented on load-more, but no code in this class reads it.
     */
    protected int page = 1;
    protected int perPgae = 10;
    /**
     * Holds a Person2ListAdapter despite the field name, and it is created in setdata.
     */
    Person2ListAdapter person1ListAdapter;

    @Override
    public void afterBindView() {
        setdata();
    }


    private void setdata() {
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        person1ListAdapter = new Person2ListAdapter((AppCompatActivity) getActivity());
        recycleView.setAdapter(person1ListAdapter);
        // the list is never filled, so only the empty view is shown
        recycleView.setVisibility(View.GONE);
        rel_nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        // Ends the load-more indicator at once, because nothing is loaded.
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Ends the refresh indicator at once, for the same reason.
        smartRefreshLayout.finishRefresh();
    }
}
