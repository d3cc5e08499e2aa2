/*
 * Keeps regions, each identified by a dotted Hasc code, in the public greenDAO database through a
 * lazily created singleton. Writes are inserts or replaces, and a list is written in one
 * transaction. Reads select regions by code: siblings of a code, codes with exactly two
 * dot-separated parts under a prefix, a code without dots, an exact code, or an English or local
 * name pattern. Several readers switch on greenDAO's global SQL and value logging, which stays on
 * for every later query in the process.
 */
package com.brivanex.db.DBHelper;

import android.util.Log;

import com.brivanex.db.DBUtil;
import com.brivanex.db.publicDB.dao.PublicDaoSession;
import com.brivanex.db.publicDB.dao.RegionDao;
import com.brivanex.db.publicDB.model.Region;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 区域数据库操作类
 */
public class DBRegionHelper {
    private static DBRegionHelper instance;
    private PublicDaoSession mFishDaoSession;
    private static final String tag = "DBRegionHelper";
    private RegionDao regionDao;
    private DBRegionHelper() {
    }
    public static DBRegionHelper getInstance() {
        if (instance == null) {
            DBRegionHelper helper = new DBRegionHelper();
            helper.mFishDaoSession = DBUtil.getPublicDaoSession();
            helper.regionDao = helper.mFishDaoSession.getRegionDao();
            instance = helper;
        }
        return instance;
    }


    /**
     * 添加Region
     * @param region
     */
    public  void saveRegion(Region region){
        // insertOrReplace overwrites a stored region that has the same key.
        regionDao.insertOrReplace(region);
    }

    /**
     * 初始化添加Region列表
     * @param list
     */
    public  void saveRegion(final List<Region> list){
        if (list==null||list.isEmpty()){
            return;
        }
        // The whole list is written in one transaction. After it commits, LoadRegion reloads every
        // row only to log it, and its result is discarded.
        regionDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for ( int i =0;i<list.size();i++){
                    Region region = list.get(i);
                    regionDao.getSession().insertOrReplace(region);
                }
            }
        });
        LoadRegion();
    }

    /**
     * 读取城市列表
     * @return
     */
    public List<Region> LoadRegion(){
        //查询数据库读取城市列表
        List<Region> regionList = regionDao.loadAll();
        // Logs the Hasc of each stored region; the returned list holds every row.
        for (Region region :regionList){
            Log.i(tag, "getEnName():" + region.getHasc());
        }
        return  regionList;
    }

    /**
     * 成功则返回Region列表
     * @param hasc
     * @return
     */
    public List<Region> LoadRegion2(String hasc) {
        if(regionDao == null || regionDao.queryBuilder() == null)return new ArrayList<Region>();
        //查询数据库读取城市列表
        Log.i(tag, "---------LoadRegion2--hasc:" + hasc);
        QueryBuilder<Region> queryBuilder = regionDao.queryBuilder();
        // Keeps rows whose Hasc differs from the argument and matches the fixed LIKE pattern "CN",
        // which has no wildcard, ordered by Last descending.
        queryBuilder.where(
                queryBuilder.and(RegionDao.Properties.Hasc.notEq(hasc), RegionDao.Properties.Hasc.like("CN"))
        ).orderDesc(RegionDao.Properties.Last);
        List<Region> list = queryBuilder.list();
        Log.i(tag, "---------LoadRegion2--list:" + list.size());
        for (Region region : list) {
            Log.i(tag, "------LoadRegion2getEnName():" + region.toString());
        }
        return list;
    }

    /**
     * 成功则返回Region列表
     * @return
     */
    public List<Region> LoadProvince(String hasc) {
        Log.i(tag, "---------LoadProvince--:" + hasc);
        //查询数据库读取城市列表
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        List<Region> list = new ArrayList<>();
        if(regionDao == null || regionDao.queryBuilder() == null)return list;

        QueryBuilder<Region> queryBuilder = regionDao.queryBuilder();
        // The argument is used both as the excluded exact code and as the LIKE pattern, so any %
        // it contains acts as a wildcard.
        queryBuilder.where(
                queryBuilder.and(RegionDao.Properties.Hasc.notEq(hasc), RegionDao.Properties.Hasc.like(hasc))
        ).orderDesc(RegionDao.Properties.Last);
        Log.i(tag ,queryBuilder.toString());
        List<Region> tempList = queryBuilder.list();
        for(Region region : tempList){
            // The post-filter keeps only codes with exactly two dot-separated parts that literally
            // start with the argument. For the argument 'AA' it keeps 'AA.BB' but drops
            // 'AA.BB.CC', which has three parts.
            if(region.getHasc().split("\\.").length == 2){
                if(region.getHasc().startsWith(hasc)){
                    list.add(region);
                    Log.i(tag, "-----province getEnName():" + region.getHasc());
                }
            }
        }
        return list;
    }
    /**
     * 成功则返回Region
     * @return
     */
    public Region queryRerionByHasc(String hasc) {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        QueryBuilder<Region> queryBuilder = regionDao.queryBuilder();
        queryBuilder.where(
                RegionDao.Properties.Hasc.eq(hasc)
        );
        Log.i(tag ,queryBuilder.toString());
        // Each list() call runs the query again, up to three times here; the first matching region
        // is returned, or null if there is none.
        if(queryBuilder != null){
            if(queryBuilder.list() != null){
                if(queryBuilder.list().size() >0){
                    return queryBuilder.list().get(0);
                }
            }
        }
        return null;
    }

    public List<Region> queryLikeName(String searchString) {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        QueryBuilder<Region> queryBuilder = regionDao.queryBuilder();
        // The search string is used as a LIKE pattern on either name column, so callers supply any
        // % wildcards themselves.
        queryBuilder.where(
                queryBuilder.or(RegionDao.Properties.EnName.like(searchString), RegionDao.Properties.LocalName.like(searchString)));
        Log.i(tag ,queryBuilder.toString());
        List<Region> list = queryBuilder.list();
        return list;
    }

    public Region queryRerionByLocalName(String localName) {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        QueryBuilder<Region> queryBuilder = regionDao.queryBuilder();
        // Matches the Hasc column, not a name column, against the argument as a LIKE pattern and
        // returns the first row, or null.
        queryBuilder.where(
                RegionDao.Properties.Hasc.like(localName)
        );
        Log.i(tag ,queryBuilder.toString());
        List<Region> list = queryBuilder.list();
        if(list.size() >0){
            return list.get(0);
        }
        return null;
    }

    /**
     * 返回国家Region
     * @return
     */
    public Region LoadCountry(String hasc) {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        QueryBuilder<Region> queryBuilder = regionDao.queryBuilder();
        queryBuilder.where(
                queryBuilder.and(RegionDao.Properties.Hasc.notEq(hasc), RegionDao.Properties.Hasc.like(hasc))
        ).orderDesc(RegionDao.Properties.Last);
        Log.i(tag ,queryBuilder.toString());
        List<Region> list = queryBuilder.list();
        // country starts as an empty Region, so the method never returns null. The result is
        // either the first row by Last descending whose Hasc has no dot, or that blank object.
        Region country = new Region();
        for(Region region : list){
            if(region.getHasc().indexOf(".") == -1){
                Log.i(tag, "Country getEnName():" + region.getHasc());
                country = region;
                break;
            }
        }
        return country;
    }

}
