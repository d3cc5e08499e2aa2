/*
 * Opens a public database by copying a prebuilt SQLite file from the app assets into
 * Global.APP_FILES_PATH whenever that file is missing, and builds greenDAO sessions over it.
 * EncryptedOpenHelper wraps the Context so that database path lookups and opens go to that
 * directory. When the file is absent, the wrapped context copies the asset through copyDataBase.
 * The PublicDaoMaster constructor registers the DAO classes whose configs each PublicDaoSession
 * clones. createAllTables first prunes some CountryCode rows through DBCountryCodeHelper, then
 * creates four tables.
 */
package com.brivanex.db.publicDB.dao;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brivanex.db.DBHelper.DBCountryCodeHelper;
import com.brivanex.db.publicDB.model.CountryCode;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1007): knows all DAOs.
 */
public class PublicDaoMaster extends AbstractDaoMaster {

    /**
     * Log tag used by the log calls in this class, including those in the nested helpers.
     */
    public static String tag = "PublicDaoMaster";

    // 数据库是否已从assets复制
    public static boolean isCreateAllTables;
    // 数据库版本
    public static final int SCHEMA_VERSION = 1007;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Duplicate CountryCode rows are pruned before any table is created. When the helper
        // returns more than one match for "AB" or for "KZ", only the first match is removed, so
        // three matches leave two. These rows go through DBCountryCodeHelper.getInstance(), not
        // through the db argument.
        Loger.i(tag, "---------创建表");

        List<CountryCode> countryCodes = DBCountryCodeHelper.getInstance().queryCountryByIddAndCode("AB");
        if (countryCodes != null && countryCodes.size() > 1) {
            Loger.i(tag, "---AB:" + countryCodes.size());
            DBCountryCodeHelper.getInstance().remove(countryCodes.get(0));
        }
        List<CountryCode> countryCodeList = DBCountryCodeHelper.getInstance().queryCountryByIddAndCode("KZ");
        if (countryCodeList != null && countryCodeList.size() > 1) {
            Loger.i(tag, "---AB:" + countryCodeList.size());
            DBCountryCodeHelper.getInstance().remove(countryCodeList.get(0));
        }
        // Unlike the two removals above, this one is not guarded by a count check.
        DBCountryCodeHelper.getInstance().removeIdd("672");

