/*
 * Binds FragmentDynamic's three view fields: the constructor looks up each id in the source view
 * and stores the view in the target, and unbind clears those fields and drops the target
 * reference.
 */
package com.fentenor.qingzhu.main.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentDynamic_ViewBinding implements Unbinder {
  private FragmentDynamic target;

  public FragmentDynamic_ViewBinding(FragmentDynamic target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or has another
    // view type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentDynamic target = this.target;
    // A second unbind call throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.rel_nodata = null;
  }
}
