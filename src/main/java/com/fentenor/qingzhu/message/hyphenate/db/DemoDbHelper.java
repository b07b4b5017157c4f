/*
 * Holds the one open Room database for the signed-in user and hands out its DAOs. initDb switches
 * to another file when the user changes, closing the previous database first. It then posts true
 * on the created observable, so waiting screens can start reading. Every DAO getter returns null
 * while no database is open, and callers such as FragmentMessage and HyphenateHelper check for
 * that before use.
 */
package com.fentenor.qingzhu.message.hyphenate.db;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import com.fentenor.qingzhu.message.hyphenate.db.dao.AboutMeModuleDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.BaseDataDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.InviteMessageDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.MsgTypeManageDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.SystemModuleDao;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 聊天本地库：每个用户一个 Room 库（AppDatabase），initDb(userId) 打开该用户的库，换用户时先关掉上一个。
 * 库打开前各 DAO 取出来是 null。DAO 会在主线程上用，所以允许主线程查询。
 */
public class DemoDbHelper {
    /**
     * volatile, so the double-checked getInstance sees a fully built helper on every thread.
     */
    private static volatile DemoDbHelper instance;

    private final Context mContext;
    private String currentUser;
    private AppDatabase mDatabase;
    /**
     * 库打开后发 true
     */
    private final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>();

    private DemoDbHelper(Context context) {
        Context app = context.getApplicationContext();
        // Keeps the application context, so the singleton does not hold on to an activity; falls
        // back to the given context if that is null.
        mContext = app == null ? context : app;
    }

    public static DemoDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DemoDbHelper.class) {
                if (instance == null) {
                    instance = new DemoDbHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 打开 user 的库（文件名按用户 id 的 MD5 区分）并发 true；已经打开着的是同一个用户时什么也不做
     */
    public synchronized void initDb(String user) {
        // A null or empty id opens nothing and keeps any database that is already open.
        if (TextUtils.isEmpty(user)) {
            return;
        }
        if (mDatabase != null) {
            if (user.equals(currentUser)) {
                return;
            }
            // The old database is closed before the new one is built, so two users' files are
            // never open at the same time.
            mDatabase.close();
            mDatabase = null;
        }
        currentUser = user;
        // Hashing the id gives a file name part of exactly 32 hex characters, whatever the id
        // contains.
        mDatabase = Room.databaseBuilder(mContext, AppDatabase.class, "qingzhu_" + md5(user) + ".db")
                .allowMainThreadQueries()
                .build();
        // Uses postValue, so initDb can be called from any thread. Opening the same user twice
        // posts only once, because of the early return.
        mIsDatabaseCreated.postValue(true);
    }

    public LiveData<Boolean> getDatabaseCreatedObservable() {
        return mIsDatabaseCreated;
    }

    public BaseDataDao getBaseDataDao() {
        return mDatabase == null ? null : mDatabase.baseDataDao();
    }

    public InviteMessageDao getInviteMessageDao() {
        return mDatabase == null ? null : mDatabase.inviteMessageDao();
    }

    public AboutMeModuleDao aboutMeModuleDao() {
        return mDatabase == null ? null : mDatabase.aboutMeModuleDao();
    }

    public SystemModuleDao getSystemModuleDao() {
        return mDatabase == null ? null : mDatabase.systemModuleDao();
    }

    public MsgTypeManageDao getMsgTypeManageDao() {
        return mDatabase == null ? null : mDatabase.msgTypeManageDao();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x pads with leading zeros, so a digest whose first bits are zero still gives 32
            // characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Falls back to the raw id if MD5 is unavailable, so the file name is still unique per
            // user.
            return text;
        }
    }
}
