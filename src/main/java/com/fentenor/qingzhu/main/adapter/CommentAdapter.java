/*
 * Binds top-level comments in a RecyclerView; each row has an avatar, name, time, text and a
 * nested list of replies driven by its own ReCommentAdapter. The expand label's text doubles as
 * its state: text starting with the expand prefix means collapsed, SHOWMORE_TEXT_CLOSE means
 * expanded, and SHOWMORE_TEXT_OPEN means more pages can be fetched. Loading is handed to an
 * OnLoadMoreListener, which gets the label and the nested adapter so it can fill the list and
 * change the label. Taps on the row body are published on LiveDataBus, and taps on the item root
 * go to the base adapter's item listener.
 */
package com.fentenor.qingzhu.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.main.module.CommentModule;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.jalvino.utils.image.ImageLoader;

public class CommentAdapter extends BaseRecyclerViewAdapter<CommentModule> {

    /**
     * Optional; when it is null, expanding shows the nested list but fetches nothing.
     */
    private OnLoadMoreListener onLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(inflateItemView(parent, R.layout.comment_list_item));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final CommentModule item = mDataList.get(position);

        // A null or empty avatar address falls back to the default header image; other images are
        // requested at 100 by 100.
        if (!StringUtils.isEmpty(item.getUserlogo())) {
            ImageLoader.load(myViewHolder.image_head, item.getUserlogo(), 100, 100);
        } else {
            myViewHolder.image_head.setImageResource(R.mipmap.ic_default_header_2);
        }


