/*
 * Gathers four photos, two slots in each of two picture grids, and uploads them one by one with an
 * OSS STS token. afterBindView fills both SelectPicAdapter lists with two "testlogo" placeholders.
 * A LiveDataBus value on "selectpicforcheckpics" records the tapped slot in current, and
 * onActivityResult overwrites that slot with the first picked path. Tapping tv_post runs
 * checkSelectPic, which rejects any slot still holding the placeholder and copies the four paths
 * into upLoads. The presenter's token then arrives in getUploadToken, which starts the first
 * upload, and handler chains the rest while postList collects the results in upload order.
 */
package com.fentenor.qingzhu.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.UploadImageUtil;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.adapter.SelectPicAdapter;
import com.fentenor.qingzhu.user.module.CheckPicMoudle;
import com.fentenor.qingzhu.user.presenter.IUploadContract;
import com.fentenor.qingzhu.user.presenter.UploadPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.proxy.ClickProxy;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.activity_check_pics)
public class CheckPicActivity extends BaseActivityFullScreen implements IUploadContract.Iview {
    @BindView(R.id.ic_back)
    ImageView ic_back;
    /**
     * Each adapter's mDataList starts with two entries, slot 0 and slot 1, which checkSelectPic
     * and onActivityResult address by index; onActivityResult removes before inserting so the
     * count stays at two.
     */
    SelectPicAdapter picAdapter_shenfenzheng;
    SelectPicAdapter picAdapter_xueshengzheng;
    @BindView(R.id.recyle_shenfenzheng)
    RecyclerView recyle_shenfenzheng;
    @BindView(R.id.recyle_xueshengzheng)
    RecyclerView recyle_xueshengzheng;
    /**
     * Type codes given to the adapters and compared with current.getType() to decide which grid a
     * picked image goes into.
     */
    public static final int TYPE_SHENFEN = 0;
    public static final int TYPE_XUESHENG = 1;
    /**
     * Slot last reported over the LiveDataBus. It stays set after a pick, so a later picker result
     * without a new tap overwrites the same slot; while it is null, picked images are dropped.
     */
    CheckPicMoudle current;
    @BindView(R.id.tv_post)
    TextView tv_post;
    /**
     * Token from the last getUploadToken call, reused by handler for every upload after the first.
     */
    BaseData tokenData;

    @Override
    public void afterBindView() {
        // Paired with the unregister in onDestroy; refresh is the subscriber method this
        // registration relies on.
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        picAdapter_shenfenzheng = new SelectPicAdapter(TYPE_SHENFEN);
        picAdapter_xueshengzheng = new SelectPicAdapter(TYPE_XUESHENG);
        setRecycle(recyle_shenfenzheng, picAdapter_shenfenzheng);
        setRecycle(recyle_xueshengzheng, picAdapter_xueshengzheng);
        // Two "testlogo" entries per grid mark both slots as empty; checkSelectPic tests for this
        // same string.
        picAdapter_shenfenzheng.setData(defaulstData());
        picAdapter_xueshengzheng.setData(defaulstData());
        setclickListener();
    }

