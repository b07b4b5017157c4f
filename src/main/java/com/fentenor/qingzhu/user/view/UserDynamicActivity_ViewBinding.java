/*
 * Connects each view field of UserDynamicActivity to the view with the matching id under a root
 * view, and disconnects them again. The one-argument constructor passes the activity window's
 * decor view as that root. The two-argument constructor looks up every id and casts the view to
 * its field's type. unbind sets every field and the held target back to null.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserDynamicActivity_ViewBinding implements Unbinder {
  private UserDynamicActivity target;

  public UserDynamicActivity_ViewBinding(UserDynamicActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public UserDynamicActivity_ViewBinding(UserDynamicActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the quoted field name appears
    // in that error.
    target.rel_back = Utils.findRequiredViewAsType(source, R.id.rel_back, "field 'rel_back'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    // view_meng is declared as a plain View, so it is fetched without a type cast.
    target.view_meng = Utils.findRequiredView(source, R.id.view_meng, "field 'view_meng'");
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.image_background = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'image_background'", ImageView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_nickanme = Utils.findRequiredViewAsType(source, R.id.tv_nickanme, "field 'tv_nickanme'", TextView.class);
    target.image_vips = Utils.findRequiredViewAsType(source, R.id.image_vips, "field 'image_vips'", ImageView.class);
    target.tv_personwords = Utils.findRequiredViewAsType(source, R.id.tv_personwords, "field 'tv_personwords'", AppCompatTextView.class);
    target.tv_from_location = Utils.findRequiredViewAsType(source, R.id.tv_from_location, "field 'tv_from_location'", TextView.class);
    target.tv_online_time = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tv_online_time'", TextView.class);
    target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    target.lin_timcontins = Utils.findRequiredViewAsType(source, R.id.lin_timcontins, "field 'lin_timcontins'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserDynamicActivity target = this.target;
    // target is null after a first unbind, so a second call on the same binding throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_back = null;
    target.smart_refresh_layout = null;
    target.view_meng = null;
    target.recycleView = null;
    target.image_background = null;
    target.img_head = null;
    target.tv_nickanme = null;
    target.image_vips = null;
    target.tv_personwords = null;
    target.tv_from_location = null;
    target.tv_online_time = null;
    target.tv_userid = null;
    target.rel_nodata = null;
    target.lin_timcontins = null;
  }
}
