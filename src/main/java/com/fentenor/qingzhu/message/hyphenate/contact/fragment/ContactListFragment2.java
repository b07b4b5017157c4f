/*
 * Shows the current user's friends as a pull-to-refresh list grouped by letter, with a side index
 * bar and a search box. afterBindView wires the list, the refresh layout and the side bar
 * presenter, then asks UserGetUserInfoPresenter for the friend list. Results come back through
 * getFriendList. It saves them to the local database and groups them with DataUtil.makeGroup on
 * the IO thread, then hands them to the adapter on the main thread. Search filters the kept
 * origins list on the IO thread and feeds the matches back through getFriendList, and clearing the
 * box regroups origins. onRefresh and refr reset page and origins before reloading.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.message.hyphenate.contact.adapter.ContactList2ContainsAdapter;
import com.fentenor.qingzhu.message.hyphenate.contact.presenter.QingzhuSideBarPresenter;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.message.hyphenate.db.dao.BaseDataDao;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.user.presenter.IUserGetUserInfoContract;
import com.fentenor.qingzhu.user.presenter.UserGetUserInfoPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.fragment_contact2_list)
public class ContactListFragment2 extends BaseFragment implements View.OnClickListener, IUserGetUserInfoContract.Iview, OnRefreshListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recy_list)
    RecyclerView recy_list;
    @BindView(R.id.side_bar_friend)
    EaseSidebar side_bar_friend;
    @BindView(R.id.floating_header)
    TextView floating_header;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    @BindView(R.id.query)
    EditText query;
    ContactList2ContainsAdapter contactList2Adapter;
    /**
     * Built with this fragment as its view, so the friend list it loads arrives through
     * getFriendList.
     */
    UserGetUserInfoPresenter userGetUserInfoPresenter = new UserGetUserInfoPresenter(this);
    public QingzhuSideBarPresenter presenter;

    /**
     * origins keeps the ungrouped friend list that search filters and that clearing the search
     * restores. A refresh starts it anew, so the list the refresh loads becomes the search base.
     */
    List<BaseData> origins = new ArrayList<>();

    /**
     * Uses the bound views, so it must run after binding; afterBindView calls it.
     */
    void setRecy_list() {
        contactList2Adapter = new ContactList2ContainsAdapter();
        recy_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Only pull-down refresh is enabled, and paging up is switched off.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setOnRefreshListener(this);
        recy_list.setAdapter(contactList2Adapter);
        presenter = new QingzhuSideBarPresenter();
        presenter.setupWithRecyclerView(recy_list, contactList2Adapter, floating_header);
        side_bar_friend.setOnTouchEventListener(presenter);
        // page and perpage are inherited fields. With perpage at Integer.MAX_VALUE, one request
        // asks for the whole friend list as a single page.
        perpage = Integer.MAX_VALUE;
        userGetUserInfoPresenter.getFrinedsList(Constant.baseData.getUserid(), page, perpage);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text starts a search. If origins is still empty when the box is
                // cleared, nothing happens and the adapter keeps its last contents.
                if (s.length() > 0) {
                    searchResult(s.toString());
                } else {
                    // Search cleared: restore the full grouped list
                    if (origins.size() > 0) {
                        // Grouping runs on the IO thread, and the adapter is changed only on the
                        // main thread.
                        EaseThreadManager.getInstance().runOnIOThread(() -> {
                            List<BaseData> list = DataUtil.makeGroup(origins);
                            EaseThreadManager.getInstance().runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    rel_nodata.setVisibility(View.GONE);
                                    smart_refresh.setVisibility(View.VISIBLE);
                                    contactList2Adapter.setData(list);
                                    contactList2Adapter.notifyDataSetChanged();
                                }
                            });
                        });
                    }
                }
            }
        });


    }

    /**
     * Does nothing when the adapter has no rows yet or the search text is empty. The check is on
     * the adapter's data, not on origins.
     */
    final void searchResult(final String search) {
        if (contactList2Adapter.mDataList == null || contactList2Adapter.mDataList.size() == 0 || TextUtils.isEmpty(search)) {
            return;
        }
        EaseThreadManager.getInstance().runOnIOThread(new Runnable() {
            @Override
            public void run() {
                // Each pass fills its own list, as passes run on the IO pool at the same time.
                List<BaseData> resultlist = new ArrayList<>();

                for (BaseData baseData : origins) {
                    EaseUser user = new EaseUser();
                    // The initial letter is taken from the nickname through a fresh EaseUser for
                    // each friend.
                    String initialLetter = user.getInitialLetter(baseData.getNickname());
                    // A friend matches if the user id or the nickname contains the text, or if the
                    // nickname's initial letter equals the first character of the text in upper
                    // case. For example, "z" matches every friend whose initial letter is "Z",
                    // even when no "z" appears in the name. The substring checks are
                    // case-sensitive.
                    if (baseData.getUserid().contains(search)
                            || baseData.getNickname().contains(search)
                            || initialLetter.equals(search.substring(0, 1).toUpperCase())) {
                        resultlist.add(baseData);
                    }
                }

                EaseThreadManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Setting page to 1 sends the matches down getFriendList's first-page
                        // path. There they replace the adapter data, or an empty result shows the
                        // no-data view. origins stays unchanged because it is already filled.
                        page = 1;
                        // This reuse of getFriendList also stops any refresh and saves the matches
                        // to the database again.
                        getFriendList(resultlist);
                    }
                });
            }
        });
    }

    @Override
    public void afterBindView() {
        setRecy_list();
        setClickListener();
    }

    void setClickListener() {

    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Inserts items one by one. The first-page path calls it on the IO thread, while the
     * later-page path calls it on the main thread.
     */
    private void saveDataTolocal(List<BaseData> list) {
        BaseDataDao baseDataDao = DemoDbHelper.getInstance(mContext).getBaseDataDao();
        for (int i = 0; i < list.size(); i++) {
            baseDataDao.insert(list.get(i));
        }
    }

    @Override
    public void getFriendList(List<BaseData> list) {
        // Called first, so the refresh indicator stops for every result, including an empty one.
        smart_refresh.finishRefresh();
        if (page == 1) {
            // A null or empty first page hides the list and shows the no-data view, but leaves the
            // adapter's data as it was.
            if (list != null && list.size() != 0) {
                // origins is filled only by the first non-empty page-1 list after a load or a
                // refresh; later page-1 lists, including search results, leave it unchanged. It is
                // replaced, not filled in place, as a search may be reading it.
                if (origins.size() == 0) {
                    origins = new ArrayList<>(list);
                }
                EaseThreadManager.getInstance().runOnIOThread(() -> {
                    saveDataTolocal(list);
                    // Groups the list passed in, not origins, so a search result is grouped on its
                    // own.
                    List<BaseData> temp = DataUtil.makeGroup(list);
                    EaseThreadManager.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            rel_nodata.setVisibility(View.GONE);
                            smart_refresh.setVisibility(View.VISIBLE);
                            contactList2Adapter.setData(temp);
                            contactList2Adapter.notifyDataSetChanged();
                        }
                    });

                });
            } else {
                smart_refresh.setVisibility(View.GONE);
                rel_nodata.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages append their items ungrouped to both the adapter data and origins. An
            // empty later page marks that there is no more data.
            rel_nodata.setVisibility(View.GONE);
            smart_refresh.setVisibility(View.VISIBLE);
            if (list.size() == 0) {
                smart_refresh.finishLoadMoreWithNoMoreData();
            } else {
                contactList2Adapter.mDataList.addAll(list);
                origins.addAll(list);
                contactList2Adapter.notifyDataSetChanged();
                saveDataTolocal(list);
            }
        }
    }


    @Override
    public void getUserInfo(BaseData baseData) {


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the reply replace the adapter data instead of appending to it.
        page = 1;
        origins = new ArrayList<>();
        userGetUserInfoPresenter.getFrinedsList(Constant.baseData.getUserid(), page, perpage);
    }

    /**
     * Does the same reload as onRefresh but takes no RefreshLayout, so it can be called from
     * outside. It does not start the refresh animation.
     */
    public void refr() {
        page = 1;
        origins = new ArrayList<>();
        userGetUserInfoPresenter.getFrinedsList(Constant.baseData.getUserid(), page, perpage);
    }
}
