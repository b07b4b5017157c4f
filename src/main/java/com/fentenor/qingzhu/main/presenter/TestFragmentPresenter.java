/*
 * Supplies the test list screen with locally generated items instead of a server reply:
 * getDataList builds ten TestModule entries and passes them straight to the view.
 */
package com.fentenor.qingzhu.main.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.main.module.TestModule;

import java.util.ArrayList;
import java.util.List;

public class TestFragmentPresenter extends BasePresenter<ITestFragmentContract.Iview> implements ITestFragmentContract.Ipresenter {

    public TestFragmentPresenter(ITestFragmentContract.Iview view) {
        super(view);
    }

    @Override
    public void getDataList(int first, int rowNum) {

        // The paging arguments are ignored, so every call returns the same ten items
        // synchronously.
        getView().getDataList(gengerData());
    }

    List<TestModule> gengerData() {
        List<TestModule> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(getDyamicModule(i));
        }
        return list;
    }

    private TestModule getDyamicModule(int i) {
        TestModule module = new TestModule();
        // Each id is the index as text, "0" to "9"; the name and the status 0 are the same for
        // every item.
        module.setId(""+i);
        module.setTestName("基础测试题");
        module.setStatus(0);
        return module;
    }

}
