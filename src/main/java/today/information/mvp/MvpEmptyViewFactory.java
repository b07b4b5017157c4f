/*
 * Maps a class object to a do-nothing implementation of one of the MVP view interfaces imported
 * here, so a caller can obtain a view instance with no real screen behind it. The single static
 * method reads the canonical name of the given class and switches on it. Each case builds a fresh
 * anonymous object whose callbacks ignore their arguments and whose getMvpController and
 * getContext return null. Nothing is cached or shared between calls, so two calls for the same
 * interface give two distinct objects. A class whose name matches no case yields null.
 */
package today.information.mvp;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.login.module.CodeBean;
import com.fentenor.qingzhu.login.presentor.ILoginAboutContract;
import com.fentenor.qingzhu.login.presentor.ILoginForOneKeyContract;
import com.fentenor.qingzhu.login.presentor.IMyIntrestActivityContract;
import com.fentenor.qingzhu.login.presentor.IRegist2Contract;
import com.fentenor.qingzhu.main.module.DynamicModule;
import com.fentenor.qingzhu.main.presenter.IDynamicDetailActivityContract;
import com.fentenor.qingzhu.main.presenter.IDynamicFragmentContract;
import com.fentenor.qingzhu.main.presenter.IFragment1Contract;
import com.fentenor.qingzhu.main.presenter.IFragment2Contract;
import com.fentenor.qingzhu.main.presenter.IFragmentPersonList;
import com.fentenor.qingzhu.main.presenter.IFragmentVisitListContract;
import com.fentenor.qingzhu.main.presenter.IMainActivityContract;
import com.fentenor.qingzhu.main.presenter.IMainHuanxinActivityContract;
import com.fentenor.qingzhu.main.presenter.ITestFragmentContract;
import com.fentenor.qingzhu.message.presenter.INewFrendsRequestContract;
import com.fentenor.qingzhu.message.presenter.ISysMessageListActivityContract;
import com.fentenor.qingzhu.setting.presenter.ISettingFadbackContract;
import com.fentenor.qingzhu.user.module.CheckPicMoudle;
import com.fentenor.qingzhu.user.presenter.IAboutMeContract;
import com.fentenor.qingzhu.user.presenter.ICheckPick2Contract;
import com.fentenor.qingzhu.user.presenter.IFensiFragmentContract;
import com.fentenor.qingzhu.user.presenter.IFoucsFragmentContract;
import com.fentenor.qingzhu.user.presenter.IFragmentPaiHangBandListContract;
import com.fentenor.qingzhu.user.presenter.IJubaoContract;
import com.fentenor.qingzhu.user.presenter.IPostDynamicActivityContract;
import com.fentenor.qingzhu.user.presenter.IUploadContract;
import com.fentenor.qingzhu.user.presenter.IUseListFragmentContract;
import com.fentenor.qingzhu.user.presenter.IUserDocFragmentContract;
import com.fentenor.qingzhu.user.presenter.IUserDynamicActivityContract;
import com.fentenor.qingzhu.user.presenter.IUserGetUserInfoContract;
import com.fentenor.qingzhu.user.presenter.IUserModifyActivityContract;
import com.fentenor.qingzhu.user.presenter.IUserModifyTagActivityContract;
import com.fentenor.qingzhu.user.presenter.IUserRequestContract;
import com.fentenor.qingzhu.user.presenter.IWhoSeeMeListActivityContract;
import com.fentenor.qingzhu.vip.presenter.IMyPocketActivityContract;

import java.util.List;

/**
 * 按View接口名创建对应View的实例。
 * 所有方法均为空实现
 */
public final class MvpEmptyViewFactory {

