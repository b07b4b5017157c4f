/*
 * Displays VIP function items in a RecyclerView that wraps them with a flexbox layout manager,
 * using a VipfucItemAdapter built from the num passed to the constructor. Once views are bound it
 * fills the list, subscribes to the default EventBus and sets up clicks, and onDestroy
 * unsubscribes.
 */
package com.fentenor.qingzhu.vip.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.vip.adapter.VipfucItemAdapter;
import com.jalvino.utils.annotation.LayoutInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@LayoutInject(getLayout = R.layout.fragment_vip_function)
public class FragmentVipFunc extends BaseFragment {
    @BindView(R.id.recycl_contains)
    RecyclerView recycl_contains;
    VipfucItemAdapter vipfucItemAdapter;
    /**
     * Passed unchanged to VipfucItemAdapter when the list is filled; its meaning is decided there.
     */
    private int num;

    public FragmentVipFunc(int num) {
        this.num = num;
    }

    @Override
    public void afterBindView() {
        setdata();
        // Registration is paired with the unregister call in onDestroy, so each fragment instance
        // stays subscribed from view binding until destruction.
        EventBus.getDefault().register(this);
        setClick();
    }

    /**
     * Called on the main thread for every EventMessage posted to the default bus while this
     * fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage msg) {
        switch (msg.getType()) {
        }
    }

    /**
     * Must run after view binding, because recycl_contains is only assigned by the binder.
     */
    private void setdata() {
        FlexboxLayoutManager flexboxLayoutManager = ViewUtils.getFlexManager(getContext());
        recycl_contains.setLayoutManager(flexboxLayoutManager);
        recycl_contains.setAdapter(new VipfucItemAdapter(num));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setClick() {
    }
}
