/*
 * Finds each of MyIntrestActivity's seven annotated views by id in a source view and writes it
 * into the matching field. If a view is missing or has the wrong type, findRequiredViewAsType
 * reports it using the field-name text. unbind clears all the fields and may be called only once.
 */
package com.fentenor.qingzhu.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class MyIntrestActivity_ViewBinding implements Unbinder {
  private MyIntrestActivity target;

  public MyIntrestActivity_ViewBinding(MyIntrestActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntrestActivity_ViewBinding(MyIntrestActivity target, View source) {
    this.target = target;

    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycl_inter_other = Utils.findRequiredViewAsType(source, R.id.recycl_inter_other, "field 'recycl_inter_other'", RecyclerView.class);
    target.recycl_inters = Utils.findRequiredViewAsType(source, R.id.recycl_inters, "field 'recycl_inters'", RecyclerView.class);
    target.lin_ggen_show = Utils.findRequiredViewAsType(source, R.id.lin_ggen_show, "field 'lin_ggen_show'", LinearLayout.class);
    target.tv_ggen_show = Utils.findRequiredViewAsType(source, R.id.tv_ggen_show, "field 'tv_ggen_show'", TextView.class);
    target.tv_go_main = Utils.findRequiredViewAsType(source, R.id.tv_go_main, "field 'tv_go_main'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIntrestActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.icBack = null;
    target.tvTitle = null;
    target.recycl_inter_other = null;
    target.recycl_inters = null;
    target.lin_ggen_show = null;
    target.tv_ggen_show = null;
    target.tv_go_main = null;
  }
}
