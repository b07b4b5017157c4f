/*
 * Binds the fragment's single RecyclerView field by id, and clears it again. unbind nulls the
 * field and the stored target, and it throws IllegalStateException on a repeated call.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class SVIPselectFragment_ViewBinding implements Unbinder {
  private SVIPselectFragment target;

  @UiThread
  public SVIPselectFragment_ViewBinding(SVIPselectFragment target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the view is missing or has another type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SVIPselectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
