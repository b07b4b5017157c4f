/*
 * Contact list adapter whose empty state is always the default no-data layout, whatever was passed
 * to setEmptyLayoutResource.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.adapter;

import com.fentenor.qingzhu.R;

public class BlackContactAdapter extends ContactListAdapter {

    @Override
    public int getEmptyLayoutId() {
        return R.layout.ease_layout_default_no_data;
    }
}
