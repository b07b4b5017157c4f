/*
 * Binds the four views that UserModifyTags2Activity uses into its fields by resource id, and
 * clears them again on unbind. The one-argument constructor takes the activity window's decor view
 * as the root to search. Each lookup through Utils.findRequiredViewAsType throws when a view is
 * missing or has another type, naming the quoted field in its message.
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

public class UserModifyTags2Activity_ViewBinding implements Unbinder {
  private UserModifyTags2Activity target;

  @UiThread
  public UserModifyTags2Activity_ViewBinding(UserModifyTags2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserModifyTags2Activity_ViewBinding(UserModifyTags2Activity target, View source) {
    this.target = target;

    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.recyle_data = Utils.findRequiredViewAsType(source, R.id.recyle_data, "field 'recyle_data'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserModifyTags2Activity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.recyle_data = null;
  }
}
