/*
 * Binds the seven FadeBackActivity view fields by id and sets them back to null on unbind. The
 * one-argument constructor searches the activity's decor view; the two-argument one takes any root
 * view.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class FadeBackActivity_ViewBinding implements Unbinder {
  private FadeBackActivity target;

  public FadeBackActivity_ViewBinding(FadeBackActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is of another type, naming the field in
   * the message. The lookups are independent of each other, so their order has no effect.
   */
  public FadeBackActivity_ViewBinding(FadeBackActivity target, View source) {
    this.target = target;

    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.recyle_type = Utils.findRequiredViewAsType(source, R.id.recyle_type, "field 'recyle_type'", RecyclerView.class);
    target.recyle_pics = Utils.findRequiredViewAsType(source, R.id.recyle_pics, "field 'recyle_pics'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.tv_show_input_num = Utils.findRequiredViewAsType(source, R.id.tv_show_input_num, "field 'tv_show_input_num'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
  }

  @Override
  public void unbind() {
    FadeBackActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views; after this, any code that touches these
    // fields sees null.
    target.ic_back = null;
    target.recyle_type = null;
    target.recyle_pics = null;
    target.tv_title = null;
    target.tv_post = null;
    target.tv_show_input_num = null;
    target.edit_content = null;
  }
}
