/*
 * Fragment counterpart of the full-screen activity base. onCreateView inflates the @LayoutInject
 * layout and binds views, onViewCreated hands over to afterBindView, and onDestroyView unbinds.
 * Presenters stay registered until the fragment itself is destroyed, so they survive a view being
 * torn down and recreated, as happens on the back stack.
 */
package com.fentenor.qingzhu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalvino.utils.annotation.LayoutInject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import xianglin.hotel.mvp.mvp.MvpController;

/**
 * Fragment 基类：读取类上的 @LayoutInject 加载布局，ButterKnife 绑定控件，然后调用 afterBindView()。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and null before the fragment is attached.
     */
    protected Context mContext;

    /**
     * 分页：页码从 1 开始，1 表示替换列表
     */
    protected int page = 1;
    /**
     * Items per page. With page 2 and perpage 10, a request covers items 11 to 20.
     */
    protected int perpage = 10;

    /**
     * 在字段初始化时创建，子类字段里 new 出来的 Presenter 能登记进来
     */
    private final MvpController mvpController = new MvpController();

    /**
     * 控件绑定，界面销毁时解绑，控件字段置空
     */
    private Unbinder unbinder;

    public abstract void afterBindView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInject layoutInject = getClass().getAnnotation(LayoutInject.class);
        if (layoutInject == null) {
            // Fragment's default returns null. With no view the framework skips onViewCreated, so
            // afterBindView is never called.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutInject.getLayout(), container, false);
        // Binds against the inflated root, because the fragment's view is not attached yet.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterBindView();
    }

    public MvpController getMvpController() {
        return mvpController;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that onDestroyView does nothing when no binding exists, and the next view
            // cycle binds afresh.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 界面没了，Presenter 之后拿到的是空 View
        mvpController.onDestroy();
    }
}
