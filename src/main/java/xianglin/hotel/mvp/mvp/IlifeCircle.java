/*
 * Single teardown callback a presenter receives from its view's controller.
 */
package xianglin.hotel.mvp.mvp;

/**
 * Presenter 的生命周期：View 销毁时由 MvpController 回调。
 */
public interface IlifeCircle {

    void onDestroy();
}
