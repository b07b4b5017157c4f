/*
 * Binds the three views of SettingMessageActivity by id into its fields and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, so the layout must
 * already be set when it runs.
 */
package com.fentenor.qingzhu.setting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.message.hyphenate.widget.SwitchItemView;

public class SettingMessageActivity_ViewBinding implements Unbinder {
  private SettingMessageActivity target;

  public SettingMessageActivity_ViewBinding(SettingMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingMessageActivity_ViewBinding(SettingMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or if the view there has a
    // different type.
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.switch_message_notify = Utils.findRequiredViewAsType(source, R.id.switch_message_notify, "field 'switch_message_notify'", SwitchItemView.class);
  }

  @Override
  public void unbind() {
    SettingMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.switch_message_notify = null;
  }
}
