package com.brivanex.db.DBHelper;

import android.util.Log;

import com.brivanex.db.DBUtil;
import com.brivanex.db.publicDB.dao.PublicDaoSession;
import com.brivanex.db.publicDB.dao.RegionPriceDao;
import com.brivanex.db.publicDB.model.RegionPrice;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBRegionPriceDaoHelper {

    private PublicDaoSession mFishDaoSession;
    private RegionPriceDao regionPriceDao;


    private static DBRegionPriceDaoHelper instance;

    private DBRegionPriceDaoHelper() {
    }

    /**
     * Creates the instance and binds it to the public DAO session on the first successful call only; later
     * calls reuse the same DAO and ignore any new session.
     */
    public static DBRegionPriceDaoHelper getInstance() {
        if (instance == null) {
            DBRegionPriceDaoHelper helper = new DBRegionPriceDaoHelper();
            helper.mFishDaoSession = DBUtil.getPublicDaoSession();
            helper.regionPriceDao = helper.mFishDaoSession.getRegionPriceDao();
            instance = helper;
        }

        return instance;
    }


    private static final String tag = DBRegionPriceDaoHelper.class.getSimpleName();


    /**
     * Returns the first region price stored for the given HASC code, or null if there is none.
     */
    public RegionPrice queryRegionPrice(String hasc) {
        // These flags are static, so after the first call every QueryBuilder in the process logs
        // its SQL and its bound values.
        QueryBuilder.LOG_SQL=true;
        QueryBuilder.LOG_VALUES=true;
        QueryBuilder<RegionPrice> qb = regionPriceDao.queryBuilder();
        qb.where(RegionPriceDao.Properties.Hasc.eq(hasc));
        Log.i(tag, qb.toString());
        List<RegionPrice> list = qb.list();
        // When several rows share the HASC code, the first row the query returns is used, and no
        // ordering is applied.
        if (null != list && !list.isEmpty()) {
            RegionPrice regionPrice = list.get(0);
            return regionPrice;
        }
        return null;
    }
}
