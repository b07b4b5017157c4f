/*
 * Displays a fixed, horizontally scrolling row of three subscription offers. After the views are
 * bound, setdata creates the adapter and a horizontal layout manager, attaches both, and then
 * gives the adapter the list from getData. The offers are hard-coded, and no request is made.
 */
package com.fentenor.qingzhu.user.view.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.user.adapter.BuyItemAdapter;
import com.fentenor.qingzhu.user.module.BuyModule;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.fragment_vip_select)
public class SVIPselectFragment extends BaseFragment {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    BuyItemAdapter buyItemAdapter;

    @Override
    public void afterBindView() {
        setdata();
    }

    private void setdata() {
        buyItemAdapter = new BuyItemAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation places the offer cards side by side.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(buyItemAdapter);
        // The data is set after the adapter is attached, so the list shows as soon as setData
        // runs.
        buyItemAdapter.setData(getData());
    }

    /**
     * Builds a new list on each call, in yearly, quarterly and monthly order. Amounts are strings,
     * for example money "320" and oldMoney "540" for the first entry.
     */
    List<BuyModule> getData() {
        List<BuyModule> buyModuleList = new ArrayList<>();
        BuyModule buyModule = new BuyModule();
        buyModule.title = "年度";
        buyModule.money = "320";
        buyModule.oldMoney = "540";
        buyModuleList.add(buyModule);
        buyModule = new BuyModule();
        buyModule.title = "季度";
        buyModule.money = "95";
        buyModule.oldMoney = "135";
        // Only the quarterly entry sets isTuijian, and the others leave that field at its default.
        buyModule.isTuijian = true;
        buyModuleList.add(buyModule);
        buyModule = new BuyModule();
        buyModule.title = "月度";
        buyModule.money = "35";
        buyModule.oldMoney = "45";
        buyModuleList.add(buyModule);
        return buyModuleList;
    }
}
