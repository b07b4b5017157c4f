/*
 * Maps BaseData objects to and from rows of the user_admin table, whose 28 columns appear in the
 * same order in all three SQL strings. insert and update each open a transaction, push every given
 * object through a prepared adapter and commit only if nothing throws. getByUserid binds one
 * userid, reads the first matching row and copies each column into a new BaseData through its
 * setters. Column order in the insert and update SQL must line up with the bind indices in the
 * matching bind method, while the read side looks columns up by name.
 */
package com.fentenor.qingzhu.message.hyphenate.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentenor.qingzhu.base.module.BaseData;

import java.util.List;

public final class BaseDataDao_Impl implements BaseDataDao {
  /**
   * Database that all three methods use for transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder.
   */
  private final EntityInsertionAdapter<BaseData> __insertionAdapterOfBaseData;

  /**
   * Holds the UPDATE OR REPLACE statement that finds its row by userid.
   */
  private final EntityDeletionOrUpdateAdapter<BaseData> __updateAdapterOfBaseData;

  public BaseDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseData = new EntityInsertionAdapter<BaseData>(__db) {
      @Override
      public String createQuery() {
        // 28 placeholders, one per column. A pre-existing row that clashes on a uniqueness
        // constraint is deleted and the new one written.
        return "INSERT OR REPLACE INTO `user_admin` (`expiration`,`accessKeyId`,`accessKeySecret`,`securityToken`,`id`,`userid`,`nickname`,`phone`,`city`,`age`,`shape`,`hobby`,`userlogo`,`gender`,`orientation`,`secondrole`,`info`,`lable`,`emotional`,`lng`,`lat`,`backgroundImage`,`useralbum`,`distance`,`statusCode`,`vip`,`ageNum`,`totalCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseData value) {
        // Each nullable string column binds NULL when its getter returns null. The index is the
        // column's position in the list above, so expiration is 1 and totalCount is 28.
        if (value.getExpiration() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExpiration());
        }
        if (value.getAccessKeyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessKeyId());
        }
        if (value.getAccessKeySecret() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessKeySecret());
        }
        if (value.getSecurityToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecurityToken());
        }
        // id is a primitive bound at position 5 as a long, with no null check.
        stmt.bindLong(5, value.getId());
        if (value.getUserid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserid());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNickname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getAge() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAge());
        }
        if (value.getShape() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShape());
        }
        if (value.getHobby() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHobby());
        }
        if (value.getUserlogo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserlogo());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        if (value.getOrientation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOrientation());
        }
        if (value.getSecondrole() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSecondrole());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInfo());
        }
        if (value.getLable() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLable());
        }
        if (value.getEmotional() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEmotional());
        }
        // lng and lat are doubles bound directly at 20 and 21.
        stmt.bindDouble(20, value.getLng());
        stmt.bindDouble(21, value.getLat());
        if (value.getBackgroundImage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBackgroundImage());
        }
        if (value.getUseralbum() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUseralbum());
        }
        // distance is a double at 24, and the four int-valued fields at 25 to 28 are bound as
        // longs. None of these can be null.
        stmt.bindDouble(24, value.getDistance());
        stmt.bindLong(25, value.getStatusCode());
        stmt.bindLong(26, value.getVip());
        stmt.bindLong(27, value.getAgeNum());
        stmt.bindLong(28, value.getTotalCount());
      }
    };
    // Update adapter whose statement writes every column of the row found by userid.
    this.__updateAdapterOfBaseData = new EntityDeletionOrUpdateAdapter<BaseData>(__db) {
      @Override
      public String createQuery() {
        // Sets all 28 columns on the row whose userid matches, so an object whose userid is not in
        // the table changes nothing. OR REPLACE makes a constraint clash delete the other row
        // instead of aborting.
        return "UPDATE OR REPLACE `user_admin` SET `expiration` = ?,`accessKeyId` = ?,`accessKeySecret` = ?,`securityToken` = ?,`id` = ?,`userid` = ?,`nickname` = ?,`phone` = ?,`city` = ?,`age` = ?,`shape` = ?,`hobby` = ?,`userlogo` = ?,`gender` = ?,`orientation` = ?,`secondrole` = ?,`info` = ?,`lable` = ?,`emotional` = ?,`lng` = ?,`lat` = ?,`backgroundImage` = ?,`useralbum` = ?,`distance` = ?,`statusCode` = ?,`vip` = ?,`ageNum` = ?,`totalCount` = ? WHERE `userid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseData value) {
        // Indices 1 to 28 follow the SET list, matching the insert binder position for position.
        if (value.getExpiration() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExpiration());
        }
        if (value.getAccessKeyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessKeyId());
        }
        if (value.getAccessKeySecret() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessKeySecret());
        }
        if (value.getSecurityToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecurityToken());
        }
        stmt.bindLong(5, value.getId());
        if (value.getUserid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserid());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNickname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getAge() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAge());
        }
        if (value.getShape() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShape());
        }
        if (value.getHobby() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHobby());
        }
        if (value.getUserlogo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserlogo());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        if (value.getOrientation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOrientation());
        }
        if (value.getSecondrole() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSecondrole());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInfo());
        }
        if (value.getLable() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLable());
        }
        if (value.getEmotional() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEmotional());
        }
        stmt.bindDouble(20, value.getLng());
        stmt.bindDouble(21, value.getLat());
        if (value.getBackgroundImage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBackgroundImage());
        }
        if (value.getUseralbum() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUseralbum());
        }
        stmt.bindDouble(24, value.getDistance());
        stmt.bindLong(25, value.getStatusCode());
        stmt.bindLong(26, value.getVip());
        stmt.bindLong(27, value.getAgeNum());
        stmt.bindLong(28, value.getTotalCount());
        // Parameter 29 is the WHERE userid and repeats the value at index 6, so the SET never
        // moves a row to another userid. A null userid binds NULL, which the = comparison never
        // matches.
        if (value.getUserid() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUserid());
        }
      }
    };
  }

  @Override
  public List<Long> insert(final BaseData... baseDataLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row ID per object, in input order. If any insert throws, the commit is skipped
      // and the whole batch rolls back.
      List<Long> _result = __insertionAdapterOfBaseData.insertAndReturnIdsList(baseDataLists);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BaseData... baseDataLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per object and sums the changed-row counts. For
      // example, three objects, two of which match one row each while the third matches none, give
      // 2.
      _total += __updateAdapterOfBaseData.handleMultiple(baseDataLists);
      __db.setTransactionSuccessful();
      // Returned only after the commit is marked, so a throw partway through leaves no partial
      // update.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BaseData getByUserid(final String userid) {
    // Every column is aliased to its own name, so the by-name index lookups below find them.
    final String _sql = "select `user_admin`.`expiration` AS `expiration`, `user_admin`.`accessKeyId` AS `accessKeyId`, `user_admin`.`accessKeySecret` AS `accessKeySecret`, `user_admin`.`securityToken` AS `securityToken`, `user_admin`.`id` AS `id`, `user_admin`.`userid` AS `userid`, `user_admin`.`nickname` AS `nickname`, `user_admin`.`phone` AS `phone`, `user_admin`.`city` AS `city`, `user_admin`.`age` AS `age`, `user_admin`.`shape` AS `shape`, `user_admin`.`hobby` AS `hobby`, `user_admin`.`userlogo` AS `userlogo`, `user_admin`.`gender` AS `gender`, `user_admin`.`orientation` AS `orientation`, `user_admin`.`secondrole` AS `secondrole`, `user_admin`.`info` AS `info`, `user_admin`.`lable` AS `lable`, `user_admin`.`emotional` AS `emotional`, `user_admin`.`lng` AS `lng`, `user_admin`.`lat` AS `lat`, `user_admin`.`backgroundImage` AS `backgroundImage`, `user_admin`.`useralbum` AS `useralbum`, `user_admin`.`distance` AS `distance`, `user_admin`.`statusCode` AS `statusCode`, `user_admin`.`vip` AS `vip`, `user_admin`.`ageNum` AS `ageNum`, `user_admin`.`totalCount` AS `totalCount` from user_admin where userid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userid binds NULL, matches no row, and makes the method return null.
    if (userid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userid);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by name once, before any row is read. A missing column throws here
      // rather than reading a wrong value.
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfAccessKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessKeyId");
      final int _cursorIndexOfAccessKeySecret = CursorUtil.getColumnIndexOrThrow(_cursor, "accessKeySecret");
      final int _cursorIndexOfSecurityToken = CursorUtil.getColumnIndexOrThrow(_cursor, "securityToken");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
      final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
      final int _cursorIndexOfUserlogo = CursorUtil.getColumnIndexOrThrow(_cursor, "userlogo");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfSecondrole = CursorUtil.getColumnIndexOrThrow(_cursor, "secondrole");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfEmotional = CursorUtil.getColumnIndexOrThrow(_cursor, "emotional");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
      final int _cursorIndexOfUseralbum = CursorUtil.getColumnIndexOrThrow(_cursor, "useralbum");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfAgeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "ageNum");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final BaseData _result;
      // Only the first row is read, so any further rows with the same userid are ignored. With no
      // row, the method returns null rather than an empty object.
      if(_cursor.moveToFirst()) {
        // Built with the no-argument constructor and filled field by field in column order.
        _result = new BaseData();
        final String _tmpExpiration;
        // String columns come back null where the row holds NULL, so a round trip keeps nulls.
        _tmpExpiration = _cursor.getString(_cursorIndexOfExpiration);
        _result.setExpiration(_tmpExpiration);
        final String _tmpAccessKeyId;
        _tmpAccessKeyId = _cursor.getString(_cursorIndexOfAccessKeyId);
        _result.setAccessKeyId(_tmpAccessKeyId);
        final String _tmpAccessKeySecret;
        _tmpAccessKeySecret = _cursor.getString(_cursorIndexOfAccessKeySecret);
        _result.setAccessKeySecret(_tmpAccessKeySecret);
        final String _tmpSecurityToken;
        _tmpSecurityToken = _cursor.getString(_cursorIndexOfSecurityToken);
        _result.setSecurityToken(_tmpSecurityToken);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _result.setUserid(_tmpUserid);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _result.setAge(_tmpAge);
        final String _tmpShape;
        _tmpShape = _cursor.getString(_cursorIndexOfShape);
        _result.setShape(_tmpShape);
        final String _tmpHobby;
        _tmpHobby = _cursor.getString(_cursorIndexOfHobby);
        _result.setHobby(_tmpHobby);
        final String _tmpUserlogo;
        _tmpUserlogo = _cursor.getString(_cursorIndexOfUserlogo);
        _result.setUserlogo(_tmpUserlogo);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpOrientation;
        _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
        _result.setOrientation(_tmpOrientation);
        final String _tmpSecondrole;
        _tmpSecondrole = _cursor.getString(_cursorIndexOfSecondrole);
        _result.setSecondrole(_tmpSecondrole);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _result.setInfo(_tmpInfo);
        final String _tmpLable;
        _tmpLable = _cursor.getString(_cursorIndexOfLable);
        _result.setLable(_tmpLable);
        final String _tmpEmotional;
        _tmpEmotional = _cursor.getString(_cursorIndexOfEmotional);
        _result.setEmotional(_tmpEmotional);
        final double _tmpLng;
        // lng, lat and distance are read back as doubles, mirroring their bindDouble writes.
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _result.setLng(_tmpLng);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final String _tmpBackgroundImage;
        _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
        _result.setBackgroundImage(_tmpBackgroundImage);
        final String _tmpUseralbum;
        _tmpUseralbum = _cursor.getString(_cursorIndexOfUseralbum);
        _result.setUseralbum(_tmpUseralbum);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
        final int _tmpStatusCode;
        // The four trailing counters are read as ints and passed to int setters.
        _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        _result.setStatusCode(_tmpStatusCode);
        final int _tmpVip;
        _tmpVip = _cursor.getInt(_cursorIndexOfVip);
        _result.setVip(_tmpVip);
        final int _tmpAgeNum;
        _tmpAgeNum = _cursor.getInt(_cursorIndexOfAgeNum);
        _result.setAgeNum(_tmpAgeNum);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        _result.setTotalCount(_tmpTotalCount);
      } else {
        // No matching row leaves the result null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, so the pool
      // entry is reused.
      _cursor.close();
      _statement.release();
    }
  }
}
