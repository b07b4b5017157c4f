/*
 * Presenter for a dynamic's detail screen that sends comment and reply requests through ApiManager
 * and hands results to the attached view. Each of the four methods follows one path: it calls an
 * ApiManager method with the view's Context and an HttpCallback, then on success checks the HTTP
 * code and the data status before calling the matching view method. A code other than 200 shows a
 * fixed message, a non-zero status shows the server's message, and a failure shows msg when it is
 * not null. The two post methods read the current user's id, nickname and logo from
 * Constant.baseData, so that object must be filled before they run.
 */
package com.fentenor.qingzhu.main.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.utils.view.Toasts;

public class DynamicDetailActivityPresenter extends BasePresenter<IDynamicDetailActivityContract.Iview> implements IDynamicDetailActivityContract.Ipresenter {


    public DynamicDetailActivityPresenter(IDynamicDetailActivityContract.Iview iview) {
        super(iview);
    }

    /**
     * The reply list and the dynamic detail from the same response reach the view in one call.
     */
    @Override
    public void getCommentList(int page, int pageSize, String postId) {
        ApiManager.getInstance().getUserReplyList(getView().getContext(),page,postId,pageSize,new HttpCallback<DataModule>(){
            @Override
            public void onSuccess(DataModule data, int code, String msg) {
                super.onSuccess(data, code, msg);
                // Two checks in order: code 200 first, then status 0; for example code 200 with
                // status 1 shows data.getMessage(), and code 500 shows the fixed message.
                if(code == 200){
                    if(data != null && data.getStatus() == 0){
                        getView().getCommentList(data.getInfo().getUserReplyList(),data.getInfo().getUserDynamicDetail());
                    }else if(data != null){
                        Toasts.show(data.getMessage());
                    }
                }else{
                    // Fixed message string used for any code other than 200, whatever data holds.
                    Toasts.show("\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            protected void onFailure(Throwable e, int code, String msg) {
                super.onFailure(e, code, msg);
                // msg can be null here; the check skips the toast rather than passing null to
                // Toasts.show.
                if(msg!=null){
                    Toasts.show(msg);
                }
            }
        });
    }

    @Override
    public void getReCommentList(int page, int pageSize, int replyId) {
        // The argument order differs from this method's parameters: replyId comes first, then
        // page, then pageSize.
        ApiManager.getInstance().getReplyMessageList(getView().getContext(), replyId,page,pageSize,new HttpCallback<DataModule>(){
            @Override
            public void onSuccess(DataModule data, int code, String msg) {
                super.onSuccess(data, code, msg);
                if(code == 200){
                    if(data != null && data.getStatus() == 0){
                        // page goes back with the list, so the view receives the page number that
                        // produced it.
                        getView().getReCommentList(data.getInfo().getReplyMessageList(),page);
                    }else if(data != null){
                        Toasts.show(data.getMessage());
                    }
                }else{
                    Toasts.show("\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            protected void onFailure(Throwable e, int code, String msg) {
                super.onFailure(e, code, msg);
                if(msg!=null){
                    Toasts.show(msg);
                }
            }
        });
    }

    @Override
    public void postComment(String dynamicId, String content) {
        // The user fields are read from Constant.baseData at call time, not taken from arguments.
        ApiManager.getInstance().replyDynamic(getView().getContext(),dynamicId,content, Constant.baseData.getUserid(),Constant.baseData.getNickname(),Constant.baseData.getUserlogo(),new HttpCallback<DataModule>(){
            @Override
            public void onSuccess(DataModule data, int code, String msg) {
                super.onSuccess(data, code, msg);
                if(code == 200){
                    if(data != null && data.getStatus() == 0){
                        // postCommentSuccess takes no arguments, so the response body is not
                        // passed on.
                        getView().postCommentSuccess();
                    }else if(data != null){
                        Toasts.show(data.getMessage());
                    }
                }else{
                    Toasts.show("\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            protected void onFailure(Throwable e, int code, String msg) {
                super.onFailure(e, code, msg);
                if(msg!=null){
                    Toasts.show(msg);
                }
            }
        });
    }

    @Override
    public void postReComment(int replyId,String dynamicId,String nickname,String parentId,int replyType) {
        // Both the nickname argument and the nickname from Constant.baseData are sent, in that
        // order, alongside parentId and replyType.
        ApiManager.getInstance().applyReplyMessage(getView().getContext(),replyId,dynamicId,nickname, Constant.baseData.getUserid(),Constant.baseData.getNickname(),Constant.baseData.getUserlogo(),parentId,replyType,new HttpCallback<DataModule>(){
            @Override
            public void onSuccess(DataModule data, int code, String msg) {
                super.onSuccess(data, code, msg);
                if(code == 200){
                    if(data != null && data.getStatus() == 0){
                        // replyType is passed back to the view, so it learns which kind of reply
                        // succeeded.
                        getView().postReCommentSuccess(replyType);
                    }else if(data != null){
                        Toasts.show(data.getMessage());
                    }
                }else{
                    Toasts.show("\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            protected void onFailure(Throwable e, int code, String msg) {
                super.onFailure(e, code, msg);
                if(msg!=null){
                    Toasts.show(msg);
                }
            }
        });
    }
}
