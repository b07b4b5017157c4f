/*
 * Fills the eight view fields of the code-login panel from an inflated view, each looked up by id,
 * and nulls them again on unbind.
 */
package com.fentenor.qingzhu.login.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class Login2DialogFragment_ViewBinding implements Unbinder {
  private Login2DialogFragment target;

  /**
   * Each lookup throws if its id is missing from source or holds another view type, so the layout
   * must contain all eight. The listeners attached in afterBindView rely on these fields being
   * non-null.
   */
  public Login2DialogFragment_ViewBinding(Login2DialogFragment target, View source) {
    this.target = target;

    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.tv_send_code = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    target.img_weixin = Utils.findRequiredViewAsType(source, R.id.img_weixin, "field 'img_weixin'", ImageView.class);
    target.img_qq = Utils.findRequiredViewAsType(source, R.id.img_qq, "field 'img_qq'", ImageView.class);
    target.edt_input_code = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'edt_input_code'", EditText.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.lin_etphone_contains = Utils.findRequiredViewAsType(source, R.id.lin_etphone_contains, "field 'lin_etphone_contains'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Login2DialogFragment target = this.target;
    // Clearing target first makes a repeat unbind throw instead of nulling again. After unbind,
    // the fragment's timer callbacks see tv_send_code as null and skip their updates.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account = null;
    target.edt_phone = null;
    target.tv_send_code = null;
    target.img_weixin = null;
    target.img_qq = null;
    target.edt_input_code = null;
    target.tv_login = null;
    target.lin_etphone_contains = null;
  }
}
