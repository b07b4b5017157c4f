/*
 * Fills the view fields of a HelpCenterActivity from a view tree and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. Each lookup casts the view to the field's type and throws if the id is absent
 * or the class does not match. unbind nulls every bound field and the stored activity reference,
 * and it may be called only once.
 */
package com.fentenor.qingzhu.help.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; it is null after unbind.
   */
  private HelpCenterActivity target;

  /**
   * Uses the whole window as the search root, so the content layout must already be set or the
   * lookups throw.
   */
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the error message when the view is missing or has
    // another class; it does not affect the lookup.
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    target.rel_privocy_list = Utils.findRequiredViewAsType(source, R.id.rel_privocy_list, "field 'rel_privocy_list'", RelativeLayout.class);
    target.rel_service_list = Utils.findRequiredViewAsType(source, R.id.rel_service_list, "field 'rel_service_list'", RelativeLayout.class);
    target.rel_privilage = Utils.findRequiredViewAsType(source, R.id.rel_privilage, "field 'rel_privilage'", RelativeLayout.class);
    target.rel_app_rule = Utils.findRequiredViewAsType(source, R.id.rel_app_rule, "field 'rel_app_rule'", RelativeLayout.class);
    target.rel_area_rule = Utils.findRequiredViewAsType(source, R.id.rel_area_rule, "field 'rel_area_rule'", RelativeLayout.class);
    target.rel_living_about = Utils.findRequiredViewAsType(source, R.id.rel_living_about, "field 'rel_living_about'", RelativeLayout.class);
    target.rel_find_account = Utils.findRequiredViewAsType(source, R.id.rel_find_account, "field 'rel_find_account'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder keeps no reference to the activity.
    this.target = null;

    target.icBack = null;
    target.tvTitle = null;
    target.img_right = null;
    target.rel_privocy_list = null;
    target.rel_service_list = null;
    target.rel_privilage = null;
    target.rel_app_rule = null;
    target.rel_area_rule = null;
    target.rel_living_about = null;
    target.rel_find_account = null;
  }
}
