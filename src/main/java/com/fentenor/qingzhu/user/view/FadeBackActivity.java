/*
 * Feedback screen: the user picks a category, writes text and may attach pictures, and the report
 * is handed over as a JubaoModule on the LiveDataBus key "apirequestfadback". Tapping tv_post runs
 * checkInput, which builds jubao and copies the picture list into upLoads. Without real pictures
 * the report is posted at once with an empty filePath; otherwise the presenter fetches an OSS
 * token, and getUploadToken plus handler upload the images in order before posting. The reply
 * arrives on "apirequestfadbacksuccess", which hides the loading indicator, shows its message and,
 * for status 0, closes the screen after 500 ms.
 */
package com.fentenor.qingzhu.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.tool.UploadImageUtil;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.adapter.JubaoPicsAdapter;
import com.fentenor.qingzhu.user.adapter.SelectFadeBackTypesAdapter;
import com.fentenor.qingzhu.user.module.JubaoModule;
import com.fentenor.qingzhu.user.presenter.IUploadContract;
import com.fentenor.qingzhu.user.presenter.UploadPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalvino.utils.annotation.LayoutInject;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.activity_fade_back)
public class FadeBackActivity extends BaseActivityFullScreen implements IUploadContract.Iview {
    @BindView(R.id.ic_back)
    ImageView ic_back;
    SelectFadeBackTypesAdapter selectFadeBackTypesAdapter;
    @BindView(R.id.recyle_type)
    RecyclerView recyle_type;
    @BindView(R.id.recyle_pics)
    RecyclerView recyle_pics;
    JubaoPicsAdapter jubaoPicsAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.tv_show_input_num)
    TextView tv_show_input_num;
    /**
     * Built at field initialization with this activity as its view; the token comes back through
     * getUploadToken.
     */
    UploadPresenter uploadPresenter = new UploadPresenter(this);

    @Override
    public void afterBindView() {
        tv_title.setText("意见反馈");
        selectFadeBackTypesAdapter = new SelectFadeBackTypesAdapter();
        setRecycle(recyle_type, selectFadeBackTypesAdapter);
        selectFadeBackTypesAdapter.setData(gendata());
        List<String> select = new ArrayList<>();
        // A single "testlogo" entry stands for an empty picture list; the post listener,
        // getUploadToken and handler all test for this string.
        select.add("testlogo");
        jubaoPicsAdapter = initPhotoarecyle(this, recyle_pics);
        jubaoPicsAdapter.setData(select);
        listener();
    }

    private void listener() {
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, while checkInput works on the trimmed text.
                tv_show_input_num.setText(String.valueOf(s.toString().length()));
            }
        });
        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    showLoading();

                    // Only the first entry decides: if it is the placeholder nothing is uploaded.
                    // showLoading has already run on both paths; the success observer or handler
                    // hides it.
                    if (jubaoPicsAdapter != null && jubaoPicsAdapter.mDataList.size() >= 1 && !jubaoPicsAdapter.mDataList.get(0).equals("testlogo")) {
                        uploadPresenter.getOssStsToken();
                    }else {
                        // Replaces the value checkInput took from the adapter, so the request
                        // carries no file names.
                        jubao.filePath = "";
                        LiveDataBus.get().with("apirequestfadback", JubaoModule.class).postValue(jubao);
                    }
                }
            }
        });
        LiveDataBus.get().with("apirequestfadbacksuccess", DataModule.class).observe(this, new Observer<DataModule>() {
            @Override
            public void onChanged(DataModule dataModule) {
                if (dataModule != null) {
                    dismissLoading();
                    if (dataModule.getMessage() != null) {
                        ToastUtils.showLong(dataModule.getMessage());
                    }
                    // Loading is hidden for any status, but only status 0 finishes the activity,
                    // 500 ms later; other statuses leave the screen open to post again.
                    if (dataModule.getStatus() == 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    JubaoModule jubao;

    /**
     * Rejects text that is empty after trimming. Otherwise it builds a fresh jubao on every tap
     * and resets upLoadImages, so a retry after a failed upload keeps no names from the earlier
     * attempt.
     */
    private boolean checkInput() {
        if (edit_content.getText().toString().trim().length() == 0) {
            ToastUtils.showLong("请详情描述问题");
            return false;
        }
        jubao = new JubaoModule();
        jubao.reportType = selectFadeBackTypesAdapter.getSeletText();
        jubao.reportInfo = edit_content.getText().toString().trim();
        if (jubaoPicsAdapter != null) {
            String pics = jubaoPicsAdapter.getPics();
            // Provisional value; before the request is posted it is replaced either by "" or by
            // the uploaded names.
            jubao.filePath = pics;
            // the upload queue is consumed, so it must not be the adapter's own list
            upLoads = new ArrayList<>(jubaoPicsAdapter.mDataList);
        }
        upLoadImages = "";

        return true;
    }

    /**
     * Upload queue; null until the first successful checkInput.
     */
    List<String> upLoads;

    private JubaoPicsAdapter initPhotoarecyle(Activity context, RecyclerView recyle_pics) {
        recyle_pics.setLayoutManager(ViewUtils.getFlexManager(context));
        JubaoPicsAdapter jubaoPicsAdapter = new JubaoPicsAdapter(10, context);
        // onRequestPermissionsResult derives how many more images the picker may return from this
        // max.
        jubaoPicsAdapter.max = 4;
        recyle_pics.setAdapter(jubaoPicsAdapter);
        return jubaoPicsAdapter;
    }

    /**
     * Category labels for the type list; the selected text becomes jubao.reportType.
     */
    private List<String> gendata() {
        List<String> da = new ArrayList<>();
        da.add("意见反馈");
        da.add("功能询问");
        da.add("产品需求");
        da.add("产品BUG");
        da.add("性能问题");
        da.add("聊天功能");
        return da;
    }

    void setRecycle(RecyclerView recyclerView, SelectFadeBackTypesAdapter adapter) {
        recyclerView.setLayoutManager(ViewUtils.getFlexManager(this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the picker only when every requested permission was granted, by counting grants
        // and comparing the count with permissions_uploadImages.length. The allowance is (max + 1)
        // - list size; with max 4 and a list holding one entry, (4 + 1) - 1 = 4 images may be
        // chosen.
        if (requestCode == 207) {
            int isOK = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isOK++;
                }
            }
            if (isOK == permissions_uploadImages.length) {
                ImageUtils.getInstance().useThirdMultiSelectImages(mContext, (jubaoPicsAdapter.max + 1) - jubaoPicsAdapter.mDataList.size());
            }
        }
    }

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
                            // A non-null getAndroidQToPath is preferred, else the compressed path;
                            // all chosen paths go to addMyList.
                            if (temp.get(i).getAndroidQToPath() != null) {
                                selectList.add(temp.get(i).getAndroidQToPath());
                            } else {
                                selectList.add(temp.get(i).getCompressPath());
                            }
                        }
                        jubaoPicsAdapter.addMyList(selectList);
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    BaseData tokenData;

    @Override
    public void getUploadToken(BaseData baseData) {
        if (baseData != null) {
            tokenData = baseData;
            // Starts the first upload only when the queue head is a real picture; handler reuses
            // tokenData for the rest.
            if (upLoads != null && upLoads.size() > 0 && !upLoads.get(0).equals("testlogo")) {
                UploadImageUtil.uploadOss(baseData, FadeBackActivity.this, upLoads.get(0), handler);
            }
        }
    }

    String upLoadImages = "";
    /**
     * Each message with what == 90 appends "name;" and drops the queue head. The chain continues
     * until the queue is empty or the next entry is the placeholder. The trailing ";" is then cut,
     * so "a;b;" becomes "a;b", and the request is posted. A failed upload (what == 91) ends the
     * wait with a toast, and posting again starts over.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 90) {
                upLoadImages += (msg.obj.toString() + ";");
                upLoads.remove(0);
                if (upLoads.size() > 0 && !upLoads.get(0).equals("testlogo")) {
                    UploadImageUtil.uploadOss(tokenData, mContext, upLoads.get(0), handler);
                } else {
                    // This string is not empty here, since this branch runs right after an append.
                    upLoadImages = upLoadImages.substring(0,upLoadImages.length() - 1);
                    String pics = upLoadImages;
                    dismissLoading();
                    jubao.filePath = pics;
                    LiveDataBus.get().with("apirequestfadback",JubaoModule.class).postValue(jubao);
                }
            } else if (msg.what == 91) {
                dismissLoading();
                ToastUtils.showLong(Constant.UPLOAD_FAIL);
            }
        }
    };

    @Override
    public Context getContext() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage eventMessage) {
    }
}
