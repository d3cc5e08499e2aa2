/*
 * Reads and changes the country-code table through the public greenDAO session. The code offers
 * loads, LIKE searches across several columns, deletes by code or IDD, and batch saves.
 * getInstance() fetches the session and DAO again on every call, so callers get whatever DBUtil
 * currently provides.
 */
package com.brivanex.db.DBHelper;

import android.util.Log;

import com.brivanex.db.DBUtil;
import com.brivanex.db.publicDB.dao.CountryCodeDao;
import com.brivanex.db.publicDB.dao.PublicDaoSession;
import com.brivanex.db.publicDB.model.CountryCode;
import com.brivanex.util.Loger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBCountryCodeHelper {
    private CountryCodeDao countryCodeDao;
    private PublicDaoSession mFishDaoSession;
    private static DBCountryCodeHelper instance;

    private static final String tag = "DBCountryCodeHelper";

    private DBCountryCodeHelper() {

    }

    /**
     * Every exception is swallowed here. If the first call fails, the method may return an
     * instance whose DAO is null; if a later call fails, the earlier DAO is kept.
     */
    public static DBCountryCodeHelper getInstance() {
        try {
            if (instance == null) {
                instance = new DBCountryCodeHelper();
                instance.mFishDaoSession = DBUtil.getPublicDaoSession();
                instance.countryCodeDao = instance.mFishDaoSession.getCountryCodeDao();
            } else {
                instance.mFishDaoSession = DBUtil.getPublicDaoSession();
                instance.countryCodeDao = instance.mFishDaoSession.getCountryCodeDao();
            }
        } catch (Exception e) {

        }
        return instance;
    }

    public List<CountryCode> getCountryList() {
        return countryCodeDao.loadAll();
    }

    /**
     * Returns the same thing as getCountryList: every row.
     */
    public List<CountryCode> getCountryList2() {
        return countryCodeDao.loadAll();
    }

    /**
     * greenDAO's queryRaw adds sql after its own SELECT ... FROM clause, so sql should be a WHERE
     * or ORDER part, with ? placeholders filled from condition.
     */
    public List<CountryCode> queryCountryByCondition(String sql, String... condition) {
        return countryCodeDao.queryRaw(sql, condition);
    }

    public List<CountryCode> queryCountryByCondition(String condition) {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        QueryBuilder<CountryCode> qb = countryCodeDao.queryBuilder();
        // One pattern is tried against six columns at once: IDD, the four name columns and Code. A
        // row matches if any of them fits.
        qb.where(qb.or(CountryCodeDao.Properties.Idd.like(condition), CountryCodeDao.Properties.Ja.like(condition), CountryCodeDao.Properties.En.like(condition), CountryCodeDao.Properties.Zh_CN.like(condition), CountryCodeDao.Properties.Zh_TW.like(condition), CountryCodeDao.Properties.Code.like(condition)));
        Log.i(tag, qb.toString());
        return qb.list();
    }

    public List<CountryCode> queryCountryByIddAndCode(String code) {
        QueryBuilder.LOG_SQL = true;
        // A missing DAO or any query exception gives back an empty list, never null.
        try {
            if (countryCodeDao != null && countryCodeDao.queryBuilder() != null) {
                QueryBuilder<CountryCode> qb = countryCodeDao.queryBuilder();
                qb.where(CountryCodeDao.Properties.Code.eq(code));
                return qb.list();
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * 根据country code删除
     */
    public void deleteCountry(String countryCode) {
        // Entities that are already loaded stay attached to the session cache after this bulk
        // delete.
        countryCodeDao.queryBuilder().where(CountryCodeDao.Properties.Code.eq(countryCode)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Matches by exact Code, not by an id column, and returns the first row or null.
     */
    public CountryCode QueryCountry(String countryId) {
        QueryBuilder<CountryCode> qb = countryCodeDao.queryBuilder();
        qb.where(CountryCodeDao.Properties.Code.eq(countryId));
        List<CountryCode> list = qb.list();
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public void removeIdd(String country) {
        StringBuilder sb = new StringBuilder("DELETE FROM COUNTRY_CODE");
        sb.append(" WHERE  IDD = ?");
        // This raw SQL runs past the DAO, so the session's entity cache is not updated.
        countryCodeDao.getSession().getDatabase().execSQL(sb.toString(), new Object[]{country});
        Loger.i(tag, "remove:" + sb.toString());
    }

    public void removeCountry(String country) {
        StringBuilder sb = new StringBuilder("DELETE FROM COUNTRY_CODE");
        sb.append(" WHERE  CODE = ?");
        Loger.i(tag, "remove:" + sb.toString());
        // This logs before it runs, the reverse of removeIdd; the statement itself is the same
        // pattern but filters on CODE.
        countryCodeDao.getSession().getDatabase().execSQL(sb.toString(), new Object[]{country});
    }

    public void remove(CountryCode countryCode) {
        // Deletes by the entity's key through the session.
        countryCodeDao.getSession().delete(countryCode);

    }


    public void saveCountryLists(final List<CountryCode> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // A null or empty list returns early; otherwise all rows are inserted or replaced in one
        // transaction, and each IDD is logged.
        countryCodeDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int x = 0; x < list.size(); x++) {
                    CountryCode cou = list.get(x);
                    Loger.i(tag, "idd:" + cou.getIdd());
                    countryCodeDao.getSession().insertOrReplace(cou);
                }
            }
        });
    }
}
