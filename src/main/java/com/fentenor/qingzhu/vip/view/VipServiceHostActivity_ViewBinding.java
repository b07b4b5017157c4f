/*
 * Binds the twelve view fields of VipServiceHostActivity to their layout ids and sets them to null
 * in unbind. These include the pager indicator, three pagers and the payment rows and icons.
 * Construction must come after the layout is in place, and unbind may run only once.
 */
package com.fentenor.qingzhu.vip.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.fentenor.qingzhu.R;

public class VipServiceHostActivity_ViewBinding implements Unbinder {
  private VipServiceHostActivity target;

  public VipServiceHostActivity_ViewBinding(VipServiceHostActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VipServiceHostActivity_ViewBinding(VipServiceHostActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view has another class; all three pagers must be ViewPager instances.
    target.dynamic_pager_indicator2 = Utils.findRequiredViewAsType(source, R.id.dynamic_pager_indicator2, "field 'dynamic_pager_indicator2'", DynamicPagerIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.view_sss_function = Utils.findRequiredViewAsType(source, R.id.view_sss_function, "field 'view_sss_function'", ViewPager.class);
    target.view_function = Utils.findRequiredViewAsType(source, R.id.view_function, "field 'view_function'", ViewPager.class);
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.lin_select_wechat_pay = Utils.findRequiredViewAsType(source, R.id.lin_select_wechat_pay, "field 'lin_select_wechat_pay'", LinearLayout.class);
    target.lin_zhifubao_pay = Utils.findRequiredViewAsType(source, R.id.lin_zhifubao_pay, "field 'lin_zhifubao_pay'", LinearLayout.class);
    target.img_wechat_select_tag = Utils.findRequiredViewAsType(source, R.id.img_wechat_select_tag, "field 'img_wechat_select_tag'", ImageView.class);
    target.img_zhifubao_select_tag = Utils.findRequiredViewAsType(source, R.id.img_zhifubao_select_tag, "field 'img_zhifubao_select_tag'", ImageView.class);
    target.tv_service_list = Utils.findRequiredViewAsType(source, R.id.tv_service_list, "field 'tv_service_list'", TextView.class);
  }

  @Override
  public void unbind() {
    VipServiceHostActivity target = this.target;
    // The first unbind clears target, so a second call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be collected even while the binding object still
    // exists.
    target.dynamic_pager_indicator2 = null;
    target.viewpager = null;
    target.view_sss_function = null;
    target.view_function = null;
    target.ic_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.lin_select_wechat_pay = null;
    target.lin_zhifubao_pay = null;
    target.img_wechat_select_tag = null;
    target.img_zhifubao_select_tag = null;
    target.tv_service_list = null;
  }
}