        myViewHolder.image_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the commenter's profile, passing the commenter's id and the signed-in
                // user's id from Constant.baseData.
                UserHost2Activity.startlocal(myViewHolder.image_head.getContext(), item.getUserId()
                        , Constant.baseData.getUserid());
            }
        });

        // An empty field leaves whatever text the TextView already shows.
        if (!StringUtils.isEmpty(item.getNickname())) {
            myViewHolder.tv_name.setText(item.getNickname());
        }
        if (!StringUtils.isEmpty(item.getReplyTime())) {
            myViewHolder.tv_time.setText(item.getReplyTime());
        }
        if (!StringUtils.isEmpty(item.getText())) {
            myViewHolder.tv_content.setText(item.getText());
        }


        // A nonzero reply count shows the expand label, e.g. 4 replies put 4 in the brackets. The
        // max set here is what the first expansion compares the loaded count against.
        if (item.getReplyCount() != 0) {
//            还有更多评论显示更多弹出评论
            myViewHolder.recycl_recall.setVisibility(View.VISIBLE);
            myViewHolder.lin_look_more.setVisibility(View.VISIBLE);
            myViewHolder.tv_showmore_txt.setText("展开(" + item.getReplyCount() + "条)回复");
            myViewHolder.reCommentAdapter.setMax(item.getReplyCount());
            myViewHolder.view_bottomline.setVisibility(View.GONE);

        } else {
//            没有跟多评论，隐藏所有回复控件
            myViewHolder.recycl_recall.setVisibility(View.GONE);
            myViewHolder.view_bottomline.setVisibility(View.VISIBLE);
            myViewHolder.lin_look_more.setVisibility(View.GONE);

        }
        // Tags the nested adapter with this comment's id; the listener receives that adapter when
        // it loads.
        myViewHolder.reCommentAdapter.setId(mDataList.get(position).getId());

        myViewHolder.lin_look_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current label picks the branch, so a label the listener sets must match one
                // of the three forms, or taps do nothing.
                String showmore_txt = myViewHolder.tv_showmore_txt.getText().toString();
                if (showmore_txt.startsWith("展开")) {
                    myViewHolder.recycl_recall.setVisibility(View.VISIBLE);
                    myViewHolder.tv_showmore_txt.setText(SHOWMORE_TEXT_CLOSE);
                    myViewHolder.view_bottomline.setVisibility(View.VISIBLE);

//                    判断是否加载过，为null 或者个数与总数不一致，进行加载
                    if (onLoadMoreListener != null
                            && (myViewHolder.reCommentAdapter.mDataList == null
                            || myViewHolder.reCommentAdapter.mDataList != null
                            && myViewHolder.reCommentAdapter.mDataList.size() != myViewHolder.reCommentAdapter.getMax())) {
                        // Reached only if a listener exists and the nested list is null or its
                        // size differs from getMax. && binds tighter than ||, so the listener
                        // check guards both cases. E.g. max 5 with 5 loaded skips the fetch and
                        // just shows the list.
                        onLoadMoreListener.loadMore(myViewHolder.tv_showmore_txt, myViewHolder.reCommentAdapter);
                    }

                } else if (showmore_txt.equals(SHOWMORE_TEXT_OPEN)) {
                    // Moves the nested adapter to the next page before asking the listener for the
                    // next batch.
                    myViewHolder.recycl_recall.setVisibility(View.VISIBLE);
                    myViewHolder.view_bottomline.setVisibility(View.VISIBLE);
//                    请求页码加1
                    myViewHolder.reCommentAdapter.setPage(myViewHolder.reCommentAdapter.getPage() + 1);

                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.loadMore(myViewHolder.tv_showmore_txt, myViewHolder.reCommentAdapter);
                    }

                } else if (showmore_txt.equals(SHOWMORE_TEXT_CLOSE)) {
                    myViewHolder.recycl_recall.setVisibility(View.GONE);
                    // Collapsing shows the nested adapter's current item count, not the reply
                    // total, e.g. 3 loaded of 5 gives 3 in the brackets.
                    myViewHolder.tv_showmore_txt.setText("展开(" + myViewHolder.reCommentAdapter.getItemCount() + "条)回复");
                    myViewHolder.view_bottomline.setVisibility(View.GONE);
                }
            }
        });


        myViewHolder.rel_contains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the position captured at bind time so subscribers to the bus key can find
                // the row; postValue delivers on the main thread.
                item.setPosition(position);
                LiveDataBus.get().with("dynamicreplykey", CommentModule.class).postValue(item);
            }
        });
    }

    /**
     * Built once per recycled view: the nested RecyclerView gets its layout manager, fall-down
     * animation and its own ReCommentAdapter here. The nested adapter and its loaded replies
     * therefore stay with the holder across rebinds.
     */
    class MyViewHolder extends BaseViewHolder {
        GeneralRoundFrameLayout gen_head;
        ImageView image_head;
        RelativeLayout rel_contains;
        LinearLayout lin_look_more;
        TextView tv_showmore_txt, tv_time, tv_content, tv_name;
        ReCommentAdapter reCommentAdapter;
        RecyclerView recycl_recall;
        View view_bottomline;

        public MyViewHolder(View view) {
            super(view);

            gen_head = view.findViewById(R.id.gen_head);
            image_head = view.findViewById(R.id.image_head);
            view_bottomline = view.findViewById(R.id.view_bottomline);
            rel_contains = view.findViewById(R.id.rel_contains);
            tv_name = view.findViewById(R.id.tv_name);
            lin_look_more = view.findViewById(R.id.lin_look_more);
            tv_showmore_txt = view.findViewById(R.id.tv_showmore_txt);
            tv_time = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
            recycl_recall = view.findViewById(R.id.recycl_recall);
            recycl_recall.setLayoutManager(new LinearLayoutManager(tv_content.getContext()));
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                    tv_time.getContext(), R.anim.layout_animation_fall_down
            );

            recycl_recall.setLayoutAnimation(controller);

            reCommentAdapter = new ReCommentAdapter();
            recycl_recall.setAdapter(reCommentAdapter);

            setDelegateViewOnClick(view);
            setDelegatedViewClickListener((clickedView, viewHolder, position) -> {
                // Passes on only clicks on the item root itself, with the item at the reported
                // position.
                if (viewHolder.itemView == clickedView && CommentAdapter.this.mOnItemClickListener != null) {
                    CommentAdapter.this.mOnItemClickListener.onItemClick(CommentAdapter.this.getItem(position), position);
                }
            });
        }
    }


    /**
     * Called to fetch replies; the implementation gets the label to update and the nested adapter
     * to fill.
     */
    public interface OnLoadMoreListener {
        void loadMore(TextView tv_showmore_txt, ReCommentAdapter adapter);

    }


    /**
     * Reloads the fall-down animation on the given list, marks one position changed and schedules
     * the animation for the next layout. The list must already have an adapter.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView, int position) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);

        recyclerView.getAdapter().notifyItemChanged(position);
        recyclerView.scheduleLayoutAnimation();
    }


    /**
     * The click handler compares these exact label texts with equals; the collapsed label is
     * matched by prefix instead.
     */
    public static final String SHOWMORE_TEXT_OPEN = "展开更多回复";
    public static final String SHOWMORE_TEXT_CLOSE = "收起回复";
}
