/*
 * Binds the twelve views of PostDynamicActivity to its fields by resource id when constructed, and
 * clears all twelve again in unbind. Each lookup goes through Utils.findRequiredViewAsType with
 * the field name for its error text, so a view that is missing or of another type fails at binding
 * time rather than at first use.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.minminaya.widget.GeneralRoundFrameLayout;

public class PostDynamicActivity_ViewBinding implements Unbinder {
  private PostDynamicActivity target;

  public PostDynamicActivity_ViewBinding(PostDynamicActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public PostDynamicActivity_ViewBinding(PostDynamicActivity target, View source) {
    // The target is kept only so that unbind can clear the same fields later.
    this.target = target;

    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.edt_other_reason = Utils.findRequiredViewAsType(source, R.id.edt_other_reason, "field 'edt_other_reason'", EditText.class);
    target.tv_num_show = Utils.findRequiredViewAsType(source, R.id.tv_num_show, "field 'tv_num_show'", TextView.class);
    target.recyle_contents = Utils.findRequiredViewAsType(source, R.id.recyle_contents, "field 'recyle_contents'", RecyclerView.class);
    target.img_select_pic = Utils.findRequiredViewAsType(source, R.id.img_select_pic, "field 'img_select_pic'", ImageView.class);
    target.gen_video = Utils.findRequiredViewAsType(source, R.id.gen_video, "field 'gen_video'", GeneralRoundFrameLayout.class);
    target.img_select_video = Utils.findRequiredViewAsType(source, R.id.img_select_video, "field 'img_select_video'", ImageView.class);
    target.image_showvidopic = Utils.findRequiredViewAsType(source, R.id.image_showvidopic, "field 'image_showvidopic'", ImageView.class);
    target.img_video_tag = Utils.findRequiredViewAsType(source, R.id.img_video_tag, "field 'img_video_tag'", ImageView.class);
    target.rel_del = Utils.findRequiredViewAsType(source, R.id.rel_del, "field 'rel_del'", RelativeLayout.class);
    target.nsv_contains = Utils.findRequiredViewAsType(source, R.id.nsv_contains, "field 'nsv_contains'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PostDynamicActivity target = this.target;
    // The target reference is dropped on the first call, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of the bound views.
    target.ic_back = null;
    target.tv_right = null;
    target.edt_other_reason = null;
    target.tv_num_show = null;
    target.recyle_contents = null;
    target.img_select_pic = null;
    target.gen_video = null;
    target.img_select_video = null;
    target.image_showvidopic = null;
    target.img_video_tag = null;
    target.rel_del = null;
    target.nsv_contains = null;
  }
}
