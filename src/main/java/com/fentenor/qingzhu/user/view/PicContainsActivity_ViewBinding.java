/*
 * Looks up three views of PicContainsActivity by resource id and assigns them to its fields, then
 * clears those fields again in unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which is given the field name for its error text.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class PicContainsActivity_ViewBinding implements Unbinder {
  private PicContainsActivity target;

  public PicContainsActivity_ViewBinding(PicContainsActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public PicContainsActivity_ViewBinding(PicContainsActivity target, View source) {
    this.target = target;

    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycl_pics = Utils.findRequiredViewAsType(source, R.id.recycl_pics, "field 'recycl_pics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PicContainsActivity target = this.target;
    // The target reference is dropped on the first call, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.recycl_pics = null;
  }
}
