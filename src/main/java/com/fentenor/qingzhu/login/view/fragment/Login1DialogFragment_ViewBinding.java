/*
 * Fills the four view fields of the first login panel from an inflated view, and nulls them again
 * on unbind.
 */
package com.fentenor.qingzhu.login.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class Login1DialogFragment_ViewBinding implements Unbinder {
  private Login1DialogFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or its view has another type, so
   * a layout missing any of these four views fails here rather than at the first click.
   */
  public Login1DialogFragment_ViewBinding(Login1DialogFragment target, View source) {
    this.target = target;

    target.rel_wechat_login = Utils.findRequiredViewAsType(source, R.id.rel_wechat_login, "field 'rel_wechat_login'", RelativeLayout.class);
    target.rel_qq_login = Utils.findRequiredViewAsType(source, R.id.rel_qq_login, "field 'rel_qq_login'", RelativeLayout.class);
    target.rel_phone_login = Utils.findRequiredViewAsType(source, R.id.rel_phone_login, "field 'rel_phone_login'", RelativeLayout.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
  }

  @Override
  public void unbind() {
    Login1DialogFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_wechat_login = null;
    target.rel_qq_login = null;
    target.rel_phone_login = null;
    target.tv_login = null;
  }
}
