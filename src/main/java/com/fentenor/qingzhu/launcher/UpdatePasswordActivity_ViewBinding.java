/*
 * Looks up the five views of UpdatePasswordActivity by id, casts each to its field type and stores
 * it in the activity, and unbind sets all five back to null. A missing id or a wrong view class
 * throws during construction. unbind may run only once, and after it the binder holds no activity
 * reference.
 */
package com.fentenor.qingzhu.launcher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Searches from the window's decor view, so the content layout must be set first.
   */
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.et_put_password = Utils.findRequiredViewAsType(source, R.id.et_put_password, "field 'et_put_password'", EditText.class);
    target.et_reput_password = Utils.findRequiredViewAsType(source, R.id.et_reput_password, "field 'et_reput_password'", EditText.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Throws on a repeated unbind instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ic_back = null;
    target.et_put_password = null;
    target.et_reput_password = null;
    target.tv_confirm = null;
  }
}
