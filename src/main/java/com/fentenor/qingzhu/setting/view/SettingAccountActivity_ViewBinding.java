/*
 * Connects SettingAccountActivity's five view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument form accepts any root view.
 */
package com.fentenor.qingzhu.setting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class SettingAccountActivity_ViewBinding implements Unbinder {
    private SettingAccountActivity target;

    public SettingAccountActivity_ViewBinding(SettingAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingAccountActivity_ViewBinding(SettingAccountActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has the wrong type. The
        // quoted field name appears in that error.
        target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.rel_update_password = Utils.findRequiredViewAsType(source, R.id.rel_update_password, "field 'rel_update_password'", RelativeLayout.class);
        target.rel_del_account = Utils.findRequiredViewAsType(source, R.id.rel_del_account, "field 'rel_del_account'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingAccountActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ic_back = null;
        target.tv_title = null;
        target.tv_phone = null;
        target.rel_update_password = null;
        target.rel_del_account = null;
    }
}
