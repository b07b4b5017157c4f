/*
 * Binds the four CheckPicActivity view fields by id and sets them back to null on unbind.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class CheckPicActivity_ViewBinding implements Unbinder {
  private CheckPicActivity target;

  /**
   * Searches the window's decor view, so the layout must already be set when this runs.
   */
  public CheckPicActivity_ViewBinding(CheckPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent or the view has another type,
   * naming the field in the message.
   */
  public CheckPicActivity_ViewBinding(CheckPicActivity target, View source) {
    this.target = target;

    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.recyle_shenfenzheng = Utils.findRequiredViewAsType(source, R.id.recyle_shenfenzheng, "field 'recyle_shenfenzheng'", RecyclerView.class);
    target.recyle_xueshengzheng = Utils.findRequiredViewAsType(source, R.id.recyle_xueshengzheng, "field 'recyle_xueshengzheng'", RecyclerView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckPicActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.recyle_shenfenzheng = null;
    target.recyle_xueshengzheng = null;
    target.tv_post = null;
  }
}
