/*
 * Butter Knife binding for WhoseemeActivity. The constructor looks up the back icon, the title,
 * the pager indicator and the ViewPager under a root view and stores them in the activity's
 * fields, and unbind clears them. Unbind may run at most once, since a second call throws.
 */
package com.fentenor.qingzhu.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.fentenor.qingzhu.R;

public class WhoseemeActivity_ViewBinding implements Unbinder {
  private WhoseemeActivity target;

  public WhoseemeActivity_ViewBinding(WhoseemeActivity target) {
    // With no root given, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WhoseemeActivity_ViewBinding(WhoseemeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the message names the field.
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.dynamic_pager = Utils.findRequiredViewAsType(source, R.id.dynamic_pager, "field 'dynamic_pager'", DynamicPagerIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WhoseemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.dynamic_pager = null;
    target.viewpager = null;
  }
}
