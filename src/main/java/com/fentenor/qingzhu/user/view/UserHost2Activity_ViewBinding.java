/*
 * Looks up the views of UserHost2Activity's layout by resource id and stores them in the
 * activity's fields, then sets those same fields back to null on unbind. The one-argument
 * constructor binds against the activity window's decor view; the two-argument one takes any
 * source view that contains the ids. All 33 fields are filled in one pass in the constructor and
 * cleared in one pass in unbind.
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

public class UserHost2Activity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; its being null marks the bindings as cleared.
     */
    private UserHost2Activity target;

    /**
     * Uses the window's decor view as the root, so every id below must be present in the
     * activity's content hierarchy.
     */
    public UserHost2Activity_ViewBinding(UserHost2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from source, and the typed lookups also throw if the
     * view is not of the requested class; the quoted field name only appears in that error
     * message.
     */
    public UserHost2Activity_ViewBinding(UserHost2Activity target, View source) {
        this.target = target;

        // view_meng is the only field bound as a plain View, so no cast is checked for it.
        target.view_meng = Utils.findRequiredView(source, R.id.view_meng, "field 'view_meng'");
        target.lin_bottom_opts_contains = Utils.findRequiredViewAsType(source, R.id.lin_bottom_opts_contains, "field 'lin_bottom_opts_contains'", LinearLayout.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.rel_jubao = Utils.findRequiredViewAsType(source, R.id.rel_jubao, "field 'rel_jubao'", RelativeLayout.class);
        target.lin_request_friend = Utils.findRequiredViewAsType(source, R.id.lin_request_friend, "field 'lin_request_friend'", LinearLayout.class);
        target.image_background = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'image_background'", ImageView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        // Both text fields here are checked against AppCompatTextView, not plain TextView.
        target.tv_nickanme = Utils.findRequiredViewAsType(source, R.id.tv_nickanme, "field 'tv_nickanme'", AppCompatTextView.class);
        target.image_vips = Utils.findRequiredViewAsType(source, R.id.image_vips, "field 'image_vips'", ImageView.class);
        target.tv_personwords = Utils.findRequiredViewAsType(source, R.id.tv_personwords, "field 'tv_personwords'", AppCompatTextView.class);
        target.tv_from_location = Utils.findRequiredViewAsType(source, R.id.tv_from_location, "field 'tv_from_location'", TextView.class);
        target.tv_online_time = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tv_online_time'", TextView.class);
        // The two RecyclerView fields are only bound here; their adapters and layout managers are
        // set elsewhere.
        target.recylce_person_images = Utils.findRequiredViewAsType(source, R.id.recylce_person_images, "field 'recylce_person_images'", RecyclerView.class);
        target.tv_gender_value = Utils.findRequiredViewAsType(source, R.id.tv_gender_value, "field 'tv_gender_value'", TextView.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_inter_show = Utils.findRequiredViewAsType(source, R.id.tv_inter_show, "field 'tv_inter_show'", TextView.class);
        target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
        target.tv_city_show = Utils.findRequiredViewAsType(source, R.id.tv_city_show, "field 'tv_city_show'", TextView.class);
        target.tv_attr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tv_attr'", TextView.class);
        target.recycle_tags = Utils.findRequiredViewAsType(source, R.id.recycle_tags, "field 'recycle_tags'", RecyclerView.class);
        target.lin_foucs = Utils.findRequiredViewAsType(source, R.id.lin_foucs, "field 'lin_foucs'", LinearLayout.class);
        target.img_foucs_tag = Utils.findRequiredViewAsType(source, R.id.img_foucs_tag, "field 'img_foucs_tag'", ImageView.class);
        target.tv_focus_text = Utils.findRequiredViewAsType(source, R.id.tv_focus_text, "field 'tv_focus_text'", TextView.class);
        target.rel_go_userdynamic = Utils.findRequiredViewAsType(source, R.id.rel_go_userdynamic, "field 'rel_go_userdynamic'", RelativeLayout.class);
        target.tv_request_show = Utils.findRequiredViewAsType(source, R.id.tv_request_show, "field 'tv_request_show'", TextView.class);
        target.image_frendiship_tag = Utils.findRequiredViewAsType(source, R.id.image_frendiship_tag, "field 'image_frendiship_tag'", ImageView.class);
        target.lin_renzheng_contains = Utils.findRequiredViewAsType(source, R.id.lin_renzheng_contains, "field 'lin_renzheng_contains'", LinearLayout.class);
        target.lin_shiming_contains = Utils.findRequiredViewAsType(source, R.id.lin_shiming_contains, "field 'lin_shiming_contains'", LinearLayout.class);
        target.lin_xuexiao_contains = Utils.findRequiredViewAsType(source, R.id.lin_xuexiao_contains, "field 'lin_xuexiao_contains'", LinearLayout.class);
        target.lin_qiche_contains = Utils.findRequiredViewAsType(source, R.id.lin_qiche_contains, "field 'lin_qiche_contains'", LinearLayout.class);
        target.tv_xuexiao_name = Utils.findRequiredViewAsType(source, R.id.tv_xuexiao_name, "field 'tv_xuexiao_name'", TextView.class);
        target.tv_qiche_name = Utils.findRequiredViewAsType(source, R.id.tv_qiche_name, "field 'tv_qiche_name'", TextView.class);
    }

    @Override
    public void unbind() {
        UserHost2Activity target = this.target;
        // A second unbind on the same binding throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so that a repeated call hits the check
        // above even though the activity still exists.
        this.target = null;

        // Clears every field set in the constructor, so the activity holds no view references
        // after unbinding.
        target.view_meng = null;
        target.lin_bottom_opts_contains = null;
        target.img_back = null;
        target.rel_jubao = null;
        target.lin_request_friend = null;
        target.image_background = null;
        target.img_head = null;
        target.tv_nickanme = null;
        target.image_vips = null;
        target.tv_personwords = null;
        target.tv_from_location = null;
        target.tv_online_time = null;
        target.recylce_person_images = null;
        target.tv_gender_value = null;
        target.tv_height = null;
        target.tv_weight = null;
        target.tv_inter_show = null;
        target.tv_userid = null;
        target.tv_city_show = null;
        target.tv_attr = null;
        target.recycle_tags = null;
        target.lin_foucs = null;
        target.img_foucs_tag = null;
        target.tv_focus_text = null;
        target.rel_go_userdynamic = null;
        target.tv_request_show = null;
        target.image_frendiship_tag = null;
        target.lin_renzheng_contains = null;
        target.lin_shiming_contains = null;
        target.lin_xuexiao_contains = null;
        target.lin_qiche_contains = null;
        target.tv_xuexiao_name = null;
        target.tv_qiche_name = null;
    }
}
