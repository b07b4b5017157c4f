/*
 * Binds the back icon and title of SettingNotifyActivity by id into its fields and sets them back
 * to null on unbind. Lookup uses the given source view, or the activity's decor view with the
 * one-argument constructor, and throws if a required view is missing.
 */
package com.fentenor.qingzhu.setting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class SettingNotifyActivity_ViewBinding implements Unbinder {
  private SettingNotifyActivity target;

  public SettingNotifyActivity_ViewBinding(SettingNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingNotifyActivity_ViewBinding(SettingNotifyActivity target, View source) {
    this.target = target;

    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks this binding as released.
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
  }
}
