/*
 * Connects the fragment's list, refresh layout and empty view fields to its inflated layout, and
 * clears them again. The constructor resolves each view by id. unbind nulls the fields and the
 * stored target, and it throws IllegalStateException if called a second time.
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

public class QunzuGroupListFragment_ViewBinding implements Unbinder {
  private QunzuGroupListFragment target;

  @UiThread
  public QunzuGroupListFragment_ViewBinding(QunzuGroupListFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the quoted field if the id is absent or the view has another
    // type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QunzuGroupListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.rel_nodata = null;
  }
}
