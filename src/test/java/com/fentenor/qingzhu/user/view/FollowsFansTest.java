/*
 * Has one user follow the signed-in account and the signed-in account follow another, through
 * backend calls. It then opens the friends container with the 关注 and 粉丝 keys and checks that each
 * list shows exactly the right person by nickname. A freshly signed-in account that follows nobody
 * must get the no-data view instead of rows.
 */
package com.fentenor.qingzhu.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.support.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 关注 and 粉丝 lists of the friends container; an empty list shows the no-data view. */
@RunWith(RobolectricTestRunner.class)
public class FollowsFansTest extends AppTestBase {

    /**
     * Opens the friends container for the given list key, which selects which list the screen
     * loads.
     */
    private UserFriendListContainsActivity open(String key) {
        Intent intent = new Intent(ctx(), UserFriendListContainsActivity.class);
        intent.putExtra("userlistkey", key);
        return start(UserFriendListContainsActivity.class, intent);
    }

    @Test
    public void followsAndFansComeFromTheBackend() throws Exception {
        signIn("13800000051", "我");
        String idol = newUser("13800000052", "被我关注的人");
        String fan = newUser("13800000053", "我的粉丝");
        // The relation runs me → idol for the follows list and fan → me for the fans list, so each
        // list should hold exactly one user.
        call(me, "userRelation/applyFollow", "user_id", me, "friend_id", idol);
        call(fan, "userRelation/applyFollow", "user_id", fan, "friend_id", me);

        UserFriendListContainsActivity follows = open("关注");
        RecyclerView list = follows.findViewById(R.id.recycleView);
        // Waits up to 5000 ms for the backend reply to turn into exactly one row before reading
        // its name.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("被我关注的人", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        UserFriendListContainsActivity fans = open("粉丝");
        RecyclerView fanList = fans.findViewById(R.id.recycleView);
        assertTrue(waitUntil(() -> fanList.getAdapter() != null && fanList.getAdapter().getItemCount() == 1, 5000));
        assertEquals("我的粉丝", ((TextView) row(fanList, 0).findViewById(R.id.tv_name)).getText().toString());

        // a new user follows nobody: the list shows its no-data view
        signIn("13800000054", "新来的");
        // The follows list is opened again after signing in as the new account, so it must show
        // rel_nodata rather than rows.
        UserFriendListContainsActivity none = open("关注");
        assertTrue(waitUntil(() -> none.findViewById(R.id.rel_nodata).getVisibility() == View.VISIBLE, 5000));
    }
}
