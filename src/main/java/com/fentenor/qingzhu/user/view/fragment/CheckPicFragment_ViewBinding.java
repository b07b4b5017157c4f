/*
 * Binds the photo recycler and submit button into CheckPicFragment's fields, throwing if either id
 * is missing or has the wrong type. unbind nulls them.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class CheckPicFragment_ViewBinding implements Unbinder {
  private CheckPicFragment target;

  public CheckPicFragment_ViewBinding(CheckPicFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycleView'", RecyclerView.class);
    target.tv_post_pics = Utils.findRequiredViewAsType(source, R.id.tv_post_pics, "field 'tv_post_pics'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckPicFragment target = this.target;
    // Bindings can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tv_post_pics = null;
  }
}