    /**
     * 仅支持MVP里面的View接口
     */
    public static Object create(Class<?> clazz) throws IllegalAccessException, InstantiationException {
        // getCanonicalName is used rather than getName because it writes a nested type with a dot,
        // giving "...IFragment1Contract.Iview" where getName would give
        // "...IFragment1Contract$Iview", and every case label uses the dotted form. For an
        // anonymous or local class getCanonicalName returns null, and a switch on a null String
        // throws NullPointerException before any label is compared, so such a class never reaches
        // the default branch. A null class argument also throws NullPointerException, at the
        // getCanonicalName call.
        switch (clazz.getCanonicalName()) {
            // Matching is an exact, case-sensitive string comparison. If a contract interface is
            // renamed or moved to another package, its label must be edited by hand, or the call
            // drops through to default and returns null. Labels are distinct strings, so no other
            // case can pick the class up instead.
            case "com.fentenor.qingzhu.user.presenter.IUseListFragmentContract.Iview":
                // Every case ends in a return, so no break is needed and no case falls into the
                // next. An anonymous class must override every abstract method of its interface,
                // so adding a method to a contract without adding an empty override here stops
                // this class from compiling.
                return new IUseListFragmentContract.Iview() {
                    @Override
                    public void getList(List list) {

                    }

                    // Returning null means any caller that reaches for the controller through an
                    // object from this factory must check for null before using it; the same holds
                    // in every case below.
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    // getContext returns null in every case, so anything derived from this view's
                    // context receives null rather than a usable Context.
                    @Override
                    public Context getContext() {
                        return null;
                    }

                };
            // Same shape as the list view above plus userPraiseSuccess. Its status argument is
            // dropped, so whatever result a presenter reports changes nothing.
            case "com.fentenor.qingzhu.user.presenter.IUserDynamicActivityContract.Iview":
                return new IUserDynamicActivityContract.Iview() {
                    @Override
                    public void getList(List list) {

                    }

                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void userPraiseSuccess(int status) {

                    }
                };
            // This view receives both an upload token and a tag list. Both callbacks discard their
            // payload, and updataSuccess ignores its status, so nothing a presenter passes in is
            // stored or acted on.
            case "com.fentenor.qingzhu.user.presenter.IUserModifyActivityContract.Iview":
                return new IUserModifyActivityContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }

                    @Override
                    public void getUploadToken(BaseData uploadToken) {

                    }

                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void updataSuccess(int status) {

                    }


                    @Override
                    public void getTagList(List list) {

                    }
                };
            // The three list callbacks each take a different kind of selected tag list and are all
            // empty. The object has no fields, so nothing delivered to it can be read back later.
            case "com.fentenor.qingzhu.user.presenter.IUserModifyTagActivityContract.Iview":
                return new IUserModifyTagActivityContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void getTageListSelected(List mList) {

                    }


                    @Override
                    public void getTageXingquSelected(List mList) {

                    }

