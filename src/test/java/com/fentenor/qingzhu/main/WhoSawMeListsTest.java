/*
 * Tests WhoseemeActivity. Two getUserInfo calls record one visit to the signed-in user and one
 * visit made by them; then the visitor list (a UserListFragment) and the footprint list (a
 * FragmentVisitList) are checked. As a non-VIP, the visitor's name carries a MaskFilterSpan, the
 * row click starts nothing, and the detail button shows ShowViptips. After the VIP flag is set in
 * the backend and in Constant.baseData, a fresh activity shows the name plainly and the row opens
 * the profile.
 */
package com.fentenor.qingzhu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.main.view.WhoseemeActivity;
import com.fentenor.qingzhu.main.view.fragments.FragmentVisitList;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.view.fragment.UserListFragment;
import com.fentenor.qingzhu.vip.alert.ShowViptips;
import com.jalvino.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Who saw me (blurred for a non-VIP) and my footprints. */
@RunWith(RobolectricTestRunner.class)
public class WhoSawMeListsTest extends AppTestBase {

    /**
     * Takes the first UserListFragment in the activity's manager as the visitor list.
     */
    private static RecyclerView visitors(WhoseemeActivity activity) {
        UserListFragment f = fragments(activity.getSupportFragmentManager(), UserListFragment.class).get(0);
        return f.getView().findViewById(R.id.recycleView);
    }

    @Test
    public void visitorsBlurredUntilVipAndFootprintsOpenProfiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = backend.createUser("13500000001", "123456", "主人", "男", "武汉市");
        String visitor = backend.createUser("13500000002", "123456", "访客", "女", "武汉市");
        String visited = backend.createUser("13500000003", "123456", "邻居", "女", "武汉市");
        call(visitor, "qingzhu/getUserInfo", "user_id", me, "visit_id", visitor);
        call(me, "qingzhu/getUserInfo", "user_id", visited, "visit_id", me);
        signIn(me);

        // not a VIP: the visitor's name is blurred, the row does nothing, "查看详情" shows the VIP tip
        WhoseemeActivity activity = start(WhoseemeActivity.class, null);
        // Opening the screen stores "1" under this key at once; this is the flag that hides the
        // my-page red dot.
        assertEquals("1", ACache.get(app).getAsString("checkeyredpointwhoseeme"));
        waitUntil("visitors", () -> visitors(activity).getAdapter().getItemCount() == 1);
        View visitorRow = row(visitors(activity), 0);
        CharSequence name = ((TextView) visitorRow.findViewById(R.id.tv_name)).getText();
        assertEquals("访客", name.toString());
        // Exactly one MaskFilterSpan covers the name, while the text itself is unchanged.
        assertEquals(1, ((Spanned) name).getSpans(0, name.length(), MaskFilterSpan.class).length);
        visitorRow.findViewById(R.id.rel_all_contains).performClick();
        // Null means the blurred row's click started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        visitorRow.findViewById(R.id.tv_look_detail).performClick();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ShowViptips && tip.isShowing());
        tip.dismiss();

        // my footprints: the user I visited, whose row opens the profile
        FragmentVisitList footprints = fragments(activity.getSupportFragmentManager(), FragmentVisitList.class).get(0);
        ListView list = footprints.getView().findViewById(R.id.swip_view);
        waitUntil("footprints", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The footprint row is built by asking the adapter directly, so no layout pass is needed.
        View footprint = list.getAdapter().getView(0, null, list);
        assertEquals("邻居", ((TextView) footprint.findViewById(R.id.tv_name)).getText().toString());
        footprint.findViewById(R.id.rel_all_contains).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(visited, next.getStringExtra("intentdatastring"));

        // a VIP sees the visitor plainly and the row opens the profile
        backend.setVip(me, 1, "2099-01-01");
        Constant.baseData.setVip(1);
        // A new activity is started so that its lists are built after the VIP change.
        WhoseemeActivity vipView = start(WhoseemeActivity.class, null);
        waitUntil("visitors", () -> visitors(vipView).getAdapter().getItemCount() == 1);
        View plainRow = row(visitors(vipView), 0);
        CharSequence plain = ((TextView) plainRow.findViewById(R.id.tv_name)).getText();
        // The name may be a plain String, so spans are only checked when it is Spanned.
        assertFalse(plain instanceof Spanned && ((Spanned) plain).getSpans(0, plain.length(), MaskFilterSpan.class).length > 0);
        assertEquals(View.GONE, plainRow.findViewById(R.id.tv_look_detail).getVisibility());
        plainRow.findViewById(R.id.rel_all_contains).performClick();
        assertEquals(visitor, shadowOf(vipView).getNextStartedActivity().getStringExtra("intentdatastring"));
    }
}
