/*
 * Shows one post in full: its author header, text, pictures or video, like count and a paged
 * comment list with nested replies, plus a bottom input bar for posting comments. The presenter
 * fetches pages and calls back into getCommentList and getReCommentList, and the first page of
 * each load also carries the post that fills the header. Likes, deletes and report flows are not
 * called directly; they go through named LiveDataBus keys, and observers registered in
 * setclickListener react to the matching success keys. Shared fields (page, uuid, dynamicModule,
 * comment_status, replyModule and the last expanded reply adapter) carry state between these
 * callbacks.
 */
package com.fentenor.qingzhu.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hyphenate.easeui.ui.EaseShowLocalVideoActivity;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseEventBusModule;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.main.adapter.CommentAdapter;
import com.fentenor.qingzhu.main.adapter.ImageListAdapter;
import com.fentenor.qingzhu.main.adapter.ReCommentAdapter;
import com.fentenor.qingzhu.main.module.CommentModule;
import com.fentenor.qingzhu.main.module.DynamicModule;
import com.fentenor.qingzhu.main.presenter.DynamicDetailActivityPresenter;
import com.fentenor.qingzhu.main.presenter.IDynamicDetailActivityContract;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.tool.ShowDeletePopuWindow;
import com.fentenor.qingzhu.tool.SoftKeyBoardListener;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.module.JubaoModule;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.fentenor.qingzhu.user.view.fragment.ShowJubaoDialogFragment;
import com.fentenor.qingzhu.user.view.popview.ShowSelectOpsPopuWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.proxy.ClickProxy;
import com.jalvino.utils.view.CircleImageView;
import com.jalvino.utils.view.captcha.Utils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for a single post. It is the presenter's view, and the refresh layout's pull-to-refresh
 * and load-more listener.
 */