    List<String> defaulstData() {
        List<String> da = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            da.add("testlogo");
        }
        return da;
    }

    private void setRecycle(RecyclerView recyclerView, SelectPicAdapter adapter) {
        recyclerView.setLayoutManager(ViewUtils.getFlexManager(this));
        recyclerView.setAdapter(adapter);
    }

    List<String> upLoads = new ArrayList<>();
    /**
     * Built during field initialization with this activity as its view; its token result comes
     * back through getUploadToken.
     */
    UploadPresenter uploadPresenter = new UploadPresenter(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: {
                    List<LocalMedia> temp = PictureSelector.obtainMultipleResult(data);
                    if (temp != null && temp.size() > 0) {
                        List<String> selectList = new ArrayList<>();
                        for (int i = 0; i < temp.size(); i++) {
                            // A non-null getAndroidQToPath is preferred; otherwise the compressed
                            // path is used.
                            if (temp.get(i).getAndroidQToPath() != null) {
                                selectList.add(temp.get(i).getAndroidQToPath());
                            } else {
                                selectList.add(temp.get(i).getCompressPath());
                            }
                        }
                        // Only the first selected image is used. Example: current with type
                        // TYPE_XUESHENG and position 1 replaces entry 1 of the second grid and
                        // leaves entry 0 as it was.
                        if (current != null) {
                            if (current.getType() == TYPE_SHENFEN) {
                                picAdapter_shenfenzheng.mDataList.remove(current.getPosition());
                                picAdapter_shenfenzheng.mDataList.add(current.getPosition(), selectList.get(0));
                                picAdapter_shenfenzheng.notifyDataSetChangedOnIdle();
                            } else if (current.getType() == TYPE_XUESHENG) {
                                picAdapter_xueshengzheng.mDataList.remove(current.getPosition());
                                picAdapter_xueshengzheng.mDataList.add(current.getPosition(), selectList.get(0));
                                picAdapter_xueshengzheng.notifyDataSetChangedOnIdle();
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Checks slots in a fixed order (first grid 0 then 1, second grid 0 then 1) and stops at the
     * first placeholder with a toast naming that side. On success it rebuilds the upload queue in
     * the same order, so postList ends up in that order too.
     */
    boolean checkSelectPic() {
        if (picAdapter_shenfenzheng.mDataList.get(0).equals("testlogo")) {
            ToastUtils.showLong("请上传身份证正面");
            return false;
        }
        if (picAdapter_shenfenzheng.mDataList.get(1).equals("testlogo")) {
            ToastUtils.showLong("请上传身份证反面");
            return false;
        }
        if (picAdapter_xueshengzheng.mDataList.get(0).equals("testlogo")) {
            ToastUtils.showLong("请上传学生证正面");
            return false;
        }
        if (picAdapter_xueshengzheng.mDataList.get(1).equals("testlogo")) {
            ToastUtils.showLong("请上传学生证反面");
            return false;
        }
        // Both lists are cleared so another tap on post starts from an empty queue and result list
        // instead of appending to the previous run.
        upLoads.clear();
        postList.clear();
        upLoads.add(picAdapter_shenfenzheng.mDataList.get(0));
        upLoads.add(picAdapter_shenfenzheng.mDataList.get(1));
        upLoads.add(picAdapter_xueshengzheng.mDataList.get(0));
        upLoads.add(picAdapter_xueshengzheng.mDataList.get(1));
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setclickListener() {
        // Null values are ignored, so current keeps the slot it had before.
        LiveDataBus.get().with("selectpicforcheckpics",CheckPicMoudle.class).observe(this, new Observer<CheckPicMoudle>() {
            @Override
            public void onChanged(CheckPicMoudle checkPicMoudle) {
                if (checkPicMoudle != null) {
                    current = checkPicMoudle;
                }
            }
        });
        tv_post.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postImage();
            }
        }));
    }

    /**
     * The loading indicator shown here is hidden by handler after the last upload or on a failure.
     */
    void postImage() {
        if (checkSelectPic()) {
            showLoading();
            uploadPresenter.getOssStsToken();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage eventMessage) {
    }

    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    @Override
    public void getUploadToken(BaseData baseData) {
        if (baseData != null) {
            tokenData = baseData;
            // Only the head of upLoads is started here; handler advances the queue after each
            // result.
            if (upLoads != null && upLoads.size() > 0) {
                UploadImageUtil.uploadOss(baseData, CheckPicActivity.this, upLoads.get(0), handler);
            }
        }
    }

    /**
     * Collects msg.obj text of each finished upload, in queue order; checkSelectPic clears it
     * before each run.
     */
    List<String> postList = new ArrayList<>();
    /**
     * Uploads run one at a time. Each message with what == 90 appends the returned value to
     * postList, drops the head of upLoads and starts the next file with the same token. After the
     * fourth file, the loading indicator is dismissed. A failed upload (what == 91) dismisses it
     * with a toast. Other messages are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 90) {
                postList.add(msg.obj.toString());
                upLoads.remove(0);
                if (upLoads.size() > 0) {
                    UploadImageUtil.uploadOss(tokenData, CheckPicActivity.this, upLoads.get(0), handler);
                } else {
                    dismissLoading();
                    //显示提交后的结果
                    ToastUtils.showLong("最后一条数据:" + postList.get(0));
                }
            } else if (msg.what == 91) {
                dismissLoading();
                ToastUtils.showLong(Constant.UPLOAD_FAIL);
            }
        }
    };

    /**
     * Supplies the activity itself as the Context for callers of this view.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
