/*
 * Implements FriendsDao on a RoomDatabase; the interface has no methods, so the class keeps only
 * the database reference and never touches the friends table.
 */
package com.fentenor.qingzhu.message.hyphenate.db.dao;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendsDao_Impl implements FriendsDao {
    private final RoomDatabase __db;

    public FriendsDao_Impl(RoomDatabase __db) {
        // FriendsDao declares no queries, so there are no insertion adapters or prepared statements to
        // build; the database is kept for the ones a later query would add.
        this.__db = __db;
    }
}
