/*
 * Builds the confirmation dialog for clearing the cache. Builder.create inflates the clear_cache
 * layout into a dialog with the CustomPromptDialog style and wires its two buttons. The confirm
 * button clears the caches through FileUtils, notifies the listener and dismisses the dialog. The
 * cancel button only notifies the listener and dismisses it. The listener may be null, and both
 * buttons still act and close the dialog.
 */
package com.fentenor.qingzhu.setting.view.clearcache;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.interfaces.IDialogListener;
import com.fentenor.qingzhu.tool.FileUtils;

public class ClearCacheAler extends Dialog {

    public ClearCacheAler(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private IDialogListener iDialogListener;
        public Builder(Context context,IDialogListener iDialogListeners) {
            this.mContext = context;
            this.iDialogListener = iDialogListeners;
        }

        public ClearCacheAler create() {
            ClearCacheAler dialog = new ClearCacheAler(mContext, R.style.CustomPromptDialog);
            View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.clear_cache, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) view.findViewById(R.id.tv_sure)).setOnClickListener(v -> {
                // Caches are cleared before confirm is called, so a listener that reads the cache
                // state afterwards finds it already cleared.
                FileUtils.getInstance().clearCaches();
                if(iDialogListener !=null){
                    iDialogListener.confirm();
                }
                dialog.dismiss();
            });
            view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
                if(iDialogListener != null){
                    iDialogListener.cancel();
                }
                dialog.dismiss();
            });
            dialog.setContentView(view);
            return dialog;
        }
    }

}
