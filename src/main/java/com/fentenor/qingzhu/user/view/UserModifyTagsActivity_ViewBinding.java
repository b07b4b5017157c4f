/*
 * Binds the seven views of UserModifyTagsActivity into its fields by resource id, including the
 * count label and the three tag RecyclerViews, and clears them on unbind. The one-argument
 * constructor searches from the activity window's decor view. Utils.findRequiredViewAsType throws
 * when a view is missing or has another type, naming the field in the message. The layout must
 * therefore contain all seven ids with these types.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class UserModifyTagsActivity_ViewBinding implements Unbinder {
  private UserModifyTagsActivity target;

  @UiThread
  public UserModifyTagsActivity_ViewBinding(UserModifyTagsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserModifyTagsActivity_ViewBinding(UserModifyTagsActivity target, View source) {
    this.target = target;

    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_select_num = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
    target.recyl_selected = Utils.findRequiredViewAsType(source, R.id.recyl_selected, "field 'recyl_selected'", RecyclerView.class);
    target.recyl_xingqu = Utils.findRequiredViewAsType(source, R.id.recyl_xingqu, "field 'recyl_xingqu'", RecyclerView.class);
    target.recyl_xingge = Utils.findRequiredViewAsType(source, R.id.recyl_xingge, "field 'recyl_xingge'", RecyclerView.class);
  }

  /**
   * Nulls the stored target first, so a second unbind throws IllegalStateException; the activity's
   * view fields are then set to null and must not be used afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserModifyTagsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_select_num = null;
    target.recyl_selected = null;
    target.recyl_xingqu = null;
    target.recyl_xingge = null;
  }
}
