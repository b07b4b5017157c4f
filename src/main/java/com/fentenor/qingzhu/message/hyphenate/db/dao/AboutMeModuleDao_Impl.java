package com.fentenor.qingzhu.message.hyphenate.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentenor.qingzhu.message.hyphenate.db.entity.AboutMeModule;

public final class AboutMeModuleDao_Impl implements AboutMeModuleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AboutMeModule> __insertionAdapterOfAboutMeModule;

  private final EntityDeletionOrUpdateAdapter<AboutMeModule> __deletionAdapterOfAboutMeModule;

  private final SharedSQLiteStatement __preparedStmtOfMakeAllReaded;

  public AboutMeModuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAboutMeModule = new EntityInsertionAdapter<AboutMeModule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `qz_about_me` (`name`,`time`,`rightImage`,`resultId`,`nickName`,`userlogo`,`images`,`video`,`type`,`content`,`bothTime`,`timeStamp`,`userid`,`unReadedNum`,`hasReadedNum`,`isread`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AboutMeModule value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.time == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.time);
        }
        if (value.rightImage == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.rightImage);
        }
        if (value.getResultId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResultId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickName());
        }
        if (value.getUserlogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserlogo());
        }
        if (value.getImages() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImages());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideo());
        }
        stmt.bindLong(9, value.getType());
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        stmt.bindLong(11, value.getBothTime());
        if (value.getTimeStamp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTimeStamp());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserid());
        }
        stmt.bindLong(14, value.getUnReadedNum());
        stmt.bindLong(15, value.getHasReadedNum());
        stmt.bindLong(16, value.getIsread());
      }
    };
    this.__deletionAdapterOfAboutMeModule = new EntityDeletionOrUpdateAdapter<AboutMeModule>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `qz_about_me` WHERE `userid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AboutMeModule value) {
        if (value.getUserid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserid());
        }
      }
    };
    this.__preparedStmtOfMakeAllReaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update qz_about_me set unReadedNum = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final AboutMeModule module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAboutMeModule.insertAndReturnId(module);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AboutMeModule... modules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAboutMeModule.handleMultiple(modules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void makeAllReaded(final int unreadNum) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMakeAllReaded.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadNum);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMakeAllReaded.release(_stmt);
    }
  }

  @Override
  public AboutMeModule loadAboutModule() {
    final String _sql = "select `qz_about_me`.`name` AS `name`, `qz_about_me`.`time` AS `time`, `qz_about_me`.`rightImage` AS `rightImage`, `qz_about_me`.`resultId` AS `resultId`, `qz_about_me`.`nickName` AS `nickName`, `qz_about_me`.`userlogo` AS `userlogo`, `qz_about_me`.`images` AS `images`, `qz_about_me`.`video` AS `video`, `qz_about_me`.`type` AS `type`, `qz_about_me`.`content` AS `content`, `qz_about_me`.`bothTime` AS `bothTime`, `qz_about_me`.`timeStamp` AS `timeStamp`, `qz_about_me`.`userid` AS `userid`, `qz_about_me`.`unReadedNum` AS `unReadedNum`, `qz_about_me`.`hasReadedNum` AS `hasReadedNum`, `qz_about_me`.`isread` AS `isread` from qz_about_me";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRightImage = CursorUtil.getColumnIndexOrThrow(_cursor, "rightImage");
      final int _cursorIndexOfResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfUserlogo = CursorUtil.getColumnIndexOrThrow(_cursor, "userlogo");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfBothTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bothTime");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfUnReadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadedNum");
      final int _cursorIndexOfHasReadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReadedNum");
      final int _cursorIndexOfIsread = CursorUtil.getColumnIndexOrThrow(_cursor, "isread");
      final AboutMeModule _result;
      if(_cursor.moveToFirst()) {
        _result = new AboutMeModule();
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.time = _cursor.getString(_cursorIndexOfTime);
        _result.rightImage = _cursor.getString(_cursorIndexOfRightImage);
        _result.setResultId(_cursor.getString(_cursorIndexOfResultId));
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setUserlogo(_cursor.getString(_cursorIndexOfUserlogo));
        _result.setImages(_cursor.getString(_cursorIndexOfImages));
        _result.setVideo(_cursor.getString(_cursorIndexOfVideo));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setBothTime(_cursor.getLong(_cursorIndexOfBothTime));
        _result.setTimeStamp(_cursor.getString(_cursorIndexOfTimeStamp));
        _result.setUserid(_cursor.getString(_cursorIndexOfUserid));
        _result.setUnReadedNum(_cursor.getInt(_cursorIndexOfUnReadedNum));
        _result.setHasReadedNum(_cursor.getInt(_cursorIndexOfHasReadedNum));
        _result.setIsread(_cursor.getInt(_cursorIndexOfIsread));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryUnreadCount() {
    final String _sql = "select unReadedNum from qz_about_me ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
