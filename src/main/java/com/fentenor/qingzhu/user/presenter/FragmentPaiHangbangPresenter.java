/*
 * Binds the paged list view contract to BasePresenter, with a requestList that takes a type, a
 * page and a page size.
 */
package com.fentenor.qingzhu.user.presenter;

import com.fentenor.qingzhu.base.BasePresenter;

public class FragmentPaiHangbangPresenter extends BasePresenter<IFragmentPaiHangBandListContract.Iview> implements IFragmentPaiHangBandListContract.Ipresenter {
    public FragmentPaiHangbangPresenter(IFragmentPaiHangBandListContract.Iview vIew) {
        super(vIew);
    }

    @Override
    public void requestList(int type, int page, int pageSize) {
    }
}
