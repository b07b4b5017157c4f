/*
 * Connects a FragmentVisitList's three view fields to views in an inflated layout and later clears
 * them. The constructor looks up each view by id in source, requires it to exist with the given
 * type, and assigns it to the target. unbind forgets the target first and then nulls the same
 * three fields.
 */
package com.fentenor.qingzhu.main.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvino.utils.view.slideview.SwipeMenuListView;

public class FragmentVisitList_ViewBinding implements Unbinder {
  private FragmentVisitList target;

  public FragmentVisitList_ViewBinding(FragmentVisitList target, View source) {
    this.target = target;

    target.swip_view = Utils.findRequiredViewAsType(source, R.id.swip_view, "field 'swip_view'", SwipeMenuListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentVisitList target = this.target;
    // The target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swip_view = null;
    target.smartRefreshLayout = null;
    target.rel_nodata = null;
  }
}
