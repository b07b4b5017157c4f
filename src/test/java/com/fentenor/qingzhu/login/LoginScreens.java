package com.fentenor.qingzhu.login;

import android.view.View;
import android.widget.EditText;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.login.view.fragment.Login2DialogFragment;
import com.fentenor.qingzhu.login.view.fragment.Login3DialogFragment;
import com.fentenor.qingzhu.login.view.fragment.LoginDialogFragment;

/** Finds the login dialog's pages and types into them as a user would. */
public final class LoginScreens {
    private LoginScreens() {
    }

    public static LoginDialogFragment dialog(LoginActivity a) {
        return (LoginDialogFragment) a.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.class.getName());
    }

    public static View page2() {
        return Login2DialogFragment.newInstance().getView();
    }

    public static View page3() {
        return Login3DialogFragment.newInstance().getView();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Ticks the agreement box until it shows agreed (it toggles). */
    public static void agree(LoginActivity a) {
        LoginDialogFragment d = dialog(a);
        if (!d.isselect) {
            d.getView().findViewById(R.id.img_select).performClick();
        }
    }
}
