/*
 * Shows a paged list of people in one of two modes, chosen by the int argument "intentdataint" and
 * stored in type. Type 0 needs location permission from the hosting MainHuanxinActivity and asks
 * for it when it is missing; type 1 does not check. Every request sends type, a 200.0 radius, the
 * coordinates in Constant.baseData, page, page size and the filter fields. Filters arrive as
 * semicolon-separated strings on two LiveDataBus keys. The presenter answers through getDataList,
 * which hands each page to SmartRefreshUtil.setList and hides the skeleton placeholder after a
 * first-page answer.
 */
package com.fentenor.qingzhu.main.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.tool.SmartRefreshUtil;
import com.fentenor.qingzhu.main.adapter.Person1ListAdapter;
import com.fentenor.qingzhu.main.presenter.FragmentPersonListPresenter;
import com.fentenor.qingzhu.main.presenter.IFragmentPersonList;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.List;

/**
 * 附近的人  同城
 */
@LayoutInject(getLayout = R.layout.base_list_layout_nohead)
public class FragmentPersonList extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, IFragmentPersonList.Iview {

    /**
     * The generated FragmentPersonList_ViewBinding assigns these views and sets them back to null
     * on unbind, which is why later callbacks check smartRefreshLayout for null.
     */
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    //没有数据的时候布局
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;

    /**
     * The page number starts at 1. Load-more increases it, while refresh and new filters reset it
     * to 1. getDataList passes its current value to SmartRefreshUtil.setList with each answer.
     */
    int page = 1;
    /**
     * The page size, 10 rows, is sent with every request.
     */
    int perPgae = 10;

    Person1ListAdapter dynamicListAdapter;
    /**
     * The presenter is built with this fragment as its view, and it answers through getDataList.
     */
    FragmentPersonListPresenter fragmentPersonListPresenter = new FragmentPersonListPresenter(this);
    /**
     * Set from the arguments in setdata. Type 0 is the list that reacts to "filter_nearby" and
     * needs location permission. Type 1 reacts to "filter_samecity".
     */
    int type;



    /**
     * Set true only after a request has actually been sent, so a visibility change while
     * Constant.baseData is still null lets a later change try again.
     */
    boolean isloadedfirst = false;


