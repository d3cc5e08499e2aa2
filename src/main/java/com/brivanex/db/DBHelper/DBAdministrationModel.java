/*
 * Looks up administration models through the public greenDAO session, either by exact HASC code or
 * by a LIKE pattern run against three name columns. getInstance() fetches the DAO once and keeps
 * it for later calls.
 */
package com.brivanex.db.DBHelper;

import android.util.Log;

import com.brivanex.db.DBUtil;
import com.brivanex.db.publicDB.dao.AdministrationModelDao;
import com.brivanex.db.publicDB.dao.PublicDaoSession;
import com.brivanex.db.publicDB.model.AdministrationModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBAdministrationModel {
    private AdministrationModelDao adminDao;
    private PublicDaoSession mFishDaoSession;
    private static DBAdministrationModel instance;

    private static final String tag = "DBAdministrationModel";

    private DBAdministrationModel() {

    }

    public static DBAdministrationModel getInstance() {
        if (instance == null) {
            DBAdministrationModel helper = new DBAdministrationModel();
            helper.mFishDaoSession = DBUtil.getPublicDaoSession();
            helper.adminDao = helper.mFishDaoSession.getAdministrationModelDao();
            instance = helper;
        }
        return instance;
    }

    /**
     * Returns the first row whose HASC equals the argument, or null when there is none.
     */
    public AdministrationModel getHascToModel(String hasc) {
        QueryBuilder<AdministrationModel> qb = adminDao.queryBuilder();
        qb.where(AdministrationModelDao.Properties.Hasc.eq(hasc));
        List<AdministrationModel> list = qb.list();
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public List<AdministrationModel> getLikeName(String name) {
        List<AdministrationModel> list = new ArrayList<>();
        // If the DAO is missing, the method returns an empty list instead of querying.
        if (adminDao != null && adminDao.queryBuilder() != null) {
            QueryBuilder<AdministrationModel> qb = adminDao.queryBuilder();
            // A row matches when any of its English, Chinese or local names fits the pattern; any
            // wildcards must already be in name.
            qb.where(qb.or(AdministrationModelDao.Properties.EnName.like(name), AdministrationModelDao.Properties.CnName.like(name), AdministrationModelDao.Properties.LocalName.like(name)));
            Log.i(tag, qb.toString());
            return qb.list();
        }
        return list;
    }

}
