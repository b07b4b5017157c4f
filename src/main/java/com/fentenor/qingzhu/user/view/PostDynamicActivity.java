/*
 * Lets the user write a post with text plus either pictures or one .mp4 video, uploads any media
 * one file at a time, then submits the post. Picked or photographed pictures arrive through the
 * "jubaoselectpics" LiveDataBus key, are appended to the grid adapter, and are mirrored into the
 * upLoads queue. A selected video hides the grid and switches to a single video frame. The send
 * button checks input, then either posts at once or asks UploadPresenter for a token;
 * getUploadToken starts the first upload and the handler chains the rest before calling
 * PostDynamicActvityPresenter.postDynamic. The queue, the joined result string and the "testlogo"
 * placeholder entry are shared by all these steps.
 */
package com.fentenor.qingzhu.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.tool.SelectPicsAdapter;
import com.fentenor.qingzhu.tool.UploadImageUtil;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.presenter.IPostDynamicActivityContract;
import com.fentenor.qingzhu.user.presenter.IUploadContract;
import com.fentenor.qingzhu.user.presenter.PostDynamicActvityPresenter;
import com.fentenor.qingzhu.user.presenter.UploadPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.proxy.ClickProxy;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@LayoutInject(getLayout = R.layout.activity_post_dynamic)
public class PostDynamicActivity extends BaseActivityFullScreen implements IUploadContract.Iview , IPostDynamicActivityContract.Iview{