        // Only these four tables are created here. With ifNotExists true, an existing table is
        // left as it is; with false, an existing table makes execSQL fail.
        com.brivanex.db.publicDB.dao.DownloadRecordDao.createTable(db, ifNotExists);
        Loger.i(tag, "---------创建表完成1");
        com.brivanex.db.publicDB.dao.OfflinePackageDao.createTable(db, ifNotExists);
        Loger.i(tag, "---------创建表完成2");
        com.brivanex.db.publicDB.dao.FishingSpotsDao.createTable(db, ifNotExists);
        Loger.i(tag, "---------创建表完成3");
        com.brivanex.db.publicDB.dao.RegionPriceDao.createTable(db, ifNotExists);
        Loger.i(tag, "---------创建表完成");
    }

    /**
     * Registers nine DAO classes, and each registration adds a DaoConfig to daoConfigMap.
     * PublicDaoSession looks up every one of these classes and clones its config. If a class is
     * not registered here, get returns null and the session constructor throws.
     */
    public PublicDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(RegionPriceDao.class);
        registerDaoClass(FishResourceDao.class);
        registerDaoClass(CountryCodeDao.class);
        registerDaoClass(RegionDao.class);
        registerDaoClass(AddressDao.class);
        registerDaoClass(AdministrationModelDao.class);
        registerDaoClass(FishingSpotsDao.class);
        registerDaoClass(OfflinePackageDao.class);
        registerDaoClass(DownloadRecordDao.class);
    }

    /**
     * Uses a session identity scope, so within one session the same key gives back the same cached
     * entity object until clear is called.
     */
    public PublicDaoSession newSession() {
        return new PublicDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the identity scope, for example IdentityScopeType.None to skip entity
     * caching.
     */
    public PublicDaoSession newSession(IdentityScopeType type) {
        return new PublicDaoSession(db, type, daoConfigMap);
    }


    /**
     * Upgrades only log the version change; existing tables and data are kept.
     */
    public static class EncryptedDevOpenHelper extends EncryptedOpenHelper {
        Context context = null;
        
        /**
         * The name is resolved under Global.APP_FILES_PATH by the wrapped context in
         * EncryptedOpenHelper; the context is also kept in a field.
         */
        public EncryptedDevOpenHelper(Context context, String name) {
            super(context, name);
            this.context = context;
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i(tag, "------Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        }
    }

    /**
     * Streams the asset public_data_db into Global.APP_FILES_PATH/public_data_db in 1024-byte
     * chunks. It returns true whenever it completes and throws on any failure, so a caller never
     * receives false.
     */
    private static boolean copyDataBase() throws IOException {
        Log.i(tag, "----数据库开始复制");
        String des_path = Global.APP_FILES_PATH + File.separator + "public_data_db";
        // The output is opened before the asset, so the outer finally closes it even when opening
        // the asset throws. The inner finally closes the input first.
        OutputStream myOutput = new FileOutputStream(des_path);
        try {
            InputStream myInput = Global.CONTEXT.getAssets().open("public_data_db");
            try {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop. A 2500-byte asset is
                // written as 1024, 1024 and then 452 bytes.
                while (((length = myInput.read(buffer)) > 0)) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                myInput.close();
            }
        } finally {
            myOutput.close();
        }

        Log.i(tag, "----数据库已经复制");
        return true;
    }


    /**
     * Creates database schema.
     */
    public static abstract class EncryptedOpenHelper extends DatabaseOpenHelper {
        /**
         * The anonymous ContextWrapper sends database path lookups and opens to
         * Global.APP_FILES_PATH instead of the app's default database directory. It is handed to
         * greenDAO's DatabaseOpenHelper together with SCHEMA_VERSION.
         */
        public EncryptedOpenHelper(Context context, String name) {
            // 数据库文件放在 Global.APP_FILES_PATH 目录下
            super(new ContextWrapper(context) {
                @Override
                public File getDatabasePath(String name) {
                    // Reset on every lookup, so the flag is true only when this very call copied
                    // the asset.
                    isCreateAllTables = false;
                    File dirDb = new File(Global.APP_FILES_PATH);
                    // mkdirs also creates any missing parent directories, so the copy below has a
                    // place to write.
                    if (!dirDb.exists()) dirDb.mkdirs();
                    File dbFile = new File(Global.APP_FILES_PATH, name);
                    if (!dbFile.exists()) {
                        try {
                            Loger.i(tag, "---------dbFile不存在------------dbFile：" + dbFile.getPath());
                            // The empty file is created first, and the copy then writes into it.
                            // If the copy throws, the empty or partial file is deleted and the
                            // error rethrown, so the open fails and the next open copies again.
                            if (dbFile.createNewFile()) {
                                try {
                                    Log.i(tag, "复制数据ku--");
                                    isCreateAllTables = copyDataBase();
                                    Log.i(tag, "复制数据ku--:" + isCreateAllTables);
                                } catch (Exception e) {
                                    Log.i(tag, "复制数据异常--：" + e.toString());
                                    e.printStackTrace();
                                    dbFile.delete();
                                    throw new RuntimeException(e);
                                }
                                return dbFile;
                            } else {
                                // If createNewFile returns false, no copy is made and the path
                                // falls through to the wrapped context below. The same happens
                                // after an IOException from createNewFile.
                                Log.i(tag, "创建文件");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return super.getDatabasePath(dbFile.getPath());
                    } else {
                        isCreateAllTables = false;
                        Loger.i(tag, "---------dbFile存在------------dbFile：" + dbFile.getPath());
                        return super.getDatabasePath(dbFile.getPath());
                    }
                }

                @Override
                public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
                    // Both overloads open an existing file directly with the given flags. A
                    // missing file goes through getDatabasePath above, which copies the asset, and
                    // is then opened or created with no cursor factory.
                    Log.i(tag, "-----openOrCreateDatabase2.3");
                    File dbFile = new File(Global.APP_FILES_PATH, name);
                    if (dbFile.exists())
                        return SQLiteDatabase.openDatabase(dbFile.getPath(), factory, mode);
                    else
                        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
                }

                @Override
                public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
                    Log.i(tag, "------openOrCreateDatabase4.0");
                    File dbFile = new File(Global.APP_FILES_PATH, name);
                    if (dbFile.exists())
                        return SQLiteDatabase.openDatabase(dbFile.getPath(), factory, mode);
                    else
                        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
                }

            }, name, SCHEMA_VERSION);
        }

        /**
         * 既然数据是从外部复制，在这个地方不需要建表
         */
        @Override
        public void onCreate(Database db) {
            // Only logs; createAllTables is not called from here.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
        }
    }


}