                    @Override
                    public void getTageXingeSelected(List mList) {

                    }
                };
            // getCommentList also receives a DynamicModule alongside the list, and
            // getReCommentList receives a count. Both are ignored, as are the success callbacks
            // for posting a comment or a reply, including the id passed to the latter.
            case "com.fentenor.qingzhu.main.presenter.IDynamicDetailActivityContract.Iview":
                return new IDynamicDetailActivityContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void getCommentList(List commentList, DynamicModule resDynamicModel) {

                    }

                    @Override
                    public void getReCommentList(List recommentList, int count) {

                    }

                    @Override
                    public void postCommentSuccess() {

                    }

                    @Override
                    public void postReCommentSuccess(int id) {

                    }
                };
            // getDataList here takes a second int argument, unlike the two fragment cases that
            // follow. Override signatures therefore differ per contract and cannot be shared, so
            // each case must mirror its own interface exactly.
            case "com.fentenor.qingzhu.main.presenter.IDynamicFragmentContract.Iview":
                return new IDynamicFragmentContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }

                    @Override
                    public void getDataList(List dataList, int currentNum) {

                    }

                    @Override
                    public Context getContext() {
                        return null;
                    }
                };
            // Worked example: create(IFragment2Contract.Iview.class) produces the name ending
            // "main.presenter.IFragment2Contract.Iview", matches this label, and returns a new
            // object whose getDataList(list) returns at once and leaves the list untouched.
            case "com.fentenor.qingzhu.main.presenter.IFragment2Contract.Iview":
                return new IFragment2Contract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }

                    @Override
                    public void getDataList(List dataList) {

                    }

                    @Override
                    public Context getContext() {
                        return null;
                    }
                };
            // This interface has the same method set as the case above, but the two are distinct
            // types. Each needs its own label and anonymous class, because an instance of one is
            // not an instance of the other.
            case "com.fentenor.qingzhu.main.presenter.IFragment1Contract.Iview":
                return new IFragment1Contract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }

                    @Override
                    public void getDataList(List dataList) {

                    }

                    @Override
                    public Context getContext() {
                        return null;
                    }
                };
            // Only the upload-token callback sits beside the two shared getters. The same BaseData
            // callback also appears in the profile-modify and registration cases, each with its
            // own empty body.
            case "com.fentenor.qingzhu.user.presenter.IUploadContract.Iview":
                return new IUploadContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }

                    @Override
                    public void getUploadToken(BaseData uploadToken) {

                    }

                    @Override
                    public Context getContext() {
                        return null;
                    }


                };
            // The identity-info object, and the status, token and type passed on a successful
            // apply, are all discarded. Returning from these methods is their only effect.
            case "com.fentenor.qingzhu.user.presenter.ICheckPick2Contract.Iview":
                return new ICheckPick2Contract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void getUserIndentityInfo(CheckPicMoudle resUserIdentityAuthInfo) {

                    }

                    @Override
                    public void applyUserIdentityAuthSuccss(int status, String token, int type) {

                    }
                };

            // The list passed to getWhoSeeMeList is neither copied nor iterated, so an empty or
            // null list behaves exactly like a full one.
            case "com.fentenor.qingzhu.user.presenter.IWhoSeeMeListActivityContract.Iview":
                return new IWhoSeeMeListActivityContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void getWhoSeeMeList(List mfoucsList) {

                    }
                };
            // The follow, fan and ranking list cases that start here share one method set but
            // belong to different contract interfaces. Each getList body is empty, so a list
            // passed in is not kept.
            case "com.fentenor.qingzhu.user.presenter.IFoucsFragmentContract.Iview":
                return new IFoucsFragmentContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void getList(List list) {

                    }

                };
            // The order of overrides inside an anonymous class has no effect, which is why getList
            // comes first here and last in the case above.
            case "com.fentenor.qingzhu.user.presenter.IFensiFragmentContract.Iview":
                return new IFensiFragmentContract.Iview() {
                    @Override
                    public void getList(List list) {

                    }

                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                };

            // As with the two cases before it, a caller holding the returned object can call
            // getList any number of times, and the calls leave no trace.
            case "com.fentenor.qingzhu.user.presenter.IFragmentPaiHangBandListContract.Iview":
                return new IFragmentPaiHangBandListContract.Iview() {
                    @Override
                    public void getList(List list) {

                    }

                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                };
            // This contract lives under main.presenter rather than user.presenter. The package
            // part of the label must match too, or this case is skipped.
            case "com.fentenor.qingzhu.main.presenter.IFragmentVisitListContract.Iview":
                return new IFragmentVisitListContract.Iview() {
                    @Override
                    public void getDataList(List list) {

                    }

                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                };
            // getAboutMeListSuccess receives a page number with the list. The body is empty, so no
            // paging state is tracked, and repeated calls with any page value behave the same.
            case "com.fentenor.qingzhu.user.presenter.IAboutMeContract.Iview":
                return new IAboutMeContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void getAboutMeListSuccess(List list, int currentPage) {

                    }
                };
            // Two list callbacks, for visitors and for badges, each take their own list. Both
            // bodies are empty, so the two lists never meet or get stored.
            case "com.fentenor.qingzhu.user.presenter.IUserDocFragmentContract.Iview":
                return new IUserDocFragmentContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void getHuiVisiterList(List res) {

                    }

                    @Override
                    public void getHuizhangList(List res) {

                    }
                };
            // The wallet data arrives as BaseData and is dropped. BaseData is the same parameter
            // type used for upload tokens elsewhere in this switch, but nothing here inspects it.
            case "com.fentenor.qingzhu.vip.presenter.IMyPocketActivityContract.Iview":
                return new IMyPocketActivityContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void getUserWalletData(BaseData baseData) {

                    }
                };
            // The feedback view's getTagList ignores its list, like the other tag-list callback in
            // the profile-modify case.
            case "com.fentenor.qingzhu.setting.presenter.ISettingFadbackContract.Iview":
                return new ISettingFadbackContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void getTagList(List list) {

                    }

                };
            // This case overrides only the two getters. Because the class compiles, the contract
            // interface adds no abstract method beyond them; if it gains one, this class must gain
            // a matching override.
            case "com.fentenor.qingzhu.login.presentor.ILoginForOneKeyContract.Iview":
                return new ILoginForOneKeyContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                };

            // success receives a token string and discards it, so no token is saved by an object
            // from this factory.
            case "com.fentenor.qingzhu.login.presentor.IMyIntrestActivityContract.Iview":
                return new IMyIntrestActivityContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void success(String mToken) {

                    }

                };
            // Both code-fetch callbacks and both login outcomes are empty. LoginFail and
            // LoginSuccess therefore cannot be told apart by any effect on this object; the
            // failure message and the login info are both ignored.
            case "com.fentenor.qingzhu.login.presentor.ILoginAboutContract.Iview":
                return new ILoginAboutContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void getBindphoneCode(CodeBean res) {

                    }

                    @Override
                    public void getCode(CodeBean res) {

                    }

                    @Override
                    public void LoginFail(String msg) {

                    }

                    @Override
                    public void LoginSuccess(CodeBean loginInfo) {

                    }
                };
            // The friend list and the user info arrive through separate callbacks. Neither is
            // kept, so calling them in either order, or only one of them, gives the same result.
            case "com.fentenor.qingzhu.user.presenter.IUserGetUserInfoContract.Iview":
                return new IUserGetUserInfoContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void getFriendList(List list) {

                    }

                    @Override
                    public void getUserInfo(BaseData info) {

                    }
                };
            // The second argument of getDataList is an int passed alongside the list. It is
            // ignored just like the list itself.
            case "com.fentenor.qingzhu.main.presenter.IFragmentPersonList.Iview":
                return new IFragmentPersonList.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }

                    @Override
                    public void getDataList(List list, int flush) {

                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                };
            // cancelFollowSuccss takes an id string and ignores it. The same method name appears
            // in the user-request and final cases, each with its own empty body.
            case "com.fentenor.qingzhu.user.presenter.IJubaoContract.Iview":
                return new IJubaoContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void cancelFollowSuccss(String id) {

                    }
                };
            // This view has more callbacks than any other case: six of them, covering follow,
            // unfollow, report, relation and follow queries, and a generic requestsuccess with a
            // code, an action and a response. All are empty, so no argument value, including a
            // null string, has any effect.
            case "com.fentenor.qingzhu.user.presenter.IUserRequestContract.Iview":
                return new IUserRequestContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void cancelFollowSuccss(String userId) {

                    }

                    @Override
                    public void applyFollowSuccess(String userId) {

                    }

                    @Override
                    public void reportUserSuccss(String message) {

                    }

                    @Override
                    public void queryUserRelationSuccss(int message) {

                    }

                    @Override
                    public void queryFollowSuccess(int get0) {

                    }

                    @Override
                    public void requestsuccess(int i, String action, String response) {

                    }
                };
            // postSuccess receives a status and a token and returns without using either.
            case "com.fentenor.qingzhu.user.presenter.IPostDynamicActivityContract.Iview":
                return new IPostDynamicActivityContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void postSuccess(int status, String token) {

                    }
                };
            // getDataList takes a single list here, matching the signature of the two fragment
            // cases near the top rather than the one that adds an int.
            case "com.fentenor.qingzhu.main.presenter.ITestFragmentContract.Iview":
                return new ITestFragmentContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void getDataList(List list) {

                    }
                };
            // getSystemNotice has the same signature here and in the next case, yet each returned
            // object implements only its own interface. The friend add and reject callbacks are
            // empty as well.
            case "com.fentenor.qingzhu.message.presenter.INewFrendsRequestContract.Iview":
                return new INewFrendsRequestContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void getSystemNotice(List dataList, int currPage) {

                    }

                    @Override
                    public void addFriendSuccss(String result) {

                    }

                    @Override
                    public void rejectFriendSuccess() {

                    }
                };
            // Only the notice callback sits beside the two getters; the page number it receives is
            // ignored with the list.
            case "com.fentenor.qingzhu.message.presenter.ISysMessageListActivityContract.Iview":
                return new ISysMessageListActivityContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void getSystemNotice(List dataList, int currPage) {

                    }
                };
            // The registration view's only extra callback is the upload-token one, again
            // discarding its BaseData.
            case "com.fentenor.qingzhu.login.presentor.IRegist2Contract.Iview":
                return new IRegist2Contract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void getUploadToken(BaseData uploadToken) {

                    }
                };
            // The fragment callbacks receive androidx Fragment objects but neither add, show nor
            // hide anything. No fragment transaction is made, no reference to a fragment is held,
            // and the unread count is dropped as well.
            case "com.fentenor.qingzhu.main.presenter.IMainActivityContract.Iview":
                return new IMainActivityContract.Iview() {
                    @Override
                    public void getUnReadMessageCount(int count) {

                    }

                    @Override
                    public void showFragment(Fragment fragment) {

                    }

                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }

                    @Override
                    public void hideFragment(Fragment fragment) {

                    }

                    @Override
                    public void addFragment(Fragment fragment) {

                    }

                    @Override
                    public Context getContext() {
                        return null;
                    }


                };
            // getListData takes a plain Object, and the follow, unfollow and praise callbacks
            // share their names with those in the user-request and user-dynamic cases. Every body
            // is empty, and both getters return null.
            case "com.fentenor.qingzhu.main.presenter.IMainHuanxinActivityContract.Iview":
                return new IMainHuanxinActivityContract.Iview() {
                    @Override
                    public xianglin.hotel.mvp.mvp.MvpController getMvpController() {
                        return null;
                    }


                    @Override
                    public Context getContext() {
                        return null;
                    }


                    @Override
                    public void getListData(Object obj) {

                    }

                    @Override
                    public void cancelFollowSuccss(String userId) {

                    }

                    @Override
                    public void applyFollowSuccess(String userId) {

                    }

                    @Override
                    public void userPraiseSuccess(int position) {

                    }
                };
            // Reached for any class whose canonical name matches no label above, including view
            // interfaces not listed here and classes that are not view interfaces at all. Callers
            // get null rather than an exception and must check for it before use.
            default:
                return null;
        }
    }

}
