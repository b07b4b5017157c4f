/*
 * A settings-row view that inflates R.layout.set_item into itself and exposes its children. Both
 * constructors inflate first and then call initView, because initView looks the children up by id
 * and would find nothing before inflation. The number badge starts invisible, and
 * setImageLeftAndTitle fills in the icon and title.
 */
package com.jalvino.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvino.utils.R;

public class SetItem extends RelativeLayout {
    public RelativeLayout rel_root;
    public TextView tv_number;
    public ImageView img_swich;
    public TextView tv_right;
    ImageView img_left;
    TextView tv_title;
    ImageView ic_back_right;

    public SetItem(Context context) {
        super(context);
        // attachToRoot is true, so the inflated views become children of this RelativeLayout and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.set_item, this, true);
        initView();
    }

    public SetItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.set_item, this, true);
        initView();
    }

    void initView() {
        img_left = findViewById(R.id.img_left);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        tv_number = findViewById(R.id.tv_number);
        ic_back_right = findViewById(R.id.ic_back_right);
        rel_root = findViewById(R.id.rel_root);
        img_swich = findViewById(R.id.img_swich);
        // The badge stays hidden until a caller reveals it through setTvNumber.
        tv_number.setVisibility(INVISIBLE);
    }

    /**
     * Expects a View visibility constant (VISIBLE, INVISIBLE or GONE), not a count.
     */
    public void setTvNumber(int visibility) {
        tv_number.setVisibility(visibility);
    }

    public void setImageLeftAndTitle(int idImgLeft, String text) {
        // An id of 0 means no icon: GONE removes it from layout, so setImageLeftAndTitle(0, text)
        // leaves only the title with no gap.
        if (idImgLeft == 0) {
            img_left.setVisibility(GONE);
        } else {
            img_left.setImageResource(idImgLeft);
            img_left.setVisibility(VISIBLE);
        }
        tv_title.setText(text);

    }
}
