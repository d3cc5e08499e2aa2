/*
 * Holds one session's DAOs for the nine public entities. For each one, the constructor clones the
 * DaoConfig from the master's map, gives the clone an identity scope of the requested type, builds
 * the DAO on it and registers that DAO under its entity class. Because the configs are clones,
 * each session keeps its own entity cache, which clear empties. The getters hand out the DAOs that
 * the constructor built once.
 */
package com.brivanex.db.publicDB.dao;

import com.brivanex.db.publicDB.model.Address;
import com.brivanex.db.publicDB.model.AdministrationModel;
import com.brivanex.db.publicDB.model.CountryCode;
import com.brivanex.db.publicDB.model.DownloadRecord;
import com.brivanex.db.publicDB.model.FishResource;
import com.brivanex.db.publicDB.model.FishingSpots;
import com.brivanex.db.publicDB.model.OfflinePackage;
import com.brivanex.db.publicDB.model.Region;
import com.brivanex.db.publicDB.model.RegionPrice;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class PublicDaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs; each one carries this session's identity scope.
     */
    private final DaoConfig fishResourceDaoConfig;
    private final DaoConfig regionDaoConfig;
    private final DaoConfig addressDaoConfig;
    private final DaoConfig administrationModelDaoConfig;
    private final DaoConfig fishingSpotsDaoConfig;
    private final DaoConfig countryCodeDaoConfig;

    /**
     * Built in the constructor and returned unchanged by the getters for the whole life of the
     * session.
     */
    private final FishResourceDao fishResourceDao;
    private final RegionDao regionDao;
    private final AddressDao addressDao;
    private final AdministrationModelDao administrationModelDao;
    private final FishingSpotsDao fishingSpotsDao;
    private final CountryCodeDao countryCodeDao;

    private final DaoConfig regionPriceDaoConfig;
    private final RegionPriceDao regionPriceDao;

    private final DaoConfig offlinePackageDaoConfig;
    private final OfflinePackageDao offlinePackageDao;

    private final DaoConfig downloadRecordDaoConfig;
    private final DownloadRecordDao downloadRecordDao;


    /**
     * daoConfigMap must hold a config for every DAO class looked up below, as PublicDaoMaster
     * registers them. A missing one makes get return null and clone throw a NullPointerException.
     */
    public PublicDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloning leaves the master's config untouched, so initIdentityScope here affects only
        // this session.
        fishResourceDaoConfig = daoConfigMap.get(FishResourceDao.class).clone();
        fishResourceDaoConfig.initIdentityScope(type);

        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        addressDaoConfig = daoConfigMap.get(AddressDao.class).clone();
        addressDaoConfig.initIdentityScope(type);

        administrationModelDaoConfig = daoConfigMap.get(AdministrationModelDao.class).clone();
        administrationModelDaoConfig.initIdentityScope(type);

        fishingSpotsDaoConfig = daoConfigMap.get(FishingSpotsDao.class).clone();
        fishingSpotsDaoConfig.initIdentityScope(type);

        countryCodeDaoConfig = daoConfigMap.get(CountryCodeDao.class).clone();
        countryCodeDaoConfig.initIdentityScope(type);

        fishResourceDao = new FishResourceDao(fishResourceDaoConfig, this);
        regionDao = new RegionDao(regionDaoConfig, this);
        addressDao = new AddressDao(addressDaoConfig, this);
        administrationModelDao = new AdministrationModelDao(administrationModelDaoConfig, this);
        fishingSpotsDao = new FishingSpotsDao(fishingSpotsDaoConfig, this);
        countryCodeDao = new CountryCodeDao(countryCodeDaoConfig, this);

        // Registering by entity class lets AbstractDaoSession methods such as insert or load find
        // the DAO from the entity's type. An entity class with no registered DAO cannot be used
        // through those methods.
        registerDao(FishResource.class, fishResourceDao);
        registerDao(Region.class, regionDao);
        registerDao(Address.class, addressDao);
        registerDao(AdministrationModel.class, administrationModelDao);
        registerDao(FishingSpots.class, fishingSpotsDao);
        registerDao(CountryCode.class, countryCodeDao);

        // The last three DAOs go through the same clone, scope and construct steps. They are
        // registered together after all three are built.
        regionPriceDaoConfig = daoConfigMap.get(RegionPriceDao.class).clone();
        regionPriceDaoConfig.initIdentityScope(type);

        regionPriceDao = new RegionPriceDao(regionPriceDaoConfig, this);
        
        offlinePackageDaoConfig = daoConfigMap.get(OfflinePackageDao.class).clone();
        offlinePackageDaoConfig.initIdentityScope(type);

        offlinePackageDao = new OfflinePackageDao(offlinePackageDaoConfig, this);
        
        downloadRecordDaoConfig = daoConfigMap.get(DownloadRecordDao.class).clone();
        downloadRecordDaoConfig.initIdentityScope(type);

        downloadRecordDao = new DownloadRecordDao(downloadRecordDaoConfig, this);

        registerDao(DownloadRecord.class, downloadRecordDao);
        registerDao(OfflinePackage.class, offlinePackageDao);
        registerDao(RegionPrice.class, regionPriceDao);
    }
    
    /**
     * Empties the entity cache of all nine configs, so later loads read fresh rows from the
     * database instead of returning objects this session cached.
     */
    public void clear() {
        regionPriceDaoConfig.clearIdentityScope();

        fishResourceDaoConfig.clearIdentityScope();
        regionDaoConfig.clearIdentityScope();
        addressDaoConfig.clearIdentityScope();
        administrationModelDaoConfig.clearIdentityScope();
        fishingSpotsDaoConfig.clearIdentityScope();
        countryCodeDaoConfig.clearIdentityScope();
        
        offlinePackageDaoConfig.clearIdentityScope();
        downloadRecordDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same instance on every call.
     */
    public RegionPriceDao getRegionPriceDao() {
        return regionPriceDao;
    }

    public FishResourceDao getFishResourceDao() {
        return fishResourceDao;
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

    public AddressDao getAddressDao() {
        return addressDao;
    }

    public AdministrationModelDao getAdministrationModelDao() {
        return administrationModelDao;
    }

    public FishingSpotsDao getFishingSpotsDao() {
        return fishingSpotsDao;
    }

    public CountryCodeDao getCountryCodeDao() {
        return countryCodeDao;
    }

    public OfflinePackageDao getOfflinePackageDao() {
        return offlinePackageDao;
    }

    public DownloadRecordDao getDownloadRecordDao() {
        return downloadRecordDao;
    }
}
