/*
 * Keeps a duplicate-free list of lifecycle listeners, calls each once on onDestroy, then empties
 * the list.
 */
package xianglin.hotel.mvp.mvp;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个 View 持有一个：记录依附在 View 上的 Presenter，View 销毁时通知它们。
 * 由 View 的基类在字段初始化时创建，所以在字段里 new 出来的 Presenter 也能登记进来。
 */
public class MvpController {

    private final List<IlifeCircle> mPresenters = new ArrayList<>();

    public void savePresenter(IlifeCircle presenter) {
        if (!mPresenters.contains(presenter)) {
            mPresenters.add(presenter);
        }
    }

    public void onDestroy() {
        // Iterating a copy means a listener that registers another during teardown causes no
        // ConcurrentModificationException.
        for (IlifeCircle presenter : new ArrayList<>(mPresenters)) {
            presenter.onDestroy();
        }
        mPresenters.clear();
    }
}
