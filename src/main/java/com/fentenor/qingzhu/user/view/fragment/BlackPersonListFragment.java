/*
 * Shows the current user's block list in a single non-paged list. setdata disables pull gestures,
 * gets a fragment-scoped ContactsViewModel and sets up a Person1ListAdapter with its location,
 * online and info parts turned off. It then asks the model for the block list and observes the
 * result. On success the EaseUser entries are mapped to BaseData rows, or the empty-state view is
 * shown. freshData issues the same request again, and the result arrives through the same
 * observer.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.easeui.domain.EaseUser;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.interfaceOrImplement.OnResourceParseCallback;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.main.adapter.Person1ListAdapter;
import com.fentenor.qingzhu.message.hyphenate.contact.viewmodels.ContactsViewModel;
import com.fentenor.qingzhu.message.hyphenate.enums.Status;
import com.fentenor.qingzhu.message.hyphenate.utils.ToastUtils;
import com.fentenor.qingzhu.tool.DataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.base_list_layout_nohead)
public class BlackPersonListFragment extends BaseFragment {

    @BindView(R.id.recycleView)
    protected RecyclerView recycleView;

    @BindView(R.id.rel_nodata)
    protected RelativeLayout rel_nodata;

    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;
    protected int page = 1;
    protected int perPgae = 10;

    Person1ListAdapter person1ListAdapter;

    @Override
    public void afterBindView() {
        setdata();
    }

    /**
     * Returns null for null or empty input. Otherwise it looks up each username with DataUtil and
     * keeps only the hits, so three users with one unresolved give two rows. onSuccess calls this
     * only with non-empty data, so there the result is a list, but it can still be empty.
     */
    private List<BaseData> coverEaseUserToBase(List<EaseUser> data) {
        if (data != null && data.size() > 0) {
            List<BaseData> baseDataS = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                BaseData baseData = DataUtil.getBaseUserById(data.get(i).getUsername(), mContext);
                if (baseData != null) baseDataS.add(baseData);
            }
            return baseDataS;
        }
        return null;
    }

    /**
     * Set only in setdata, so freshData needs afterBindView to have run first.
     */
    ContactsViewModel viewModel;

    private void setdata() {
        // Both gestures are off because the list is loaded in one request and refreshed only
        // through freshData.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        // Scoped to this fragment, so the model and its observable last only as long as the
        // fragment.
        viewModel = new ViewModelProvider(this).get(ContactsViewModel.class);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        person1ListAdapter = new Person1ListAdapter((AppCompatActivity) getActivity());
        person1ListAdapter.setHideLocationView(true);
        person1ListAdapter.setShowCityOrDistance(false,false);
        person1ListAdapter.setShowOnlineState(false);
        person1ListAdapter.setIsShowInfo(false);
        recycleView.setAdapter(person1ListAdapter);
        person1ListAdapter.setLongClickKey("longclicklachublacklist");
        //根据要显示的位置 修改长按remove的方法
        viewModel.getBlackList();

        // Turns the observed Resource states into list and empty-view updates. Only onSuccess and
        // hideLoading add behavior beyond the base callback.
        OnResourceParseCallback<List<EaseUser>> dataParseCallback = new OnResourceParseCallback<List<EaseUser>>() {

            @Override
            public void onSuccess(List<EaseUser> data) {
                if (data != null && data.size() > 0) {
                    rel_nodata.setVisibility(View.GONE);
                    recycleView.setVisibility(View.VISIBLE);
                    List<BaseData> baseData = coverEaseUserToBase(data);
                    person1ListAdapter.setData(baseData);
                    person1ListAdapter.notifyDataSetChangedOnIdle();
                } else {
                    rel_nodata.setVisibility(View.VISIBLE);
                    recycleView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoading(List<EaseUser> data) {
                super.onLoading(data);
            }

            @Override
            public void hideLoading() {
                super.hideLoading();
                // This also ends any load-more animation, although load-more is turned off above.
                smartRefreshLayout.finishLoadMore();
            }
        };
        // Uses the fragment as lifecycle owner. Each getBlackList call pushes new states through
        // this one observer, so it must not be registered twice.
        viewModel.blackObservable().observe(this, response -> {
            // handle data
            if (response == null) {
                return;
            }
            if (response.status == Status.SUCCESS) {
                // Loading is hidden before the data is applied. The error branch follows the same
                // order before it reports.
                dataParseCallback.hideLoading();
                dataParseCallback.onSuccess(response.data);
            } else if (response.status == Status.ERROR) {
                dataParseCallback.hideLoading();
                // The toast is skipped when the callback opts out of error messages. onError is
                // still called either way.
                if (!dataParseCallback.hideErrorMsg) {
                    ToastUtils.showToast(response.getMessage());
                }
                dataParseCallback.onError(response.errorCode, response.getMessage());
            } else if (response.status == Status.LOADING) {
                dataParseCallback.onLoading(response.data);
            }
        });
    }

    public void freshData() {
        viewModel.getBlackList();

    }
}
