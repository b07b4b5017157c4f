/*
 * Binds a list of Quser contacts to rows showing a name, a round avatar and a letter header. A row
 * shows its header only when it is the first position with its initial, as found by
 * getPositionForSection. The list therefore needs to be sorted by initial, as Quser.compareTo
 * does, for each group to get one header at its top. Rows are recycled through a ViewHolder stored
 * in the view's tag.
 */
package com.fentenor.qingzhu.message.view.indexlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.proxy.ClickProxy;
import com.jalvino.utils.view.CircleImageView;

import java.util.List;

public class SortAdapter extends BaseAdapter{

	/**
	 * Kept by reference, not copied, so every later call here reads the caller's current list.
	 */
	private List<Quser> list = null;
	private Context mContext;

	public SortAdapter(Context mContext, List<Quser> list) {
		this.mContext = mContext;
		this.list = list;
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder;
		Quser user = list.get(position);
		// A new row is inflated and its child views are cached in the tag, while a recycled row
		// reuses the cached views.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_sort, null);
			viewHolder.name = (TextView) view.findViewById(R.id.name);
			viewHolder.catalog = (TextView) view.findViewById(R.id.catalog);
			viewHolder.circle_userhead = (CircleImageView) view.findViewById(R.id.circle_userhead);
			viewHolder.lin_contains = (LinearLayout) view.findViewById(R.id.lin_contains);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// For initials A, A, B, positions 0 and 2 match their section and show headers A and B,
		// while position 1 hides its header.
		int section = getPositionForSection(list.get(position).getFirstLetter());
		if(position == section){
			viewHolder.catalog.setVisibility(View.VISIBLE);
			viewHolder.catalog.setText(user.getFirstLetter().toUpperCase());
		}else{
			viewHolder.catalog.setVisibility(View.GONE);
		}
		viewHolder.name.setText(this.list.get(position).getName());
		ImageLoader.load(viewHolder.circle_userhead, list.get(position).getUserHead());
		viewHolder.lin_contains.setOnClickListener(new ClickProxy(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		}));
		return view;
	}

	final static class ViewHolder {
		TextView catalog;
		TextView name;
		CircleImageView circle_userhead;
		LinearLayout lin_contains;
	}

	/**
	 * Scans linearly for the first index whose initial equals section, ignoring case, and returns
	 * -1 if none matches, so each getView call costs time proportional to the list size.
	 */
	public int getPositionForSection(String section) {
		for (int i = 0; i < getCount(); i++) {
			if (section.equalsIgnoreCase(list.get(i).getFirstLetter())) {
				return i;
			}
		}
		return -1;
	}

}
