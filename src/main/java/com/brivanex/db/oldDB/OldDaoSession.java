/*
 * Builds the DAO for the old point table from the master's shared configuration and exposes it.
 * The configuration is cloned per session so each session keeps its own identity cache, and clear
 * empties only this session's cache.
 */
package com.brivanex.db.oldDB;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class OldDaoSession extends AbstractDaoSession {

    private final DaoConfig oldFishPointBeanDaoConfig;

    private final OldFishPointBeanDao oldFishPointBeanDao;

    public OldDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        oldFishPointBeanDaoConfig = daoConfigMap.get(OldFishPointBeanDao.class).clone();
        // type chooses the caching kind; with IdentityScopeType.None no entities are cached.
        oldFishPointBeanDaoConfig.initIdentityScope(type);

        oldFishPointBeanDao = new OldFishPointBeanDao(oldFishPointBeanDaoConfig, this);

        registerDao(OldFishPointBean.class, oldFishPointBeanDao);
    }
    
    public void clear() {
        oldFishPointBeanDaoConfig.clearIdentityScope();
    }

    public OldFishPointBeanDao getOldFishPointBeanDao() {
        return oldFishPointBeanDao;
    }

}
