/*
 * Popup that asks the user to confirm a deletion, built from pop_delelte at full width and wrapped
 * height. The constructor stores the title and button text, then init binds the views and applies
 * any non-null text, and listen wires the buttons; init reads the fields, so they are set first.
 * The delete button calls confirm on the ClickListener, if one was set, and then closes the popup;
 * cancel only closes it. Both clicks go through ClickProxy.
 */
package com.fentenor.qingzhu.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.jalvino.utils.pop.BasePopuWindow;
import com.jalvino.utils.proxy.ClickProxy;

public class ShowDeletePopuWindow extends BasePopuWindow {

    private static final String TAG = "ShowDeletePopuWindow";
    TextView tv_cancle,tv_delete,tv_title;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private ClickListener clickListener;
    /**
     * Confirm callback; it can be set after construction because the click handler reads the field
     * at click time.
     */
    public interface ClickListener{
        void confirm();
    }

    private String deletewords;

    private String title;

    public ShowDeletePopuWindow(Context context, LayoutInflater inflater, String deletewords, String title) {
        super(context, inflater, R.layout.pop_delelte, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.drawable.pop_fillter_shadow_bg, true);
        this.context=context;
        this.title=title;
        this.deletewords=deletewords;
        init();
        listen();
    }

    void init() {
        tv_delete=(TextView) root.findViewById(R.id.tv_delete);
        tv_cancle=(TextView) root.findViewById(R.id.tv_cancle);
        tv_title=(TextView) root.findViewById(R.id.tv_title);

        // A null title or button text keeps the text from the layout.
        if (title!=null) tv_title.setText(title);
        if (deletewords!=null) tv_delete.setText(deletewords);
    }

    void listen(){
        tv_delete.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    clickListener.confirm();
                }
                cancel();
            }
        }));



        tv_cancle.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        }));
    }

}
