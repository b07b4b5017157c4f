/*
 * Checks DemoDbHelper's per-user Room database and its DAOs. The first test shows that no BaseData
 * DAO exists before any user is known. It then shows that LoginUtil.afterLoginDone opens a
 * database and stores the profile, which DataUtil can read back. Switching to another user id with
 * initDb hides that profile until the database is switched back. The second test opens u300's
 * database and round-trips rows through the about-me, message-type, system-notice, invite and
 * BaseData DAOs, including unread counts and marking rows read.
 */
package com.fentenor.qingzhu.message.hyphenate.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.login.tool.LoginUtil;
import com.fentenor.qingzhu.message.hyphenate.db.dao.AboutMeModuleDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.MsgTypeManageDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.SystemModuleDao;
import com.fentenor.qingzhu.message.hyphenate.db.entity.AboutMeModule;
import com.fentenor.qingzhu.message.hyphenate.db.entity.MsgTypeManageEntity;
import com.fentenor.qingzhu.message.hyphenate.db.entity.SystemModule;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat database: DemoDbHelper opens one Room AppDatabase per user, and the DAOs keep and return rows. */
@RunWith(RobolectricTestRunner.class)
public class DemoDbHelperTest extends AppTestBase {
    private Context context;

    @Before
    public void setUp() {
        // The application context is the one DemoDbHelper.getInstance receives in both tests.
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Fills a string, an int and a double field, so the round trip covers each kind of column.
     */
    private static BaseData user(String userid, String nickname) {
        BaseData data = new BaseData();
        data.setUserid(userid);
        data.setNickname(nickname);
        data.setVip(1);
        data.setLat(31.5);
        return data;
    }

    @Test
    public void loginStoresTheUserInThatUsersDatabase() {
        DemoDbHelper helper = DemoDbHelper.getInstance(context);
        // getBaseDataDao returns null until a database has been opened for some user.
        assertNull("no database before a user is known", helper.getBaseDataDao());

        // the app's own path after a login: open the user's database and keep the profile there
        LoginUtil.afterLoginDone(context, user("u100", "小明"));
        // idle lets the work queued by afterLoginDone finish before the created flag is read.
        idle();
        assertEquals(Boolean.TRUE, helper.getDatabaseCreatedObservable().getValue());

        BaseData stored = DataUtil.getBaseUserById("u100", context);
        assertNotNull(stored);
        assertEquals("小明", stored.getNickname());
        assertEquals(1, stored.getVip());
        // The delta is 0.0 because the stored double must come back exactly as 31.5.
        assertEquals(31.5, stored.getLat(), 0.0);

        // another user gets another database file: u100 is not in it
        helper.initDb("u200");
        // u100's row is absent because it lives in u100's own database, not because a query
        // filters it out.
        assertNull(DataUtil.getBaseUserById("u100", context));
        // Reopening u100 finds the row again, so opening another user's database does not remove
        // the earlier one.
        helper.initDb("u100");
        assertNotNull(DataUtil.getBaseUserById("u100", context));
    }

    @Test
    public void daosKeepAndReturnRows() {
        DemoDbHelper helper = DemoDbHelper.getInstance(context);
        helper.initDb("u300");

        AboutMeModuleDao aboutMeDao = helper.aboutMeModuleDao();
        AboutMeModule aboutMe = new AboutMeModule();
        aboutMe.setUserid("u300");
        aboutMe.setContent("赞了你的动态");
        aboutMe.setBothTime(1700000000000L);
        aboutMe.setUnReadedNum(3);
        // name is a public field rather than a setter, and it is round-tripped too.
        aboutMe.name = "n";
        aboutMeDao.insert(aboutMe);
        AboutMeModule loaded = aboutMeDao.loadAboutModule();
        assertEquals("赞了你的动态", loaded.getContent());
        assertEquals(1700000000000L, loaded.getBothTime());
        assertEquals("n", loaded.name);
        // With one row, queryUnreadCount returns its unReadedNum of 3.
        assertEquals(3, aboutMeDao.queryUnreadCount());
        // After makeAllReaded the unread count drops from 3 to 0.
        aboutMeDao.makeAllReaded(0);
        assertEquals(0, aboutMeDao.queryUnreadCount());

        MsgTypeManageDao msgTypeDao = helper.getMsgTypeManageDao();
        MsgTypeManageEntity type = new MsgTypeManageEntity();
        type.setId(2);
        type.setType(MsgTypeManageEntity.msgType.PRAISECOMMENT.name());
        type.setExtField("");
        msgTypeDao.insert(type);
        // The row is found by the enum constant's name, the same string that setType stored.
        assertEquals(2, msgTypeDao.loadMsgTypeManage("PRAISECOMMENT").getId());
        assertEquals(1, msgTypeDao.loadAllMsgTypeManage().size());
        // A type with no row gives null instead of throwing.
        assertNull(msgTypeDao.loadMsgTypeManage("OTHER"));

        SystemModuleDao systemDao = helper.getSystemModuleDao();
        SystemModule notice = new SystemModule();
        notice.setUserid("u300");
        notice.setTitle("系统通知");
        notice.setUnReadedNum(5);
        systemDao.insert(notice);
        assertEquals("系统通知", systemDao.loadSysNotice().getTitle());
        assertEquals(5, systemDao.queryUnreadCount());

        assertNotNull(helper.getInviteMessageDao());
        // insert returns one entry per inserted row, so inserting one BaseData gives a list of
        // size 1.
        assertTrue(helper.getBaseDataDao().insert(user("u301", "阿花")).size() == 1);
        assertEquals("阿花", helper.getBaseDataDao().getByUserid("u301").getNickname());
    }
}
