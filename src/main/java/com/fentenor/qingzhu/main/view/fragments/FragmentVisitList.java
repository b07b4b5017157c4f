/*
 * Shows a paged list of visitors in a SwipeMenuListView, with a pull-to-refresh and load-more
 * wrapper and a swipe menu that removes a row. setdata wires the listeners, attaches an optional
 * swipe listener, sends the first request and builds the menus. The presenter answers through
 * getDataList. The first answer creates AppAdapter over the returned list itself, and later
 * answers clear or extend that same list in place. The page field is shared by onLoadMore,
 * onRefresh and getDataList, and its value when an answer arrives decides between replacing and
 * appending.
 */
package com.fentenor.qingzhu.main.view.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.main.presenter.FragmentVisitListPresenter;
import com.fentenor.qingzhu.main.presenter.IFragmentVisitListContract;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;
import com.jalvino.utils.view.captcha.Utils;
import com.jalvino.utils.view.slideview.SwipeMenu;
import com.jalvino.utils.view.slideview.SwipeMenuCreator;
import com.jalvino.utils.view.slideview.SwipeMenuItem;
import com.jalvino.utils.view.slideview.SwipeMenuListView;

import java.util.List;

/**
 * 访客列表
 */
@LayoutInject(getLayout = R.layout.list_layout_swap)
public class FragmentVisitList extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, IFragmentVisitListContract.Iview {
    /**
     * These views are assigned by the generated view binding before afterBindView runs.
     */
    @BindView(R.id.swip_view)
    SwipeMenuListView swip_view;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The page number starts at 1. onLoadMore increases it, onRefresh resets it, and getDataList
     * reads it to choose between replacing the rows and appending to them.
     */
    int page = 1;
    int perPgae = 10;
    /**
     * The presenter is built with this fragment as its view, and it answers through getDataList.
     */
    FragmentVisitListPresenter fragmentVisitListPresenter = new FragmentVisitListPresenter(this);
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;

    @Override
    public void afterBindView() {
        setdata();
    }

    private void setdata() {
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // The listener is attached only when the host assigned onSwipeLeftRightListener before the
        // views were bound. Assigning it later has no effect here.
        if (onSwipeLeftRightListener != null) {
            swip_view.setOnSwipeLeftRightListener(onSwipeLeftRightListener);
        }

        // The first request goes out before any adapter exists, so its answer takes the mAdapter
        // == null branch of getDataList.
        fragmentVisitListPresenter.getDataList(page, perPgae);

        // Each of view types 0, 1 and 2 gets a single 90 dp item with the same close icon and a
        // different background colour. Any other view type gets an empty menu.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // 额外布局的样式
                switch (menu.getViewType()) {
                    case 0:
                        createMenu1(menu);
                        break;
                    case 1:
                        createMenu2(menu);
                        break;
                    case 2:
                        createMenu3(menu);
                        break;
                }
            }

            private void createMenu1(SwipeMenu menu) {
                SwipeMenuItem item1 = new SwipeMenuItem(getContext().getApplicationContext());
                item1.setBackground(new ColorDrawable(Color.rgb(0xE5, 0x18, 0x5E)));
                // The width is converted from dp to pixels, so it scales with screen density; at
                // density 3, for example, 90 dp becomes 270 px.
                item1.setWidth(ConvertUtils.dp2px(90));
                item1.setIcon(R.drawable.picture_icon_close);
                menu.addMenuItem(item1);
            }

            private void createMenu2(SwipeMenu menu) {
                SwipeMenuItem item1 = new SwipeMenuItem(getActivity().getApplicationContext());
                item1.setBackground(new ColorDrawable(Color.rgb(0xE5, 0xE0, 0x3F)));
                item1.setWidth(ConvertUtils.dp2px(90));
                item1.setIcon(R.drawable.picture_icon_close);
                menu.addMenuItem(item1);
            }

            private void createMenu3(SwipeMenu menu) {
                SwipeMenuItem item1 = new SwipeMenuItem(getActivity().getApplicationContext());
                item1.setBackground(new ColorDrawable(Color.rgb(0x30, 0xB1, 0xF5)));
                item1.setWidth(ConvertUtils.dp2px(90));
                item1.setIcon(R.drawable.picture_icon_close);
                menu.addMenuItem(item1);
            }
        };
