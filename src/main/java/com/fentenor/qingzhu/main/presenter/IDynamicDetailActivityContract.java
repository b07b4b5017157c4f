/*
 * Contract between a post detail screen and its presenter: the presenter loads comments and
 * replies page by page and posts new ones, and the view receives the lists or a success signal.
 */
package com.fentenor.qingzhu.main.presenter;

import android.content.Context;

import com.fentenor.qingzhu.main.module.CommentModule;
import com.fentenor.qingzhu.main.module.DynamicModule;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IDynamicDetailActivityContract {

    interface Iview extends IMvpView {
        Context getContext();

        void getCommentList(List<CommentModule> list, DynamicModule dynamicModule);

        /**
         * Reply lists and a successful reply both carry a commentAmount, while the top-level
         * comment callbacks do not.
         */
        void getReCommentList(List<CommentModule> list, int commentAmount);

        void postCommentSuccess();

        void postReCommentSuccess(int commentAmount);

    }

    interface Ipresenter extends IlifeCircle {
        void getCommentList(int branchId, int pageNum, String userId);

        void getReCommentList(int branchId, int pageNum, int recommentId);

        void postComment(String releaseId, String content);

        void postReComment(int branchId, String commentContent, String toUserId, String toUsername, int recommentId);
    }

}
