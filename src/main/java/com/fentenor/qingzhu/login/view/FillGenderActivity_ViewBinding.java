/*
 * Connects FillGenderActivity's view fields to the views in its layout by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches whatever root it is given.
 */
package com.fentenor.qingzhu.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class FillGenderActivity_ViewBinding implements Unbinder {
  private FillGenderActivity target;

  public FillGenderActivity_ViewBinding(FillGenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillGenderActivity_ViewBinding(FillGenderActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing or
    // wrongly typed view fails with an exception that names the field in the quoted text.
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lin_sec_role = Utils.findRequiredViewAsType(source, R.id.lin_sec_role, "field 'lin_sec_role'", LinearLayout.class);
    target.recycl_genders = Utils.findRequiredViewAsType(source, R.id.recycl_genders, "field 'recycl_genders'", RecyclerView.class);
    target.recycl_access = Utils.findRequiredViewAsType(source, R.id.recycl_access, "field 'recycl_access'", RecyclerView.class);
    target.recycl_sec_roles = Utils.findRequiredViewAsType(source, R.id.recycl_sec_roles, "field 'recycl_sec_roles'", RecyclerView.class);
    target.lin_ggen_show = Utils.findRequiredViewAsType(source, R.id.lin_ggen_show, "field 'lin_ggen_show'", LinearLayout.class);
    target.tv_ggen_show = Utils.findRequiredViewAsType(source, R.id.tv_ggen_show, "field 'tv_ggen_show'", TextView.class);
    target.tv_go_select_inter = Utils.findRequiredViewAsType(source, R.id.tv_go_select_inter, "field 'tv_go_select_inter'", TextView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    FillGenderActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer keeps the
    // activity reachable.
    this.target = null;

    // Nulling each field releases the views; any later use of these fields in the activity throws
    // NullPointerException.
    target.icBack = null;
    target.tvTitle = null;
    target.lin_sec_role = null;
    target.recycl_genders = null;
    target.recycl_access = null;
    target.recycl_sec_roles = null;
    target.lin_ggen_show = null;
    target.tv_ggen_show = null;
    target.tv_go_select_inter = null;
    target.img_right = null;
  }
}
