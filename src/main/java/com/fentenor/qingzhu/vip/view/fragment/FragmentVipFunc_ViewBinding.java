/*
 * Butter Knife binder that finds the required RecyclerView in the inflated view and assigns it to
 * the fragment, then nulls that field again on unbind.
 */
package com.fentenor.qingzhu.vip.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class FragmentVipFunc_ViewBinding implements Unbinder {
  private FragmentVipFunc target;

  public FragmentVipFunc_ViewBinding(FragmentVipFunc target, View source) {
    this.target = target;

    target.recycl_contains = Utils.findRequiredViewAsType(source, R.id.recycl_contains, "field 'recycl_contains'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentVipFunc target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycl_contains = null;
  }
}
