/*
 * Presents a bottom-sheet report form: the user picks one of five fixed reasons, types a reason
 * text, may attach pictures, and submits. newInstance reuses one static instance and writes the
 * report id, type string and optional uuid into its arguments. onCreateDialog reads them back into
 * fields. When the view exists, init finds the widgets and fills the reason list, and
 * onViewCreated seeds the picture adapter. listen then wires the picture bus subscription, the
 * close button, the character counter and the submit button. On submit, checkInput validates and
 * builds the JubaoModule, which is then posted on a LiveDataBus channel chosen by type and by
 * whether a real picture is attached.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.app.Activity;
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.adapter.JubaoContentAdapter;
import com.fentenor.qingzhu.user.adapter.JubaoPicsAdapter;
import com.fentenor.qingzhu.user.module.JubaoModule;
import com.jalvino.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowJubaoDialogFragment extends DialogFragment {
    RecyclerView recyle_text_content;
    RecyclerView recyle_pic_contents;
    public JubaoPicsAdapter jubaoPicsAdapter;
    ImageView img_close;
    TextView tv_post;
    TextView tv_num_show;
    EditText edt_other_reason;
    JubaoContentAdapter jubaoContentAdapter;
    /**
     * First set to the cached instance, then replaced by this in onViewCreated, before listen uses
     * it to observe the picture channel.
     */
    private static LifecycleOwner lifecycleOwner;
    /**
     * One instance shared by every caller of newInstance, so repeated calls return the same
     * fragment object.
     */
    private static ShowJubaoDialogFragment jubaoDialogFragment;
    /**
     * A static field shared by all instances: newInstance and onCreateDialog write it, and the
     * submit path copies it into the report.
     */
    private static String reportID;
    /**
     * 0 and 1 select the posting channel. Any other value posts nothing, although the dialog still
     * dismisses.
     */
    private int type;
    private String uuid;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only the first call creates the fragment. Every call stores its arguments in the cached
     * instance, and onCreateDialog reads reportID from the arguments of the latest call.
     */
    public static ShowJubaoDialogFragment newInstance(String intentData, String type, String uuid) {
        reportID = intentData;
        if (jubaoDialogFragment == null) {
            jubaoDialogFragment = new ShowJubaoDialogFragment();
            jubaoDialogFragment.setArguments(new Bundle());
            lifecycleOwner = jubaoDialogFragment;
        }
        // The bundle from the first call is reused, so each call overwrites the same keys in it.
        Bundle args = jubaoDialogFragment.getArguments();
        args.putString("intentdatastring", intentData);
        // The type travels as a string, for example "1", and is parsed in onCreateDialog.
        args.putString("intentdataint", type);
        // The uuid key is removed when uuid is null, so getString returns null and uuid stays
        // null.
        if (uuid != null) {
            args.putString("intentdatastring2", uuid);
        } else {
            args.remove("intentdatastring2");
        }
        return jubaoDialogFragment;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dailog_jubao);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The integer division comes first: a 1920-pixel window gives 1920 / 5 = 384, and 384 * 4
        // = 1536. For 1921 the remainder is dropped and the result is also 1536.
        lp.height = SystemUtil.getWindowHeight(getActivity()) / 5 * 4;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.white_radius_bg);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        // Arguments must have been set, as newInstance does, or getArguments() is null here.
        reportID = getArguments().getString("intentdatastring");
        // the type is stored as a string by newInstance
        try {
            // "1" parses to 1. A null string or "abc" makes parseInt throw NumberFormatException,
            // and the catch turns that into 0.
            type = Integer.parseInt(getArguments().getString("intentdataint"));
        } catch (NumberFormatException e) {
            type = 0;
        }
        // Null when newInstance removed the key.
        uuid = getArguments().getString("intentdatastring2");
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates the same layout the dialog was given, and init searches this returned view for
        // its widgets.
        return inflater.inflate(R.layout.fragment_dailog_jubao, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        List<String> strings = new ArrayList<>();
        // The submit path treats a filePath equal to "testlogo" the same as no picture.
        strings.add("testlogo");
        jubaoPicsAdapter = initPhotoarecyle(getActivity(), recyle_pic_contents);
        jubaoPicsAdapter.setData(strings);
        // Rebinds the static owner to this fragment, so the observer below follows this fragment's
        // lifecycle.
        lifecycleOwner = this;
        listen();
    }

    void listen() {
        // Null or empty lists are ignored, and any other list is appended to the existing
        // pictures.
        LiveDataBus.get().with("jubaoselectpics", List.class).observe(lifecycleOwner, strings -> {
            if (strings != null) {
                if (strings.size() > 0) {
                    jubaoPicsAdapter.addMyList(strings);
                }
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        edt_other_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so "abc " shows "4/200".
                tv_num_show.setText(s.toString().length() + "/200");
            }
        });
        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkInput()) {
                    // Type 0 posts on "jubao" without a uuid. checkInput has already set
                    // report_id.
                    if (type == 0) {
                        LiveDataBus.get().with("jubao", JubaoModule.class).postValue(jubao);
                    } else if (type == 1) {
                        jubao.uuid = uuid;
                        jubao.report_id = reportID;
                        // An empty filePath, or one equal to the "testlogo" entry, goes to the
                        // dynamic channel. Any other value goes to the second channel.
                        if (StringUtils.isEmpty(jubao.filePath) || jubao.filePath.equals("testlogo")) {
                            LiveDataBus.get().with("apirequestjubaodynamic", JubaoModule.class).postValue(jubao);
                        } else {
                            LiveDataBus.get().with("apimainhuanxinactivity", JubaoModule.class).postValue(jubao);
                        }
                    }
                    // Reached after any passing check, whatever the type value.
                    dismiss();
                }
            }
        });
    }

    /**
     * Must run before listen, which dereferences the widgets assigned here.
     */
    void init(View view) {
        recyle_text_content = view.findViewById(R.id.recyle_text_content);
        img_close = view.findViewById(R.id.img_close);
        tv_post = view.findViewById(R.id.tv_post);
        recyle_pic_contents = view.findViewById(R.id.recyle_pic_contents);
        tv_num_show = view.findViewById(R.id.tv_num_show);
        edt_other_reason = view.findViewById(R.id.edt_other_reason);
        setJubaoSelectContent();
    }

    void setJubaoSelectContent() {
        recyle_text_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        jubaoContentAdapter = new JubaoContentAdapter();
        recyle_text_content.setAdapter(jubaoContentAdapter);
        jubaoContentAdapter.setData(getJubaoContentList());
    }

    /**
     * Five reasons in a fixed order, ending with a catch-all "other" choice.
     */
    private List<String> getJubaoContentList() {
        List<String> list = new ArrayList<>();
        list.add("色情污秽或低俗内容");
        list.add("广告及垃圾信息");
        list.add("涉及政治");
        list.add("语言侮辱或脏话");
        list.add("其他");
        return list;
    }

    //举报的信息
    JubaoModule jubao;

    private boolean checkInput() {
        // The reason type is checked before the text. The first failure shows a toast and returns
        // false without creating a new jubao, so the field keeps its previous value.
        if (jubaoContentAdapter.getSeletText() == null) {
            ToastUtils.showLong("请选择举报类型");
            return false;
        }
        if (edt_other_reason.getText().toString().trim().length() == 0) {
            ToastUtils.showLong("请输入举报原因");
            return false;
        }
        jubao = new JubaoModule();
        jubao.reportType = jubaoContentAdapter.getSeletText();
        jubao.reportInfo = edt_other_reason.getText().toString().trim();
        // When the adapter is null, filePath is left unset.
        if (jubaoPicsAdapter != null) {
            String data = jubaoPicsAdapter.getPics();
            jubao.filePath = data;
        }
        jubao.report_id = reportID;
        return true;
    }

    /**
     * Returns the adapter so that onViewCreated can store it in the field that checkInput reads.
     */
    private JubaoPicsAdapter initPhotoarecyle(Activity activity, RecyclerView photoRecyle) {
        photoRecyle.setLayoutManager(ViewUtils.getFlexManager(activity));
        JubaoPicsAdapter jubaoPicsAdapter = new JubaoPicsAdapter(10, activity);
        jubaoPicsAdapter.max = 4;
        photoRecyle.setAdapter(jubaoPicsAdapter);
        return jubaoPicsAdapter;
    }

}
