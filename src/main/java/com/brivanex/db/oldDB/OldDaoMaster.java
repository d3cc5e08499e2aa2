/*
 * Sets up the old greenDAO database. It creates or drops its single table through
 * OldFishPointBeanDao and registers that DAO so its configuration exists. It then hands out
 * OldDaoSession objects built from that configuration. The open helpers create the table on first
 * open, and DevOpenHelper handles a version change by dropping and recreating the table, so stored
 * rows are lost.
 */
package com.brivanex.db.oldDB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class OldDaoMaster extends AbstractDaoMaster {
    /**
     * Version recorded in the database file; opening a file that stores an older number runs the
     * helper's onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1005;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        OldFishPointBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        OldFishPointBeanDao.dropTable(db, ifExists);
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
            // false: on a fresh file the table cannot exist yet, so no IF NOT EXISTS guard is
            // used.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop uses IF EXISTS so the upgrade still works when the table is missing;
            // onCreate then rebuilds it empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public OldDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public OldDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which each newSession passes on to OldDaoSession; a DAO
        // not registered here has no config there.
        registerDaoClass(OldFishPointBeanDao.class);
    }

    @Override
    public OldDaoSession newSession() {
        // Session scope: entities loaded through one session are cached and reused by key within
        // it.
        return new OldDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public OldDaoSession newSession(IdentityScopeType type) {
        return new OldDaoSession(db, type, daoConfigMap);
    }

}
