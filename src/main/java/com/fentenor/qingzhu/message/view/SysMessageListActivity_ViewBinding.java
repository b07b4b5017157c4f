/*
 * Binds SysMessageListActivity's five view fields (title, back icon, refresh layout, RecyclerView
 * and rel_nodata layout) to views found by id, and nulls them in unbind.
 */
package com.fentenor.qingzhu.message.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SysMessageListActivity_ViewBinding implements Unbinder {
  private SysMessageListActivity target;

  public SysMessageListActivity_ViewBinding(SysMessageListActivity target) {
    // The decor view is the search root, so all five ids must be under the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SysMessageListActivity_ViewBinding(SysMessageListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class, so the layout
    // must contain all five; the quoted field names appear only in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SysMessageListActivity target = this.target;
    // A second unbind fails here, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ic_back = null;
    target.smart_refresh_layout = null;
    target.recycleView = null;
    target.rel_nodata = null;
  }
}
