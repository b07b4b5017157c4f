/*
 * Lets the user upload the front and back photos of an identity document, shown as two slots. The
 * slots start as "testlogo" placeholders. The argument "intentdataint" picks the identity type,
 * and a value of 1 is sent to the presenter as type 2. The presenter's getUserIndentityInfo reply
 * fills the slots with stored images and sets the button by review state. upDateByChckModuel swaps
 * one slot for a new URL. The submit button checks both slots and posts "front;back;type" on the
 * LiveDataBus key "selectpostpicforurl".
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.adapter.SelectPicAdapter;
import com.fentenor.qingzhu.user.module.CheckPicMoudle;
import com.fentenor.qingzhu.user.presenter.CheckPic2Presenter;
import com.fentenor.qingzhu.user.presenter.ICheckPick2Contract;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.fragment_checkpic)
public class CheckPicFragment extends BaseFragment implements ICheckPick2Contract.Iview {

    @BindView(R.id.recycle)
    RecyclerView recycleView;

    @BindView(R.id.tv_post_pics)
    public TextView tv_post_pics;


    SelectPicAdapter picAdapter;


    /**
     * Holds the raw argument until afterBindView remaps 1 to 2. After that it is the identity type
     * used for queries and submission.
     */
    int postition;


    /**
     * Created at field initialization with this fragment as its view, so replies call back into
     * getUserIndentityInfo here.
     */
    CheckPic2Presenter checkPic2Presenter = new CheckPic2Presenter(this);

    /**
     * Delegates to the adapter. picAdapter must already exist, so this needs afterBindView to have
     * run.
     */
    public void setNodelete() {
        picAdapter.setNodelete();
    }

    @Override
    public void afterBindView() {
        // getArguments must be non-null, and a missing key gives 0. setdata runs before the remap,
        // so for an argument of 1 the adapter is built with 1 while the query and submission use
        // 2.
        postition = getArguments().getInt("intentdataint", 0);
        setdata();
        if (postition == 1) {
            // position 1 is requested as identity type 2
            postition = 2;
        }
        // Constant.baseData must already hold the logged-in user, or this throws.
        checkPic2Presenter.getUserIndentityInfo(Constant.baseData.getUserid(), postition);
        setclick();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void setclick() {
        tv_post_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkSelect()) {
                    // For slots "a.jpg" and "b.jpg" with type 2, the posted value is
                    // "a.jpg;b.jpg;2".
                    LiveDataBus.get().with("selectpostpicforurl", String.class).postValue(picAdapter.mDataList.get(0) + ";" + picAdapter.mDataList.get(1) + ";" + postition);
                }
            }
        });
    }

    /**
     * Returns true only when there are exactly two slots and neither still holds the "testlogo"
     * placeholder. Each failure shows a toast naming the front, the back, or both. A null slot is
     * not treated as a placeholder.
     */
    boolean checkSelect() {
        if (picAdapter == null || picAdapter.mDataList ==null ||picAdapter.mDataList.size() == 0) {
            ToastUtils.showLong("请上传照片正面和反面");
            return false;
        } else if (picAdapter.mDataList.size() != 2) {
            ToastUtils.showLong("请上传照片正面和反面");
            return false;
        } else if (picAdapter.mDataList.get(0) != null && picAdapter.mDataList.get(0).equals("testlogo")) {
            ToastUtils.showLong("请上传照片正面");
            return false;
        } else if (picAdapter.mDataList.get(1) != null && picAdapter.mDataList.get(1).equals("testlogo")) {
            ToastUtils.showLong("请上传照片反面");
            return false;
        }
        return true;
    }


    private void setdata() {
        picAdapter = new SelectPicAdapter(postition);
        setRecycle(recycleView, picAdapter);
        picAdapter.setData(defaulstData());

    }


    private void setRecycle(RecyclerView one, SelectPicAdapter adapter) {
        one.setLayoutManager(ViewUtils.getFlexManager(mContext));
        one.setAdapter(adapter);
    }


    /**
     * Two placeholder entries give the adapter its fixed size of two, so checkSelect fails until
     * both are replaced.
     */
    List<String> defaulstData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            list.add("testlogo");
        }
        return list;
    }


    /**
     * Removes and re-inserts at the same index, so the list keeps its length. The position must be
     * a valid slot index, or remove throws.
     */
    public void upDateByChckModuel(CheckPicMoudle chckModuel) {
        picAdapter.mDataList.remove(chckModuel.getPosition());
        picAdapter.mDataList.add(chckModuel.getPosition(), chckModuel.getUrl());
        picAdapter.notifyDataSetChangedOnIdle();
    }

    @Override
    public void getUserIndentityInfo(CheckPicMoudle moudle) {
        if (moudle != null) {
            int state = moudle.getState();
            // Records for another identity type are ignored, and the placeholders stay.
            if (moudle.getIdentityType() == postition) {
                picAdapter.mDataList.clear();
                picAdapter.mDataList.add(moudle.getFrontImage());
                picAdapter.mDataList.add(moudle.getBackImage());
                picAdapter.notifyDataSetChangedOnIdle();
                // State 0 leaves the button as it was. States 1 (in review) and 3 (approved) lock
                // the photos and disable submit. State 2 (rejected) keeps submit enabled so the
                // user can resubmit. Any other value changes nothing.
                if (state == 0) {
                } else if (state == 1) {
                    tv_post_pics.setText("审核中");
                    picAdapter.setNodelete();
                    tv_post_pics.setEnabled(false);
                } else if (state == 2) {
                    tv_post_pics.setText("审核未通过");
                    tv_post_pics.setEnabled(true);
                } else if (state == 3) {
                    tv_post_pics.setText("审核通过");
                    picAdapter.setNodelete();
                    tv_post_pics.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void applyUserIdentityAuthSuccss(int postition, String requestMsg, int code) {

    }
}
