/*
 * Holds lazily created greenDAO masters and sessions for three databases in static fields:
 * GlobalTide.db opened by name through DaoMaster, an encrypted public_data_db opened with
 * Global.DB_KEY, and an older GlobalTide.db under Global.APP_DB_PATH. Each session getter builds
 * its master from Global.CONTEXT on first use, then caches the session and returns that same
 * session on later calls. The public and old getters return null when their master cannot be
 * built, and since nothing is cached then, the next call tries again.
 */
package com.brivanex.db;

import android.content.Context;

import com.brivanex.db.db.dao.DaoMaster;
import com.brivanex.db.db.dao.DaoSession;
import com.brivanex.db.oldDB.OldDaoMaster;
import com.brivanex.db.oldDB.OldDaoSession;
import com.brivanex.db.publicDB.dao.PublicDaoMaster;
import com.brivanex.db.publicDB.dao.PublicDaoSession;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;

import java.io.File;

import org.greenrobot.greendao.database.Database;

public class DBUtil {
    private static DBUtil instance;
    private static DaoSession daoSession;
    private static DaoMaster daoMaster;

    private static PublicDaoSession publicDaoSession;
    private static PublicDaoMaster publicDaoMaster;
    private static OldDaoSession oldDaoSession;
    private static OldDaoMaster oldDaoMaster;

    private static String tag = DBUtil.class.getSimpleName();

    /**
     * The instance carries no state of its own; every field and getter is static.
     */
    public static DBUtil getInstance() {

        if (instance == null) {
            instance = new DBUtil();
        }
        return instance;
    }

    /**
     * 获取DaoMaster
     */
    private static DaoMaster getDaoMaster(Context context) {

        // The context is used only on the first call; once daoMaster exists, it is returned
        // whatever context is passed.
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "GlobalTide.db");
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * 获取DaoSession
     */
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(Global.CONTEXT);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 获取PublicDaoSession 新数据DaoSession
     */
    public static PublicDaoSession getPublicDaoSession() {
        if (publicDaoSession == null) {
            if (publicDaoMaster == null) {
                publicDaoMaster = DBUtil.getPublicDaoMaster(Global.CONTEXT);
            }

            if (publicDaoMaster != null) {
                publicDaoSession = publicDaoMaster.newSession();
            }

        }
        return publicDaoSession;
    }

    /**
     * 获取PublicDaoMaster 新数据DaoMaster
     */
    private static PublicDaoMaster getPublicDaoMaster(Context context) {
        if (publicDaoMaster == null) {
            PublicDaoMaster.EncryptedDevOpenHelper mHelper = new PublicDaoMaster.EncryptedDevOpenHelper(context, "public_data_db");
            try {
                // A RuntimeException while opening with the key or creating tables is caught
                // below, which leaves publicDaoMaster null so that null is returned.
                Database db = mHelper.getEncryptedWritableDb(Global.DB_KEY);
                // Tables are created only when the PublicDaoMaster.isCreateAllTables flag is set.
                if (PublicDaoMaster.isCreateAllTables) {
                    Loger.i(tag, "-------创建表----");
                    PublicDaoMaster.createAllTables(db, true);
                }
                Loger.i(tag, "-------getpublicDaoMaster----");
                publicDaoMaster = new PublicDaoMaster(db);
                Loger.i(tag, "-------getpublicDaoMaster-111111---");
            } catch (RuntimeException e) {
                Loger.i(tag, "-------异常----");
                e.printStackTrace();
            }

        }
        return publicDaoMaster;
    }


    /**
     * 获取OldDaoMaster 旧数据DaoMaster
     */
    public static OldDaoMaster getOldDaoMaster(Context context) {

        if (oldDaoMaster == null) {
            //得到数据库路径
            String dbPath = Global.APP_DB_PATH;

            // With no database path, oldDaoMaster stays null and null is returned.
            if (!StringUtils.isStringNull(dbPath)) {
                OldDaoMaster.OpenHelper helper = new OldDaoMaster.DevOpenHelper(context, Global.APP_DB_PATH + File.separator + "GlobalTide.db");
                Loger.i(tag, "老数据库：" + Global.APP_DB_PATH + File.separator + "GlobalTide.db");

                oldDaoMaster = new OldDaoMaster(helper.getWritableDatabase());
            }
        }
        return oldDaoMaster;
    }

    /**
     * 获取OldDaoSession 旧数据DaoSession
     */
    public static OldDaoSession geOldtDaoSession() {
        if (oldDaoSession == null) {
            if (oldDaoMaster == null) {
                oldDaoMaster = DBUtil.getOldDaoMaster(Global.CONTEXT);
            }
            if (oldDaoMaster == null) {
                return null;
            } else {
                oldDaoSession = oldDaoMaster.newSession();
            }


        }
        return oldDaoSession;
    }
}
