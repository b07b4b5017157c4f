/*
 * Binds MyPocketActivity's seven view fields to their layout ids and clears them again; unbind may
 * be called only once.
 */
package com.fentenor.qingzhu.vip.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class MyPocketActivity_ViewBinding implements Unbinder {
  private MyPocketActivity target;

  public MyPocketActivity_ViewBinding(MyPocketActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPocketActivity_ViewBinding(MyPocketActivity target, View source) {
    this.target = target;

    // A missing view, or a view of another class, throws IllegalStateException naming the field.
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.recyl_select_money = Utils.findRequiredViewAsType(source, R.id.recyl_select_money, "field 'recyl_select_money'", RecyclerView.class);
    target.recyl_select_pay = Utils.findRequiredViewAsType(source, R.id.recyl_select_pay, "field 'recyl_select_pay'", RecyclerView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPocketActivity target = this.target;
    // A second unbind reaches this throw because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.tv_num = null;
    target.tv_right = null;
    target.recyl_select_money = null;
    target.recyl_select_pay = null;
    target.tv_post = null;
  }
}
