/*
 * Connects UserDocFragment's nine view fields to the views in an inflated layout, and later
 * detaches them. The constructor looks up each view in source by id and type and stores it in the
 * fragment. unbind clears the same fields and drops the held fragment, and it may run only once
 * per binding.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class UserDocFragment_ViewBinding implements Unbinder {
  private UserDocFragment target;

  public UserDocFragment_ViewBinding(UserDocFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has the wrong type; the description string names the field in that message.
    target.recycl_huizhang = Utils.findRequiredViewAsType(source, R.id.recycl_huizhang, "field 'recycl_huizhang'", RecyclerView.class);
    target.recyl_visit_users = Utils.findRequiredViewAsType(source, R.id.recyl_visit_users, "field 'recyl_visit_users'", RecyclerView.class);
    target.lin_set_pics = Utils.findRequiredViewAsType(source, R.id.lin_set_pics, "field 'lin_set_pics'", LinearLayout.class);
    target.tv_go_meili_says = Utils.findRequiredViewAsType(source, R.id.tv_go_meili_says, "field 'tv_go_meili_says'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_feel = Utils.findRequiredViewAsType(source, R.id.tv_feel, "field 'tv_feel'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.lin_show_paihang = Utils.findRequiredViewAsType(source, R.id.lin_show_paihang, "field 'lin_show_paihang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserDocFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on; using them
    // after this throws NullPointerException.
    target.recycl_huizhang = null;
    target.recyl_visit_users = null;
    target.lin_set_pics = null;
    target.tv_go_meili_says = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_feel = null;
    target.tv_city = null;
    target.lin_show_paihang = null;
  }
}
