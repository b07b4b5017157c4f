/*
 * Binds the activity's annotated view fields to views in a layout, in the style of ButterKnife.
 * The constructor looks up each id under a root view, checks the view's class and assigns it
 * straight into the activity's package-visible field. unbind nulls those fields and forgets the
 * activity, so binding and unbinding each happen once.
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

public class WhoSeeMeListActivity_ViewBinding implements Unbinder {
  private WhoSeeMeListActivity target;

  public WhoSeeMeListActivity_ViewBinding(WhoSeeMeListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WhoSeeMeListActivity_ViewBinding(WhoSeeMeListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class. The
    // quoted field name is used in that error message.
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WhoSeeMeListActivity target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.smart_refresh_layout = null;
    target.recycleView = null;
    target.rel_nodata = null;
    target.tv_title = null;
  }
}
