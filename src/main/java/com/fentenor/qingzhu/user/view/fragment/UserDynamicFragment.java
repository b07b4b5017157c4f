/*
 * Shows a pageable, pull-to-refresh list of DynamicModule items for one position taken from the
 * fragment arguments. afterBindView wires the refresh layout and adapter and requests page 1.
 * Pull-to-refresh resets page to 1 and load-more advances it, and both ask
 * DynamicFragmentPresenter for that page. Replies come back through getDataList and update the
 * list only when they carry this fragment's position.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.base.tool.SmartRefreshUtil;
import com.fentenor.qingzhu.main.adapter.DynamicListAdapter;
import com.fentenor.qingzhu.main.module.DynamicModule;
import com.fentenor.qingzhu.main.presenter.DynamicFragmentPresenter;
import com.fentenor.qingzhu.main.presenter.IDynamicFragmentContract;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.List;

@LayoutInject(getLayout = R.layout.base_list_layout_nohead)
public class UserDynamicFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, IDynamicFragmentContract.Iview {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    DynamicListAdapter dynamicListAdapter;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    /**
     * Current page, shared by the request calls and by SmartRefreshUtil.setList when a reply
     * arrives.
     */
    int page = 1;
    int perPgae = 10;
    /**
     * Tag sent with each request and checked on each reply; setdata reads it from the arguments.
     */
    private int position = 0;
    DynamicFragmentPresenter dynamicFragmentPresenter = new DynamicFragmentPresenter(this);

    @Override
    public void afterBindView() {
        setdata();
    }

    private void setdata() {
        // The arguments must not be null; if the intentdataint key is missing, getInt yields 0.
        position = getArguments().getInt("intentdataint");
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        dynamicListAdapter = new DynamicListAdapter();
        recycleView.setAdapter(dynamicListAdapter);
        dynamicListAdapter.setOnItemClickListener(new OnItemClickListener<DynamicModule>() {
            @Override
            public void onItemClick( DynamicModule dynamicModule, int position) {

            }
        });
        dynamicFragmentPresenter.getDataList(position, page, perPgae);

    }


    @Override
    public void getDataList(List<DynamicModule> dynamicModuleList, int postion) {
        // Replies tagged with another position are dropped: with position 2, a reply tagged 0
        // changes nothing.
        if (position == postion) {
            SmartRefreshUtil.setList(smartRefreshLayout, dynamicModuleList, page, rel_nodata, dynamicListAdapter);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // page is raised before the request is sent, so the first load-more after page 1 asks for
        // page 2.
        page++;
        dynamicFragmentPresenter.getDataList(position, page, perPgae);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        page = 1;
        dynamicFragmentPresenter.getDataList(position, page, perPgae);
    }
}
