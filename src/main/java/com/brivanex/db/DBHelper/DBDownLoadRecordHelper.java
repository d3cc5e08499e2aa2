/*
 * Records downloads in the DOWNLOAD_RECORD table, keyed by HASC codes, through the public greenDAO
 * session. It supports saving, deleting a code together with its prefix matches, finding the
 * newest or child records by HASC prefix, and listing free downloads grouped by country.
 * getInstance() fetches the DAO once, while getFreeListCount reads the raw database from the
 * stored session.
 */
package com.brivanex.db.DBHelper;

import android.database.Cursor;

import com.brivanex.db.DBUtil;
import com.brivanex.db.publicDB.dao.DownloadRecordDao;
import com.brivanex.db.publicDB.dao.PublicDaoSession;
import com.brivanex.db.publicDB.model.DownloadRecord;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBDownLoadRecordHelper {

    private DownloadRecordDao downloadRecordDao;
    private PublicDaoSession mFishDaoSession;

    private static final String tag = "DBDownLoadRecordHelper";
    private static DBDownLoadRecordHelper instance;

    private DBDownLoadRecordHelper() {
    }

    public static DBDownLoadRecordHelper getInstance() {
        if (instance == null) {
            DBDownLoadRecordHelper helper = new DBDownLoadRecordHelper();
            helper.mFishDaoSession = DBUtil.getPublicDaoSession();
            helper.downloadRecordDao = helper.mFishDaoSession.getDownloadRecordDao();
            instance = helper;
        }
        return instance;
    }

    public void saveDownload(DownloadRecord downloadRecord) {
        Loger.i(tag, "downloadRecord" + downloadRecord.toString());
        downloadRecordDao.getSession().insertOrReplace(downloadRecord);
    }

    /**
     * Removes the exact code and every code that starts with it. For example, "CN" removes "CN"
     * and "CN.GD", but it also removes "CNX", because the pattern "CN%" does not require a dot.
     */
    public void del(String hasc) {
        StringBuilder sb = new StringBuilder("DELETE FROM DOWNLOAD_RECORD");
        sb.append(" WHERE  ");
        sb.append("( ");
        sb.append("HASC = ?");
        sb.append(" OR ");
        sb.append("HASC LIKE ?)");
        Loger.i(tag, "remove:" + sb.toString());
        downloadRecordDao.getSession().getDatabase().execSQL(sb.toString(), new Object[]{hasc, hasc + "%"});
    }


    /**
     * 查询城市最新下载
     */
    public DownloadRecord queryMaxTimeDownload(String hcode) {
        Loger.i(tag, "queryDownloadCity---code:" + hcode);
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        QueryBuilder<DownloadRecord> qb = downloadRecordDao.queryBuilder();
        // likeStart adds a trailing %, and the descending DOWNLOAD_TIME order puts the newest
        // match first.
        qb.where(DownloadRecordDao.Properties.Hasc.likeStart(hcode));
        qb.orderDesc(DownloadRecordDao.Properties.DownloadTime);
        List<DownloadRecord> list = qb.list();
        if (list != null && !list.isEmpty()) {
            Loger.i(tag, "queryDownloadCity---list:" + list.size());
            return list.get(0);
        }
        return null;
    }


    public List<DownloadRecord> queryDownloadCity(String code) {
        Loger.i(tag, "queryDownloadCity---code:" + code);
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        QueryBuilder<DownloadRecord> qb = downloadRecordDao.queryBuilder();
        // Returns the records whose HASC starts with the code but is not the code itself. For
        // example, "CN" returns "CN.GD" but not "CN". The result is never null.
        qb.where(qb.and(DownloadRecordDao.Properties.Hasc.likeStart(code), DownloadRecordDao.Properties.Hasc.notEq(code)));
        List<DownloadRecord> list = qb.list();
        if (list != null && !list.isEmpty()) {
            Loger.i(tag, "queryDownloadCity---list:" + list.size());
            return list;
        }
        return new ArrayList<>();
    }


    public List<DownloadRecord> getFreeListCount() {

        List<DownloadRecord> list = new ArrayList<DownloadRecord>();
        Cursor cursor = null;
        try {
            // For each COUNTRIES group of free rows, SQLite fills the plain columns from one row
            // in that group. The extra count column is never read.
            cursor = mFishDaoSession.getDatabase().rawQuery(" SELECT *, count(DISTINCT COUNTRIES) FROM DOWNLOAD_RECORD WHERE IS_FREE = 1 group by COUNTRIES ", null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DownloadRecord downloadRecord = new DownloadRecord();
                    String hasc = cursor.getString(cursor.getColumnIndex("HASC"));
                    // Rows rejected by StringUtils.isStringNull are skipped, so the list can have
                    // fewer entries than there are groups.
                    if (!StringUtils.isStringNull(hasc)) {
                        Loger.i(tag, "----------hasc:" + hasc);

                        downloadRecord.setCountries(cursor.getString(cursor.getColumnIndex("COUNTRIES")));
                        downloadRecord.setIsFree(cursor.getInt(cursor.getColumnIndex("IS_FREE")));
                        downloadRecord.setDownloadTime(cursor.getLong(cursor.getColumnIndex("DOWNLOAD_TIME")));
                        // keep only the country part of a dotted HASC code
                        if (hasc.length() > 2) {
                            // For example, "CN.GD" splits into ["CN", "GD"] and becomes "CN". A
                            // value with no dot, or one of two characters or fewer, is kept as it
                            // is.
                            String[] str = hasc.split("\\.");
                            if (str.length > 1) {
                                hasc = str[0];
                            }
                        }
                        downloadRecord.setHasc(hasc);
                        Loger.i(tag, "down:" + downloadRecord.toString());
                        list.add(downloadRecord);
                    }
                }
            }

        } catch (Exception e) {
            // If an exception happens partway, the records read so far are still returned.
            e.printStackTrace();
        } finally {
            // The cursor is closed whether or not the loop finished normally.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
