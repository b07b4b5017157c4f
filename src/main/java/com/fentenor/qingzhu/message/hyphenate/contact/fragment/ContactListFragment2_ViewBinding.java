/*
 * Butter Knife binding for ContactListFragment2. The constructor finds each of the six @BindView
 * views in the source view by id and assigns it to the fragment's matching field. unbind clears
 * all six fields again. Construction must come before the fragment uses those fields, and unbind
 * may run only once.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseSidebar;
import com.fentenor.qingzhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContactListFragment2_ViewBinding implements Unbinder {
  private ContactListFragment2 target;

  public ContactListFragment2_ViewBinding(ContactListFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recy_list = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recy_list'", RecyclerView.class);
    target.side_bar_friend = Utils.findRequiredViewAsType(source, R.id.side_bar_friend, "field 'side_bar_friend'", EaseSidebar.class);
    target.floating_header = Utils.findRequiredViewAsType(source, R.id.floating_header, "field 'floating_header'", TextView.class);
    target.rel_nodata = Utils.findRequiredViewAsType(source, R.id.rel_nodata, "field 'rel_nodata'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
  }

  @Override
  public void unbind() {
    ContactListFragment2 target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.smart_refresh = null;
    target.recy_list = null;
    target.side_bar_friend = null;
    target.floating_header = null;
    target.rel_nodata = null;
    target.query = null;
  }
}
