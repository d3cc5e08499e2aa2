/*
 * Reads and writes offline data packages in the public greenDAO database, and the list queries
 * return only package types 2, 4 and 15. saveRegion stores a downloaded batch in one transaction.
 * For each package, the tidal info is converted by TideUtil into FishingSpots; when that works,
 * the spots are saved through DBAddressHelper and their id is copied onto the package. The package
 * then gets coordinates from its geohash and is stored. Lookups fetch one package by exact geohash
 * or several by a geohash LIKE pattern.
 */
package com.brivanex.db.DBHelper;

import com.brivanex.abp.tideweather.tidev2.fragment.TideUtil;
import com.brivanex.db.DBUtil;
import com.brivanex.db.publicDB.dao.OfflinePackageDao;
import com.brivanex.db.publicDB.dao.PublicDaoSession;
import com.brivanex.db.publicDB.model.FishingSpots;
import com.brivanex.db.publicDB.model.OfflinePackage;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import unnamed.GeoHash;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBOfflinePackageHelper {
    private static DBOfflinePackageHelper instance;
    private PublicDaoSession mFishDaoSession;
    private static final String tag = "DBOfflinePackageHelper";
    private OfflinePackageDao offlinePackageDao;
    private DBOfflinePackageHelper() {
    }
    public static DBOfflinePackageHelper getInstance() {
        if (instance == null) {
            DBOfflinePackageHelper helper = new DBOfflinePackageHelper();
            helper.mFishDaoSession = DBUtil.getPublicDaoSession();
            helper.offlinePackageDao = helper.mFishDaoSession.getOfflinePackageDao();
            instance = helper;
        }
        return instance;
    }
    /**
     * Despite the name, only packages whose type is 2, 4 or 15 are returned.
     */
    public List<OfflinePackage> loadAll(){

        List<Integer> type = new ArrayList<>();
        type.add(2);
        type.add(4);
        type.add(15);

        QueryBuilder<OfflinePackage> queryBuilder = offlinePackageDao.queryBuilder();
        queryBuilder.where(OfflinePackageDao.Properties.Type.in(type));

        return queryBuilder.list();
    }

    /** 将离线数据保存到本地 **/
    public void saveRegion(final List<OfflinePackage> list){

        if(list == null || list.isEmpty()){
            Loger.e(tag,"list == null || list.size() == 0");
            return;
        }
        TideUtil tideUtil = new TideUtil();
        // All writes of the batch run inside one runInTx call, so an exception part-way rolls back
        // this session's inserts.
        offlinePackageDao.getSession().runInTx(() -> {
            for(int i = 0 ; i < list.size() ; i++){
                OfflinePackage offlinePackage = list.get(i);
                if(offlinePackage.getTidalInfo() != null
                        && !StringUtils.isStringNull(offlinePackage.getTidalInfo().toString())){//判断是否是本系统的潮汐对象

                    FishingSpots fishingSpots = tideUtil.getFishingSpots(offlinePackage.getTidalInfo().toString());
                    if(fishingSpots != null
                            && !StringUtils.isStringNull(fishingSpots.getHc())) {//转换成功,存储到fishingSpots数据库
                        // The tidal id is copied only when StringUtils.toLong of fid is above 0;
                        // otherwise the package keeps its previous TidalId.
                        if(!StringUtils.isStringNull(fishingSpots.getFid())){//设置TidalId
                            long id = StringUtils.toLong(fishingSpots.getFid());
                            if(id > 0){
                                offlinePackage.setTidalId(id);
                            }
                        }
                        DBAddressHelper.getInstance().saveFishingSpots(fishingSpots);
                    }
                }
                // A package is stored only when it has a geohash, so one without a geohash is
                // skipped even if its tidal spots were saved above. Latitude and longitude are
                // overwritten with the decoded geohash values.
                if(!StringUtils.isStringNull(offlinePackage.getGeohash())) {//根据geohash结果设置offlinepackage的经纬度
                    double latlng[] = GeoHash.decode(offlinePackage.getGeohash());
                    offlinePackage.setLatitude(latlng[0]);
                    offlinePackage.setLongitude(latlng[1]);
                    offlinePackageDao.getSession().insertOrReplace(list.get(i));
                }
            }
        });
    }

    /** 通过geohash查询离线数据包 */
    public OfflinePackage getOfflinePackage(String geohash){
        if(geohash == null)return null;
        QueryBuilder<OfflinePackage> queryBuilder = offlinePackageDao.queryBuilder();
        queryBuilder.where(OfflinePackageDao.Properties.Geohash.eq(geohash));
        // unique() expects at most one package per geohash.
        return queryBuilder.unique();
    }

    /**
     * 找到与geohash相关的离线包或天气离线包
     * @param geohash
     * @return
     */
    public List<OfflinePackage> getDataListByGeohash(String geohash){
        List<Integer> type = new ArrayList<>();
        type.add(2);
        type.add(4);
        type.add(15);
        // The LIKE pattern comes from StringUtils.getGeohashCut and is joined with AND to the same
        // type filter as loadAll.
        String queryString = StringUtils.getGeohashCut(geohash);
        QueryBuilder<OfflinePackage> queryBuilder = offlinePackageDao.queryBuilder();
        queryBuilder.where(OfflinePackageDao.Properties.Geohash.like(queryString)
                ,OfflinePackageDao.Properties.Type.in(type));
        return queryBuilder.list();
    }

    public void query(){

    }
}
