/*
 * Shows a filter popup from the pop_filter layout and sends the chosen filter to other screens.
 * The constructor finds the views, fills three wrapping option lists with fixed labels, and then
 * wires the age range bar and two buttons. The confirm button shows the VIP tip to non-VIP users.
 * For VIP users it joins the selections and both ages into one semicolon-separated string. It
 * posts that string on a LiveDataBus channel picked by the fragment's current ViewPager page. Both
 * buttons call the optional ClickListener and then dismiss the popup.
 */
package com.fentenor.qingzhu.main.view.popview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.customview.DoubleSeekBar;
import com.fentenor.qingzhu.login.adapter.RecycleGenderAdapter;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.main.view.fragments.FragmentIndex;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.pop.BasePopuWindow;

import java.util.ArrayList;
import java.util.List;

public class ShowFilterPopuWindow extends BasePopuWindow {
    private static final String TAG = "ShowFilterPopuWindow";
    RecycleGenderAdapter filterListAdapter_genders, filterListAdapter_access, filterListAdapter_online_times;
    DoubleSeekBar age_two_progress;
    /**
     * These defaults are posted unchanged if the user never moves the age bar.
     */
    int startAge = 18, endAge = 100;
    private ClickListener clickListener;

    List<String> getGenderList() {
        List<String> genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");
        genders.add("CD");
        genders.add("MtF");
        genders.add("FtM");
        return genders;
    }

    List<String> getOnlindata() {
        List<String> genders = new ArrayList<>();
        genders.add("1小时前");
        genders.add("3小时前");
        genders.add("12小时前");
        genders.add("1天前");
        genders.add("3天前");
        return genders;
    }

    List<String> getAccesssdata() {
        List<String> genders = new ArrayList<>();
        genders.add("异性恋");
        genders.add("Les");
        genders.add("Gay");
        genders.add("泛性恋");
        genders.add("双性恋");
        return genders;
    }

    private void setData() {
        filterListAdapter_genders = setRecycle(recyl_genders, getGenderList());
        filterListAdapter_access = setRecycle(recycl_access, getAccesssdata());
        filterListAdapter_online_times = setRecycle(recycl_online_time, getOnlindata());

    }

    /**
     * Sets a flex layout manager, attaches a new adapter and then fills it with the labels. The
     * adapter is returned so that the confirm handler can read its selected text later.
     */
    private RecycleGenderAdapter setRecycle(RecyclerView recyclerView, List<String> gender) {
        recyclerView.setLayoutManager(ViewUtils.getFlexManager(context));
        RecycleGenderAdapter adapter = new RecycleGenderAdapter();
        recyclerView.setAdapter(adapter);
        adapter.updateRecycler(gender);
        return adapter;
    }


    /**
     * Called just before the popup dismisses itself, from both the close and the confirm button.
     */
    public interface ClickListener {
        void cancelListener();
    }

    public void setClickListner(ClickListener clickListner) {
        this.clickListener = clickListner;
    }


    RecyclerView recyl_genders, recycl_access, recycl_online_time;
    ImageView img_close;
    TextView tv_go_select_inter;
    FragmentIndex fragmentIndex;

    public ShowFilterPopuWindow(FragmentIndex fragmentIndex, Context context, LayoutInflater inflater) {
        // Height is divided before it is multiplied, so a 1920 px window gives 1920 / 5 * 4 =
        // 1536, and 1921 gives 1536 too. The context must be an Activity or this cast throws.
        super(context, inflater, R.layout.pop_filter, ViewGroup.LayoutParams.MATCH_PARENT,
                SystemUtil.getWindowHeight((Activity) context) / 5 * 4, R.drawable.transant_pop_noradius, false);
        this.context = context;
        this.fragmentIndex = fragmentIndex;
        // init must run before listen, because listen sets listeners on the views that init looks
        // up.
        init();
        listen();
    }

    void init() {
        recyl_genders = root.findViewById(R.id.recycl_genders);
        recycl_access = root.findViewById(R.id.recycl_access);
        recycl_online_time = root.findViewById(R.id.recycl_online);
        img_close = root.findViewById(R.id.img_close);
        tv_go_select_inter = root.findViewById(R.id.tv_go_select_inter);
        age_two_progress = root.findViewById(R.id.age_two_progress);
        setData();
    }


    void listen() {
        age_two_progress.setOnChanged(new DoubleSeekBar.OnChanged() {
            @Override
            public void onChange(int leftValueInt, int rightValueInt) {
                // The bar reports offsets from 18. Left 0 and right 82 give ages 18 and 100, and
                // left 7 and right 30 give 25 and 48.
                startAge = leftValueInt + 18;
                endAge = rightValueInt + 18;
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.cancelListener();
                cancel();
            }
        });
        tv_go_select_inter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a vip value of exactly 1 posts the filter. Other users see the tip, and the
                // popup still closes below. The context is cast to MainHuanxinActivity here.
                if (Constant.baseData.getVip() != 1) {
                    ((MainHuanxinActivity) context).showViptips();
                } else {
                    // The fields are the first, second and third list's selected text, then the
                    // start age and end age, in that order and separated by semicolons.
                    String data = filterListAdapter_genders.getSelectText() + ";" + filterListAdapter_access.getSelectText() + ";" + filterListAdapter_online_times.getSelectText() + ";" + startAge + ";" + endAge;
                    //post 值
                    if (fragmentIndex.viewPager.getCurrentItem() == 0)
                        LiveDataBus.get().with("filter_nearby", String.class).postValue(data);
                    else
                        LiveDataBus.get().with("filter_samecity", String.class).postValue(data);
                }
                if (clickListener != null)
                    clickListener.cancelListener();
                cancel();
            }
        });
    }


}
