/*
 * Shows a list of tag strings as a grid of fixed-size text cells, with one optional selected cell.
 * The selected index is shared by binding, the click handler and getSelectText. Cells can be
 * disabled one by one through the unused positions, or all at once through setAllUnUsed. Tapping a
 * cell toggles the selection and reports the position to OnItemClickListener. Every state change
 * calls notifyDataSetChanged, so all cells are redrawn together.
 */
package com.fentenor.qingzhu.login.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.jalvino.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class RecycleGenderAdapter extends RecyclerView.Adapter<RecycleGenderAdapter.ViewHolder> {

    /**
     * One cell per entry; an empty string keeps its slot but hides the text.
     */
    List<String> tagsList = new ArrayList<>();
    private Activity activity;
    /**
     * Index of the highlighted cell, or -1 for none.
     */
    private int selected = -1;
    private OnItemClickListener onItemClickListener;
    /**
     * Disabled positions held as decimal strings, compared with String.valueOf(position); for
     * example, "2" disables the third cell.
     */
    private List<String> unused = new ArrayList<>();
    /**
     * The value 1 draws every cell disabled; any other value leaves per-cell styling as it is.
     */
    private int setAllUnUsed = -1;
    /**
     * Labels handed to the click listener by position; when set, they must cover every clickable
     * position, or the lookup overruns the array.
     */
    private String[] showTexts;
    public void setShowTexts(String[] showTexts) {
        this.showTexts = showTexts;
    }
    public void setSetAllUnUsed(int setAllUnUsed) {
        this.setAllUnUsed = setAllUnUsed;
        notifyDataSetChanged();
    }

    /**
     * Set only by the two-argument updateRecycler, and only when the type given is non-null.
     */
    String searchType;

    public interface OnItemClickListener {
        void click(int position,String tex);
    } public String getSelectText() {

        if (selected != -1 && !unused.contains(String.valueOf(selected))){
            return tagsList.get(selected);
        }
        return "";
    }
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setUnused(List<String> unused) {
        this.unused = unused;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * No range check is made; callers pass -1 or an index inside tagsList, because getSelectText
     * reads tagsList at this index.
     */
    public void setSelect(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
    /**
     * Selects the first tag equal to text and keeps the earlier selection when none matches; text
     * must be non-null because equals is called on it.
     */
    public void setDefault(String text) {
        for (int i = 0; i < tagsList.size(); i++) {
             if (text.equals(tagsList.get(i))) {
                 selected = i;break;
            }
        }
        notifyDataSetChanged();
    }
    /**
     * A selection that falls past the new end is reset: with selected 5 and a new list of 3 items,
     * it becomes -1, and a null list also clears it.
     */
    public void updateRecycler(List<String> tagsList) {
        this.tagsList = tagsList;
        if (tagsList == null || selected >= tagsList.size()) {
            selected = -1;
        }
        notifyDataSetChanged();
    }
    /**
     * Unlike the one-argument form, this keeps the current selection even when it is out of range
     * for the new list.
     */
    public void updateRecycler(List<String> tagsList,String type) {
        this.tagsList = tagsList;
        if (type != null) {
            this.searchType = type;
        }
        notifyDataSetChanged();
    }


    ClickListener clickListener;
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so layout params declared on the item's root element are not
        // kept; the ViewHolder sets the cell size itself.
        View inflate = View.inflate(parent.getContext(), R.layout.recycle_flex_gender_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // INVISIBLE rather than GONE keeps the empty cell's space, so the other cells stay in
        // their grid positions.
        if (tagsList.get(position).length() == 0) {
            holder.textView.setVisibility(View.INVISIBLE);
        }else {
            holder.textView.setVisibility(View.VISIBLE);
        }

        // Only a selected position that is not disabled gets the highlight; a selected but
        // disabled cell falls through to the gray branch.
        if (selected != -1 && selected == position && !unused.contains(String.valueOf(selected))) {
            holder.textView.setBackgroundResource(R.drawable.qingzhu_main_big_radius_bg);
            holder.textView.setTextColor(holder.textView.getContext().getResources().getColor(R.color.white));
        }else {
            holder.textView.setBackgroundResource(R.drawable.gray_radius_search_bg);
            if (!unused.contains(String.valueOf(position))) {
                holder.textView.setTextColor(holder.textView.getContext().getResources().getColor(R.color.colorGray4));
                holder.textView.setEnabled(true);
            }else {
                holder.textView.setTextColor(holder.textView.getContext().getResources().getColor(R.color.me_line));
                holder.textView.setEnabled(false);
            }
        }

        // Runs after the per-cell styling, so it overrides both the highlighted look and the
        // enabled state.
        if (setAllUnUsed == 1) {
            holder.textView.setTextColor(holder.textView.getContext().getResources().getColor(R.color.me_line));
            holder.textView.setBackgroundResource(R.drawable.gray_radius_search_bg);
            holder.textView.setEnabled(false);
        }
        holder.textView.setText(tagsList.get(position));

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected cell clears the selection, and tapping another cell moves
                // it there; disabled cells never get here, because a disabled view does not fire
                // its click listener.
                if(selected!=position) {
                    selected = position;
                }else {
                    selected = -1;
                }

                if (onItemClickListener != null) {
                    // The listener receives the showTexts entry for the position, not the tag
                    // text, or an empty string when no showTexts were given.
                    if (showTexts != null) {
                        onItemClickListener.click(position,showTexts[position]);
                    }else {
                        onItemClickListener.click(position,"");
                    }

                }
                // Redraws every cell, so the old highlight is removed along with drawing the new
                // one.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return tagsList != null && tagsList.size() > 0 ? tagsList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            // Any failure, such as a context that is not an Activity, is printed, and the cell
            // keeps its inflated size.
            try {
                textView = itemView.findViewById(R.id.tv_title);
                ViewGroup.LayoutParams lp=textView.getLayoutParams();
                int width = SystemUtil.getWindowWith((Activity) textView.getContext());
                // Four cells per row, 102dp of margins in total; cell height is half its width
                int i1 = (width - SystemUtil.dp2px(textView.getContext(), 102)) / 4;
                // For example, a 1080 px window at density 3 gives 102 dp = 306 px, so (1080 -
                // 306) / 4 = 193 px wide and 193 / 2 = 96 px high after integer division.
                int i2 = i1/2;
                lp.width=i1;
                lp.height=i2;
                textView.setLayoutParams(lp);
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public interface ClickListener{
        void searchKey(String key);
    }

}
