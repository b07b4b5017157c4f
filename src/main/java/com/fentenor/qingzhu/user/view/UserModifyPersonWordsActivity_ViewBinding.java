/*
 * Connects the six view fields of UserModifyPersonWordsActivity to required views under a root
 * view, and sets them back to null in unbind(). The ids match those of the nickname screen, so the
 * two layouts must share them. unbind() runs once; a repeat call throws.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class UserModifyPersonWordsActivity_ViewBinding implements Unbinder {
  private UserModifyPersonWordsActivity target;

  /**
   * Searches under the decor view, so it depends on the activity's content already being set.
   */
  public UserModifyPersonWordsActivity_ViewBinding(UserModifyPersonWordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserModifyPersonWordsActivity_ViewBinding(UserModifyPersonWordsActivity target, View source) {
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
    UserModifyPersonWordsActivity target = this.target;
    // The first unbind() sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_show = null;
    target.edit_name = null;
    // After this, the activity's view fields are null and must not be touched.
    target.tv_show_input_num = null;
  }
}
