/*
 * Looks up AboutMeListActivity's five view fields by id and assigns them, then clears them again
 * in unbind. Each lookup fails with an exception when the id is missing from the layout or the
 * view has a different type, so the layout and the field types must stay in step.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AboutMeListActivity_ViewBinding implements Unbinder {
  private AboutMeListActivity target;

  public AboutMeListActivity_ViewBinding(AboutMeListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutMeListActivity_ViewBinding(AboutMeListActivity target, View source) {
    this.target = target;

    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutMeListActivity target = this.target;
    // A second unbind throws instead of passing silently, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the views after unbinding.
    target.ic_back = null;
    target.smart_refresh_layout = null;
    target.recycleView = null;
    target.rel_nodata = null;
    target.tv_title = null;
  }
}