    @BindView(R.id.ic_back)
    ImageView ic_back;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.edt_other_reason)
    EditText edt_other_reason;

    @BindView(R.id.tv_num_show)
    TextView tv_num_show;

    @BindView(R.id.recyle_contents)
    RecyclerView recyle_contents;

    @BindView(R.id.img_select_pic)
    ImageView img_select_pic;

    @BindView(R.id.gen_video)
    GeneralRoundFrameLayout gen_video;

    @BindView(R.id.img_select_video)
    ImageView img_select_video;

    @BindView(R.id.image_showvidopic)
    ImageView image_showvidopic;

    @BindView(R.id.img_video_tag)
    ImageView img_video_tag;

    @BindView(R.id.rel_del)
    RelativeLayout rel_del;

    @BindView(R.id.nsv_contains)
    NestedScrollView nsv_contains;

    /**
     * Backs the picture grid; its mDataList holds chosen paths plus the "testlogo" placeholder
     * entry, which every upload step skips.
     */
    SelectPicsAdapter jubaoPicsAdapter;
    List<String> videolist;
    /**
     * Camera output file from ImageUtils.takePhoto, read back when the 129 result arrives.
     */
    File takePhone;
    /**
     * Path of the chosen .mp4; it is only queued while gen_video is visible, so hiding that frame
     * is enough to leave it out.
     */
    String videoUrl;

    PostDynamicActvityPresenter postDynamicActvityPresenter = new PostDynamicActvityPresenter(this);
    UploadPresenter uploadPresenter = new UploadPresenter(this);
    /**
     * Token from getUploadToken, reused by the handler for every later file in the chain.
     */
    BaseData tokenData;

    /**
     * Queue of local paths still to upload; the handler removes the head after each finished
     * upload.
     */
    List<String> upLoads = new ArrayList<>();
    /**
     * Collects uploaded results as "a;b;" and loses its last ';' before posting.
     */
    String upLoadImages = "";

    /**
     * Makes the video frame a square one third of the screen after four 10dp gaps, and sizes the
     * delete button and video tag to a quarter of that. For example, 1080 px wide with 10dp = 30
     * px gives (1080 - 120) / 3 = 320 px, and 80 px for the button and tag. The grid's top margin
     * is the screen height less 430dp and one cell, e.g. 2340 - 1290 - 320 = 730 px.
     */
    private void reSizeVideoContains(){
        screenWith = SystemUtil.getWindowWith(mContext);
        screenHeight = SystemUtil.getWindowHeight(mContext);
        int offferWith = SystemUtil.dp2px(mContext,10);
        int finalWidth = (screenWith - offferWith * 4)/3;
        LinearLayout.LayoutParams v_pa = (LinearLayout.LayoutParams) gen_video.getLayoutParams();
        LinearLayout.LayoutParams v_pa2 = (LinearLayout.LayoutParams) recyle_contents.getLayoutParams();
        FrameLayout.LayoutParams v_pa3 = (FrameLayout.LayoutParams) rel_del.getLayoutParams();
        v_pa.width = finalWidth;
        v_pa.height = finalWidth;
        gen_video.setLayoutParams(v_pa);

        int delWith = finalWidth / 4;
        v_pa3.width = delWith;
        v_pa3.height = delWith;
        rel_del.setLayoutParams(v_pa3);

        ViewGroup.LayoutParams v = img_video_tag.getLayoutParams();
        v.width = delWith;
        v.height = delWith;
        img_video_tag.setLayoutParams(v);

        v_pa2.setMargins(0,screenHeight - SystemUtil.dp2px(mContext,430) - finalWidth,0,0);
        recyle_contents.setLayoutParams(v_pa2);
    }

    @Override
    public void afterBindView() {
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(this.getWindow().getDecorView());
        List<String> s = new ArrayList<>();
        s.add("testlogo");
        jubaoPicsAdapter = initPhotoarecyle(PostDynamicActivity.this, recyle_contents);
        jubaoPicsAdapter.setData(s);
        reSizeVideoContains();
        setclickListener();
    }

    /**
     * Uses ViewUtils' flex layout manager for the grid and passes 10 as the adapter's first
     * constructor argument.
     */
    private SelectPicsAdapter initPhotoarecyle(Activity mActivity, RecyclerView mrecyclerView) {
        mrecyclerView.setLayoutManager(ViewUtils.getFlexManager(mActivity));
        SelectPicsAdapter selectAdapter = new SelectPicsAdapter(10, mActivity);
        mrecyclerView.setAdapter(selectAdapter);
        return selectAdapter;
    }

    /**
     * Rebuilds upLoads for the active mode and reports whether anything is left to send: in video
     * mode the one video path, otherwise the grid entries minus the placeholder. A grid holding
     * only "testlogo" leaves the queue empty and returns false.
     */
    private boolean getUploads() {
        if (gen_video.getVisibility() == View.VISIBLE) {
            upLoads.clear();
            if (videoUrl != null) {
                upLoads.add(videoUrl);
            }
        } else {
            if (jubaoPicsAdapter.mDataList != null && jubaoPicsAdapter.mDataList.size() > 0) {
                saveListToUploads(jubaoPicsAdapter.mDataList);
            }
        }
        return upLoads.size() > 0;
    }

    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (takePhone != null) {
            outState.putString("takePhone", takePhone.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String savedPath = savedInstanceState.getString("takePhone");
        if (savedPath != null) {
            takePhone = new File(savedPath);
        }
    }

    /**
     * Resets upLoadImages so a repeated send starts a fresh result string; passes when the trimmed
     * text is non-empty or media is queued, otherwise shows a toast and returns false.
     */
    boolean checkInput() {
        boolean issvide = getUploads();
        upLoadImages = "";
        if ((edt_other_reason.getText().toString().trim().length() > 0 || issvide)) {
            return true;
        } else {
            ToastUtils.showLong("发布动态不能为空");
            return false;
        }
    }

    /**
     * Replaces the queue with every entry except the placeholder, keeping their order.
     */
    private void saveListToUploads(List<String> mDataList) {
        upLoads.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            if (!mDataList.get(i).equals("testlogo")) {
                upLoads.add(mDataList.get(i));
            }
        }
    }

    private void setclickListener() {
        // Deleting the video returns to picture mode, with the grid reset to just the placeholder
        // and shown again.
        rel_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gen_video.setVisibility(View.GONE);
                jubaoPicsAdapter.mDataList.clear();
                jubaoPicsAdapter.mDataList.add("testlogo");
                jubaoPicsAdapter.notifyDataSetChanged();
                recyle_contents.setVisibility(View.VISIBLE);
            }
        });
        // Lists posted under this key replace the queue with their non-placeholder entries; both
        // observers are bound to this activity's lifecycle.
        LiveDataBus.get().with("postdynamicactivitydel", List.class).observe(this, c -> {
            if (c != null) {
                saveListToUploads(c);
            }
        });
        // New picks from the camera or the selector arrive here, are appended to the grid, and the
        // queue is rebuilt from the grid's whole list.
        LiveDataBus.get().with("jubaoselectpics", List.class).observe(this, c -> {
            if (c != null && c.size() > 0) {
                jubaoPicsAdapter.addMyList(c);
                saveListToUploads(jubaoPicsAdapter.mDataList);
            }
        });
        tv_right.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    showLoading();
                    // With nothing real to upload, the post goes out at once with empty media
                    // strings; otherwise a token is requested and getUploadToken starts the upload
                    // chain.
                    if (upLoads == null || upLoads.size() <= 0||upLoads.get(0).equals("testlogo")) {
                        postDynamicActvityPresenter.postDynamic(Constant.baseData.getUserid(), "", "",edt_other_reason.getText().toString(),Constant.baseData.getLng(),Constant.baseData.getLat());
                    } else {
                        uploadPresenter.getOssStsToken();
                    }
                }
            }
        }));
        edt_other_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length over 500, e.g. "hello" gives "5/500".
                tv_num_show.setText(s.toString().length() + "/500");
            }
        });

        img_select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When lastIsUp reports true no photo is taken; otherwise the camera opens
                // directly if permission is held, or permission is requested with code 209 and the
                // camera opens from onRequestPermissionsResult.
                if (jubaoPicsAdapter.lastIsUp()) {
                    ToastUtils.showLong("无发继续上传图片");
                } else {
                    if (checkPermission_cama()) {
                        takePhone = ImageUtils.takePhoto(mContext);
                    } else {
                        ActivityCompat.requestPermissions(PostDynamicActivity.this.mContext, getPermissions_uploadcama,
                                209);
                    }
                }
            }
        });
        img_select_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the selector for one item, or requests permission with code 208 and
                // continues from onRequestPermissionsResult.
                if (checkPermission()) {
                    new ImageUtils().useThirdMultiSelectVedio(PostDynamicActivity.this, 1);
                } else {
                    ActivityCompat.requestPermissions(PostDynamicActivity.this.mContext, permissions_uploadImages,
                            208);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch counts granted results and continues only when that count equals the length
        // of the permission array it compares against, so a single denial stops the action.
        if (requestCode == 207) {
            int sum = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    sum = sum + 1;
                }
            }
            if (sum == permissions_uploadImages.length) {
                new ImageUtils().useThirdMultiSelectImages(this, 1);
            }
        } else if (requestCode == 208) {
            int sum = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    sum = sum + 1;
                }
            }
            if (sum == permissions_uploadImages.length) {
                // Requests max + 1 minus the grid size, e.g. max 10 with only the placeholder in
                // the list gives 10.
                new ImageUtils().useThirdMultiSelectVedio(this, jubaoPicsAdapter.max + 1 - jubaoPicsAdapter.mDataList.size());
            }
        } else if (requestCode == 209) {
            int sum = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    sum = sum + 1;
                }
            }
            if (sum == getPermissions_uploadcama.length) {
                takePhone = ImageUtils.takePhoto(mContext);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the first returned path decides the mode: a path ending in ".mp4", such as
            // "/x/clip.mp4", clears the grid, shows the video frame with its thumbnail and stores
            // videoUrl; any other ending sends all paths through the bus to the grid observer.
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    List<String> path = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // The Android Q path is preferred when present; otherwise the compressed
                        // path, then the original path, is used.
                        if (selectList.get(i).getAndroidQToPath() != null) {
                            path.add(selectList.get(i).getAndroidQToPath());
                        } else if (selectList.get(i).getCompressPath() != null) {
                            path.add(selectList.get(i).getCompressPath());
                        } else {
                            path.add(selectList.get(i).getPath());
                        }
                    }
                    String vodUrl = path.get(0);
                    int dotIndex = vodUrl.lastIndexOf(".");
                    // A path with no dot gets an empty extension and is treated as pictures.
                    String sname = dotIndex >= 0 ? vodUrl.substring(dotIndex, vodUrl.length()) : "";
                    if (sname.equals(".mp4")) {
                        jubaoPicsAdapter.clearAll();
                        recyle_contents.setVisibility(View.GONE);
                        gen_video.setVisibility(View.VISIBLE);
                        ImageLoader.load(image_showvidopic, vodUrl);
                        videoUrl = vodUrl;
                    } else {
                        LiveDataBus.get().with("jubaoselectpics", List.class).postValue(path);
                        recyle_contents.setVisibility(View.VISIBLE);
                        gen_video.setVisibility(View.GONE);
                    }

                    // The scroll waits 400 ms so the posted list can reach the grid first, and
                    // runs only if the grid holds more than the placeholder.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (jubaoPicsAdapter.mDataList.size() > 1) {
                                nsv_contains.fullScroll(View.FOCUS_DOWN);
                            }
                        }
                    }, 400);
                }
            } else if (requestCode == 129) {
                // Camera result: the photo file is resolved to a path and handed to the grid the
                // same way as picked pictures; a null path leaves the screen unchanged.
                List<String> paths = new ArrayList<>();
                Uri uri = Uri.fromFile(takePhone);
                String path = ImageUtils.getRealPathFromURI(mContext, uri);
                if (path != null) {
                    paths.add(path);
                    LiveDataBus.get().with("jubaoselectpics", List.class).postValue(paths);
                    recyle_contents.setVisibility(View.VISIBLE);
                    gen_video.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (jubaoPicsAdapter.mDataList.size() > 1) {
                                nsv_contains.fullScroll(View.FOCUS_DOWN);
                            }
                        }
                    }, 400);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage msg) {

    }

    /**
     * Screen size in pixels, written by reSizeVideoContains.
     */
    int screenWith;
    int screenHeight;
    /**
     * Drives the upload chain: each message with what 90 appends its obj string and a ';', drops
     * the finished path, and uploads the next until the queue is empty or reaches the placeholder.
     * It then removes the last ';' and chooses the argument by the final extension, so
     * "u1.jpg;u2.jpg;" becomes "u1.jpg;u2.jpg" and goes second, while a result ending in ".mp4"
     * goes third.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 90) {
                upLoadImages = upLoadImages + msg.obj.toString() + ";";
                // Removing the head is what advances the queue, since uploadOss is always given
                // index 0.
                upLoads.remove(0);
                if (upLoads.size() > 0&&!upLoads.get(0).equals("testlogo")) {
                    UploadImageUtil.uploadOss(tokenData, PostDynamicActivity.this, upLoads.get(0), handler);
                } else {
                    upLoadImages = upLoadImages.substring(0, upLoadImages.length() - 1);
                    if(upLoadImages!=null) {
                        String sname = upLoadImages.substring(upLoadImages.lastIndexOf("."), upLoadImages.length());
                        if (sname.equals(".mp4")) {
                            postDynamicActvityPresenter.postDynamic(Constant.baseData.getUserid(), "", upLoadImages,edt_other_reason.getText().toString(),Constant.baseData.getLng(),Constant.baseData.getLat());
                        } else {
                            postDynamicActvityPresenter.postDynamic(Constant.baseData.getUserid(), upLoadImages, "",edt_other_reason.getText().toString(),Constant.baseData.getLng(),Constant.baseData.getLat());
                        }
                    }
                }
            }
        }
    };

    @Override
    public void postSuccess(int code, String msg) {
        dismissLoading();
        if (code == 0) {
            LiveDataBus.get().with("updatemypagedata", Boolean.class).postValue(true);
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       onBackPressed();
                   }
               }, 500);
        } else {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void getUploadToken(BaseData baseData) {
        if (baseData != null) {
            tokenData = baseData;
            if (upLoads != null && upLoads.size() > 0&&!upLoads.get(0).equals("testlogo")) {
                UploadImageUtil.uploadOss(baseData, this, upLoads.get(0),handler);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