// set creator
        swip_view.setMenuCreator(creator);

        // Index 0 is the only menu item. Removing from mAppList changes the adapter's backing list
        // directly, so notifyDataSetChanged redraws the rows. The removal stays local; nothing is
        // sent to the presenter.
        swip_view.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                BaseData item = mAppList.get(position);
                switch (index) {
                    case 0:
                        // delete
                        mAppList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });

    }

    /**
     * A public hook for the host. It must be set before afterBindView to take effect.
     */
    public SwipeMenuListView.OnSwipeLeftRightListener onSwipeLeftRightListener;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment, so from page 1 this requests page 2. page stays advanced even when that
        // page comes back empty.
        fragmentVisitListPresenter.getDataList(++page, perPgae);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting again at page 1 makes getDataList replace the rows instead of appending.
        page = 1;
        fragmentVisitListPresenter.getDataList(page, perPgae);
    }

    @Override
    public void getDataList(List<BaseData> baseDataList) {
        // The first answer is adopted as mAppList without a copy. An empty first answer shows the
        // no-data layout and hides the refresh layout.
        if (mAdapter == null) {
            this.mAppList = baseDataList;
            mAdapter = new AppAdapter();
            swip_view.setAdapter(mAdapter);
            if (baseDataList.size() == 0) {
                rel_nodata.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            if (smartRefreshLayout != null) {
                // Both indicators are stopped, because this answer may follow either a refresh or
                // a load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
            // For page 1, an empty answer switches to the no-data layout. Otherwise the existing
            // list is emptied and refilled, so the adapter keeps the same list instance.
            if (page == 1) {
                if (baseDataList.size() == 0) {
                    rel_nodata.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    if (rel_nodata != null) {
                        rel_nodata.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    mAppList.clear();
                    mAppList.addAll(baseDataList);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                if (baseDataList.size() == 0) {
                    // An empty later page marks the end, so the refresh layout stops offering
                    // load-more.
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mAppList.addAll(baseDataList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }


    }

    /**
     * Holds the list from the first answer and is afterwards changed only in place, because
     * AppAdapter reads it directly.
     */
    private List<BaseData> mAppList;
    AppAdapter mAdapter;

    /**
     * Reads mAppList for both count and items, and uses the row position as the item id.
     */
    class AppAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mAppList.size();
        }

        @Override
        public BaseData getItem(int position) {
            return mAppList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row's ViewHolder stores itself as the view's tag in its constructor. That lets
            // the getTag call below return the holder for both new and recycled rows.
            if (convertView == null) {
                convertView = View.inflate(getActivity().getApplicationContext(), R.layout.person_list2_item, null);
                holder = new ViewHolder(convertView);
            }
            holder = (ViewHolder) convertView.getTag();
            BaseData item = getItem(position);
            // Only a non-empty logo starting with "http" is loaded; any other value loads the URL
            // returned by Utils.getUrlRandom().
            if (!StringUtils.isEmpty(item.getUserlogo()) && item.getUserlogo().startsWith("http")) {
                ImageLoader.load(holder.circle_userhead, item.getUserlogo());
            } else {
                ImageLoader.load(holder.circle_userhead, Utils.getUrlRandom());

            }

            if (!StringUtils.isEmpty(item.getNickname())) {
                holder.tv_name.setText(item.getNickname());
            } else {
                holder.tv_name.setText("");
            }

            // "男" and "女" each get their own background and icon next to the age. Any other value
            // hides the icon and puts the gender text before the age; gender "X" with age 25, for
            // example, shows "X 25".
            if (item.getGender().equals("男")) {
                holder.lin_gender_contains.setBackgroundResource(R.drawable.men_bg);
                holder.img_gender_tag.setImageResource(R.drawable.qingzhu_men);
                holder.tv_gender_age.setText(String.valueOf(item.getAgeNum()));
                holder.img_gender_tag.setVisibility(View.VISIBLE);
            } else if (item.getGender().equals("女")) {
                holder.lin_gender_contains.setBackgroundResource(R.drawable.girl_bg);
                holder.img_gender_tag.setImageResource(R.drawable.qingzhu_women);
                holder.tv_gender_age.setText(String.valueOf(item.getAgeNum()));
                holder.img_gender_tag.setVisibility(View.VISIBLE);
            } else {
                holder.lin_gender_contains.setBackgroundResource(R.drawable.main_color_bg);
                holder.tv_gender_age.setText(item.getGender() + " " + String.valueOf(item.getAgeNum()));
                holder.img_gender_tag.setVisibility(View.GONE);
            }

            // The orientation, hobby and second-role tags are hidden when empty or
            // whitespace-only; a value of "  " hides its tag.
            if (!StringUtils.isEmpty(item.getOrientation()) && item.getOrientation().trim().length() > 0) {
                holder.tv_inter.setVisibility(View.VISIBLE);
                holder.tv_inter.setBackgroundResource(R.drawable.inter1_bg);
                holder.tv_inter.setText(item.getOrientation());
            } else {
                holder.tv_inter.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(item.getHobby()) && item.getHobby().trim().length() > 0) {
                holder.tv_hobby.setText(item.getHobby());
                holder.tv_hobby.setVisibility(View.VISIBLE);
            } else {
                holder.tv_hobby.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(item.getSecondrole()) && item.getSecondrole().trim().length() > 0) {
                holder.tv_access.setText(item.getSecondrole());
                holder.tv_access.setVisibility(View.VISIBLE);
            } else {
                holder.tv_access.setVisibility(View.GONE);
            }

            holder.tv_location_time.setText(item.getCity());
            // The visit time is written only when the timestamp is non-empty, with a fixed prefix
            // before it.
            if (!StringUtils.isEmpty(item.getTimeStamp())) {
                holder.tv_visit_time.setText("访问时间:" + item.getTimeStamp());
            }

            holder.tv_look_detail.setVisibility(View.GONE); //点击查看详情

            // The click listener is set again on every bind, so it captures this position's item
            // rather than the item the recycled view showed before.
            holder.rel_all_contains.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserHost2Activity.startlocal(mContext, item.getUserId(), Constant.baseData.getUserid());
                }
            });

            holder.tv_visit_num.setText(String.valueOf(item.getVisitCount()));

            // Only vip == 1 shows the badge and the VIP name colour. Any other value makes the
            // badge INVISIBLE, which keeps its space in the layout.
            if (item.getVip() != 1) {
                holder.image_vips.setVisibility(View.INVISIBLE);
                holder.tv_name.setTextColor(holder.tv_name.getContext().getResources().getColor(R.color.black_loading));
            } else {
                holder.image_vips.setVisibility(View.VISIBLE);
                holder.tv_name.setTextColor(holder.tv_name.getContext().getResources().getColor(R.color.qingzhu_color_vip));
            }

            return convertView;
        }

        /**
         * Caches the row's child views so they are looked up once per inflated row and not on
         * every bind.
         */
        class ViewHolder {
            TextView tv_inter, tv_access, tv_visit_num;
            CircleImageView circle_userhead;
            TextView tv_name, tv_gender_age;
            ImageView img_gender_tag;
            TextView tv_hobby; //标签二
            TextView tv_location_time, tv_visit_time, tv_look_detail;
            ImageView image_vips;
            /**
             * 背景布局
             */
            LinearLayout lin_gender_contains;
            RelativeLayout rel_all_contains;

            public ViewHolder(View view) {
                tv_inter = view.findViewById(R.id.tv_inter);
                tv_access = view.findViewById(R.id.tv_access);
                circle_userhead = view.findViewById(R.id.circle_userhead);
                tv_hobby = view.findViewById(R.id.tv_hobby);
                tv_name = view.findViewById(R.id.tv_name);
                image_vips = view.findViewById(R.id.image_vips);
                tv_gender_age = view.findViewById(R.id.tv_gender_age);
                tv_location_time = view.findViewById(R.id.tv_location_time);
                lin_gender_contains = view.findViewById(R.id.lin_gender_contains);
                img_gender_tag = view.findViewById(R.id.img_gender_tag);
                tv_visit_time = view.findViewById(R.id.tv_visit_time);
                tv_visit_num = view.findViewById(R.id.tv_visit_num);
                tv_look_detail = view.findViewById(R.id.tv_look_detail);
                rel_all_contains = view.findViewById(R.id.rel_all_contains);
                view.setTag(this);
            }

        }
    }

}
