/*
 * Tag-picking screen with three lists: chosen tags, a type-0 list and a type-1 list, each shown in
 * a wrapping flexbox RecyclerView. setShow builds the adapters, wires the click handlers, asks
 * UserModifyTagsActivityPresenter for the three lists, and marks list entries that already appear
 * in the chosen list; the get callbacks fill the lists. Tapping a type-0 or type-1 tag toggles it
 * in and out of list_selected, capped at maxSelect, and tapping a chosen tag removes it and clears
 * its mark. The done button joins the chosen texts with commas and sends them through
 * UserModifyActivityPresenter; updataSuccess closes the screen after code 0.
 */
package com.fentenor.qingzhu.user.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.adapter.TagAdapter;
import com.fentenor.qingzhu.user.module.TagMoudle;
import com.fentenor.qingzhu.user.presenter.IUserModifyActivityContract;
import com.fentenor.qingzhu.user.presenter.IUserModifyTagActivityContract;
import com.fentenor.qingzhu.user.presenter.UserModifyActivityPresenter;
import com.fentenor.qingzhu.user.presenter.UserModifyTagsActivityPresenter;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.view.Toasts;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.activity_modify_tag)
public class UserModifyTagsActivity extends BaseActivityFullScreen implements IUserModifyTagActivityContract.Iview, IUserModifyActivityContract.Iview {

    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_select_num)
    TextView tv_select_num;

    @BindView(R.id.recyl_selected)
    RecyclerView recyl_selected;
    @BindView(R.id.recyl_xingqu)
    RecyclerView recyl_xingqu;
    @BindView(R.id.recyl_xingge)
    RecyclerView recyl_xingge;


    /**
     * Loads the chosen, type-0 and type-1 lists; results arrive in getTageListSelected,
     * getTageXingquSelected and getTageXingeSelected.
     */
    UserModifyTagsActivityPresenter userModifyTagsActivityPresenter = new UserModifyTagsActivityPresenter(this);


    TagAdapter tagAdapter_selected;
    TagAdapter tagAdapter_xingqu;
    TagAdapter tagAdapter_xingge;

    /**
     * Sends the label update; its reply comes back in updataSuccess.
     */
    UserModifyActivityPresenter userModifyActivityPresenter =  new UserModifyActivityPresenter(this);



    /**
     * Tags chosen so far; entries are matched to the other two lists by id, and their type field
     * (0 or 1) says which list to look in.
     */
    List<TagMoudle> list_selected = new ArrayList<>();
    /**
     * Type-0 tags; isselect on each entry marks whether it is currently chosen.
     */
    List<TagMoudle> list_xinagqu = new ArrayList<>();
    List<TagMoudle> list_xingge = new ArrayList<>();

    /**
     * Cap on list_selected; a tap that would pass it is undone.
     */
    int maxSelect = 15;

    /**
     * Built once when the object is created, so a later change to maxSelect does not change this
     * message.
     */
    String ovelinShow = "最多选择" + maxSelect + "个";

    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    @Override
    public void afterBindView() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title.setText("标签");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("完成");


        setShow();
        setclickListener();
    }


    /**
     * Joins the texts of the chosen adapter's items with commas and no trailing comma, e.g. texts
     * a, b, c give "a,b,c"; an empty list gives a single space, not an empty string.
     */
    private String getSelectTags(){
        String result = "";
        if (tagAdapter_selected.mDataList.size() == 0) return " ";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < tagAdapter_selected.mDataList.size(); i++) {
            if (i != (tagAdapter_selected.mDataList.size() - 1)){
                stringBuilder.append(tagAdapter_selected.mDataList.get(i).text + ",");
            }else {
                stringBuilder.append(tagAdapter_selected.mDataList.get(i).text);
            }
        }

        result =  stringBuilder.toString();

        return result;
    }

    void setShow() {
        // Adapters are created before the listeners and the presenter calls below, which all use
        // them.
        tagAdapter_selected = setTagRecycl(recyl_selected);
        tagAdapter_xingqu = setTagRecycl(recyl_xingqu);
        tagAdapter_xingge = setTagRecycl(recyl_xingge);


        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent without a loading indicator; the screen stays open unless updataSuccess
                // gets code 0.
                String tags = getSelectTags();
                userModifyActivityPresenter.updateUserInfo("lable",tags,Constant.baseData.getUserid());
            }
        });

        tagAdapter_selected.setOnItemClickListener(new OnItemClickListener<TagMoudle>() {
            @Override
            public void onItemClick(TagMoudle module, int position) {
                // position is the index in list_selected, and deleteBy removes that index.
                deleteBy(module.id,module.type,position);
            }
        });

        tagAdapter_xingqu.setOnItemClickListener(new OnItemClickListener<TagMoudle>() {
            @Override
            public void onItemClick(TagMoudle module, int position) {
                // The flag is flipped first, so the branches read the new state: false means the
                // tag was chosen and is now being removed, true means a new choice that must pass
                // the cap.
                module.isselect = !module.isselect;
                if (!module.isselect){
                    int pos = -1;

                    // The list entry at the clicked position is cleared too, and the adapter is
                    // reloaded from the list.
                    TagMoudle tagMoudle = list_xinagqu.get(position);
                    tagMoudle.isselect = false;
                    tagAdapter_xingqu.setData(list_xinagqu);
                    tagAdapter_xingqu.notifyDataSetChangedOnIdle();


                    // The chosen entry is found by id, not by reference, since list_selected can
                    // hold objects from a separate request; the first match is removed, and with
                    // no match nothing is.
                    for (int i = 0; i < list_selected.size(); i++) {
                        if (list_selected.get(i).id == module.id){
                            pos = i;
                            break;
                        }
                    }
                    if (pos != -1){
                        list_selected.remove(pos);
                        tagAdapter_selected.setData(list_selected);
                        tagAdapter_selected.notifyDataSetChangedOnIdle();
                    }
                }else if (list_selected.size() >= maxSelect){
                    module.isselect = false;
                    Toasts.show(ovelinShow);
                }else{
                    list_xinagqu.get(position).isselect = true;
                    tagAdapter_xingqu.setData(list_xinagqu);
                    tagAdapter_xingqu.notifyDataSetChangedOnIdle();


                    // The clicked object itself is added, so a later lookup by id finds it.
                    list_selected.add(module);
                    tagAdapter_selected.setData(list_selected);
                    tagAdapter_selected.notifyDataSetChangedOnIdle();
                }
                // Runs on every branch, including the refused one.
                tv_select_num.setText(String.valueOf(list_selected.size()));
            }
        });
        tagAdapter_xingge.setOnItemClickListener(new OnItemClickListener<TagMoudle>() {
            @Override
            public void onItemClick(TagMoudle module, int position) {
                // Same toggle, cap and id lookup as the type-0 handler, applied to list_xingge.
                module.isselect = !module.isselect;
                if (!module.isselect){
                    int pos = -1;

                    TagMoudle tagMoudle = list_xingge.get(position);
                    tagMoudle.isselect = false;
                    tagAdapter_xingge.setData(list_xingge);
                    tagAdapter_xingge.notifyDataSetChangedOnIdle();


                    for (int i = 0; i < list_selected.size(); i++) {
                        if (list_selected.get(i).id == module.id){
                            pos = i;
                            break;
                        }
                    }
                    if (pos != -1){
                        list_selected.remove(pos);
                        tagAdapter_selected.setData(list_selected);
                        tagAdapter_selected.notifyDataSetChangedOnIdle();
                    }
                }else if (list_selected.size() >= maxSelect){
                    module.isselect = false;
                    Toasts.show(ovelinShow);
                }else{
                    list_xingge.get(position).isselect = true;
                    tagAdapter_xingge.setData(list_xingge);
                    tagAdapter_xingge.notifyDataSetChangedOnIdle();


                    list_selected.add(module);
                    tagAdapter_selected.setData(list_selected);
                    tagAdapter_selected.notifyDataSetChangedOnIdle();
                }
                tv_select_num.setText(String.valueOf(list_selected.size()));
            }
        });

        // Each request fills its list through the matching callback.
        userModifyTagsActivityPresenter.getTageListSelected();
        userModifyTagsActivityPresenter.getTageXingeSelected();
        userModifyTagsActivityPresenter.getTageXingquSelected();

        // setSave works on whatever the three lists hold when it runs.
        setSave();
    }


    /**
     * For each chosen entry, finds the entry with the same id in the list its type names and sets
     * isselect. For example, a chosen tag with id 7 and type 0 that sits at index 2 of
     * list_xinagqu marks that index. Types other than 0 and 1, and ids with no match, are skipped.
     */
    private void setSave(){
        tv_select_num.setText(String.valueOf(list_selected.size()));
        for (int i = 0; i < list_selected.size(); i++) {
            int type = list_selected.get(i).type;
            if (type == 0){
                int pos = -1;
                for (int j = 0; j < list_xinagqu.size(); j++) {
                    if (list_xinagqu.get(j).id == list_selected.get(i).id){
                        pos = j;
                        break;
                    }
                }
                if (pos != -1){
                    list_xinagqu.get(pos).isselect = true;
                    tagAdapter_xingqu.setData(list_xinagqu);
                }
            }else if (type == 1){
                int pos = -1;
                for (int j = 0; j < list_xingge.size(); j++) {
                    if (list_xingge.get(j).id == list_selected.get(i).id){
                        pos = j;
                        break;
                    }
                }
                if (pos != -1){
                    list_xingge.get(pos).isselect = true;
                    tagAdapter_xingge.setData(list_xingge);
                }
            }


        }
    }

    /**
     * Clears isselect on the entry with this id in the list that type names, if one exists, then
     * removes index position from list_selected whether or not a match was found.
     */
    private void deleteBy(int id,int type,int position){
        if (type == 0){
            int pos = -1;
            for (int i = 0; i < list_xinagqu.size(); i++) {
                if (list_xinagqu.get(i).id == id){
                    pos = i;
                    break;
                }
            }
            if (pos != -1){
                list_xinagqu.get(pos).isselect = false;
                tagAdapter_xingqu.setData(list_xinagqu);
                tagAdapter_xingqu.notifyDataSetChangedOnIdle();
            }

        }else if (type == 1){
            int pos = -1;

            for (int i = 0; i < list_xingge.size(); i++) {
                if (list_xingge.get(i).id == id){
                    pos = i;
                    break;
                }
            }
            if (pos != -1){
                list_xingge.get(pos).isselect = false;
                tagAdapter_xingge.setData(list_xingge);
                tagAdapter_xingge.notifyDataSetChangedOnIdle();
            }

        }





        list_selected.remove(position);
        tagAdapter_selected.setData(list_selected);
        tagAdapter_selected.notifyDataSetChangedOnIdle();

        tv_select_num.setText(String.valueOf(list_selected.size()));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage mainInfo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setclickListener() {

    }


    @Override
    public void updataSuccess(int code) {
        // Only code 0 gives the message and the delayed finish; any other code leaves the screen
        // as it is.
        if (code == 0){
            Toasts.show("修改成功");
            // new Handler() binds to the calling thread's looper; finish runs 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    @Override
    public void getTageListSelected(List<TagMoudle> data) {
        // addAll appends, so a repeated callback adds the entries again; the adapter gets the
        // received list itself.
        list_selected.addAll(data);
        tagAdapter_selected.setData(data);
    }

    @Override
    public void getTageXingquSelected(List<TagMoudle> data) {
        list_xinagqu.addAll(data);
        tagAdapter_xingqu.setData(data);
    }

    @Override
    public void getTageXingeSelected(List<TagMoudle> data) {
        list_xingge.addAll(data);
        tagAdapter_xingge.setData(data);
    }

    /**
     * Shared setup for the three tag lists: a fresh flexbox manager and a new TagAdapter for each
     * RecyclerView.
     */
    TagAdapter setTagRecycl(RecyclerView recy) {
        recy.setLayoutManager(getFlexManager());
        TagAdapter tagAdapter = new TagAdapter(5);
        recy.setAdapter(tagAdapter);
        return tagAdapter;
    }

    private FlexboxLayoutManager getFlexManager() {
        // A new manager is made on each call, since a RecyclerView layout manager can belong to
        // only one RecyclerView.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        // 设置主轴排列方式
        manager.setFlexDirection(FlexDirection.ROW);
        // 设置是否换行
        manager.setFlexWrap(FlexWrap.WRAP);
        // 设置所有子 item 的对齐方式
        manager.setAlignItems(AlignItems.STRETCH);
        // 设置 item 在正常情况下按照主轴如何排列
        manager.setJustifyContent(JustifyContent.FLEX_START);
        return manager;
    }


    @Override
    public void getTagList(List<TagMoudle> data) {

    }

    @Override
    public void getUploadToken(BaseData data) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
