/*
 * Fills the ten @BindView fields of Regist2Activity from a root view, each found by id and cast to
 * the field's type, and sets them all back to null when unbind is called. Binding must come before
 * afterBindView, since that method uses the fields.
 */
package com.fentenor.qingzhu.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class Regist2Activity_ViewBinding implements Unbinder {
  private Regist2Activity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public Regist2Activity_ViewBinding(Regist2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call fails when the id is missing or the view has a different
   * type; the string names the field in that error.
   */
  public Regist2Activity_ViewBinding(Regist2Activity target, View source) {
    this.target = target;

    target.tv_over = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tv_over'", TextView.class);
    target.tv_show_city = Utils.findRequiredViewAsType(source, R.id.tv_show_city, "field 'tv_show_city'", TextView.class);
    target.tv_show_age = Utils.findRequiredViewAsType(source, R.id.tv_show_age, "field 'tv_show_age'", TextView.class);
    target.tv_show_personweight = Utils.findRequiredViewAsType(source, R.id.tv_show_personweight, "field 'tv_show_personweight'", TextView.class);
    // view_meng is a plain View, so it is looked up without a cast.
    target.view_meng = Utils.findRequiredView(source, R.id.view_meng, "field 'view_meng'");
    target.lin_show_selectcity = Utils.findRequiredViewAsType(source, R.id.lin_show_selectcity, "field 'lin_show_selectcity'", LinearLayout.class);
    target.lin_select_age = Utils.findRequiredViewAsType(source, R.id.lin_select_age, "field 'lin_select_age'", LinearLayout.class);
    target.img_person_photo = Utils.findRequiredViewAsType(source, R.id.img_person_photo, "field 'img_person_photo'", ImageView.class);
    target.edit_nickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'edit_nickname'", EditText.class);
    target.lin_select_height_weight = Utils.findRequiredViewAsType(source, R.id.lin_select_height_weight, "field 'lin_select_height_weight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Regist2Activity target = this.target;
    // unbind works only once: target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops this binding's references to the views.
    target.tv_over = null;
    target.tv_show_city = null;
    target.tv_show_age = null;
    target.tv_show_personweight = null;
    target.view_meng = null;
    target.lin_show_selectcity = null;
    target.lin_select_age = null;
    target.img_person_photo = null;
    target.edit_nickname = null;
    target.lin_select_height_weight = null;
  }
}
