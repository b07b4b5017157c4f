/*
 * Contract a view offers its presenters: the controller that tracks their lifecycle and a Context
 * for resources.
 */
package xianglin.hotel.mvp.mvp;

import android.content.Context;

/**
 * MVP 的 View 接口：每个 View 有一个 MvpController，Presenter 通过它跟随 View 的生命周期。
 * 只能有这两个方法，today.information.mvp.MvpEmptyViewFactory 里的空实现只实现了这两个。
 */
public interface IMvpView {

    MvpController getMvpController();

    Context getContext();
}