        /**
         * Only type 1 loads here. type keeps its default 0 until setdata runs, so a call that
         * comes before the views are bound sends nothing. This load sends ages 0 and 0 even when
         * startAge and endAge hold filter values.
         */
        @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if(!isloadedfirst){
                if(type==1) {
                    page = 1;
                    if (Constant.baseData != null) {
                        fragmentPersonListPresenter.getDataList(type, 200.0, Constant.baseData.getLng(), Constant.baseData.getLat(), page, perPgae, parmgender, orientation, 0, 0, timeSlot);
                        isloadedfirst=true;
                    }
                }
            }
    }

    /**
     * The filter values sent by refresh and load-more. They start empty or 0, the same values the
     * first load in setdata sends.
     */
    String parmgender = "";
    String orientation = "";
    String timeSlot = "";
    int startAge=0;
    int endAge=0;

    @Override
    public void afterBindView() {
        setdata();
    }


    /**
     * 刷新
     */
    public void refreshData() {
        // autoRefresh starts the refresh through the listener set in setdata, so onRefresh sends
        // the request. The null check skips the call when the views are not bound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    private void setdata() {
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // getArguments() must be non-null. A missing key yields 0, which selects the type 0
        // behaviour.
        type = getArguments().getInt("intentdataint");
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));

        dynamicListAdapter = new Person1ListAdapter((AppCompatActivity) getActivity());
        // Type 0 rows get (false, true) and type 1 rows get (true, false). Any other type leaves
        // the adapter at its defaults.
        if (type == 0) {
            dynamicListAdapter.setShowCityOrDistance(false, true);
        } else if (type == 1) {
            dynamicListAdapter.setShowCityOrDistance(true, false);
        }
        recycleView.setAdapter(dynamicListAdapter);

        dynamicListAdapter.setOnItemClickListener(new OnItemClickListener<BaseData>() {

            @Override
            public void onItemClick(BaseData data, int position) {
                // Opens the profile of the tapped user, together with the current user's id from
                // Constant.baseData.
                UserHost2Activity.startlocal(getActivity(), data.getUserid(), Constant.baseData.getUserid());
            }


        });


        // Registered on the fragment view's lifecycle, so it is removed when the view is
        // destroyed. Both lists observe, but only type 0 acts on this key.
        LiveDataBus.get().with("filter_nearby", String.class).observe(getViewLifecycleOwner(), s -> {
            if (type == 0) {
                if (((MainHuanxinActivity) getActivity()).checkPermissionlocation()) {
                    rel_nodata.setVisibility(View.GONE);
                    recycleView.setVisibility(View.VISIBLE);
                    // The filter string has five parts:
                    // gender;orientation;timeSlot;startAge;endAge. For example, "a;b;c;18;30"
                    // gives parmgender "a", timeSlot "c", startAge 18 and endAge 30. Fewer than
                    // five parts throw ArrayIndexOutOfBoundsException, and non-numeric ages throw
                    // NumberFormatException.
                    String[] stringArray = s.split(";");
                    // Filters restart at page 1, so the answer is handled as a first page.
                    page=1;
                    parmgender=stringArray[0];
                    orientation=stringArray[1];
                    timeSlot=stringArray[2];
                    startAge=Integer.parseInt(stringArray[3]);
                    endAge=Integer.parseInt(stringArray[4]);
                    fragmentPersonListPresenter.getDataList(type, 200.0, Constant.baseData.getLng(), Constant.baseData.getLat(), page, perPgae, parmgender, orientation, startAge, endAge, timeSlot);
                } else {
                    recycleView.setVisibility(View.GONE);
                    rel_nodata.setVisibility(View.VISIBLE);
                    // Request code 210. Until permission is granted, the no-data layout replaces
                    // the list.
                    ActivityCompat.requestPermissions(getActivity(), ((MainHuanxinActivity) getActivity()).permissions_location, 210);
                }
            }
        });

        // Unlike the nearby key, the same-city key sends its request without checking location
        // permission.
        LiveDataBus.get().with("filter_samecity", String.class).observe(getViewLifecycleOwner(), s -> {
            if (type == 1) {
                String[] stringArray = s.split(";");
                page=1;
                parmgender=stringArray[0];
                orientation=stringArray[1];
                timeSlot=stringArray[2];
                startAge=Integer.parseInt(stringArray[3]);
                endAge=Integer.parseInt(stringArray[4]);
                fragmentPersonListPresenter.getDataList(type, 200.0, Constant.baseData.getLng(), Constant.baseData.getLat(), page, perPgae, stringArray[0], stringArray[1], Integer.parseInt(stringArray[3]), Integer.parseInt(stringArray[4]), stringArray[2]);
            }
        });
        // Type 1 loads at once. Type 0 loads only when permission is already granted; otherwise
        // skeletonScreen stays null.
        if (type == 1) {
            // Shows 5 shimmering placeholder rows over the real adapter until getDataList hides
            // them on a first-page answer.
            skeletonScreen = Skeleton.bind(recycleView)
                    .adapter(dynamicListAdapter)
                    .shimmer(true)
                    .angle(0)
                    .frozen(false)
                    .duration(1200)
                    .color(R.color.color_bg)
                    .count(5)
                    .load(R.layout.skeleton_person_list1_item)
                    .show();
            // The first load sends empty gender and orientation and ages 0 and 0.
            fragmentPersonListPresenter.getDataList(type, 200.0, Constant.baseData.getLng(), Constant.baseData.getLat(), page, perPgae, "", "", 0, 0, timeSlot);
        } else {
            if (((MainHuanxinActivity) getActivity()).checkPermissionlocation()) {
                skeletonScreen = Skeleton.bind(recycleView)
                        .adapter(dynamicListAdapter)
                        .shimmer(true)
                        .angle(0)
                        .frozen(false)
                        .duration(1200)
                        .color(R.color.color_bg)
                        .count(5)
                        .load(R.layout.skeleton_person_list1_item)
                        .show();
                fragmentPersonListPresenter.getDataList(type, 200.0, Constant.baseData.getLng(), Constant.baseData.getLat(), page, perPgae, "", "", 0, 0, timeSlot);
            } else {
                recycleView.setVisibility(View.GONE);
                rel_nodata.setVisibility(View.VISIBLE);
                ActivityCompat.requestPermissions(getActivity(), ((MainHuanxinActivity) getActivity()).permissions_location, 210);
            }
        }
    }

    /**
     * Without permission, type 0 sets page back to 1 instead of advancing and asks for permission.
     * finishRefresh runs as soon as the request has been issued, before any answer arrives.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        if (type == 1) {
            page++;
            fragmentPersonListPresenter.getDataList(type, 200.0, Constant.baseData.getLng(), Constant.baseData.getLat(), page, perPgae, parmgender, orientation, startAge, endAge, timeSlot);
        } else {
            if (((MainHuanxinActivity) getActivity()).checkPermissionlocation()) {
                page++;
                fragmentPersonListPresenter.getDataList(type, 200.0, Constant.baseData.getLng(), Constant.baseData.getLat(), page, perPgae, parmgender, orientation, startAge, endAge, timeSlot);
            } else {
                page=1;
                ActivityCompat.requestPermissions(getActivity(), ((MainHuanxinActivity) getActivity()).permissions_location, 210);
            }
        }
        ViewUtils.finishRefresh(smartRefreshLayout);
    }

    /**
     * Same permission rule as load-more. A granted request always starts again from page 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        if (type == 1) {
            page = 1;
            fragmentPersonListPresenter.getDataList(type, 200.0, Constant.baseData.getLng(), Constant.baseData.getLat(), page, perPgae, parmgender, orientation, startAge, endAge, timeSlot);
        } else {
            if (((MainHuanxinActivity) getActivity()).checkPermissionlocation()) {
                page = 1;
                fragmentPersonListPresenter.getDataList(type, 200.0, Constant.baseData.getLng(), Constant.baseData.getLat(), page, perPgae, parmgender, orientation, startAge, endAge, timeSlot);
            } else {
                ActivityCompat.requestPermissions(getActivity(), ((MainHuanxinActivity) getActivity()).permissions_location, 210);
            }
        }

        ViewUtils.finishRefresh(smartRefreshLayout);
    }

    /**
     * Stays null for type 0 when permission was missing in setdata, hence the null check in
     * getDataList.
     */
    RecyclerViewSkeletonScreen skeletonScreen;

    /**
     * An answer whose type1 differs from this fragment's type leaves the list untouched. The
     * skeleton is still hidden whenever page is 1, whatever the type.
     */
    @Override
    public void getDataList(List<BaseData> baseDataList, int type1) {
        if (type == type1) {
            if (smartRefreshLayout != null) {
                SmartRefreshUtil.setList(smartRefreshLayout, recycleView, baseDataList, page, rel_nodata, dynamicListAdapter, null);
            }
        }
        if (page == 1) {
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }
        }
    }

}
