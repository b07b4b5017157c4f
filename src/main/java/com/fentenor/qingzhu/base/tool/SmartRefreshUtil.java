/*
 * Static helpers that push one page of results into a list inside a SmartRefreshLayout and switch
 * between the list and an empty view. Each setList first ends any running refresh or load-more.
 * Page 1 replaces the data, and an empty first page shows lv_nodata instead of the list. Later
 * pages are appended, and an empty page, or in one overload going past totalSize, ends paging with
 * no-more-data. When a net_error view is given, tapping it hides the view and calls autoRefresh.
 * hideSketlenton hides a skeleton screen after a short delay.
 */
package com.fentenor.qingzhu.base.tool;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class SmartRefreshUtil {
    public static void setList(SmartRefreshLayout smartRefreshLayout, List list, int page, ViewGroup lv_nodata, BaseRecyclerViewAdapter adapter) {
        // Delegates to the six-argument overload with no error view.
        setList(smartRefreshLayout, list, page, lv_nodata, adapter, null);
    }

    /**
     * 隐藏骨架屏
     * @param skeletonScreen
     */
    public static void hideSketlenton(RecyclerViewSkeletonScreen skeletonScreen){
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. The skeleton hides 800 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
            }
        }, 800);

    }


    /**
     * 给列表赋值
     */
    public static void setList(SmartRefreshLayout smartRefreshLayout, RecyclerView root, List list, int page, ViewGroup lv_nodata, BaseRecyclerViewAdapter adapter, ViewGroup net_error) {

        // Finishing both refresh and load-more covers whichever gesture started the request.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }


        // In this overload lv_nodata is swapped with the RecyclerView root instead of the refresh
        // layout, and root is touched only when lv_nodata is non-null. An empty first page leaves
        // the adapter's old data in place.
        if (page == 1) {
            // This overload has no null check on list, so a null list throws here.
            if (list.size() == 0) {
                if (lv_nodata != null) {
                    lv_nodata.setVisibility(View.VISIBLE);
                    root.setVisibility(View.GONE);
                }

            } else {

                if (lv_nodata != null) {
                    lv_nodata.setVisibility(View.GONE);
                    root.setVisibility(View.VISIBLE);
                }
                adapter.setData(list);
                // This overload calls notifyDataSetChanged directly, while the other two call
                // notifyDataSetChangedOnIdle.
                adapter.notifyDataSetChanged();
            }
        } else {
            if (list.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.addData(list);
                adapter.notifyDataSetChanged();
            }

        }
        if (net_error != null) {
            // The click listener is replaced on every call, so it holds only the latest layout.
            net_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    net_error.setVisibility(View.GONE);
                    smartRefreshLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * 给列表赋值, 总数超过 totalSize 时不再加载更多
     */
    public static void setList(SmartRefreshLayout smartRefreshLayout, List list, int page, ViewGroup lv_nodata, int totalSize, BaseRecyclerViewAdapter adapter, ViewGroup net_error) {


        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        // A null list on any page gets the same handling as an empty first page and returns before
        // the adapter is touched.
        if (list == null) {
            if (lv_nodata != null) {
                lv_nodata.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            }
            return;
        }


        if (page == 1) {
            if (list.size() == 0) {
                if (lv_nodata != null) {
                    lv_nodata.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }

            } else {

                if (lv_nodata != null) {
                    lv_nodata.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                }
                adapter.setData(list);
                adapter.notifyDataSetChangedOnIdle();
            }
        } else {
            // Example: 18 items shown, a page of 10, totalSize 25 gives 28 > 25, so paging ends
            // and those 10 items are not added. With totalSize 30 they are added.
            if (adapter.getItemCount() + list.size() > totalSize) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.addData(list);
                adapter.notifyDataSetChangedOnIdle();
            }

        }
        if (net_error != null) {
            net_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    net_error.setVisibility(View.GONE);
                    smartRefreshLayout.autoRefresh();
                }
            });
        }
    }


    /**
     * 给列表赋值
     */
    public static void setList(SmartRefreshLayout smartRefreshLayout, List list, int page, ViewGroup lv_nodata, BaseRecyclerViewAdapter adapter, ViewGroup net_error) {

        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        // Same null handling as the totalSize overload.
        if (list == null) {
            if (lv_nodata != null) {
                lv_nodata.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            }
            return;
        }

        if (page == 1) {
            if (list.size() == 0) {
                if (lv_nodata != null) {
                    lv_nodata.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }

            } else {

                if (lv_nodata != null) {
                    lv_nodata.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                }
                adapter.setData(list);
                adapter.notifyDataSetChangedOnIdle();
            }
        } else {
            // A non-empty later page is appended even if it is short, so paging ends only when a
            // later request returns an empty page.
            if (list.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.addData(list);
                adapter.notifyDataSetChangedOnIdle();
            }

        }
        // As above, tapping the error view hides it and starts a new refresh.
        if (net_error != null) {
            net_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    net_error.setVisibility(View.GONE);
                    smartRefreshLayout.autoRefresh();
                }
            });
        }
    }


}
