/*
 * Shows a bottom-sheet dialog for sending a friend request to the user whose id comes from the
 * fragment arguments. onCreateDialog styles the window. onViewCreated then runs init to find the
 * widgets and read the id, and listen to wire the close button, a live character counter and the
 * confirm button. Confirm sends nothing directly: with an id and non-empty text, it posts a
 * UserModule on the "applyfriendkey" LiveDataBus channel.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.message.hyphenate.contact.viewmodels.AddContactViewModel;
import com.fentenor.qingzhu.user.module.UserModule;

public class ShowrequestFriendDialogFragment extends DialogFragment {
    ImageView img_close;
    EditText edit_input;
    AddContactViewModel mViewModel;
    TextView tv_show_num;
    TextView tv_confirm;
    private String userid;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_reqeust_friend);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchored at the bottom at full width. Unlike the report dialog, the height wraps its
        // content instead of taking a fixed share of the window.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.white_radius_bg);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same layout as the dialog content, and init looks up its widgets in this
        // view.
        return inflater.inflate(R.layout.pop_reqeust_friend, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        listen();
    }

    void init(View view) {
        img_close = view.findViewById(R.id.img_close);
        edit_input = view.findViewById(R.id.edit_input);
        tv_show_num = view.findViewById(R.id.tv_show_num);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        // Arguments must be set before the view is created, or getArguments() is null. A missing
        // key leaves userid null, which confirm reports with a toast.
        userid = getArguments().getString("intentdatastring");
    }

    void listen() {
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, "hi" shows "2/200". The untrimmed length is counted.
                tv_show_num.setText(editable.toString().length() + "/200");
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an id, nothing is posted and only a toast appears.
                if (userid != null) {
                    if (edit_input.getText().toString().length() == 0) {
                        ToastUtils.showLong("请输入好友申请");
                    } else {
                        UserModule userModule = new UserModule();
                        userModule.setUserid(userid);
                        // The content is trimmed before it is posted.
                        userModule.setContent(edit_input.getText().toString().trim());
                        // The dialog stays open after posting, because no dismiss follows here.
                        LiveDataBus.get().with("applyfriendkey", UserModule.class).postValue(userModule);
                    }
                } else {
                    ToastUtils.showLong("缺少用户id");
                }
            }
        });
    }

    boolean isselect = false;
}
