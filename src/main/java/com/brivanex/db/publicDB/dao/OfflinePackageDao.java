/*
 * Maps OfflinePackage objects to the OFFLINE_PACKAGE table through AbstractDao with no primary
 * key, so the key type is Void and the key methods return null or false. createTable, the
 * Properties ordinals, both bindValues overloads and both readEntity methods share one order of
 * eight columns, from name to tidalId, and have to change together. The text fields name, hasc,
 * geohash and cnName may be NULL. Type, longitude, latitude and tidalId are primitives in NOT NULL
 * columns, bound and read without null checks. isEntityUpdateable reports the entities as not
 * updatable.
 */
package com.brivanex.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.Property;
import com.brivanex.db.publicDB.model.OfflinePackage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OFFLINE_PACKAGE".
 */
public class OfflinePackageDao extends AbstractDao<OfflinePackage, Void> {

    public static final String TABLENAME = "OFFLINE_PACKAGE";

    /**
     * Properties of entity OfflinePackage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        /**
         * The primitive properties, type, longitude, latitude and tidalId, match the NOT NULL
         * columns of createTable.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Hasc = new Property(2, String.class, "hasc", false, "HASC");
        public final static Property Geohash = new Property(3, String.class, "geohash", false, "GEOHASH");
        public final static Property CnName = new Property(4, String.class, "cnName", false, "CN_NAME");
        public final static Property Longitude = new Property(5, double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(6, double.class, "latitude", false, "LATITUDE");
        public final static Property TidalId = new Property(7, long.class, "tidalId", false, "TIDAL_ID");
    }

    public OfflinePackageDao(DaoConfig config) {
        super(config);
    }

    public OfflinePackageDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // GEOHASH is UNIQUE, so two packages with the same non-null geohash cannot both be
        // inserted; SQLite does not limit rows whose geohash is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_PACKAGE\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"TYPE\" INTEGER NOT NULL," + // 1: type
                "\"HASC\" TEXT," + // 2: hasc
                "\"GEOHASH\" TEXT UNIQUE," + // 3: geohash
                "\"CN_NAME\" TEXT," + // 4: cnName
                "\"LONGITUDE\" REAL NOT NULL," + // 5: longitude
                "\"LATITUDE\" REAL NOT NULL," + // 6: latitude
                "\"TIDAL_ID\" INTEGER NOT NULL);"); // 7: tidalId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_PACKAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflinePackage entity) {
        // Null text fields are skipped below, so clearing first makes them NULL instead of
        // carrying over a value from an earlier entity on a reused statement.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        // The int type is bound with bindLong at index 2; each bind index is the property ordinal
        // plus one.
        stmt.bindLong(2, entity.getType());

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(3, hasc);
        }

        String geohash = entity.getGeohash();
        if (geohash != null) {
            stmt.bindString(4, geohash);
        }

        String cnName = entity.getCnName();
        if (cnName != null) {
            stmt.bindString(5, cnName);
        }
        // The doubles are stored as REAL and read back by getDouble with no change; for example, a
        // longitude of 121.4737 is returned as 121.4737.
        stmt.bindDouble(6, entity.getLongitude());
        stmt.bindDouble(7, entity.getLatitude());
        // tidalId is a long, and bindLong and getLong carry its full range unchanged.
        stmt.bindLong(8, entity.getTidalId());
    }

    /**
     * Mirror of the DatabaseStatement overload for SQLiteStatement; both have to use the same
     * eight indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflinePackage entity) {
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        stmt.bindLong(2, entity.getType());

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(3, hasc);
        }

        String geohash = entity.getGeohash();
        if (geohash != null) {
            stmt.bindString(4, geohash);
        }

        String cnName = entity.getCnName();
        if (cnName != null) {
            stmt.bindString(5, cnName);
        }
        stmt.bindDouble(6, entity.getLongitude());
        stmt.bindDouble(7, entity.getLatitude());
        stmt.bindLong(8, entity.getTidalId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column, every row yields a null key.
        return null;
    }

    @Override
    public OfflinePackage readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+7 in constructor order; with offset 0, column 3 is
        // geohash and column 7 is tidalId.
        OfflinePackage entity = new OfflinePackage( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
                cursor.getInt(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hasc
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // geohash
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cnName
                cursor.getDouble(offset + 5), // longitude
                cursor.getDouble(offset + 6), // latitude
                cursor.getLong(offset + 7) // tidalId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OfflinePackage entity, int offset) {
        // Refills all eight fields from the row at offset, setting null only for the text columns
        // that are NULL.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setHasc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGeohash(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCnName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLongitude(cursor.getDouble(offset + 5));
        entity.setLatitude(cursor.getDouble(offset + 6));
        entity.setTidalId(cursor.getLong(offset + 7));
    }

    @Override
    protected final Void updateKeyAfterInsert(OfflinePackage entity, long rowId) {
        // Unused for entities without a key
        return null;
    }

    @Override
    public Void getKey(OfflinePackage entity) {
        return null;
    }

    @Override
    public boolean hasKey(OfflinePackage entity) {
        // No key: rows are told apart by their unique column only
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns false, consistent with getKey and hasKey: an OfflinePackage has no key.
        return false;
    }

}
