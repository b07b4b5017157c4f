/*
 * Gives three chat accounts unique ids, puts two of them on the third account's black list and
 * stores their profiles, then opens the friends container with the 黑名单 key. The test checks that
 * both blocked users are listed, and that a long press on the first row followed by the popup's
 * confirm leaves only the other one, both on screen and on the chat server. Everything the screen
 * reads is prepared in setUp: chat logins, the black list, the current user and the saved
 * profiles.
 */
package com.fentenor.qingzhu.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The black list screen (settings → 黑名单) shows the Hyphenate black list and takes a user off it. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest extends AppTestBase {
    /**
     * The nanoTime suffix makes every account id new for each test instance, so chat accounts and
     * black-list entries left by earlier runs cannot match these ids.
     */
    private final String suffix = String.valueOf(System.nanoTime());
    private final String me = "me" + suffix;
    private final String bad1 = "bad1" + suffix;
    private final String bad2 = "bad2" + suffix;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        resetDbHelper();
        HyphenateHelper.getInstance().init(context);
        // The two blocked accounts log in first and me logs in last, so the client ends up signed
        // in as the account whose black list is changed next.
        chatLogin(bad1);
        chatLogin(bad2);
        chatLogin(me);
        EMClient client = EMClient.getInstance();
        // The two calls pass different flag values, so the list holds one entry added each way.
        client.contactManager().addUserToBlackList(bad1, false);
        client.contactManager().addUserToBlackList(bad2, true);

        // the screen maps black-listed ids to the profiles kept in the user's chat database
        DemoDbHelper.getInstance(context).initDb(me);
        Constant.baseData = user(me, "我");
        DataUtil.savaUserData(user(bad1, "坏人一"), context);
        DataUtil.savaUserData(user(bad2, "坏人二"), context);
    }

    /**
     * Builds a minimal profile where only userid and nickname vary and gender and age are fixed.
     */
    private static BaseData user(String userid, String nickname) {
        BaseData data = new BaseData();
        data.setUserid(userid);
        data.setNickname(nickname);
        data.setGender("男");
        data.setAgeNum(25);
        return data;
    }

    @Test
    public void showsTheBlackListAndRemovesAUserOnLongPress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFriendListContainsActivity.class);
        intent.putExtra("userlistkey", "黑名单");
        UserFriendListContainsActivity activity = start(UserFriendListContainsActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.recycleView);

        // The list fills asynchronously; two rows means both blocked ids were fetched and matched
        // to profiles. The wait gives up after 3000 ms and the asserts below then report the
        // failure.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 3000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        // long press on the first row, then confirm "拉出黑名单" in the popup
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View firstRow = list.getLayoutManager().findViewByPosition(0);
        firstRow.findViewById(R.id.rel_contains).performLongClick();
        // The long press creates the popup asynchronously, so the test polls for the field before
        // clicking its confirm button.
        waitUntil(() -> activity.showDeletePopuWindow_lachu != null, 3000);
        activity.showDeletePopuWindow_lachu.getRoot().findViewById(R.id.tv_delete).performClick();

        // After confirmation the list shrinks to one row, the server's list keeps only bad2, and
        // deleteId shows that the first row was bad1.
        waitUntil(() -> list.getAdapter().getItemCount() == 1, 3000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Collections.singletonList(bad2), EMClient.getInstance().contactManager().getBlackListFromServer());
        assertTrue(activity.deleteId.equals(bad1));
    }
}
