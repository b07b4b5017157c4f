/*
 * Shows one tab of a paged, pull-to-refresh list of DynamicModule items, with the tab index read
 * from the "intentdataint" argument. setdata wires the refresh listeners, the list adapter and a
 * shimmering skeleton placeholder. Becoming visible, pulling to refresh and loading more each ask
 * the presenter for a page, and the presenter answers through getDataList. The page field is
 * shared state: refresh and visibility reset it to 1, load-more advances it before requesting, and
 * getDataList reads it to decide how the reply is applied and whether to hide the skeleton.
 */
package com.fentenor.qingzhu.main.view.fragments;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.base.tool.SmartRefreshUtil;
import com.fentenor.qingzhu.main.adapter.DynamicListAdapter;
import com.fentenor.qingzhu.main.module.DynamicModule;
import com.fentenor.qingzhu.main.presenter.DynamicFragmentPresenter;
import com.fentenor.qingzhu.main.presenter.IDynamicFragmentContract;
import com.fentenor.qingzhu.main.view.DynamicDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.List;

/**
 * 动态列表页面
 */
@LayoutInject(getLayout = R.layout.base_list_layout_nohead)
public class FragmentDynamic extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, IDynamicFragmentContract.Iview {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * page counts from 1; perPgae is the page size sent with every request.
     */
    int page = 1, perPgae = 10;
    /**
     * This tab's index from the arguments, sent with every request and compared against the index
     * echoed back in getDataList.
     */
    private int postinon;

    DynamicListAdapter dynamicListAdapter;
    DynamicFragmentPresenter dynamicFragmentPresenter = new DynamicFragmentPresenter(this);


    public void refreshData() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Delegates to the list adapter, so setdata must have created the adapter first.
     */
    public void updatefouces(int position) {
        dynamicListAdapter.updateFoucsStatus(position);
    }

    @Override
    public void afterBindView() {
        setdata();
    }

    private void setdata() {
        postinon = getArguments().getInt("intentdataint");
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        dynamicListAdapter = new DynamicListAdapter();
        recycleView.setAdapter(dynamicListAdapter);
        // Tab index 1 shows time and city on each item; every other index hides them.
        if (postinon == 1) {
            dynamicListAdapter.setShowTimeCity(true);
        } else {
            dynamicListAdapter.setShowTimeCity(false);
        }
        // Shows five rows of the skeleton layout in place of real items, with a 1200 ms shimmer,
        // until a first-page reply arrives.
        skeletonScreen = Skeleton.bind(recycleView)
                .adapter(dynamicListAdapter)
                .shimmer(true)
                .angle(0)
                .frozen(false)
                .duration(1200)
                .color(R.color.color_bg)
                .count(5)
                .load(R.layout.skeleton_dynamic_list1_item)
                .show();
        dynamicListAdapter.setOnItemClickListener(new OnItemClickListener<DynamicModule>() {
            @Override
            public void onItemClick(DynamicModule module, int position) {
                Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                intent.putExtra("intentdatastring", module.getUuid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible it reloads from page 1, so its data is refetched on
        // every switch back to it.
        if (isVisibleToUser) {
            page = 1;
            dynamicFragmentPresenter.getDataList(postinon, 1, perPgae);
        }
    }

    @Override
    public void getDataList(List<DynamicModule> list, int position) {
        // Replies carrying another tab's index are not put into this list.
        if (position == postinon) {
            SmartRefreshUtil.setList(smartRefreshLayout, recycleView, list, page, rel_nodata, dynamicListAdapter, null);

        }
        // Only a first-page reply hides the skeleton; after load-more has set page to 2, for
        // example, the skeleton is left as it is.
        if (page == 1) {
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment: starting from page 1, the first load-more requests page 2 and leaves page
        // at 2 for getDataList to read.
        dynamicFragmentPresenter.getDataList(postinon, ++page, perPgae);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        dynamicFragmentPresenter.getDataList(postinon, 1, perPgae);
    }
}
