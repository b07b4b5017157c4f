/*
 * Connects the fragment's three view fields to the views of its inflated layout, and releases them
 * again. The constructor looks each view up by id and stores the target. unbind nulls the fields
 * and the target, so a second unbind throws IllegalStateException. Call unbind only once for each
 * binding.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FoucesPersonListFragment_ViewBinding implements Unbinder {
  private FoucesPersonListFragment target;

  @UiThread
  public FoucesPersonListFragment_ViewBinding(FoucesPersonListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the quoted field name goes
    // into the error message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoucesPersonListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.rel_nodata = null;
  }
}
