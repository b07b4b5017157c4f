/*
 * Connects FragmentPersonList to its layout: the constructor looks up the three required views in
 * source and assigns them to the fragment's fields, and unbind sets them back to null. Butter
 * Knife's findRequiredViewAsType throws when a view is absent or has the wrong type.
 */
package com.fentenor.qingzhu.main.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentPersonList_ViewBinding implements Unbinder {
  private FragmentPersonList target;

  @UiThread
  public FragmentPersonList_ViewBinding(FragmentPersonList target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPersonList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // the fragment again.
    this.target = null;

    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.rel_nodata = null;
  }
}
