/*
 * Connects a FillVipActivity to ten views of its layout and later releases them. The constructor
 * assigns each looked-up view to a field of the activity, and unbind sets those fields to null
 * again; unbind may run only once.
 */
package com.fentenor.qingzhu.vip.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class FillVipActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private FillVipActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups fail.
   */
  public FillVipActivity_ViewBinding(FillVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillVipActivity_ViewBinding(FillVipActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the given class.
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.image_one_big = Utils.findRequiredViewAsType(source, R.id.image_one_big, "field 'image_one_big'", ImageView.class);
    target.image_vips = Utils.findRequiredViewAsType(source, R.id.image_vips, "field 'image_vips'", ImageView.class);
    target.tv_jiaoyijilu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyijilu, "field 'tv_jiaoyijilu'", TextView.class);
    target.tv_time_or_novipshow = Utils.findRequiredViewAsType(source, R.id.tv_time_or_novipshow, "field 'tv_time_or_novipshow'", TextView.class);
    target.tv_nickanme = Utils.findRequiredViewAsType(source, R.id.tv_nickanme, "field 'tv_nickanme'", TextView.class);
    target.tv_bottom_btntext = Utils.findRequiredViewAsType(source, R.id.tv_bottom_btntext, "field 'tv_bottom_btntext'", TextView.class);
    target.recyl_select_fill_contents = Utils.findRequiredViewAsType(source, R.id.recyl_select_fill_contents, "field 'recyl_select_fill_contents'", RecyclerView.class);
    target.recyl_select_pay = Utils.findRequiredViewAsType(source, R.id.recyl_select_pay, "field 'recyl_select_pay'", RecyclerView.class);
    target.lin_fill_vip = Utils.findRequiredViewAsType(source, R.id.lin_fill_vip, "field 'lin_fill_vip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FillVipActivity target = this.target;
    // After a successful unbind the target is null, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be collected even if the activity object outlives
    // its window.
    target.ic_back = null;
    target.image_one_big = null;
    target.image_vips = null;
    target.tv_jiaoyijilu = null;
    target.tv_time_or_novipshow = null;
    target.tv_nickanme = null;
    target.tv_bottom_btntext = null;
    target.recyl_select_fill_contents = null;
    target.recyl_select_pay = null;
    target.lin_fill_vip = null;
  }
}
