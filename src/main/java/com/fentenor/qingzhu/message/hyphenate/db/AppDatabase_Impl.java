/*
 * Defines the app's local Room database of eight tables: chat users, invitations, message types,
 * app keys, friends, the signed-in user's profile, system messages and "about me" entries. The
 * open helper built here creates these tables on a new file, drops them on a destructive migration
 * and checks their layout on open against a fixed schema. The invalidation tracker watches the
 * same tables, and clearAllTables empties them. DAO getters build each DAO once on first use and
 * hand it this database as its connection.
 */
package com.fentenor.qingzhu.message.hyphenate.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fentenor.qingzhu.message.hyphenate.db.dao.AboutMeModuleDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.AboutMeModuleDao_Impl;
import com.fentenor.qingzhu.message.hyphenate.db.dao.AppKeyDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.AppKeyDao_Impl;
import com.fentenor.qingzhu.message.hyphenate.db.dao.BaseDataDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.BaseDataDao_Impl;
import com.fentenor.qingzhu.message.hyphenate.db.dao.EmUserDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.EmUserDao_Impl;
import com.fentenor.qingzhu.message.hyphenate.db.dao.FriendsDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.FriendsDao_Impl;
import com.fentenor.qingzhu.message.hyphenate.db.dao.InviteMessageDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.InviteMessageDao_Impl;
import com.fentenor.qingzhu.message.hyphenate.db.dao.MsgTypeManageDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.MsgTypeManageDao_Impl;
import com.fentenor.qingzhu.message.hyphenate.db.dao.SystemModuleDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.SystemModuleDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase. It supplies the open helper, the invalidation tracker and the
 * DAO instances. Every table name appears in four places: creation, dropping, validation and
 * tracking, plus clearAllTables. Adding or renaming a table means changing all of them together.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, one field per getter, null until that getter first runs. They are
   * volatile so a DAO built under the lock in one thread is fully visible to another thread that
   * reads the field without locking.
   */
  private volatile EmUserDao _emUserDao;

  private volatile InviteMessageDao _inviteMessageDao;

  private volatile MsgTypeManageDao _msgTypeManageDao;

  private volatile AppKeyDao _appKeyDao;

  private volatile FriendsDao _friendsDao;

  private volatile BaseDataDao _baseDataDao;

  private volatile SystemModuleDao _systemModuleDao;

  private volatile AboutMeModuleDao _aboutMeModuleDao;

  /**
   * Wires Room's schema callbacks into a SupportSQLiteOpenHelper, which is obtained from the
   * factory in the configuration. Room calls this once while the database is being built; the
   * returned helper is what getOpenHelper gives back later.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 4. When a file on disk reports another version, Room
    // runs migrations or the destructive path instead of createAllTables. The first string passed
    // after the delegate must equal the hash written into room_master_table below, or opening
    // fails the identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by username, which may not be null. The contact flag is stored as a
        // non-null INTEGER, so the entity field must be a primitive or always set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `em_users` (`username` TEXT NOT NULL, `nickname` TEXT, `initialLetter` TEXT, `avatar` TEXT, `contact` INTEGER NOT NULL, PRIMARY KEY(`username`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_em_users_username` ON `em_users` (`username`)");
        // The primary key here is time, not id: two invitations with the same time value share one
        // key, so an insert with REPLACE semantics keeps only the later one. The id column is
        // merely non-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `em_invite_message` (`id` INTEGER NOT NULL, `from` TEXT, `time` INTEGER NOT NULL, `reason` TEXT, `type` TEXT, `status` TEXT, `groupId` TEXT, `groupName` TEXT, `groupInviter` TEXT, `nickName` TEXT, `userlogo` TEXT, `isUnread` INTEGER NOT NULL, PRIMARY KEY(`time`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `em_msg_type` (`id` INTEGER NOT NULL, `type` TEXT, `extField` TEXT, PRIMARY KEY(`id`))");
        // Unique index on type: a second row with the same non-null type fails to insert. SQLite
        // treats NULLs as distinct, so several rows with a null type can coexist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_em_msg_type_type` ON `em_msg_type` (`type`)");
        // timestamp is a non-null REAL, so it maps to a floating-point field. An entity using a
        // long would fail validation, because the check expects REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_key` (`appKey` TEXT NOT NULL, `timestamp` REAL NOT NULL, PRIMARY KEY(`appKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friends` (`username` TEXT NOT NULL, `contact` TEXT, `avator` TEXT, `nickname` TEXT, `timestamp` REAL NOT NULL, PRIMARY KEY(`username`))");
        // Profile rows are keyed by userid. Because userid is the only key column, storing another
        // profile with the same userid overwrites or conflicts with the earlier one; id is an
        // ordinary non-null column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_admin` (`expiration` TEXT, `accessKeyId` TEXT, `accessKeySecret` TEXT, `securityToken` TEXT, `id` INTEGER NOT NULL, `userid` TEXT NOT NULL, `nickname` TEXT, `phone` TEXT, `city` TEXT, `age` TEXT, `shape` TEXT, `hobby` TEXT, `userlogo` TEXT, `gender` TEXT, `orientation` TEXT, `secondrole` TEXT, `info` TEXT, `lable` TEXT, `emotional` TEXT, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `backgroundImage` TEXT, `useralbum` TEXT, `distance` REAL NOT NULL, `statusCode` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `ageNum` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, PRIMARY KEY(`userid`))");
        // Keyed by userid, so this table holds at most one row per userid. The counters num,
        // unReadedNum and hasReadedNum are non-null integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qz_sys_message` (`latestSysMess` TEXT, `num` INTEGER NOT NULL, `id` INTEGER NOT NULL, `nid` TEXT, `title` TEXT, `userlogo` TEXT, `content` TEXT, `url` TEXT, `type` INTEGER NOT NULL, `bothTime` INTEGER NOT NULL, `timeStamp` TEXT, `unReadedNum` INTEGER NOT NULL, `hasReadedNum` INTEGER NOT NULL, `userid` TEXT NOT NULL, PRIMARY KEY(`userid`))");
        // Same one-row-per-userid keying as qz_sys_message. isread is kept as a non-null INTEGER
        // flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qz_about_me` (`name` TEXT, `time` TEXT, `rightImage` TEXT, `resultId` TEXT, `nickName` TEXT, `userlogo` TEXT, `images` TEXT, `video` TEXT, `type` INTEGER NOT NULL, `content` TEXT, `bothTime` INTEGER NOT NULL, `timeStamp` TEXT, `userid` TEXT NOT NULL, `unReadedNum` INTEGER NOT NULL, `hasReadedNum` INTEGER NOT NULL, `isread` INTEGER NOT NULL, PRIMARY KEY(`userid`))");
        // Room's bookkeeping table. It is created alongside the app tables and is not dropped in
        // dropAllTables, so it survives a destructive reset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so reopening or re-creating
        // never adds a second hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a80d298b14e084cebc7708038162bc5')");
      }

      // Used when Room resets the schema instead of migrating. It drops only the eight app tables,
      // after which Room re-creates them through createAllTables, so all stored rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `em_users`");
        _db.execSQL("DROP TABLE IF EXISTS `em_invite_message`");
        _db.execSQL("DROP TABLE IF EXISTS `em_msg_type`");
        _db.execSQL("DROP TABLE IF EXISTS `app_key`");
        _db.execSQL("DROP TABLE IF EXISTS `friends`");
        _db.execSQL("DROP TABLE IF EXISTS `user_admin`");
        _db.execSQL("DROP TABLE IF EXISTS `qz_sys_message`");
        _db.execSQL("DROP TABLE IF EXISTS `qz_about_me`");
        // mCallbacks is null when the builder registered no callbacks. The guard lets the loop be
        // skipped rather than throwing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a freshly created file, after createAllTables has built the tables. It
      // forwards the event to each registered callback in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time the file is opened, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before the tracker is set up, because the tracker works
        // on the open connection. The user callbacks run last, so they see a fully initialised
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run; it removes any full-text-search sync triggers Room keeps so
      // that migrations can alter tables. No table here is declared as FTS, so this usually finds
      // nothing to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected layout of each table and compares it with what SQLite reports. It
      // returns at the first mismatch, so a message names only one table even if several differ.
      // The result is false on mismatch and true only when all eight tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity equals the column count, 5 here; each key is the column name, which
        // TableInfo compares against the names read from the file.
        final HashMap<String, TableInfo.Column> _columnsEmUsers = new HashMap<String, TableInfo.Column>(5);
        // The boolean is NOT NULL and the number is the position in the primary key. Here username
        // has true and 1, so it is required and is the first (only) key column. nickname with
        // false and 0 is nullable and outside the key.
        _columnsEmUsers.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, 1));
        _columnsEmUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsEmUsers.put("initialLetter", new TableInfo.Column("initialLetter", "TEXT", false, 0, null, 1));
        _columnsEmUsers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsEmUsers.put("contact", new TableInfo.Column("contact", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmUsers = new HashSet<TableInfo.Index>(1);
        _indicesEmUsers.add(new TableInfo.Index("index_em_users_username", true, Arrays.asList("username")));
        final TableInfo _infoEmUsers = new TableInfo("em_users", _columnsEmUsers, _foreignKeysEmUsers, _indicesEmUsers);
        // Reads the actual columns, foreign keys and indices of em_users from the open file.
        // Comparing them with the expected set catches a column that was added, removed, retyped
        // or nullability-changed outside a migration.
        final TableInfo _existingEmUsers = TableInfo.read(_db, "em_users");
        // On mismatch, the message shows the table, its entity class and both layouts. This gives
        // a maintainer the exact difference to put into a migration.
        if (! _infoEmUsers.equals(_existingEmUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "em_users(com.fentenor.qingzhu.message.hyphenate.db.entity.EmUserEntity).\n"
                  + " Expected:\n" + _infoEmUsers + "\n"
                  + " Found:\n" + _existingEmUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsEmInviteMessage = new HashMap<String, TableInfo.Column>(12);
        _columnsEmInviteMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsEmInviteMessage.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, 1));
        // time carries key position 1, matching PRIMARY KEY(`time`) in createAllTables. Moving the
        // key to id would need both places and a migration changed.
        _columnsEmInviteMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
        _columnsEmInviteMessage.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsEmInviteMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsEmInviteMessage.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsEmInviteMessage.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        _columnsEmInviteMessage.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, 1));
        _columnsEmInviteMessage.put("groupInviter", new TableInfo.Column("groupInviter", "TEXT", false, 0, null, 1));
        _columnsEmInviteMessage.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        _columnsEmInviteMessage.put("userlogo", new TableInfo.Column("userlogo", "TEXT", false, 0, null, 1));
        _columnsEmInviteMessage.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmInviteMessage = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected, so any index created on this table by hand would make
        // validation fail.
        final HashSet<TableInfo.Index> _indicesEmInviteMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmInviteMessage = new TableInfo("em_invite_message", _columnsEmInviteMessage, _foreignKeysEmInviteMessage, _indicesEmInviteMessage);
        final TableInfo _existingEmInviteMessage = TableInfo.read(_db, "em_invite_message");
        if (! _infoEmInviteMessage.equals(_existingEmInviteMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "em_invite_message(com.fentenor.qingzhu.message.hyphenate.db.entity.InviteMessage).\n"
                  + " Expected:\n" + _infoEmInviteMessage + "\n"
                  + " Found:\n" + _existingEmInviteMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsEmMsgType = new HashMap<String, TableInfo.Column>(3);
        _columnsEmMsgType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEmMsgType.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsEmMsgType.put("extField", new TableInfo.Column("extField", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmMsgType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmMsgType = new HashSet<TableInfo.Index>(1);
        // Expects the unique index by name and column list. Renaming the index in createAllTables
        // without changing this line makes every open fail validation.
        _indicesEmMsgType.add(new TableInfo.Index("index_em_msg_type_type", true, Arrays.asList("type")));
        final TableInfo _infoEmMsgType = new TableInfo("em_msg_type", _columnsEmMsgType, _foreignKeysEmMsgType, _indicesEmMsgType);
        final TableInfo _existingEmMsgType = TableInfo.read(_db, "em_msg_type");
        if (! _infoEmMsgType.equals(_existingEmMsgType)) {
          return new RoomOpenHelper.ValidationResult(false, "em_msg_type(com.fentenor.qingzhu.message.hyphenate.db.entity.MsgTypeManageEntity).\n"
                  + " Expected:\n" + _infoEmMsgType + "\n"
                  + " Found:\n" + _existingEmMsgType);
        }
        final HashMap<String, TableInfo.Column> _columnsAppKey = new HashMap<String, TableInfo.Column>(2);
        _columnsAppKey.put("appKey", new TableInfo.Column("appKey", "TEXT", true, 1, null, 1));
        _columnsAppKey.put("timestamp", new TableInfo.Column("timestamp", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppKey = new TableInfo("app_key", _columnsAppKey, _foreignKeysAppKey, _indicesAppKey);
        final TableInfo _existingAppKey = TableInfo.read(_db, "app_key");
        if (! _infoAppKey.equals(_existingAppKey)) {
          return new RoomOpenHelper.ValidationResult(false, "app_key(com.fentenor.qingzhu.message.hyphenate.db.entity.AppKeyEntity).\n"
                  + " Expected:\n" + _infoAppKey + "\n"
                  + " Found:\n" + _existingAppKey);
        }
        final HashMap<String, TableInfo.Column> _columnsFriends = new HashMap<String, TableInfo.Column>(5);
        _columnsFriends.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, 1));
        _columnsFriends.put("contact", new TableInfo.Column("contact", "TEXT", false, 0, null, 1));
        _columnsFriends.put("avator", new TableInfo.Column("avator", "TEXT", false, 0, null, 1));
        _columnsFriends.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsFriends.put("timestamp", new TableInfo.Column("timestamp", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriends = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriends = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriends = new TableInfo("friends", _columnsFriends, _foreignKeysFriends, _indicesFriends);
        final TableInfo _existingFriends = TableInfo.read(_db, "friends");
        if (! _infoFriends.equals(_existingFriends)) {
          return new RoomOpenHelper.ValidationResult(false, "friends(com.fentenor.qingzhu.message.hyphenate.db.entity.FriendsEntity).\n"
                  + " Expected:\n" + _infoFriends + "\n"
                  + " Found:\n" + _existingFriends);
        }
        // 28 columns, matching the CREATE statement for user_admin. A column added to the entity
        // must appear in both places and in a migration.
        final HashMap<String, TableInfo.Column> _columnsUserAdmin = new HashMap<String, TableInfo.Column>(28);
        _columnsUserAdmin.put("expiration", new TableInfo.Column("expiration", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("accessKeyId", new TableInfo.Column("accessKeyId", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("accessKeySecret", new TableInfo.Column("accessKeySecret", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("securityToken", new TableInfo.Column("securityToken", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsUserAdmin.put("userid", new TableInfo.Column("userid", "TEXT", true, 1, null, 1));
        _columnsUserAdmin.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("shape", new TableInfo.Column("shape", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("hobby", new TableInfo.Column("hobby", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("userlogo", new TableInfo.Column("userlogo", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("orientation", new TableInfo.Column("orientation", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("secondrole", new TableInfo.Column("secondrole", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("lable", new TableInfo.Column("lable", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("emotional", new TableInfo.Column("emotional", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsUserAdmin.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsUserAdmin.put("backgroundImage", new TableInfo.Column("backgroundImage", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("useralbum", new TableInfo.Column("useralbum", "TEXT", false, 0, null, 1));
        _columnsUserAdmin.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        _columnsUserAdmin.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, 1));
        _columnsUserAdmin.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, 1));
        _columnsUserAdmin.put("ageNum", new TableInfo.Column("ageNum", "INTEGER", true, 0, null, 1));
        _columnsUserAdmin.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAdmin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAdmin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAdmin = new TableInfo("user_admin", _columnsUserAdmin, _foreignKeysUserAdmin, _indicesUserAdmin);
        final TableInfo _existingUserAdmin = TableInfo.read(_db, "user_admin");
        if (! _infoUserAdmin.equals(_existingUserAdmin)) {
          // The entity class named here lives outside the hyphenate package, yet its table belongs
          // to this database, so changes to that class affect this schema.
          return new RoomOpenHelper.ValidationResult(false, "user_admin(com.fentenor.qingzhu.base.module.BaseData).\n"
                  + " Expected:\n" + _infoUserAdmin + "\n"
                  + " Found:\n" + _existingUserAdmin);
        }
        final HashMap<String, TableInfo.Column> _columnsQzSysMessage = new HashMap<String, TableInfo.Column>(14);
        _columnsQzSysMessage.put("latestSysMess", new TableInfo.Column("latestSysMess", "TEXT", false, 0, null, 1));
        _columnsQzSysMessage.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
        _columnsQzSysMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsQzSysMessage.put("nid", new TableInfo.Column("nid", "TEXT", false, 0, null, 1));
        _columnsQzSysMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsQzSysMessage.put("userlogo", new TableInfo.Column("userlogo", "TEXT", false, 0, null, 1));
        _columnsQzSysMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsQzSysMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsQzSysMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsQzSysMessage.put("bothTime", new TableInfo.Column("bothTime", "INTEGER", true, 0, null, 1));
        _columnsQzSysMessage.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
        _columnsQzSysMessage.put("unReadedNum", new TableInfo.Column("unReadedNum", "INTEGER", true, 0, null, 1));
        _columnsQzSysMessage.put("hasReadedNum", new TableInfo.Column("hasReadedNum", "INTEGER", true, 0, null, 1));
        _columnsQzSysMessage.put("userid", new TableInfo.Column("userid", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQzSysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQzSysMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQzSysMessage = new TableInfo("qz_sys_message", _columnsQzSysMessage, _foreignKeysQzSysMessage, _indicesQzSysMessage);
        final TableInfo _existingQzSysMessage = TableInfo.read(_db, "qz_sys_message");
        if (! _infoQzSysMessage.equals(_existingQzSysMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "qz_sys_message(com.fentenor.qingzhu.message.hyphenate.db.entity.SystemModule).\n"
                  + " Expected:\n" + _infoQzSysMessage + "\n"
                  + " Found:\n" + _existingQzSysMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsQzAboutMe = new HashMap<String, TableInfo.Column>(16);
        _columnsQzAboutMe.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsQzAboutMe.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsQzAboutMe.put("rightImage", new TableInfo.Column("rightImage", "TEXT", false, 0, null, 1));
        _columnsQzAboutMe.put("resultId", new TableInfo.Column("resultId", "TEXT", false, 0, null, 1));
        _columnsQzAboutMe.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        _columnsQzAboutMe.put("userlogo", new TableInfo.Column("userlogo", "TEXT", false, 0, null, 1));
        _columnsQzAboutMe.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsQzAboutMe.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
        _columnsQzAboutMe.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsQzAboutMe.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsQzAboutMe.put("bothTime", new TableInfo.Column("bothTime", "INTEGER", true, 0, null, 1));
        _columnsQzAboutMe.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
        _columnsQzAboutMe.put("userid", new TableInfo.Column("userid", "TEXT", true, 1, null, 1));
        _columnsQzAboutMe.put("unReadedNum", new TableInfo.Column("unReadedNum", "INTEGER", true, 0, null, 1));
        _columnsQzAboutMe.put("hasReadedNum", new TableInfo.Column("hasReadedNum", "INTEGER", true, 0, null, 1));
        _columnsQzAboutMe.put("isread", new TableInfo.Column("isread", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQzAboutMe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQzAboutMe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQzAboutMe = new TableInfo("qz_about_me", _columnsQzAboutMe, _foreignKeysQzAboutMe, _indicesQzAboutMe);
        final TableInfo _existingQzAboutMe = TableInfo.read(_db, "qz_about_me");
        if (! _infoQzAboutMe.equals(_existingQzAboutMe)) {
          return new RoomOpenHelper.ValidationResult(false, "qz_about_me(com.fentenor.qingzhu.message.hyphenate.db.entity.AboutMeModule).\n"
                  + " Expected:\n" + _infoQzAboutMe + "\n"
                  + " Found:\n" + _existingQzAboutMe);
        }
        // Reached only after all eight tables matched; a null message means nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to restore after migration: the only pre-migrate step removes FTS triggers, and
      // there are no FTS tables here to re-create them for.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "5a80d298b14e084cebc7708038162bc5", "cd087d2bb6e44032bc245e5887e4df3f");
    // The file name comes from the builder configuration. A null name makes SQLite open an
    // in-memory database that is lost when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides the SQLite implementation; the callback above
    // drives create, upgrade, validate and open on it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table for change tracking, so observable queries over any of them re-run after
   * writes. Both maps are empty because there are no FTS shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "em_users","em_invite_message","em_msg_type","app_key","friends","user_admin","qz_sys_message","qz_about_me");
  }

  /**
   * Deletes all rows from the eight tables in one transaction, leaving the schema and
   * room_master_table intact. If any DELETE throws, the transaction is not marked successful and
   * endTransaction rolls everything back.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread while main-thread queries are disallowed, since the
    // deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using the database's own beginTransaction keeps the invalidation tracker informed, so
      // observers of these tables are notified once the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `em_users`");
      _db.execSQL("DELETE FROM `em_invite_message`");
      _db.execSQL("DELETE FROM `em_msg_type`");
      _db.execSQL("DELETE FROM `app_key`");
      _db.execSQL("DELETE FROM `friends`");
      _db.execSQL("DELETE FROM `user_admin`");
      _db.execSQL("DELETE FROM `qz_sys_message`");
      _db.execSQL("DELETE FROM `qz_about_me`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE threw, so the transaction is always closed before the cleanup
      // steps.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // the file is left unshrunk instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read returns the cached DAO in the common case. On
   * the first call the lock plus second null check ensure that two racing threads still build only
   * one EmUserDao_Impl. The other getters below follow the same steps for their own field.
   */
  @Override
  public EmUserDao userDao() {
    if (_emUserDao != null) {
      return _emUserDao;
    } else {
      // Locks on this database object, so all eight getters share one lock. Creating one DAO
      // briefly blocks first-time creation of the others.
      synchronized(this) {
        if(_emUserDao == null) {
          _emUserDao = new EmUserDao_Impl(this);
        }
        return _emUserDao;
      }
    }
  }

  /**
   * Example: threads A and B both see null and wait on the lock. A builds the DAO and returns it.
   * B then finds the field set and returns A's instance, so both hold the same object.
   */
  @Override
  public InviteMessageDao inviteMessageDao() {
    if (_inviteMessageDao != null) {
      return _inviteMessageDao;
    } else {
      synchronized(this) {
        if(_inviteMessageDao == null) {
          _inviteMessageDao = new InviteMessageDao_Impl(this);
        }
        return _inviteMessageDao;
      }
    }
  }

  @Override
  public MsgTypeManageDao msgTypeManageDao() {
    if (_msgTypeManageDao != null) {
      return _msgTypeManageDao;
    } else {
      synchronized(this) {
        if(_msgTypeManageDao == null) {
          _msgTypeManageDao = new MsgTypeManageDao_Impl(this);
        }
        return _msgTypeManageDao;
      }
    }
  }

  @Override
  public AppKeyDao appKeyDao() {
    if (_appKeyDao != null) {
      return _appKeyDao;
    } else {
      synchronized(this) {
        if(_appKeyDao == null) {
          _appKeyDao = new AppKeyDao_Impl(this);
        }
        return _appKeyDao;
      }
    }
  }

  @Override
  public FriendsDao friendsDao() {
    if (_friendsDao != null) {
      return _friendsDao;
    } else {
      synchronized(this) {
        if(_friendsDao == null) {
          _friendsDao = new FriendsDao_Impl(this);
        }
        return _friendsDao;
      }
    }
  }

  @Override
  public BaseDataDao baseDataDao() {
    if (_baseDataDao != null) {
      return _baseDataDao;
    } else {
      synchronized(this) {
        if(_baseDataDao == null) {
          _baseDataDao = new BaseDataDao_Impl(this);
        }
        return _baseDataDao;
      }
    }
  }

  @Override
  public SystemModuleDao systemModuleDao() {
    if (_systemModuleDao != null) {
      return _systemModuleDao;
    } else {
      synchronized(this) {
        if(_systemModuleDao == null) {
          _systemModuleDao = new SystemModuleDao_Impl(this);
        }
        return _systemModuleDao;
      }
    }
  }

  @Override
  public AboutMeModuleDao aboutMeModuleDao() {
    if (_aboutMeModuleDao != null) {
      return _aboutMeModuleDao;
    } else {
      synchronized(this) {
        if(_aboutMeModuleDao == null) {
          _aboutMeModuleDao = new AboutMeModuleDao_Impl(this);
        }
        return _aboutMeModuleDao;
      }
    }
  }
}
