/*
 * Extends the library contact list adapter so its rows use the app's item_contact_person layout,
 * with child views cached in a private holder. It also lets callers choose the empty-state layout:
 * a value passed to setEmptyLayoutResource is used when it is non-zero, and the library default is
 * used otherwise. BlackContactAdapter overrides getEmptyLayoutId again, so this setting has no
 * effect there.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;
import com.hyphenate.easeui.modules.contact.adapter.EaseContactListAdapter;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.module.BaseData;
import com.jalvino.utils.view.CircleImageView;

public class ContactListAdapter extends EaseContactListAdapter {

    /**
     * 0 means no custom empty layout has been set. That is the field's default until
     * setEmptyLayoutResource is called.
     */
    private int emptyLayoutResource;

    @Override
    public EaseBaseRecyclerViewAdapter.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contact_person, parent, false));
    }

    @Override
    public int getEmptyLayoutId() {
        // A stored id such as R.layout.x is returned as is. The default 0 falls through to the
        // library's empty layout.
        return emptyLayoutResource != 0 ? emptyLayoutResource :super.getEmptyLayoutId();
    }

    @Override
    public void setEmptyLayoutResource(int layoutResource) {
        this.emptyLayoutResource = layoutResource;
    }

    /**
     * Caches the row's child views, which are found in initView rather than in the constructor.
     */
    private class ContactViewHolder extends EaseBaseRecyclerViewAdapter.ViewHolder<BaseData> {
        private CircleImageView circle_userhead;
        private TextView tv_name;
        private ImageView img_gender_tag;
        private TextView tv_gender_age;
        private LinearLayout lin_gender_contains;
        private TextView tv_inter;
        private TextView tv_hobby;
        private TextView tv_access;
        private TextView tv_text_content;

        public ContactViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {

            circle_userhead=itemView.findViewById(R.id.circle_userhead);
            tv_name=itemView.findViewById(R.id.tv_name);
            img_gender_tag=itemView.findViewById(R.id.img_gender_tag);
            tv_gender_age=itemView.findViewById(R.id.tv_gender_age);
            lin_gender_contains=itemView.findViewById(R.id.lin_gender_contains);
            tv_inter=itemView.findViewById(R.id.tv_inter);
            tv_hobby=itemView.findViewById(R.id.tv_hobby);
            tv_access=itemView.findViewById(R.id.tv_access);
            tv_text_content=itemView.findViewById(R.id.tv_text_content);
        }

        @Override
        public void setData(BaseData item, int position) {
        }
    }
}
