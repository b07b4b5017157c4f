/*
 * Binds each view field of DynamicDetailActivity to the view with the matching id in the layout,
 * and clears those fields again on unbind. The constructor looks up every view once, in a fixed
 * order, under one root view. Unbind drops the link to the activity first and then sets each field
 * back to null. The steps must run in order: construct once, then unbind once, since a second
 * unbind throws.
 */
package com.fentenor.qingzhu.main.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvino.utils.view.CircleImageView;

/**
 * Implements Butter Knife's Unbinder so the activity can release all its bound views through one
 * unbind call.
 */
public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private DynamicDetailActivity target;

  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller pass any root view; each lookup below searches only under source.
   */
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view cannot be cast to the
    // field's type, and the message names the field, so a layout change that drops or retypes a
    // view fails here rather than later with a null field.
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.cir_userhead = Utils.findRequiredViewAsType(source, R.id.cir_userhead, "field 'cir_userhead'", CircleImageView.class);
    target.lin_pics_contains = Utils.findRequiredViewAsType(source, R.id.lin_pics_contains, "field 'lin_pics_contains'", LinearLayout.class);
    target.gen_one = Utils.findRequiredViewAsType(source, R.id.gen_one, "field 'gen_one'", GeneralRoundFrameLayout.class);
    target.image_one_big = Utils.findRequiredViewAsType(source, R.id.image_one_big, "field 'image_one_big'", ImageView.class);
    target.recyl_pics = Utils.findRequiredViewAsType(source, R.id.recyl_pics, "field 'recyl_pics'", RecyclerView.class);
    target.recycl_comments = Utils.findRequiredViewAsType(source, R.id.recycl_comments, "field 'recycl_comments'", RecyclerView.class);
    target.lin_bottom_input_contains = Utils.findRequiredViewAsType(source, R.id.lin_bottom_input_contains, "field 'lin_bottom_input_contains'", LinearLayout.class);
    target.edit_coment_content = Utils.findRequiredViewAsType(source, R.id.edit_coment_content, "field 'edit_coment_content'", EditText.class);
    target.tv_post_comment = Utils.findRequiredViewAsType(source, R.id.tv_post_comment, "field 'tv_post_comment'", TextView.class);
    target.lin_select_praise = Utils.findRequiredViewAsType(source, R.id.lin_select_praise, "field 'lin_select_praise'", LinearLayout.class);
    target.img_praise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'img_praise'", ImageView.class);
    target.tv_praise_num = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tv_praise_num'", TextView.class);
    target.tv_nickanme = Utils.findRequiredViewAsType(source, R.id.tv_nickanme, "field 'tv_nickanme'", TextView.class);
    target.image_vips = Utils.findRequiredViewAsType(source, R.id.image_vips, "field 'image_vips'", ImageView.class);
    target.img_video_tag = Utils.findRequiredViewAsType(source, R.id.img_video_tag, "field 'img_video_tag'", ImageView.class);
    target.tv_words = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tv_words'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    // view_meng is fetched without a type check, so any View subclass with this id fits.
    target.view_meng = Utils.findRequiredView(source, R.id.view_meng, "field 'view_meng'");
    target.lin_gender_contains = Utils.findRequiredViewAsType(source, R.id.lin_gender_contains, "field 'lin_gender_contains'", LinearLayout.class);
    target.img_gender_tag = Utils.findRequiredViewAsType(source, R.id.img_gender_tag, "field 'img_gender_tag'", ImageView.class);
    target.tv_gender_age = Utils.findRequiredViewAsType(source, R.id.tv_gender_age, "field 'tv_gender_age'", TextView.class);
    target.tv_inter = Utils.findRequiredViewAsType(source, R.id.tv_inter, "field 'tv_inter'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    target.tv_access = Utils.findRequiredViewAsType(source, R.id.tv_access, "field 'tv_access'", TextView.class);
    target.tv_time_city = Utils.findRequiredViewAsType(source, R.id.tv_time_city, "field 'tv_time_city'", TextView.class);
    target.rel_more = Utils.findRequiredViewAsType(source, R.id.rel_more, "field 'rel_more'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // The null check makes a second unbind fail loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the link first means a later call hits the check above, even though the fields
    // below are still being reset.
    this.target = null;

    // Nulling each field lets the views be garbage collected while the activity object lives on;
    // code that touches these fields after unbind will get null.
    target.ic_back = null;
    target.tv_title = null;
    target.smart_refresh = null;
    target.cir_userhead = null;
    target.lin_pics_contains = null;
    target.gen_one = null;
    target.image_one_big = null;
    target.recyl_pics = null;
    target.recycl_comments = null;
    target.lin_bottom_input_contains = null;
    target.edit_coment_content = null;
    target.tv_post_comment = null;
    target.lin_select_praise = null;
    target.img_praise = null;
    target.tv_praise_num = null;
    target.tv_nickanme = null;
    target.image_vips = null;
    target.img_video_tag = null;
    target.tv_words = null;
    target.tv_comment_num = null;
    target.view_meng = null;
    target.lin_gender_contains = null;
    target.img_gender_tag = null;
    target.tv_gender_age = null;
    target.tv_inter = null;
    target.tv_hobby = null;
    target.tv_access = null;
    target.tv_time_city = null;
    target.rel_more = null;
  }
}
