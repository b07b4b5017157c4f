/*
 * Shows one row per tag category. Each row has an icon, a title, a running count of its selected
 * tags and a nested TagBase2Adapter list of tags that can be toggled. Binding hands the category's
 * tags to the row's nested adapter and installs a listener that adjusts the count and writes each
 * flag back into this adapter's data. The map records which nested adapter serves which row
 * position, and getStr gathers the selections of every mapped adapter into one string.
 */
package com.fentenor.qingzhu.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.module.TagContainsMoudle;
import com.fentenor.qingzhu.user.module.TagMoudle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagContainsAdapter extends BaseRecyclerViewAdapter<TagContainsMoudle> {
    private    List<String> stringList;
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_tag_contains));
    }
    public void setSelectStrs(String str){
        stringList= DataUtil.converArray2List(str.split(","));
    }
    private int[] imageresources={R.drawable.qingzhu_tezheng_1,R.drawable.qingzhu_tezheng_2,R.drawable.qingzhu_tezheng_3,R.drawable.qingzhu_tezheng_4,R.drawable.qingzhu_tezheng_5};
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        TagContainsMoudle item = mDataList.get(position);
        // The starting count comes from the row's current selections; later taps adjust the
        // displayed number in place.
        viewHolder.tv_nums.setText(String.valueOf(countSelected(item)));
        viewHolder.tv_title.setText(item.getTypeName()+" (");
        // The modulo cycles the five icons: positions 0 to 4 take icons 1 to 5, and position 5
        // wraps back to the first.
        viewHolder.image_tag.setImageResource(imageresources[position%imageresources.length]);
        setRecycl(item.tagMoudleList,viewHolder.tagBaseAdapter,viewHolder.tv_nums,position);
        // A holder is reused for other positions, so its nested adapter is first removed from
        // whatever key held it. Each adapter is then in the map once, under the position it now
        // shows.
        map.values().remove(viewHolder.tagBaseAdapter);
        map.put(String.valueOf(position),viewHolder.tagBaseAdapter);
    }
    /**
     * Without a tag list, the count is the size of tagMoudleList_select; otherwise it is the
     * number of tags flagged as selected.
     */
    private int countSelected(TagContainsMoudle item){
        if (item.tagMoudleList==null) return item.tagMoudleList_select.size();
        int n=0;
        for (TagMoudle t : item.tagMoudleList) if (t.isselect) n++;
        return n;
    }
    Map<String,TagBase2Adapter>  map=new HashMap<>();

    /**
     * Only rows whose adapter is in the map contribute, and HashMap order does not follow row
     * position. Returns an empty string rather than null when nothing is selected.
     */
    public String getStr(){
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String,TagBase2Adapter> entry : map.entrySet()) {
            String select = entry.getValue().getSelect();
            if (select!=null)
                stringBuilder.append(select+",");
        }
        String str=stringBuilder.toString();
        if (str.length()>0){
            return str.substring(0,str.length()-1);
        }
        return str;
    }
    void setRecycl(List<TagMoudle> list, TagBase2Adapter adapter, TextView textView, int positon){
        // A null or empty list leaves the nested adapter's data and listener as they were.
        if (list !=null&& list.size()>0){
            adapter.setData(list);
            adapter.setSelectListner(new TagBase2Adapter.SelectListner() {
                @Override
                public void selectOne(TagMoudle item, int position) {
                    // The count text must hold a plain integer, as onBindViewHolder sets it. For
                    // example, "2" becomes "3" on a select and "1" on an unselect.
                    int   NUMBER=Integer.parseInt(textView.getText().toString());
                    if (item.isselect){
                        textView.setText(String.valueOf(++NUMBER));
                    }else {
                        textView.setText(String.valueOf(--NUMBER));
                    }
                    // positon is the outer row and position is the tag inside it, so the flag is
                    // copied to the same tag in this adapter's own data.
                    mDataList.get(positon).tagMoudleList.get(position).isselect=item.isselect;
                }
            });
        }
    }
    class MyViewHolder extends BaseViewHolder {
        RecyclerView recycle_data;
        TagBase2Adapter tagBaseAdapter;
        TextView tv_nums,tv_title;
        ImageView image_tag;
        public MyViewHolder(View itemView) {
            super(itemView);
            image_tag=itemView.findViewById(R.id.image_tag);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_nums=itemView.findViewById(R.id.tv_nums);
            recycle_data=itemView.findViewById(R.id.recycle_data);
            // Each holder owns one nested adapter with a 10 dp chip margin, created once and
            // reused for every row that holder binds.
            tagBaseAdapter=new TagBase2Adapter(10);
            setDelegateViewOnClick(itemView);
            recycle_data.setLayoutManager(ViewUtils.getFlexManagerColum(recycle_data.getContext()));
            recycle_data.setAdapter(tagBaseAdapter);
            setDelegatedViewClickListener(((view, viewHolder, position) -> {
                if (viewHolder.itemView == view && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }
            }));
        }

    }
}
