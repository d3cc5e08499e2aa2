/*
 * Maps CountryCode objects to the COUNTRY_CODE table for greenDAO. Besides the _id key, the table
 * has six nullable text columns: IDD, CODE, EN, JA, ZH_CN and ZH_TW. bindValues copies an entity
 * into a statement's parameters 1 to 7, readEntity reads the same columns back from a cursor
 * starting at offset, and updateKeyAfterInsert copies the generated row id into the object. These
 * methods depend on one shared column order, and a null field is stored as NULL and read back as
 * null.
 */
package com.brivanex.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.Property;
import com.brivanex.db.publicDB.model.CountryCode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COUNTRY_CODE".
 */
public class CountryCodeDao extends AbstractDao<CountryCode, Long> {

    public static final String TABLENAME = "COUNTRY_CODE";

    /**
     * Properties of entity CountryCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position. For example, Zh_TW is 6, so it is bound as
         * parameter 7 and read from offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Idd = new Property(1, String.class, "idd", false, "IDD");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property En = new Property(3, String.class, "en", false, "EN");
        public final static Property Ja = new Property(4, String.class, "ja", false, "JA");
        public final static Property Zh_CN = new Property(5, String.class, "zh_CN", false, "ZH_CN");
        public final static Property Zh_TW = new Property(6, String.class, "zh_TW", false, "ZH_TW");
    }

    public CountryCodeDao(DaoConfig config) {
        super(config);
    }

    public CountryCodeDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists makes the statement harmless when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Apart from _id, every column is nullable TEXT, so no field is required when inserting.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNTRY_CODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IDD\" TEXT," + // 1: idd
                "\"CODE\" TEXT," + // 2: code
                "\"EN\" TEXT," + // 3: en
                "\"JA\" TEXT," + // 4: ja
                "\"ZH_CN\" TEXT," + // 5: zh_CN
                "\"ZH_TW\" TEXT);"); // 6: zh_TW
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTRY_CODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CountryCode entity) {
        // Clearing first resets all parameters to NULL. This matters because each text field below
        // is bound only when non-null, and a reused statement would otherwise keep the previous
        // country's values.
        stmt.clearBindings();

        // If id is null, parameter 1 stays NULL and SQLite picks the key itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String idd = entity.getIdd();
        if (idd != null) {
            stmt.bindString(2, idd);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(4, en);
        }

        String ja = entity.getJa();
        if (ja != null) {
            stmt.bindString(5, ja);
        }

        String zh_CN = entity.getZh_CN();
        if (zh_CN != null) {
            stmt.bindString(6, zh_CN);
        }

        String zh_TW = entity.getZh_TW();
        if (zh_TW != null) {
            stmt.bindString(7, zh_TW);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CountryCode entity) {
        // Same parameter layout as the DatabaseStatement overload, for Android's SQLiteStatement.
        // A change to one overload must be made to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String idd = entity.getIdd();
        if (idd != null) {
            stmt.bindString(2, idd);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(4, en);
        }

        String ja = entity.getJa();
        if (ja != null) {
            stmt.bindString(5, ja);
        }

        String zh_CN = entity.getZh_CN();
        if (zh_CN != null) {
            stmt.bindString(6, zh_CN);
        }

        String zh_TW = entity.getZh_TW();
        if (zh_TW != null) {
            stmt.bindString(7, zh_TW);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at offset, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CountryCode readEntity(Cursor cursor, int offset) {
        // The constructor arguments are all Strings after the id, so only their order keeps the
        // columns apart. Reordering them would compile and silently swap, for example, the ja and
        // zh_CN texts.
        CountryCode entity = new CountryCode( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // idd
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // en
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ja
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zh_CN
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // zh_TW
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CountryCode entity, int offset) {
        // Overwrites every field of an existing object, setting null for each NULL column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJa(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZh_CN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZh_TW(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(CountryCode entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, which SQLite uses as the rowid, so the insert's row id is
        // the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CountryCode entity) {
        // A null entity yields null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CountryCode entity) {
        // Needs a non-null entity. It is false only while the object has no id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write the generated id back after an insert.
        return true;
    }

}
