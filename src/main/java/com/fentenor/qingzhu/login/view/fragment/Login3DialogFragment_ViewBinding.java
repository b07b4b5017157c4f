/*
 * Butter Knife binder for Login3DialogFragment. The constructor finds the phone, password and
 * login views by id under the source view and stores them in the fragment's fields. unbind nulls
 * those fields so the fragment keeps no view references.
 */
package com.fentenor.qingzhu.login.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class Login3DialogFragment_ViewBinding implements Unbinder {
  private Login3DialogFragment target;

  public Login3DialogFragment_ViewBinding(Login3DialogFragment target, View source) {
    this.target = target;

    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
  }

  @Override
  public void unbind() {
    Login3DialogFragment target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.edt_password = null;
    target.tv_login = null;
  }
}
