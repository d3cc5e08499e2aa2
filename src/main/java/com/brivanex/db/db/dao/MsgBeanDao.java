/*
 * Maps MsgBean objects to rows of the MSG_BEAN SQLite table through greenDAO, which calls these
 * overrides when it inserts, loads or updates entities. createTable fixes four columns in one
 * order. The Properties ordinals, the 1-based bind indexes and the 0-based cursor offsets all
 * follow that order, so adding or moving a column means changing every one of them together.
 * createTime serves as the primary key stored in _id, and after an insert the row id SQLite
 * reports is written back into it.
 */
package com.brivanex.db.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.db.model.MsgBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_BEAN".
*/
public class MsgBeanDao extends AbstractDao<MsgBean, Long> {

    public static final String TABLENAME = "MSG_BEAN";

    /**
     * Properties of entity MsgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make createTime the primary key, stored in the _id column,
         * so queries on it go through this Property rather than a CREATE_TIME column.
         */
        public final static Property CreateTime = new Property(0, Long.class, "createTime", true, "_id");
        public final static Property UserNo = new Property(1, Long.class, "userNo", false, "USER_NO");
        public final static Property AppToken = new Property(2, String.class, "appToken", false, "APP_TOKEN");
        public final static Property JsonStr = new Property(3, String.class, "jsonStr", false, "JSON_STR");
    }


    public MsgBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MsgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the row id: a null createTime on
        // insert gets the next free id, and an existing createTime makes the insert fail on the
        // unique key.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: createTime
                "\"USER_NO\" INTEGER," + // 1: userNo
                "\"APP_TOKEN\" TEXT," + // 2: appToken
                "\"JSON_STR\" TEXT);"); // 3: jsonStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgBean entity) {
        // The statement is reused and null fields are skipped rather than bound, so without
        // clearing first a value left from the previous entity would be written; after clearing, a
        // skipped index stores NULL.
        stmt.clearBindings();
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(1, createTime);
        }
 
        Long userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindLong(2, userNo);
        }
 
        String appToken = entity.getAppToken();
        if (appToken != null) {
            stmt.bindString(3, appToken);
        }
 
        String jsonStr = entity.getJsonStr();
        if (jsonStr != null) {
            stmt.bindString(4, jsonStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android statement; both must
        // change together.
        stmt.clearBindings();
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(1, createTime);
        }
 
        Long userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindLong(2, userNo);
        }
 
        String appToken = entity.getAppToken();
        if (appToken != null) {
            stmt.bindString(3, appToken);
        }
 
        String jsonStr = entity.getJsonStr();
        if (jsonStr != null) {
            stmt.bindString(4, jsonStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MsgBean readEntity(Cursor cursor, int offset) {
        // Columns offset through offset + 3 are read in table order, and each is tested for SQL
        // NULL first so it becomes a null field rather than whatever getLong or getString would
        // give.
        MsgBean entity = new MsgBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // createTime
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appToken
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // jsonStr
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgBean entity, int offset) {
        // Overwrites all four fields, key included, so a column that is NULL in the row resets
        // that field to null.
        entity.setCreateTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserNo(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAppToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJsonStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MsgBean entity, long rowId) {
        // Example: inserting with createTime null lets SQLite assign, say, row id 12; createTime
        // becomes 12, so later updates or deletes of this object hit that row.
        entity.setCreateTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MsgBean entity) {
        if(entity != null) {
            return entity.getCreateTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgBean entity) {
        // Unlike getKey, this dereferences the entity, so it expects a non-null argument.
        return entity.getCreateTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update() for this entity type.
        return true;
    }
    
}
