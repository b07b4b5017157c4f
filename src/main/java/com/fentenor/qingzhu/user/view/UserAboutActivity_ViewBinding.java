/*
 * Assigns each view field of UserAboutActivity by looking up its id in a source view, and clears
 * them all again on unbind. The one-argument constructor uses the activity window's decor view as
 * that source, so the layout must already be set. Each lookup fails with an error naming the field
 * if the id is missing or, for typed fields, if the view has another type.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class UserAboutActivity_ViewBinding implements Unbinder {
  private UserAboutActivity target;

  public UserAboutActivity_ViewBinding(UserAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAboutActivity_ViewBinding(UserAboutActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_dyshow_version_str = Utils.findRequiredViewAsType(source, R.id.tv_dyshow_version_str, "field 'tv_dyshow_version_str'", TextView.class);
    target.rel_tel = Utils.findRequiredViewAsType(source, R.id.rel_tel, "field 'rel_tel'", RelativeLayout.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_net_address = Utils.findRequiredViewAsType(source, R.id.tv_net_address, "field 'tv_net_address'", TextView.class);
    target.rel_net = Utils.findRequiredViewAsType(source, R.id.rel_net, "field 'rel_net'", RelativeLayout.class);
    target.rel_show_yinsi = Utils.findRequiredViewAsType(source, R.id.rel_show_yinsi, "field 'rel_show_yinsi'", RelativeLayout.class);
    target.rel_show_service = Utils.findRequiredViewAsType(source, R.id.rel_show_service, "field 'rel_show_service'", RelativeLayout.class);
    target.rel_select_check_version = Utils.findRequiredViewAsType(source, R.id.rel_select_check_version, "field 'rel_select_check_version'", RelativeLayout.class);
    target.rel_show_gongyue = Utils.findRequiredViewAsType(source, R.id.rel_show_gongyue, "field 'rel_show_gongyue'", RelativeLayout.class);
    target.rel_copy_wx = Utils.findRequiredViewAsType(source, R.id.rel_copy_wx, "field 'rel_copy_wx'", RelativeLayout.class);
    target.rel_copy_wb = Utils.findRequiredViewAsType(source, R.id.rel_copy_wb, "field 'rel_copy_wb'", RelativeLayout.class);
    target.tv_wb = Utils.findRequiredViewAsType(source, R.id.tv_wb, "field 'tv_wb'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    // iv_redpoint is declared as a plain View, so no type check or cast is made.
    target.iv_redpoint = Utils.findRequiredView(source, R.id.iv_redpoint, "field 'iv_redpoint'");
  }

  @Override
  public void unbind() {
    UserAboutActivity target = this.target;
    // A second unbind throws because target is cleared first; clearing it before the fields also
    // drops this binding's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there must also be added
    // here.
    target.ic_back = null;
    target.tv_title = null;
    target.tv_dyshow_version_str = null;
    target.rel_tel = null;
    target.tv_phone_num = null;
    target.tv_net_address = null;
    target.rel_net = null;
    target.rel_show_yinsi = null;
    target.rel_show_service = null;
    target.rel_select_check_version = null;
    target.rel_show_gongyue = null;
    target.rel_copy_wx = null;
    target.rel_copy_wb = null;
    target.tv_wb = null;
    target.tv_wx = null;
    target.iv_redpoint = null;
  }
}
