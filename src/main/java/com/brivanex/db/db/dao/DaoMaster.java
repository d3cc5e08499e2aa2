/*
 * Defines the schema for the two tables in this database, message beans and fish points, at
 * version 1007, and builds sessions over it. Table creation and removal go through static helpers
 * that the open helpers call. A fresh database gets both tables from onCreate. DevOpenHelper
 * answers any upgrade by dropping both tables, clearing the stored fish-point sync time and
 * creating the tables again. Sessions take their DAO configs from the map that the constructor
 * fills.
 */
package com.brivanex.db.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brivanex.preferences.MyPreferences;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1007): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This version is stored in the database file; when the file holds a lower version, the open
     * helper calls onUpgrade, and in DevOpenHelper that discards every row.
     */
    public static final int SCHEMA_VERSION = 1007;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MsgBeanDao.createTable(db, ifNotExists);
        FishPointBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MsgBeanDao.dropTable(db, ifExists);
        FishPointBeanDao.dropTable(db, ifExists);
        // The preference is reset together with the drop, so it never reports a sync time for
        // fish-point rows that no longer exist; every DevOpenHelper upgrade passes through here.
        MyPreferences.setFishPointLastSyncTime(0L);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file and runs onCreate or onUpgrade before the session is built,
        // so any upgrade drop happens during this call.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO must be registered here, otherwise DaoSession finds no config for it in
        // daoConfigMap when it clones the configs.
        registerDaoClass(MsgBeanDao.class);
        registerDaoClass(FishPointBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false issues a plain CREATE without IF NOT EXISTS, which fails if either
            // table or the index already exists.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
