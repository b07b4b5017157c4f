package com.fentenor.qingzhu.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** The black list screen (settings → 黑名单) shows the Hyphenate black list and takes a user off it. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {
    private final String suffix = String.valueOf(System.nanoTime());
    private final String me = "me" + suffix;
    private final String bad1 = "bad1" + suffix;
    private final String bad2 = "bad2" + suffix;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        resetDbHelper();
        HyphenateHelper.getInstance().init(context);
        EMClient client = EMClient.getInstance();
        client.logout(true, null);
        for (String name : Arrays.asList(me, bad1, bad2)) {
            client.createAccount(name, "pw");
        }
        client.login(me, "pw", null);
        client.contactManager().addUserToBlackList(bad1, false);
        client.contactManager().addUserToBlackList(bad2, true);

        // the screen maps black-listed ids to the profiles kept in the user's chat database
        DemoDbHelper.getInstance(context).initDb(me);
        Constant.baseData = user(me, "我");
        DataUtil.savaUserData(user(bad1, "坏人一"), context);
        DataUtil.savaUserData(user(bad2, "坏人二"), context);
    }

    @After
    public void tearDown() throws Exception {
        EMClient.getInstance().logout(true, null);
        resetDbHelper();
    }

    private static void resetDbHelper() throws Exception {
        Field field = DemoDbHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static BaseData user(String userid, String nickname) {
        BaseData data = new BaseData();
        data.setUserid(userid);
        data.setNickname(nickname);
        data.setGender("男");
        data.setAgeNum(25);
        return data;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheBlackListAndRemovesAUserOnLongPress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFriendListContainsActivity.class);
        intent.putExtra("userlistkey", "黑名单");
        UserFriendListContainsActivity activity = Robolectric.buildActivity(UserFriendListContainsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleView);

        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        // long press on the first row, then confirm "拉出黑名单" in the popup
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View firstRow = list.getLayoutManager().findViewByPosition(0);
        firstRow.findViewById(R.id.rel_contains).performLongClick();
        waitUntil(() -> activity.showDeletePopuWindow_lachu != null);
        activity.showDeletePopuWindow_lachu.getRoot().findViewById(R.id.tv_delete).performClick();

        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Collections.singletonList(bad2), EMClient.getInstance().contactManager().getBlackListFromServer());
        assertTrue(activity.deleteId.equals(bad1));
    }
}
