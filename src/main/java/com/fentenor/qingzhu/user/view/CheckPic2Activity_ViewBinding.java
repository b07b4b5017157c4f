/*
 * Looks up CheckPic2Activity's four view fields by id and assigns them, then clears them in
 * unbind. Each lookup fails with an exception if the id is missing or the view has another type,
 * so the layout and the field types must match.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.fentenor.qingzhu.R;

public class CheckPic2Activity_ViewBinding implements Unbinder {
  private CheckPic2Activity target;

  public CheckPic2Activity_ViewBinding(CheckPic2Activity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPic2Activity_ViewBinding(CheckPic2Activity target, View source) {
    this.target = target;

    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.dynamic_pager = Utils.findRequiredViewAsType(source, R.id.dynamic_pager, "field 'dynamic_pager'", DynamicPagerIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CheckPic2Activity target = this.target;
    // A repeated unbind throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.ic_back = null;
    target.tv_title = null;
    target.dynamic_pager = null;
    target.viewpager = null;
  }
}
