/*
 * Shows fixed picture slots two per row, each entry being an image path or the "testlogo"
 * placeholder that marks an empty slot. Tapping an empty slot posts its type and position on a
 * LiveDataBus channel and opens the picker for one image, so a listener can place the result at
 * that index. Deleting writes the placeholder back at the same index, which keeps the slot count
 * and the other slots' indexes unchanged. setNodelete hides the delete control for every slot.
 */
package com.fentenor.qingzhu.user.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.user.module.CheckPicMoudle;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.image.ImageLoader;

public class SelectPicAdapter extends BaseRecyclerViewAdapter<String> {



    /**
     * Copied into every CheckPicMoudle this adapter posts, letting the receiver tell adapters
     * apart.
     */
    private int type;//选择照片的类型

	//是否显示删除按钮
	private boolean showDelete =true;

	public SelectPicAdapter(int type) {
		this.type = type;
	}
	/**
	 * 创建ViewHolder
	 * @return
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new MyViewHolder(inflateItemView(parent, R.layout.item_select_pic));
	}
	/**
	 * 设置不可删除
	 */
	public void setNodelete() {
		showDelete =false;
		// Full refresh so cells already on screen hide their delete control too.
		notifyDataSetChanged();
	}
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		String path =mDataList.get(position);
		// A null entry leaves the holder as last bound, with no visibility or listeners changed.
		if(path==null){
		    return;
        }
        final  MyViewHolder myViewHolder = (MyViewHolder)holder;
		// Applied before the branch, so it affects placeholder and photo slots alike.
		if(showDelete) {
			myViewHolder.rel_del.setVisibility(View.VISIBLE);
		}else{
			myViewHolder.rel_del.setVisibility(View.GONE);
		}
        if(path.equals("testlogo")){
            myViewHolder.rel_showadtlast.setVisibility(View.VISIBLE);
            myViewHolder.rel_mainshow.setVisibility(View.GONE);

            myViewHolder.rel_showadtlast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发出选中照片的类型和位置
                    CheckPicMoudle checkPicMoudle=new CheckPicMoudle();
                    checkPicMoudle.setType(type);
                    //修改对应位置的信息
                    checkPicMoudle.setPosition(position);
                    LiveDataBus.get().with("selectpicforcheckpics", CheckPicMoudle.class).postValue(checkPicMoudle);
                    ImageUtils imageUtils=new ImageUtils();
                    // The picker is limited to one image because each slot holds a single path.
                    imageUtils.useThirdMultiSelectImages((Activity) myViewHolder.rel_showadtlast.getContext(),1);
                }
            });

        }else{
            myViewHolder.rel_showadtlast.setVisibility(View.GONE);
            myViewHolder.rel_mainshow.setVisibility(View.VISIBLE);
            ImageLoader.load( myViewHolder.img_logo,  path);

            myViewHolder.rel_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replacing rather than only removing keeps later entries at their indexes, so
                    // positions already posted for other slots stay valid.
                    mDataList.remove(position);
                    mDataList.add(position,"testlogo");
                    notifyDataSetChangedOnIdle();
                }
            });
        }

	}
	public class MyViewHolder extends BaseViewHolder {

		RelativeLayout rel_contains;
		RelativeLayout rel_mainshow;
        ImageView img_logo;
		RelativeLayout rel_del;
        RelativeLayout rel_showadtlast;
		int num=2;
		int margin=40;
		public MyViewHolder(View itemView) {
			super(itemView);
			rel_contains=itemView.findViewById(R.id.rel_contains);
			rel_mainshow=itemView.findViewById(R.id.rel_mainshow);
            img_logo=itemView.findViewById(R.id.img_logo);
			rel_del=itemView.findViewById(R.id.rel_del);
            rel_showadtlast=itemView.findViewById(R.id.rel_showadtlast);

            //计算占的宽度和高度
            int textSize = SystemUtil.dp2px(itemView.getContext(), margin);
            // padding is 40 dp in pixels; e.g. 1080 px width at 3x density gives 120 and
            // (1080-4*120)/2 = 300 px squares, each taking 540 px with margins on both sides.
            int amountWith=amountWith(textSize,num,(Activity) itemView.getContext());

            RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)rel_contains.getLayoutParams();
            layoutParams.width=amountWith;
            layoutParams.height=amountWith;
            layoutParams.setMargins(textSize,textSize,textSize,textSize);
            rel_contains.setLayoutParams(layoutParams);


			setDelegateViewOnClick(itemView);

			//三,自定义使用
			setDelegatedViewClickListener((view, holder, position) -> {
				if (holder.itemView == view && mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(getItem(position), position);
				}
			});
		}
	}
    //一排num个,两侧和中间各留padding
    public int amountWith(int padding,int num,Activity activity){
        int width = SystemUtil.getWindowWith(activity);

        // With num 2 this is (w-4p)/2, so two items with padding on both sides add up to the full
        // width w.
        int amountWidth=(width-(2+num)*padding)/num;
        return amountWidth;
    }
}
