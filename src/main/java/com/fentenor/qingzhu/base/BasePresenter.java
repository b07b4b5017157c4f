/*
 * Gives presenters a view reference that outlives the real view. The constructor registers the
 * presenter with the view's MvpController. When that controller reports destruction, onDestroy
 * drops the view, and getView switches to an empty implementation built from the presenter's
 * generic type argument.
 */
package com.fentenor.qingzhu.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import today.information.mvp.MvpEmptyViewFactory;
import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;
import xianglin.hotel.mvp.mvp.MvpController;

/**
 * Presenter 基类：View 还在时 getView() 返回 View 本身；View 销毁后返回
 * MvpEmptyViewFactory 造的空实现，异步回调晚到时不会再操作已经销毁的界面。
 */
public abstract class BasePresenter<V extends IMvpView> implements IlifeCircle {

    private V mView;
    private V mEmptyView;

    public BasePresenter(V view) {
        this.mView = view;
        // Registration needs the controller to exist already. The activity and fragment bases
        // create it at field initialization, before subclass fields run.
        MvpController controller = view.getMvpController();
        if (controller != null) {
            controller.savePresenter(this);
        }
    }

    protected V getView() {
        if (mView != null) {
            return mView;
        }
        // When createEmptyView returns null nothing is cached. It is tried again on every call,
        // and getView returns null.
        if (mEmptyView == null) {
            mEmptyView = createEmptyView();
        }
        return mEmptyView;
    }

    /**
     * View 销毁，之后 getView() 得到空实现
     */
    @Override
    public void onDestroy() {
        mView = null;
    }

    @SuppressWarnings("unchecked")
    private V createEmptyView() {
        // 子类写成 XxPresenter extends BasePresenter<IXxContract.Iview>，从父类的泛型参数取出 View 接口
        Class<?> clazz = getClass();
        // Walks up to the class that extends BasePresenter directly. For LoginPresenter extends
        // BasePresenter<ILoginView>, that is LoginPresenter itself, and the argument read below is
        // ILoginView.
        while (clazz != null && clazz.getSuperclass() != BasePresenter.class) {
            clazz = clazz.getSuperclass();
        }
        if (clazz == null) {
            return null;
        }
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type viewType = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A type variable or a parameterized type, for example from an intermediate generic
        // presenter, is not a Class, so no empty view is made.
        if (!(viewType instanceof Class)) {
            return null;
        }
        try {
            return (V) MvpEmptyViewFactory.create((Class<?>) viewType);
        } catch (IllegalAccessException | InstantiationException e) {
            return null;
        }
    }
}
