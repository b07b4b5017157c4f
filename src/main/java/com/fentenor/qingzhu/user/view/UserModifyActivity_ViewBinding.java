/*
 * Connects the view fields of UserModifyActivity to views found by id under a root view, and
 * disconnects them again. The one-argument constructor uses the activity's window decor view as
 * that root and passes it to the two-argument constructor, which does every lookup. unbind()
 * reverses this by setting each bound field to null. Every lookup is required, so the layout must
 * contain each id with a matching view class before binding runs. unbind() may run only once per
 * binding.
 */
package com.fentenor.qingzhu.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;
import com.minminaya.widget.GeneralRoundFrameLayout;

/**
 * Each constructor call fills all 27 view fields of one activity at once; keep this list and the
 * null list in unbind() in step when fields are added or removed.
 */
public class UserModifyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null here means the bindings were already cleared,
   * and unbind() checks for it.
   */
  private UserModifyActivity target;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set, or
   * the required lookups below find nothing.
   */
  public UserModifyActivity_ViewBinding(UserModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted "field '...'" strings are only descriptions that Butter Knife puts in its error
   * when an id is missing or has the wrong view class.
   */
  public UserModifyActivity_ViewBinding(UserModifyActivity target, View source) {
    this.target = target;

    target.rel_back = Utils.findRequiredViewAsType(source, R.id.rel_back, "field 'rel_back'", RelativeLayout.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.circle_userhead = Utils.findRequiredViewAsType(source, R.id.circle_userhead, "field 'circle_userhead'", ImageView.class);
    target.tv_change_bg = Utils.findRequiredViewAsType(source, R.id.tv_change_bg, "field 'tv_change_bg'", TextView.class);
    // Plain findRequiredView with no class check, so view_meng stays a generic View and any view
    // type in the layout is accepted.
    target.view_meng = Utils.findRequiredView(source, R.id.view_meng, "field 'view_meng'");
    target.rel_modify_nickname = Utils.findRequiredViewAsType(source, R.id.rel_modify_nickname, "field 'rel_modify_nickname'", RelativeLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.rel_personwords = Utils.findRequiredViewAsType(source, R.id.rel_personwords, "field 'rel_personwords'", RelativeLayout.class);
    target.tv_personwords = Utils.findRequiredViewAsType(source, R.id.tv_personwords, "field 'tv_personwords'", TextView.class);
    target.rel_birth = Utils.findRequiredViewAsType(source, R.id.rel_birth, "field 'rel_birth'", RelativeLayout.class);
    target.tv_show_birth = Utils.findRequiredViewAsType(source, R.id.tv_show_birth, "field 'tv_show_birth'", TextView.class);
    target.rel_province = Utils.findRequiredViewAsType(source, R.id.rel_province, "field 'rel_province'", RelativeLayout.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.rel_select_qingqu_role = Utils.findRequiredViewAsType(source, R.id.rel_select_qingqu_role, "field 'rel_select_qingqu_role'", RelativeLayout.class);
    target.tv_show_qingqu_role = Utils.findRequiredViewAsType(source, R.id.tv_show_qingqu_role, "field 'tv_show_qingqu_role'", TextView.class);
    target.rel_quxiang = Utils.findRequiredViewAsType(source, R.id.rel_quxiang, "field 'rel_quxiang'", RelativeLayout.class);
    target.tv_quxiang = Utils.findRequiredViewAsType(source, R.id.tv_quxiang, "field 'tv_quxiang'", TextView.class);
    target.rel_show_heights = Utils.findRequiredViewAsType(source, R.id.rel_show_heights, "field 'rel_show_heights'", RelativeLayout.class);
    target.tv_show_heights = Utils.findRequiredViewAsType(source, R.id.tv_show_heights, "field 'tv_show_heights'", TextView.class);
    target.rel_show_feels = Utils.findRequiredViewAsType(source, R.id.rel_show_feels, "field 'rel_show_feels'", RelativeLayout.class);
    target.tv_show_fees = Utils.findRequiredViewAsType(source, R.id.tv_show_fees, "field 'tv_show_fees'", TextView.class);
    target.tv_show_gender = Utils.findRequiredViewAsType(source, R.id.tv_show_gender, "field 'tv_show_gender'", TextView.class);
    target.tv_show_bianqiancount = Utils.findRequiredViewAsType(source, R.id.tv_show_bianqiancount, "field 'tv_show_bianqiancount'", TextView.class);
    target.rel_select_qingqu_bianqian = Utils.findRequiredViewAsType(source, R.id.rel_select_qingqu_bianqian, "field 'rel_select_qingqu_bianqian'", RelativeLayout.class);
    target.rel_modify_backiamge = Utils.findRequiredViewAsType(source, R.id.rel_modify_backiamge, "field 'rel_modify_backiamge'", RelativeLayout.class);
    target.rel_select_gender = Utils.findRequiredViewAsType(source, R.id.rel_select_gender, "field 'rel_select_gender'", RelativeLayout.class);
    // The layout must declare this id as the library's GeneralRoundFrameLayout; a plain
    // FrameLayout would fail the type check here.
    target.gen_one = Utils.findRequiredViewAsType(source, R.id.gen_one, "field 'gen_one'", GeneralRoundFrameLayout.class);
  }

  @Override
  public void unbind() {
    UserModifyActivity target = this.target;
    // A second call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer points at the activity, even while
    // the view fields are being released.
    this.target = null;

    // Setting each field to null drops the activity's references to the view tree, so those views
    // can be collected while the activity object still exists.
    target.rel_back = null;
    target.img_bg = null;
    target.circle_userhead = null;
    target.tv_change_bg = null;
    target.view_meng = null;
    target.rel_modify_nickname = null;
    target.tv_nickname = null;
    target.rel_personwords = null;
    target.tv_personwords = null;
    target.rel_birth = null;
    target.tv_show_birth = null;
    target.rel_province = null;
    target.tv_province = null;
    target.rel_select_qingqu_role = null;
    target.tv_show_qingqu_role = null;
    target.rel_quxiang = null;
    target.tv_quxiang = null;
    target.rel_show_heights = null;
    target.tv_show_heights = null;
    target.rel_show_feels = null;
    target.tv_show_fees = null;
    target.tv_show_gender = null;
    target.tv_show_bianqiancount = null;
    target.rel_select_qingqu_bianqian = null;
    target.rel_modify_backiamge = null;
    target.rel_select_gender = null;
    target.gen_one = null;
  }
}
