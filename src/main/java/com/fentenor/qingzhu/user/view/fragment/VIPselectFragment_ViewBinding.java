/*
 * Attaches VIPselectFragment's single RecyclerView from an inflated layout by id and type,
 * throwing IllegalStateException if it is missing. unbind nulls the view field and the fragment
 * reference, and unbinding a second time throws.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class VIPselectFragment_ViewBinding implements Unbinder {
  private VIPselectFragment target;

  public VIPselectFragment_ViewBinding(VIPselectFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VIPselectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
