/*
 * Exercises the people tab of MainHuanxinActivity. Three users are placed at one position with
 * birth years, location permission is granted, and both FragmentPersonList pages are found and
 * filled. The filter popup is tried first as a non-VIP, where confirming shows ShowViptips and
 * leaves the lists alone. It is tried again after the VIP flag is set in the backend and in
 * Constant.baseData, where picking a gender reloads only the nearby list. Finally the filtered
 * row's click is checked through the intent it starts.
 */
package com.fentenor.qingzhu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.main.adapter.Person1ListAdapter;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.main.view.fragments.FragmentPersonList;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.fentenor.qingzhu.vip.alert.ShowViptips;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** People tab: nearby and same-city lists, the VIP-only filter, a row opening the user's page. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTabFilterTest extends AppTestBase {

    /**
     * Every user gets the same position in the same city and a birth year stored in the "age"
     * profile field, so all of them qualify for both lists.
     */
    private static String user(String phone, String nickname, String gender, String birthYear) {
        String id = backend.createUser(phone, "123456", nickname, gender, "武汉市");
        backend.setPosition(id, 114.30, 30.60);
        backend.setProfileField(id, "age", birthYear);
        return id;
    }

    /** The list's adapter once the loading skeleton has given way to it, else an empty one. */
    private static Person1ListAdapter adapter(FragmentPersonList list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.getView().findViewById(R.id.recycleView)).getAdapter();
        // Before data arrives the list can hold another adapter type, so the instanceof check
        // avoids a failed cast while callers poll getItemCount.
        return adapter instanceof Person1ListAdapter ? (Person1ListAdapter) adapter : new Person1ListAdapter(null);
    }

    @Test
    public void listsLoadAndOnlyAVipFilterReloadsTheNearbyList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = user("13900000001", "看客", "男", "1990");
        String girl = user("13900000002", "小红", "女", "1998");
        user("13900000003", "小明", "男", "1995");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn(me);

        MainHuanxinActivity activity = start(MainHuanxinActivity.class, null);
        List<FragmentPersonList> lists = fragments(activity.getSupportFragmentManager(), FragmentPersonList.class);
        assertEquals(2, lists.size());
        // The page whose intentdataint argument is 0 is taken as nearby and the other as
        // same-city, whatever their order in the manager.
        FragmentPersonList nearby = lists.get(0).getArguments().getInt("intentdataint") == 0 ? lists.get(0) : lists.get(1);
        FragmentPersonList sameCity = nearby == lists.get(0) ? lists.get(1) : lists.get(0);
        // Each list expects 2 of the 3 users, which leaves out the signed-in one.
        waitUntil("both lists", () -> adapter(nearby).getItemCount() == 2 && adapter(sameCity).getItemCount() == 2);

        // not a VIP: confirming the filter shows the VIP tip and posts nothing
        View filterIcon = activity.findViewById(R.id.img_select_filter);
        filterIcon.performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_go_select_inter).performClick();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ShowViptips && tip.isShowing());
        tip.dismiss();
        // The count is unchanged at 2, so the refused filter did not reload the list.
        assertEquals(2, adapter(nearby).getItemCount());

        // a VIP picks 女: the nearby list reloads with the girl only
        backend.setVip(me, 1, "2099-01-01");
        // The VIP flag is changed in both places without signing in again.
        Constant.baseData.setVip(1);
        filterIcon.performClick();
        pop = shadowOf(app).getLatestPopupWindow();
        RecyclerView genders = pop.getContentView().findViewById(R.id.recycl_genders);
        // The popup's RecyclerView is not laid out on its own here, so it is measured and laid out
        // at 1000×1000 to create the gender rows that text() searches.
        genders.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        genders.layout(0, 0, 1000, 1000);
        TextView female = text(genders, "女");
        assertNotNull(female);
        female.performClick();
        pop.getContentView().findViewById(R.id.tv_go_select_inter).performClick();
        waitUntil("filtered list", () -> adapter(nearby).getItemCount() == 1);
        assertEquals(girl, ((BaseData) adapter(nearby).getItem(0)).getUserid());
        // The same-city list keeps both users, because the filter applies only to nearby.
        assertEquals(2, adapter(sameCity).getItemCount());

        // tapping the row opens the user's page
        RecyclerView recycler = nearby.getView().findViewById(R.id.recycleView);
        // The row's view holder exists only after layout, so the test waits for it before
        // clicking.
        waitUntil("row laid out", () -> recycler.findViewHolderForAdapterPosition(0) != null);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserHost2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(girl, next.getStringExtra("intentdatastring"));
        assertEquals(me, next.getStringExtra("intentdatavisitid"));
    }
}