@LayoutInject(getLayout = R.layout.activity_dynamic_detail2)
public class DynamicDetailActivity extends BaseActivityFullScreen implements IDynamicDetailActivityContract.Iview, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_meng)
    View view_meng;
    @BindView(R.id.tv_post_comment)
    TextView tv_post_comment;
    @BindView(R.id.edit_coment_content)
    EditText edit_coment_content;
    @BindView(R.id.lin_bottom_input_contains)
    LinearLayout lin_bottom_input_contains;
    @BindView(R.id.cir_userhead)
    CircleImageView cir_userhead;
    @BindView(R.id.tv_gender_age)
    TextView tv_gender_age;
    @BindView(R.id.tv_inter)
    TextView tv_inter;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_access)
    TextView tv_access;
    @BindView(R.id.image_vips)
    ImageView image_vips;
    @BindView(R.id.tv_nickanme)
    TextView tv_nickanme;
    @BindView(R.id.tv_words)
    TextView tv_words;
    @BindView(R.id.lin_pics_contains)
    LinearLayout lin_pics_contains;
    /**
     * Grid used when a post has two or more images.
     */
    @BindView(R.id.recyl_pics)
    RecyclerView recyl_pics;
    /**
     * Square frame for a single image or a video cover. initData sizes it to two thirds of the
     * usable screen width.
     */
    @BindView(R.id.gen_one)
    GeneralRoundFrameLayout gen_one;
    @BindView(R.id.image_one_big)
    ImageView image_one_big;
    /**
     * Top-level comments list. Each row's adapter can expand its own replies.
     */
    @BindView(R.id.recycl_comments)
    RecyclerView recycl_comments;
    @BindView(R.id.lin_gender_contains)
    LinearLayout lin_gender_contains;
    @BindView(R.id.img_video_tag)
    ImageView img_video_tag;
    @BindView(R.id.img_praise)
    ImageView img_praise;
    /**
     * Tapping here toggles the like state through the LiveDataBus praise key.
     */
    @BindView(R.id.lin_select_praise)
    LinearLayout lin_select_praise;
    @BindView(R.id.tv_time_city)
    TextView tv_time_city;
    @BindView(R.id.tv_praise_num)
    TextView tv_praise_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    /**
     * Opens the delete-or-report popup for the current post.
     */
    @BindView(R.id.rel_more)
    RelativeLayout rel_more;
    @BindView(R.id.img_gender_tag)
    ImageView img_gender_tag;
    /**
     * Drives pull-to-refresh, which reloads page 1, and load-more, which fetches the next page.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Created at field initialisation with this activity as its view, so it exists before
     * afterBindView runs.
     */
    DynamicDetailActivityPresenter dynamicDetailActivityPresenter = new DynamicDetailActivityPresenter(this);

    /**
     * Receives global EventBus loading events while registered, between afterBindView and
     * onDestroy.
     */
    @Subscribe
    public void onMessageEvent(BaseEventBusModule eventbusData) {
        if (eventbusData != null) {
            // A value of 1 shows the loading dialog. Any other value, including 0, dismisses it.
            if (eventbusData.getShowOrDissmissDialog() == 1) {
                showLoading("");
            } else
                dismissLoading();
        }
    }


    /**
     * Built once on first use and reused. The overlay view is reassigned on every show.
     */
    ShowSelectOpsPopuWindow showSelectOpsPopuWindow;

    /**
     * Shows the options popup for a post. Whether delete or report is offered depends on whether
     * the post's author is the logged-in user.
     */
    void showSelectOpsPopuWindow(String uuid, View v, String userid) {
        if (showSelectOpsPopuWindow == null) {
            showSelectOpsPopuWindow = new ShowSelectOpsPopuWindow(mContext, getLayoutInflater(), 2);
        }
        showSelectOpsPopuWindow.viewmeng = view_meng;
        // The third and fourth flags are exact opposites. For the user's own post only delete is
        // enabled; for anyone else's post only report is enabled.
        showSelectOpsPopuWindow.setShowDeletAndJubao(uuid, userid, userid.equals(Constant.baseData.getUserid()), !userid.equals(Constant.baseData.getUserid()));
        showSelectOpsPopuWindow.showFromBottom(v);
    }

    ShowJubaoDialogFragment showJubaoDialogFragment;

    /**
     * A new dialog fragment is built on every call. The report id and post uuid travel as string
     * arguments, along with the fixed type value "1".
     */
    void showJubaoPop(JubaoModule jubaoModule) {
        showJubaoDialogFragment = new ShowJubaoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intentdatastring", jubaoModule.report_id);
        bundle.putString("intentdataint", "1");
        bundle.putString("intentdatastring2", jubaoModule.uuid);
        showJubaoDialogFragment.setArguments(bundle);
        showJubaoDialogFragment.show(getSupportFragmentManager(), ShowJubaoDialogFragment.class.getName());
    }

    /**
     * 0 表示新评论，1表示回复一级评论，2表示回复二级评论
     */
    int comment_status = 0;

    /**
     * Returns false and shows a toast when the input is empty after trimming, so whitespace-only
     * text never reaches the presenter.
     */
    boolean checkInput() {
        boolean res = true;
        if (edit_coment_content.getText().toString().trim().length() == 0) {
            ToastUtils.showLong("评论不能为空");
            res = false;
            return res;
        }
        return res;
    }

    ShowDeletePopuWindow showDeletePopuWindow;

    /**
     * Builds a new confirmation popup on every call. On confirm it shows loading and publishes the
     * uuid on the delete key. The success observer in setclickListener then closes this screen.
     */
    void showDeletPop(String uuid) {
            showDeletePopuWindow = new ShowDeletePopuWindow(this, getLayoutInflater(), "确定","是否删除当前动态");
        showDeletePopuWindow.setClickListener(new ShowDeletePopuWindow.ClickListener() {
            @Override
            public void confirm() {
                showLoading();
                LiveDataBus.get().with("apirequestuserdeletedynamic", String.class).postValue(uuid);
            }
        });
        showDeletePopuWindow.viewmeng = view_meng;
        showDeletePopuWindow.showFromBottom(tv_access);
    }

    /**
     * Registers every LiveDataBus observer and click handler. LiveDataBus observers are bound to
     * this activity's lifecycle. This must run after initData, because the handlers read uuid and
     * the bound views.
     */
    private void setclickListener() {
        // A non-null delete result dismisses loading and leaves the screen, because the post it
        // showed no longer exists.
        LiveDataBus.get().with("apirequestuserdeletedynamicsuccess", DataModule.class).observe(this, searchModule -> {
            if (searchModule != null) {
               dismissLoading();
               onBackPressed();
            }

        });
        LiveDataBus.get().with("showdeletedynamicdetail", String.class).observe(this, uuid -> {
            if (uuid != null) {
                showDeletPop(uuid);
            }

        });
        cir_userhead.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dynamicModule stays null until the first page-1 response arrives, so taps before
                // then do nothing.
                if (dynamicModule == null) return;
                UserHost2Activity.startlocal(mContext,dynamicModule.getUserId(),Constant.baseData.getUserid());
            }
        }));

        // After a like succeeds, reloading page 1 also refreshes the header, because
        // getCommentList passes the fresh post to setHeadMes when page is 1.
        LiveDataBus.get().with("apirequestuserpraisesuccess", DataModule.class).observe(this, dataModule -> {
            page=1;
            dynamicDetailActivityPresenter.getCommentList(page, pageSize,uuid);
        });
        // The keyboard height becomes the input bar's bottom margin, which keeps the bar visible
        // above the keyboard.
        SoftKeyBoardListener.setListener(DynamicDetailActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                setBootomMargint(height);
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard cancels any pending reply. The hint is restored and the next
                // post becomes a new top-level comment.
                setBootomMargint(0);
                edit_coment_content.setHint("爱心评论，来电即可");
                comment_status = 0;
            }
        });

        // Tapping reply on a top-level comment stores that comment and switches the input to reply
        // mode 1, with a hint naming its author.
        LiveDataBus.get().with("dynamicreplykey", CommentModule.class).observe(this, replyModule -> {
            if (replyModule != null) {
                this.replyModule = replyModule;
                comment_status = 1;
                edit_coment_content.setHint("回复" + replyModule.getNickname() + ": ");
                SystemUtil.closeOrOpenKeybord(mContext);
                edit_coment_content.requestFocus();
            }
        });
        // Tapping reply on a nested reply switches to mode 2. The hint uses the poster's nickname,
        // because the reply targets the person who wrote the reply.
        LiveDataBus.get().with("dynamicreplyreplykey", CommentModule.class).observe(this, replyModule -> {
            if (replyModule != null) {
                this.replyModule = replyModule;
                comment_status = 2;
                edit_coment_content.setHint("回复" + replyModule.getPostNickname() + ": ");
                SystemUtil.closeOrOpenKeybord(mContext);
                edit_coment_content.requestFocus();
            }
        });
        tv_post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    showLoading();
                    // The request is sent before closeKeybord runs. Closing the keyboard fires
                    // keyBoardHide, which resets comment_status to 0, so the mode has to be read
                    // first.
                    if (comment_status == 0)
                        dynamicDetailActivityPresenter.postComment(uuid, edit_coment_content.getText().toString().trim());
                    else if (comment_status == 1) {//回复评论
                        // Mode 1 replies to the comment's own id and author. The final argument 0
                        // marks a first-level reply.
                        dynamicDetailActivityPresenter.postReComment(replyModule.getId(), replyModule.getUserId(), replyModule.getNickname(), edit_coment_content.getText().toString().trim(), 0);
                    } else if (comment_status == 2) {//回复二级评论
                        // Mode 2 uses the reply's parent id and poster fields. The final argument
                        // 1 makes postReCommentSuccess reload that reply list.
                        dynamicDetailActivityPresenter.postReComment(replyModule.getReplyId(), replyModule.getPostId(), replyModule.getPostNickname(), edit_coment_content.getText().toString().trim(), 1);
                    }
                    SystemUtil.closeKeybord(DynamicDetailActivity.this);
                    edit_coment_content.setText("");
                }
            }
        });
        lin_select_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dynamicModule == null) return;
                // Sets the like delta to -1 if the post is already liked, or 1 otherwise. The icon
                // and count only change after the success key fires and page 1 reloads.
                if (dynamicModule.isPraiseState())
                    dynamicModule.setPraise(-1);
                else
                    dynamicModule.setPraise(1);
                LiveDataBus.get().with("apirequestuserpraise", DynamicModule.class).postValue(dynamicModule);
            }
        });
        rel_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dynamicModule == null) return;
                showSelectOpsPopuWindow(dynamicModule.getUuid(), img_video_tag, dynamicModule.getUserId());
            }
        });

        // A report request from the options popup opens the report dialog for that post.
        LiveDataBus.get().with("dynamicdetailjubaokey", JubaoModule.class).observe(this, jubaoModule -> {
            if (jubaoModule != null) {
                showJubaoPop(jubaoModule);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 are handled here. Other codes are passed
        // on to super only.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    List<String> imagdatas = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Each entry uses its Android Q path when one exists, and otherwise falls
                        // back to the compressed path. The list is then published on the
                        // "jubaoselectpics" key.
                        if (selectList.get(i).getAndroidQToPath() != null)
                            imagdatas.add(selectList.get(i).getAndroidQToPath());
                        else
                            imagdatas.add(selectList.get(i).getCompressPath());
                    }
                    LiveDataBus.get().with("jubaoselectpics", List.class).postValue(imagdatas);
                }
            }
        }
    }

    ImageView reCommentImageView;

    /**
     * Order matters: EventBus registration and refresh setup come first, initData then reads uuid
     * and starts the first request, and setclickListener wires the handlers last.
     */
    @Override
    public void afterBindView() {
        EventBus.getDefault().register(this);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setOnLoadMoreListener(this);
        smart_refresh.setOnRefreshListener(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        initData();
        setclickListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tv_title.setText("动态详情");
        // The post id comes from the intent. When it is null, the comment list is not set up and
        // no request is made.
        uuid = getIntent().getStringExtra("intentdatastring");
        int screenWidth = SystemUtil.getWindowWith(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gen_one.getLayoutParams();
        // For example, on a 1080 px screen where 20 dp is 60 px, the side is (1080 - 60) * 2 / 3 =
        // 680 px. Width and height are equal, so the frame is square.
        params.width = params.height = (screenWidth - SystemUtil.dp2px(gen_one.getContext(), 20)) * 2 / 3;
        params.setMargins(0, 0, SystemUtil.dp2px(gen_one.getContext(), 10), 0);
        gen_one.setLayoutParams(params);
        if (uuid != null) {
            setCommentList();
        }
        setBottomImput();
    }

    DynamicModule dynamicModule;
    boolean ispraise = false;

    /**
     * 设置动态头部信息
     */
    private void setHeadMes(DynamicModule dynamicModuleset) {
        dynamicModule = dynamicModuleset;
        if (dynamicModule != null) {
            uuid = dynamicModule.getUuid();
            if (!StringUtils.isEmpty(dynamicModule.getUserlogo())) {
                ImageLoader.load(cir_userhead, dynamicModule.getUserlogo());
            } else {
                ImageLoader.load(cir_userhead, Utils.getUrlRandom());
            }
            // Only the two exact gender strings get a dedicated background and icon. Any other
            // value is shown as text before the age, and the icon is hidden.
            if (dynamicModule.getGender().equals("男")) {
                lin_gender_contains.setBackgroundResource(R.drawable.men_bg);
                img_gender_tag.setImageResource(R.drawable.qingzhu_men);
                tv_gender_age.setText(String.valueOf(dynamicModule.getAgeNum()));
                img_gender_tag.setVisibility(View.VISIBLE);
            } else if (dynamicModule.getGender().equals("女")) {
                lin_gender_contains.setBackgroundResource(R.drawable.girl_bg);
                img_gender_tag.setImageResource(R.drawable.qingzhu_women);
                tv_gender_age.setText(String.valueOf(dynamicModule.getAgeNum()));
                img_gender_tag.setVisibility(View.VISIBLE);
            } else {
                lin_gender_contains.setBackgroundResource(R.drawable.main_color_bg);
                tv_gender_age.setText(dynamicModule.getGender() + " " + String.valueOf(dynamicModule.getAgeNum()));
                img_gender_tag.setVisibility(View.GONE);
            }

            // Orientation, hobby and second role each show only when non-empty after trimming.
            // Otherwise the view is hidden, so no empty tags are left behind.
            if (!StringUtils.isEmpty(dynamicModule.getOrientation()) && dynamicModule.getOrientation().trim().length() > 0) {
                tv_inter.setVisibility(View.VISIBLE);
                tv_inter.setBackgroundResource(R.drawable.inter1_bg);
                tv_inter.setText(dynamicModule.getOrientation());
            } else {
                tv_inter.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(dynamicModule.getHobby()) && dynamicModule.getHobby().trim().length() > 0) {
                tv_hobby.setText(dynamicModule.getHobby());
                tv_hobby.setVisibility(View.VISIBLE);
            } else {
                tv_hobby.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(dynamicModule.getSecondrole()) && dynamicModule.getSecondrole().trim().length() > 0) {
                tv_access.setText(dynamicModule.getSecondrole());
                tv_access.setVisibility(View.VISIBLE);
            } else {
                tv_access.setVisibility(View.GONE);
            }

            // A vip value of exactly 1 shows the badge and the vip nickname colour. Every other
            // value uses the normal colour.
            if (dynamicModule.getVip() == 1) {
                image_vips.setVisibility(View.VISIBLE);
                tv_nickanme.setTextColor(tv_nickanme.getResources().getColor(R.color.qingzhu_color_vip));
            } else {
                image_vips.setVisibility(View.GONE);
                tv_nickanme.setTextColor(tv_nickanme.getResources().getColor(R.color.black_loading));
            }

            if (!StringUtils.isEmpty(dynamicModule.getText())) {
                tv_words.setText(dynamicModule.getText());
                tv_words.setVisibility(View.VISIBLE);
            } else {
                tv_words.setVisibility(View.GONE);
            }

            // Images take priority over video. A video is shown only when the image string is
            // empty, and with neither present the whole media area is hidden.
            if (StringUtils.isEmpty(dynamicModule.getImages())) {
                if (StringUtils.isEmpty(dynamicModule.getVideo())) {
                    lin_pics_contains.setVisibility(View.GONE);
                } else {
                    lin_pics_contains.setVisibility(View.VISIBLE);
                    gen_one.setVisibility(View.VISIBLE);
                    recyl_pics.setVisibility(View.GONE);
                    img_video_tag.setVisibility(View.VISIBLE);
                    ImageLoader.load(image_one_big, dynamicModule.getVideo());
                    img_video_tag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Plays the video URL from the post passed in, which is the same
                            // object just stored in dynamicModule.
                            EaseShowLocalVideoActivity.actionStart(img_video_tag.getContext(), dynamicModuleset.getVideo());
                        }
                    });
                }
            } else {
                lin_pics_contains.setVisibility(View.VISIBLE);
                // Images are one string separated by ";". For example, "a.jpg" gives one entry and
                // uses the large single view, while "a.jpg;b.jpg;c.jpg" gives three entries and
                // goes to the grid.
                final String[] tems = dynamicModule.getImages().split(";");
                if (tems.length == 1) {
                    gen_one.setVisibility(View.VISIBLE);
                    recyl_pics.setVisibility(View.GONE);
                    ImageLoader.load(image_one_big, tems[0]);
                    image_one_big.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageUtils.selectOnt(image_one_big, tems[0], (AppCompatActivity) image_one_big.getContext());
                        }
                    });
                } else {
                    gen_one.setVisibility(View.GONE);
                    recyl_pics.setVisibility(View.VISIBLE);
                    setRecycls(recyl_pics, DataUtil.covertArrayToList(tems));
                }
            }

            // The like icon follows the post's praise state. The count shows the server's number
            // as returned.
            if (!dynamicModule.isPraiseState())
                img_praise.setImageResource(R.drawable.qingzhu_praise_off);
            else
                img_praise.setImageResource(R.drawable.qingzhu_praise_on);

            tv_praise_num.setText(String.valueOf(dynamicModule.getPraise()));
            tv_comment_num.setText(String.valueOf(dynamicModule.getMessage()));
            tv_nickanme.setText(dynamicModule.getNickname());
            // Shows "#" followed by the post's time string, then a space and the post city.
            tv_time_city.setText("#" + dynamicModule.getBothTimeStr() + " " + dynamicModule.getPostCity());
        }
    }

    /**
     * Replaces the grid's layout manager and adapter on every call, so a header refresh rebuilds
     * the grid from scratch.
     */
    private void setRecycls(RecyclerView recyle_videos, List<String> alldata) {
        recyle_videos.setLayoutManager(ViewUtils.getFlexManager(recyle_videos.getContext()));
        ImageListAdapter imageListAdapter = new ImageListAdapter(recyle_videos, 20);
        recyle_videos.setAdapter(imageListAdapter);
        imageListAdapter.setData(alldata);
    }

    /**
     * Lays images out in wrapping rows starting at the left. Tapping one opens the multi-image
     * viewer at the tapped position.
     */
    private void setImageRecycleList(RecyclerView recyl_contaisn_image, final ArrayList<String> images) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(recyl_contaisn_image.getContext());
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyl_contaisn_image.setLayoutManager(manager);
        ImageListAdapter imageListAdapter = new ImageListAdapter(recyl_contaisn_image, 100);
        recyl_contaisn_image.setAdapter(imageListAdapter);
        imageListAdapter.setData(images);
        imageListAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                ImageUtils.selectMore(images, position, recyl_contaisn_image, DynamicDetailActivity.this);
            }
        });
    }

    int mWindowHeight;

    private void setBottomImput() {
    }

    CommentModule replyModule;
    CommentAdapter commentAdapter;
    TextView recommenttextView;
    ReCommentAdapter reCommentAdapter;

    /**
     * Creates the comment adapter and requests the first page. An expanded reply section reports
     * back through the loadMore callback.
     */
    private void setCommentList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycl_comments.setLayoutManager(manager);
        commentAdapter = new CommentAdapter();
        commentAdapter.setOnLoadMoreListener(new CommentAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore(TextView recommenttextView, ReCommentAdapter reCommentAdapter) {
                // Only the most recently expanded comment's text view and reply adapter are kept.
                // getReCommentList and postReCommentSuccess update whichever comment was last
                // expanded.
                DynamicDetailActivity.this.recommenttextView = recommenttextView;
                DynamicDetailActivity.this.reCommentAdapter = reCommentAdapter;
                // Paging for replies lives in each reply adapter: its page, page size and parent
                // comment id.
                dynamicDetailActivityPresenter.getReCommentList(DynamicDetailActivity.this.reCommentAdapter.getPage(), DynamicDetailActivity.this.reCommentAdapter.getPageSize(), DynamicDetailActivity.this.reCommentAdapter.getId());
            }
        });
        recycl_comments.setAdapter(commentAdapter);
        dynamicDetailActivityPresenter.getCommentList(page, pageSize, uuid);
    }

    /**
     * 距离底部距离
     *
     * @param bootommargint
     */
    private void setBootomMargint(int bootommargint) {
        // Works only while the input bar sits in a RelativeLayout. Only the bottom margin is set;
        // the left, top and right margins are reset to 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lin_bottom_input_contains.getLayoutParams();
        params.setMargins(0, 0, 0, bootommargint);
        lin_bottom_input_contains.setLayoutParams(params);
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    @Override
    public void postCommentSuccess() {
        dismissLoading();
        // The reload waits 500 ms. The page is reset to 1 only when the delayed task runs, so the
        // new comment appears on a fresh first page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                ToastUtils.showLong("发布评论成功");
                dynamicDetailActivityPresenter.getCommentList(page, pageSize, uuid);
            }
        }, 500);

    }

    @Override
    public void postReCommentSuccess(final int replyType) {
        dismissLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (replyType == 1 && reCommentAdapter != null) {
                    reCommentAdapter.setPage(1);
                    dynamicDetailActivityPresenter.getReCommentList(1, Integer.MAX_VALUE, reCommentAdapter.getId());
                } else if (page == 1) {
                    dynamicDetailActivityPresenter.getCommentList(page, pageSize, uuid);
                }
            }
        }, 500);

    }


    @Override
    public void getCommentList(List<CommentModule> datas, DynamicModule dynamicModule) {
        // Both refresh indicators are stopped first, so even a null or empty response clears the
        // spinner.
        if (smart_refresh != null) {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
        }
        if (datas == null) {
            return;
        }
        // Page 1 replaces the list and header. An empty page 1 keeps the old comments on screen.
        if (page == 1) {
            if (dynamicModule != null) {
                setHeadMes(dynamicModule);
            }
            if (datas.size() != 0) {
                commentAdapter.setData(datas);
                commentAdapter.notifyDataSetChangedOnIdle();
                // After a page-1 load, the list scrolls to its last comment.
                recycl_comments.smoothScrollToPosition(commentAdapter.mDataList.size() - 1);
            }
        } else {
            // An empty later page marks the end, so load-more stops offering further pages.
            if (datas.size() == 0) {
                smart_refresh.finishLoadMoreWithNoMoreData();
            } else {
                commentAdapter.addData(datas);
                commentAdapter.notifyDataSetChangedOnIdle();
            }

        }
    }

    /**
     * rpage 1 replaces the reply list and later pages append to it. For example, with a max of 5
     * and 3 replies loaded, the label offers to expand more; once 5 are loaded, it offers to
     * collapse.
     */
    @Override
    public void getReCommentList(List<CommentModule> datas, int rpage) {
        if (datas.size() > 0) {
            if (reCommentAdapter.mDataList == null)
                reCommentAdapter.mDataList = new ArrayList<>();
            if (rpage > 1) {
                reCommentAdapter.mDataList.addAll(datas);
            } else {
                reCommentAdapter.mDataList.clear();
                reCommentAdapter.mDataList.addAll(datas);
            }
            reCommentAdapter.notifyDataSetChanged();
            if (reCommentAdapter.mDataList.size() < reCommentAdapter.getMax())
                recommenttextView.setText("展开更多回复");
            else
                recommenttextView.setText("收起回复");
        } else {
            // An empty response also shows the collapse label, because there is nothing more to
            // expand.
            recommenttextView.setText("收起回复");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is incremented before the request and is not rolled back, so getCommentList treats
        // the reply as a later page.
        page++;
        dynamicDetailActivityPresenter.getCommentList(page, pageSize, uuid);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refreshing resets to page 1, which replaces both the header and the comment list.
        page = 1;
        dynamicDetailActivityPresenter.getCommentList(page, pageSize, uuid);
    }

    /**
     * Id of the post being shown. It comes first from the intent and is then overwritten by
     * setHeadMes with the id in the server's response.
     */
    String uuid;
}
