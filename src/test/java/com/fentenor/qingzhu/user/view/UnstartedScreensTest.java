/*
 * Opens screens by building their intents directly and checks that each starts and shows its title
 * or button text. For 关于我, the backend first gets a post by the signed-in user and a like on it
 * from a second user. The screen must then list exactly that one like. CheckPicActivity has no
 * assert, so it counts as passing as long as starting it does not throw.
 */
package com.fentenor.qingzhu.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.support.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens nothing in the app starts open by their intent; 关于我 loads the likes on my post from the backend. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest extends AppTestBase {

    @Test
    public void eachOpensByItsIntent() throws Exception {
        signIn("13800000061", "我");
        String liker = newUser("13800000062", "点赞的人");
        // A text-only post with empty images and video, so the like below has a post to point at.
        call(me, "userDynamic/releaseDynamic", "user_id", me, "images", "", "video", "", "text", "第一条", "lng", "0", "lat", "0");
        // The like refers to my first post by its uuid from the backend; praise "1" and the
        // liker's nickname travel with the call.
        call(liker, "userDynamic/userPraise", "uuid", backend.postUuidsOf(me).get(0), "praise", "1",
                "user_id", me, "post_id", liker, "post_nickname", "点赞的人", "post_userlogo", "");

        Intent aboutMe = new Intent(ctx(), AboutMeListActivity.class);
        aboutMe.putExtra("intentdatastring", me);
        AboutMeListActivity likes = start(AboutMeListActivity.class, aboutMe);
        RecyclerView list = likes.findViewById(R.id.recycleView);
        // Waits up to 5000 ms for the single like to appear as one row whose content text is
        // "他给你点赞了".
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("他给你点赞了", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());

        Intent whoSeeMe = new Intent(ctx(), WhoSeeMeListActivity.class);
        whoSeeMe.putExtra("intentdatastring", me);
        WhoSeeMeListActivity seen = start(WhoSeeMeListActivity.class, whoSeeMe);
        assertEquals("谁看了我", ((TextView) seen.findViewById(R.id.tv_title)).getText().toString());

        start(CheckPicActivity.class, null);
        UserModifyTagsActivity tags = start(UserModifyTagsActivity.class, null);
        assertEquals("完成", ((TextView) tags.findViewById(R.id.tv_right)).getText().toString());
        PicContainsActivity album = start(PicContainsActivity.class, null);
        assertEquals("相册编辑", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
    }
}
