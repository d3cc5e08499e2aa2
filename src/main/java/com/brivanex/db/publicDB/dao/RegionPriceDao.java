/*
 * Maps RegionPrice objects to and from the REGION_PRICE SQLite table through greenDAO's
 * AbstractDao, with no key column (key type Void). The column order is shared by the Properties
 * ordinals, the DDL in createTable, the statement positions in both bindValues overloads and the
 * cursor offsets in both readEntity overloads, so a column added or moved must be changed in all
 * of them together. Writes go through bindValues, reads through readEntity, and the key methods
 * report that no entity has a key.
 */
package com.brivanex.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.publicDB.model.RegionPrice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REGION_PRICE".
 */
public class RegionPriceDao extends AbstractDao<RegionPrice, Void> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "REGION_PRICE";

    /**
     * Properties of entity RegionPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 follow the column order in createTable, so cursor offset equals the
         * ordinal and the bind position is ordinal + 1 (Hasc binds at 1, ChildsCount at 9); the
         * false flag marks no property as the primary key.
         */
        public final static Property Hasc = new Property(0, String.class, "hasc", false, "HASC");
        public final static Property Cny = new Property(1, Double.class, "cny", false, "CNY");
        public final static Property Usd = new Property(2, Double.class, "usd", false, "USD");
        /**
         * Primitive type, unlike Cny and Usd, so this column (like PointCount, UpdateTime and
         * ChildsCount) has no null path in the entity.
         */
        public final static Property Size = new Property(3, double.class, "size", false, "SIZE");
        public final static Property Md5 = new Property(4, String.class, "md5", false, "MD5");
        public final static Property PointCount = new Property(5, int.class, "pointCount", false, "POINT_COUNT");
        public final static Property Proid = new Property(6, String.class, "proid", false, "PROID");
        public final static Property UpdateTime = new Property(7, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property ChildsCount = new Property(8, int.class, "childsCount", false, "CHILDS_COUNT");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public RegionPriceDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor but also attaches the PublicDaoSession.
     */
    public RegionPriceDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the clause lets a second call succeed on an existing table; with
        // false that call makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is declared PRIMARY KEY, which matches the Void key type; the closing table
        // constraint is a UNIQUE over HASC.
        db.execSQL("CREATE TABLE " + constraint + "\"REGION_PRICE\" (" +
                "\"HASC\" TEXT," + // 0: hasc
                "\"CNY\" REAL," + // 1: cny
                "\"USD\" REAL," + // 2: usd
                "\"SIZE\" REAL," + // 3: size
                "\"MD5\" TEXT," + // 4: md5
                "\"POINT_COUNT\" INTEGER ," + // 5: pointCount
                "\"PROID\" TEXT ," + // 6: proid
                "\"UPDATE_TIME\" INTEGER," + // 7: updateTime
                "\"CHILDS_COUNT\" INTEGER," + // 8: childsCount
                "UNIQUE('HASC')"+
                ");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGION_PRICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionPrice entity) {
        // The statement may be reused across entities, so clearing first makes every nullable
        // field skipped below end up as NULL rather than the previous entity's value.
        stmt.clearBindings();

        // Nullable fields are bound only when non-null; a null hasc leaves position 1 NULL thanks
        // to the clear above.
        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(1, hasc);
        }

        Double cny = entity.getCny();
        if (cny != null) {
            stmt.bindDouble(2, cny);
        }

        Double usd = entity.getUsd();
        if (usd != null) {
            stmt.bindDouble(3, usd);
        }
        // Primitive fields are always bound, so a default size of 0.0 is stored as 0.0, never as
        // NULL.
        stmt.bindDouble(4, entity.getSize());

        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(5, md5);
        }
        stmt.bindLong(6, entity.getPointCount());

        String proid = entity.getProid();
        if (proid != null) {
            stmt.bindString(7, proid);
        }
        stmt.bindLong(8, entity.getUpdateTime());
        stmt.bindLong(9, entity.getChildsCount());
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionPrice entity) {
        stmt.clearBindings();

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(1, hasc);
        }

        Double cny = entity.getCny();
        if (cny != null) {
            stmt.bindDouble(2, cny);
        }

        Double usd = entity.getUsd();
        if (usd != null) {
            stmt.bindDouble(3, usd);
        }
        stmt.bindDouble(4, entity.getSize());

        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(5, md5);
        }
        stmt.bindLong(6, entity.getPointCount());

        String proid = entity.getProid();
        if (proid != null) {
            stmt.bindString(7, proid);
        }
        stmt.bindLong(8, entity.getUpdateTime());
        stmt.bindLong(9, entity.getChildsCount());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RegionPrice readEntity(Cursor cursor, int offset) {
        // Arguments follow the RegionPrice constructor order; offset is the first column of this
        // entity in the cursor, so column i is read at offset + i, and only the hasc, cny, usd and
        // md5 columns are checked with isNull before reading.
        RegionPrice entity = new RegionPrice(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hasc
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // cny
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // usd
            cursor.getDouble(offset + 3), // size
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // md5
            cursor.getInt(offset + 5), // pointCount
            cursor.getString(offset + 6), // proid
            cursor.getLong(offset + 7), // updateTime
            cursor.getInt(offset + 8) // childsCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RegionPrice entity, int offset) {
        // Refills an existing entity through its setters, using the same offsets and null checks
        // as the constructing overload above.
        entity.setHasc(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCny(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setUsd(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setSize(cursor.getDouble(offset + 3));
        entity.setMd5(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPointCount(cursor.getInt(offset + 5));
        entity.setProid(cursor.getString(offset + 6));
        entity.setUpdateTime(cursor.getLong(offset + 7));
        entity.setChildsCount(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RegionPrice entity, long rowId) {
        // No row id is copied back into the entity after insert because it has no key field.
        return null;
    }

    @Override
    public Void getKey(RegionPrice entity) {
        // Always null, so no entity is ever identified by key.
        return null;
    }

    @Override
    public boolean hasKey(RegionPrice entity) {
        // Always false, consistent with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that RegionPrice instances may be changed after construction.
        return true;
    }

}
