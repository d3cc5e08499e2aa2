/*
 * Holds one DAO per entity for a single session. Each DAO is built on the session's own copy of
 * the master's config, so its identity cache, the in-memory map from key to loaded entity, belongs
 * to this session alone. registerDao lets the base session's generic calls find the DAO for an
 * entity class.
 */
package com.brivanex.db.db.dao;

import com.brivanex.db.db.model.FishPointBean;
import com.brivanex.db.db.model.MsgBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final MsgBeanDao msgBeanDao;

    private final FishPointBeanDao fishPointBeanDao;

    private final DaoConfig msgBeanDaoConfig;

    private final DaoConfig fishPointBeanDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope per session; setting it up on the shared config would
        // affect other sessions' cached entities.
        msgBeanDaoConfig = daoConfigMap.get(MsgBeanDao.class).clone();
        msgBeanDaoConfig.initIdentityScope(type);

        fishPointBeanDaoConfig = daoConfigMap.get(FishPointBeanDao.class).clone();
        fishPointBeanDaoConfig.initIdentityScope(type);

        msgBeanDao = new MsgBeanDao(msgBeanDaoConfig, this);
        fishPointBeanDao = new FishPointBeanDao(fishPointBeanDaoConfig, this);

        registerDao(MsgBean.class, msgBeanDao);
        registerDao(FishPointBean.class, fishPointBeanDao);
    }

    /**
     * Empties both identity caches, so later loads build objects from database rows instead of
     * returning cached ones.
     */
    public void clear() {
        msgBeanDaoConfig.clearIdentityScope();
        fishPointBeanDaoConfig.clearIdentityScope();
    }

    public MsgBeanDao getMsgBeanDao() {
        return msgBeanDao;
    }

    public FishPointBeanDao getFishPointBeanDao() {
        return fishPointBeanDao;
    }

}
