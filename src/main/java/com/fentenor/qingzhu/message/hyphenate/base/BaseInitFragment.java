/*
 * Gives chat fragments a fixed startup order. onAttach stores the host activity, onCreateView
 * inflates getLayoutId, and onViewCreated calls initView and then initData, so initData can rely
 * on the views set up in initView. findViewById searches the inflated root, and the MvpController
 * is torn down in onDestroy.
 */
package com.fentenor.qingzhu.message.hyphenate.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import xianglin.hotel.mvp.mvp.MvpController;

/**
 * 聊天模块 Fragment 基类：加载 getLayoutId() 的布局，然后 initView、initData。
 */
public abstract class BaseInitFragment extends Fragment {

    protected AppCompatActivity mContext;

    /**
     * 在字段初始化时创建，子类字段里 new 出来的 Presenter 能登记进来
     */
    private final MvpController mvpController = new MvpController();

    private View mRootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host is an AppCompatActivity; any other host throws
        // ClassCastException here.
        mContext = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData. FragmentMessage, for example, builds its adapter in
        // initView and fills it in initData.
        initView(savedInstanceState);
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected <T extends View> T findViewById(@IdRes int id) {
        // Only valid after onCreateView has set mRootView; an earlier call throws
        // NullPointerException.
        return mRootView.findViewById(id);
    }

    public MvpController getMvpController() {
        return mvpController;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 界面没了，Presenter 之后拿到的是空 View
        mvpController.onDestroy();
    }
}
