/*
 * Shows three fixed purchase options in a horizontal list. setdata builds a BuyItemAdapter and a
 * horizontal LinearLayoutManager, then fills the adapter once from getData. Nothing in this class
 * reloads or changes the list afterwards.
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
public class VIPselectFragment extends BaseFragment {
    BuyItemAdapter buyItemAdapter;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @Override
    public void afterBindView() {
        setdata();
    }

    private void setdata() {
        buyItemAdapter = new BuyItemAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(buyItemAdapter);
        buyItemAdapter.setData(getData());
    }

    /**
     * Builds a new list on each call, in display order, with prices held as strings. Only the
     * second item sets isTuijian to true, so the other two keep the field's default value.
     */
    List<BuyModule> getData() {
        List<BuyModule> list = new ArrayList<>();
        BuyModule buyModule = new BuyModule();
        buyModule.title = "年度";
        buyModule.money = "308";
        buyModule.oldMoney = "360";
        list.add(buyModule);

        buyModule = new BuyModule();
        buyModule.title = "季度度";
        buyModule.money = "88";
        buyModule.oldMoney = "90";
        buyModule.isTuijian =true;
        list.add(buyModule);


        buyModule = new BuyModule();
        buyModule.title = "月度";
        buyModule.money = "30";
        buyModule.oldMoney = "30";
        list.add(buyModule);

        return list;
    }
}
