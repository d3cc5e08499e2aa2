/*
 * Gives lazy single-instance access to the old point DAO and loads every stored point from it,
 * returning an empty list when the DAO or the data is missing.
 */
package com.brivanex.db.oldDB;

import com.brivanex.db.DBUtil;
import com.brivanex.util.Loger;

import java.util.ArrayList;
import java.util.List;

public class DBOldFishPointHelper {

    private OldFishPointBeanDao fishPointBeanDao;
    private static DBOldFishPointHelper instance;
    private static final String tag = "DBOldFishPointHelper";

    private DBOldFishPointHelper() {
    }

    public static DBOldFishPointHelper getInstance() {
        // The DAO is fetched only on the first call. If the old session is null at that moment,
        // the cached instance keeps a null DAO and later calls do not retry.
        if (instance == null) {
            instance = new DBOldFishPointHelper();
            if (DBUtil.geOldtDaoSession() != null) {
                instance.fishPointBeanDao = DBUtil.geOldtDaoSession().getOldFishPointBeanDao();
            }
        }
        return instance;
    }

    /**
     * 本地钓点
     */
    public List<OldFishPointBean> queryByLoc() {
        if (instance.fishPointBeanDao == null) {
            Loger.i(tag, "----instance.fishPointBeanDao ==null------");
            return new ArrayList<>();
        }
        // A non-empty loaded list is returned as is; otherwise a new empty list is returned, so
        // callers can iterate without a null check.
        List<OldFishPointBean> all = fishPointBeanDao.loadAll();
        if ((all != null) & (all.size() > 0)) {
            Loger.i(tag, "----------" + all.size());
            return all;
        } else {
            Loger.i(tag, "----------null");
            return new ArrayList<>();
        }
    }

}
