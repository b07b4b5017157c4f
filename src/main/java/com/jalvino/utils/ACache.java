/*
 * Stores values on disk keyed by string, with one shared instance per directory so that its
 * synchronized methods serialize access to the same files. The put methods encode the value and an
 * expiry, write stores both in the key's file, and getAsString goes through read, which checks the
 * expiry.
 */
package com.jalvino.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘缓存: one file per key under &lt;filesDir&gt;/ACache. Each file holds the expiry time
 * (System.currentTimeMillis based, -1 = never) followed by the value's bytes (UTF-8 text or a
 * serialized object). An expired entry reads as absent and is deleted when read.
 */
public class ACache {
    private static final String DIR_NAME = "ACache";
    private static final long NO_EXPIRY = -1;
    /**
     * Keyed by absolute directory path and guarded by synchronizing on the map itself.
     */
    private static final Map<String, ACache> sInstances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        // 放在 filesDir：设置里的清除缓存只清 cacheDir，存的设置和标记不跟着丢
        File dir = new File(context.getApplicationContext().getFilesDir(), DIR_NAME);
        synchronized (sInstances) {
            ACache cache = sInstances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                sInstances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * 保存字符串, kept until removed.
     */
    public void put(String key, String value) {
        // A null value deletes the entry instead of storing anything.
        if (value == null) {
            remove(key);
            return;
        }
        write(key, NO_EXPIRY, value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 保存对象, kept for saveTime seconds.
     */
    public void put(String key, Serializable value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 1000L keeps the product a long; in int math, saveTime above 2147483 seconds would
        // overflow. For example, saveTime 60 stores now plus 60000 ms, and 0 expires at once.
        write(key, System.currentTimeMillis() + saveTime * 1000L, bytes.toByteArray());
    }

    /**
     * 读取字符串; null when absent or expired.
     */
    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Returns false when there was no file to delete.
     */
    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }

    private synchronized void write(String key, long expiry, byte[] data) {
        // If the directory cannot be created, the value is dropped silently.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        // FileOutputStream truncates any old file, so each write replaces the whole entry.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeLong(expiry);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        long expiry;
        byte[] data;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            expiry = in.readLong();
            // The first 8 bytes hold the long expiry and the rest is the value. A file shorter
            // than 8 bytes makes readLong throw, so it reads as null.
            data = new byte[(int) file.length() - 8];
            in.readFully(data);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The entry stays valid up to and including its expiry millisecond.
        if (expiry != NO_EXPIRY && System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        return data;
    }

    // 文件名: key 的 MD5, so any key is a valid file name
    private File fileOf(String key) {
        try {
            // Any key gives 16 digest bytes, written as 32 lowercase hex characters, so the same
            // key always maps to the same file.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on the platform, so this is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }
}
