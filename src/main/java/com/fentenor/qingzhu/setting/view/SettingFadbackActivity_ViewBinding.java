/*
 * Connects SettingFadbackActivity's back icon, title and two RecyclerView fields to the views with
 * matching ids, and nulls them again on unbind. The one-argument constructor searches the
 * activity's decor view.
 */
package com.fentenor.qingzhu.setting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.qingzhu.R;

public class SettingFadbackActivity_ViewBinding implements Unbinder {
    private SettingFadbackActivity target;

    public SettingFadbackActivity_ViewBinding(SettingFadbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingFadbackActivity_ViewBinding(SettingFadbackActivity target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the id is absent or belongs to a view of another
        // type. The quoted name identifies the field in that message.
        target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyl_tags = Utils.findRequiredViewAsType(source, R.id.recyl_tags, "field 'recyl_tags'", RecyclerView.class);
        target.recyle_image = Utils.findRequiredViewAsType(source, R.id.recyle_image, "field 'recyle_image'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettingFadbackActivity target = this.target;
        // Nulling target first means a repeated unbind throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icBack = null;
        target.tvTitle = null;
        target.recyl_tags = null;
        target.recyle_image = null;
    }
}
