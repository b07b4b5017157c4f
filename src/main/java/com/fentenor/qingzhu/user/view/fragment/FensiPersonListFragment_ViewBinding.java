/*
 * Binds the list fragment's recycler, refresh layout and empty-state view into its fields by id.
 * Each lookup throws if the view is missing or has the wrong type, and unbind nulls all three
 * fields.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FensiPersonListFragment_ViewBinding implements Unbinder {
  private FensiPersonListFragment target;

  public FensiPersonListFragment_ViewBinding(FensiPersonListFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FensiPersonListFragment target = this.target;
    // Bindings can be cleared only once. A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.rel_nodata = null;
  }
}
