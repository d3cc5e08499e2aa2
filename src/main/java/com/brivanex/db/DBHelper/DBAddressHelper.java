/*
 * Keeps one shared helper over the public greenDAO session and reads and writes four tables
 * through it: addresses, administration models, app resources and fishing spots. getInstance()
 * fills the DAO fields once, and every other method uses those fields, so it must be called first.
 * Address rows are read by level, with levels 0, 1 and 2 queried separately. Fishing-spot
 * geohashes go through StringUtils.getGeohashCut both when saved and when looked up, so lookups
 * compare against the stored form. Reads return the first match or null, and most log their row
 * counts.
 */
package com.brivanex.db.DBHelper;

import com.brivanex.db.DBUtil;
import com.brivanex.db.publicDB.dao.AddressDao;
import com.brivanex.db.publicDB.dao.AdministrationModelDao;
import com.brivanex.db.publicDB.dao.FishResourceDao;
import com.brivanex.db.publicDB.dao.FishingSpotsDao;
import com.brivanex.db.publicDB.dao.PublicDaoSession;
import com.brivanex.db.publicDB.model.Address;
import com.brivanex.db.publicDB.model.AdministrationModel;
import com.brivanex.db.publicDB.model.FishResource;
import com.brivanex.db.publicDB.model.FishingSpots;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBAddressHelper {

    private static final String tag = "DBAddressHelper";
    private AddressDao addressDao;
    private AdministrationModelDao administrationModelDao;
    private FishResourceDao appResourceDao;
    private PublicDaoSession mFishDaoSession;
    private static DBAddressHelper instance;

    private DBAddressHelper() {

    }

    /**
     * The session and DAOs are fetched only on the first successful call. Later calls keep those DAOs even if
     * DBUtil hands out a new session.
     */
    public static DBAddressHelper getInstance() {
        if (instance == null) {
            DBAddressHelper helper = new DBAddressHelper();
            helper.mFishDaoSession = DBUtil.getPublicDaoSession();
            helper.addressDao = helper.mFishDaoSession.getAddressDao();
            helper.administrationModelDao = helper.mFishDaoSession.getAdministrationModelDao();
            helper.appResourceDao = helper.mFishDaoSession.getFishResourceDao();
            // fishingSpotsDao is declared further down the class but is filled here with the other
            // DAOs.
            helper.fishingSpotsDao = helper.mFishDaoSession.getFishingSpotsDao();
            instance = helper;
        }
        return instance;
    }

    public void saveAddress(Address address) {
        addressDao.insertOrReplace(address);
    }

    public void saveAdministrationModel(AdministrationModel administrationModel) {
        administrationModelDao.insertOrReplace(administrationModel);
    }


    /**
     * The language argument is matched against the Language column, type against Name and title
     * against Type, and all three must match. Only the first matching row is returned; null means
     * no match.
     */
    public FishResource getAppResourceType(String language, String type, String title) {
        QueryBuilder<FishResource> qb = appResourceDao.queryBuilder();
        qb.where(qb.and(FishResourceDao.Properties.Language.eq(language), FishResourceDao.Properties.Name.eq(type), FishResourceDao.Properties.Type.eq(title)));
        List<FishResource> list = qb.list();
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * An exact HASC match is required, and only the first matching row is returned; null means no
     * match.
     */
    public AdministrationModel getHascToModel(String hasc) {
        QueryBuilder<AdministrationModel> qb = administrationModelDao.queryBuilder();
        qb.where(AdministrationModelDao.Properties.Hasc.eq(hasc));
        List<AdministrationModel> list = qb.list();
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public void saveAddress(final List<Address> list) {
        // A null or empty list returns before any database work, so no transaction is opened.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Running every insertOrReplace inside one runInTx makes the batch a single transaction.
        addressDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int x = 0; x < list.size(); x++) {
                    Address add = list.get(x);
                    addressDao.getSession().insertOrReplace(add);
                }
            }
        });
        // The loaded list is thrown away; the call only logs how many address rows exist after the
        // save.
        loadAddress();
    }


    public List<Address> loadAddress() {
        List<Address> list = addressDao.loadAll();
        Loger.i(tag, "list.size():" + list.size());
        return list;
    }

    public List<Address> findProvince() {
        QueryBuilder<Address> qb = addressDao.queryBuilder();
        // Provinces are the rows with Level 0, while the two methods below read levels 1 and 2.
        qb.where(AddressDao.Properties.Level.eq(0));
        List<Address> provinceList = qb.list();
        Loger.i(tag, "province: " + provinceList.size());
        return provinceList;
    }

    public HashMap<String, List<Address>> findCitysByProvince(String country) {
        HashMap<String, List<Address>> cityMap = new HashMap<>();
        QueryBuilder<Address> qb = addressDao.queryBuilder();
        // greenDAO's like() passes the pattern unchanged, so the caller must add any % wildcards;
        // without them the filter acts like an equality test. The returned map always has exactly
        // one key, the argument itself.
        qb.where(qb.and(AddressDao.Properties.Level.eq(1), AddressDao.Properties.Hasc.like(country)));
        List<Address> cityList = qb.list();
        Loger.i(tag, "cityList: " + cityList.size());
        cityMap.put(country, cityList);
        return cityMap;
    }

    public HashMap<String, List<Address>> findCountryByCity(String city) {
        HashMap<String, List<Address>> countryMap = new HashMap<>();
        QueryBuilder<Address> qb = addressDao.queryBuilder();
        // Works the same way as findCitysByProvince but for Level 2 rows, keyed by the city
        // argument.
        qb.where(qb.and(AddressDao.Properties.Level.eq(2), AddressDao.Properties.Hasc.like(city)));
        List<Address> countryList = qb.list();
        Loger.i(tag, "country: " + countryList.size());
        countryMap.put(city, countryList);
        return countryMap;
    }

    /**
     * 钓点
     */
    private FishingSpotsDao fishingSpotsDao;

    public FishingSpots queryFishingSpotsByGeohash(String geohashCode) {
        Loger.i(tag, "queryFishingSpotsByGeohash geohash : " + geohashCode);
        // The geohash is cut the same way saveFishingSpots cuts it before storing, so both sides
        // compare the same form.
        String newGeohash = StringUtils.getGeohashCut(geohashCode);
        // These are static greenDAO flags, so turning them on affects every QueryBuilder in the
        // process, and they stay on afterwards.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        QueryBuilder<FishingSpots> qb = fishingSpotsDao.queryBuilder();
        qb.where(FishingSpotsDao.Properties.Geohash.eq(newGeohash));
        // unique() returns null when nothing matches and throws a DaoException when more than one
        // row matches.
        return qb.unique();
    }

    public FishingSpots queryFishingSpotsByLatlng(String latlngCode) {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        QueryBuilder<FishingSpots> qb = fishingSpotsDao.queryBuilder();
        Loger.i(tag, "queryFishingSpotsByLatlng latlng : " + latlngCode);
        // Unlike the geohash lookup, the latlng string is compared exactly as it was given.
        qb.where(FishingSpotsDao.Properties.Latlng.eq(latlngCode));
        FishingSpots reson = qb.unique();
        // If no row matched, Gson turns the null into the text "null" in this log line.
        Loger.i(tag, "queryFishingSpotsByLatlng reson : " + new Gson().toJson(reson));
        return reson;
    }

    public FishingSpots queryFishingSpotsByTidalId(String tidalId) {
        Loger.i(tag, "queryFishingSpotsByTidalId tidalId : " + tidalId);
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        QueryBuilder<FishingSpots> qb = fishingSpotsDao.queryBuilder();
        // The tidalId argument is matched against the Fid column.
        qb.where(FishingSpotsDao.Properties.Fid.eq(tidalId));
        return qb.unique();
    }

    /**
     * Only spots whose isTrue() holds are stored. Any exception from the insert is caught and
     * logged, so the caller cannot tell whether the row was written.
     */
    public void saveFishingSpots(final FishingSpots fishingSpots) {
        // The cut geohash is written back into the caller's object, and this happens before the
        // isTrue() check, so even a spot that is not stored comes back changed.
        fishingSpots.setGeohash(StringUtils.getGeohashCut(fishingSpots.getGeohash()));
        if (fishingSpots.isTrue()) {
            try {
                Loger.i(tag, "saveFishingSpots latlng : " + fishingSpots.getLatlng());
                fishingSpotsDao.insertOrReplace(fishingSpots);
            } catch (Exception e) {
                Loger.i(tag, "saveFishingSpots failed : " + e);
            }
        }

    }

}
