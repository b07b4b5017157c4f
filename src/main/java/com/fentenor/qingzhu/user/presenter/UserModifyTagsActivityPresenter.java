/*
 * Supplies three tag lists built in memory, without any request, and delivers each to the view's
 * matching callback. In every list, each tag's id equals its index, and its text is a fixed prefix
 * plus the 1-based index.
 */
package com.fentenor.qingzhu.user.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.user.module.TagMoudle;

import java.util.ArrayList;
import java.util.List;

public class UserModifyTagsActivityPresenter extends BasePresenter<IUserModifyTagActivityContract.Iview>
        implements IUserModifyTagActivityContract.Ipresenter {

    public UserModifyTagsActivityPresenter(IUserModifyTagActivityContract.Iview view) {
        super(view);
    }

    @Override
    public void getTageListSelected() {
        List<TagMoudle> tagModules = new ArrayList<>();
        // Fifteen tags, all marked selected, with types alternating 0 and 1 by index parity.
        for (int i = 0; i < 15; i++) {
            TagMoudle tagMoudle = new TagMoudle();
            tagMoudle.id = i;
            tagMoudle.type = i % 2;
            tagMoudle.isselect = true;
            tagMoudle.text = "标签" + (i + 1);
            tagModules.add(tagMoudle);
        }
        getView().getTageListSelected(tagModules);
    }

    @Override
    public void getTageXingquSelected() {
        List<TagMoudle> tagModules = new ArrayList<>();
        // Thirty-nine tags, ids 0 to 38, all of type 0; isselect is not set here.
        for (int i = 0; i <39; i++) {
            TagMoudle tagMoudle = new TagMoudle();
            tagMoudle.type = 0;
            tagMoudle.id = i;
            tagMoudle.text = "标签" + (i + 1);
            tagModules.add(tagMoudle);
        }
        getView().getTageXingquSelected(tagModules);
    }

    @Override
    public void getTageXingeSelected() {
        List<TagMoudle> tagModules = new ArrayList<>();
        // Fifty tags, ids 0 to 49, all of type 1; isselect is not set here either.
        for (int i = 0; i < 50; i++) {
            TagMoudle tagMoudle = new TagMoudle();
            tagMoudle.type = 1;
            tagMoudle.id = i;
            tagMoudle.text = "标签" + (i + 1);
            tagModules.add(tagMoudle);
        }
        getView().getTageXingeSelected(tagModules);
    }
}
