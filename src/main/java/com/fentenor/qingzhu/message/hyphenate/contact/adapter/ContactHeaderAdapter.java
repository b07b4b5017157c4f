/*
 * Shows a fixed header list of three entries, each a label and an icon. The constructor builds the
 * entries once from two parallel resource arrays and hands them to the base adapter, so no caller
 * has to supply data. Each row is a ContactItemView created in code and 58dp tall. The view holder
 * turns the stored string id into text only at bind time.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;
import com.hyphenate.util.DensityUtil;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.message.hyphenate.model.ContactHeaderBean;
import com.fentenor.qingzhu.message.hyphenate.widget.ContactItemView;

import java.util.ArrayList;
import java.util.List;

public class ContactHeaderAdapter extends EaseBaseRecyclerViewAdapter<ContactHeaderBean> {
    /**
     * Parallel to icons: entry i pairs names[i] with icons[i], so both arrays must stay the same
     * length or setHeaderData indexes past the end of icons.
     */
    private static final int[] names = {R.string.em_friends_new_chat, R.string.em_friends_group_chat, R.string.em_friends_chat_room};
    private static final int[] icons = {R.drawable.em_friends_new_chat, R.drawable.em_friends_group_chat, R.drawable.em_friends_chat_room};

    public ContactHeaderAdapter() {
        setHeaderData();
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        ContactItemView itemView = new ContactItemView(mContext);
        // The height is converted from dp so rows keep the same physical size on every screen
        // density.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext,58)));
        return new MyViewHolder(itemView);
    }

    private void setHeaderData(){
        List<ContactHeaderBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int name = names[i];
            int icon = icons[i];
            ContactHeaderBean entity = new ContactHeaderBean();
            entity.setImage(icon);
            entity.setName(name);
            list.add(entity);
        }
        // Replaces the adapter's data with the three entries built from the static arrays.
        setData(list);
    }

    private static class MyViewHolder extends ViewHolder<ContactHeaderBean> {
        private ContactItemView contactItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            // The cast holds because getViewHolder only ever creates ContactItemView rows.
            contactItemView = (ContactItemView) itemView;
        }

        @Override
        public void setData(ContactHeaderBean item, int position) {
            // The item stores a string resource id, so it is resolved through the row's context
            // when it is bound.
            contactItemView.setName(itemView.getContext().getString(item.getName()));
            contactItemView.setImage(item.getImage());
        }
    }
}
