/*
 * Renders contacts as sections. Each row shows a heading taken from the item's nickname field,
 * then a vertical nested list of that item's userInfoList. The nested list is drawn by
 * ContactList2Adapter, so each person in a section is bound and handles clicks there.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.module.BaseData;

import java.util.List;

public class ContactList2ContainsAdapter extends BaseRecyclerViewAdapter<BaseData> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return  new MyViewHolder(inflateItemView(parent,R.layout.item_contact_person_contains));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        BaseData item=getItem(position);
        if (item==null){
            return;
        }
        myViewHolder.tv_first_letter.setText(item.getNickname());
        // The nested list is rebuilt on every bind, so a reused row drops the previous section's
        // people.
        setcycel(myViewHolder.recy_contains,item.getUserInfoList());
    }

    /**
     * Each call creates a fresh inner adapter and layout manager and replaces any the RecyclerView
     * already had. The data is then set on the new adapter, and it is told to refresh.
     */
    private void setcycel(final RecyclerView cycel, List<BaseData> userInfoList) {
        final ContactList2Adapter contactList2Adapter = new ContactList2Adapter();
        cycel.setLayoutManager(new LinearLayoutManager(cycel.getContext()));
        cycel.setAdapter(contactList2Adapter);
        contactList2Adapter.setData(userInfoList);
        contactList2Adapter.notifyDataSetChangedOnIdle();
    }

    private class MyViewHolder extends BaseViewHolder{
        private RecyclerView recy_contains;
        private TextView tv_first_letter;

        public MyViewHolder(View itemView) {
            super(itemView);
            recy_contains=itemView.findViewById(R.id.recy_contains);
            tv_first_letter=itemView.findViewById(R.id.tv_first_letter);
        }
    }
}
