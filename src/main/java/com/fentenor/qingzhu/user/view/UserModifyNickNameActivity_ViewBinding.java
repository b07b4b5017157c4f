/*
 * Connects the six view fields of UserModifyNickNameActivity to required views found under a root
 * view, and sets them back to null in unbind(). A missing id or a view of the wrong class fails
 * the binding. unbind() may run once; a second call throws.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class UserModifyNickNameActivity_ViewBinding implements Unbinder {
  private UserModifyNickNameActivity target;

  /**
   * Searches under the window decor view, so the activity's content must be set before this runs.
   */
  public UserModifyNickNameActivity_ViewBinding(UserModifyNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserModifyNickNameActivity_ViewBinding(UserModifyNickNameActivity target, View source) {
    this.target = target;

    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.tv_show_input_num = Utils.findRequiredViewAsType(source, R.id.tv_show_input_num, "field 'tv_show_input_num'", TextView.class);
  }

  @Override
  public void unbind() {
    UserModifyNickNameActivity target = this.target;
    // target is already null after the first unbind(), so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_show = null;
    target.edit_name = null;
    // After unbind() these fields are null, so any later use of them in the activity fails.
    target.tv_show_input_num = null;
  }
}
