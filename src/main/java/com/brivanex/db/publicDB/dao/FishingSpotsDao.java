/*
 * Maps FishingSpots objects to the FISHING_SPOTS table through AbstractDao without a primary key,
 * so the key type is Void and every key method returns null or false. createTable declares ten
 * columns, and the Properties ordinals 0 to 9, both bindValues overloads and both readEntity
 * methods follow that same order, so they have to change together. String fields may be NULL and
 * are bound or read behind a null check. Depth, distance and code are primitives kept in NOT NULL
 * columns, so they are always bound and read directly. isEntityUpdateable reports the entities as
 * not updatable.
 */
package com.brivanex.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.Property;
import com.brivanex.db.publicDB.model.FishingSpots;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FISHING_SPOTS".
 */
public class FishingSpotsDao extends AbstractDao<FishingSpots, Void> {

    public static final String TABLENAME = "FISHING_SPOTS";

    /**
     * Properties of entity FishingSpots.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property here sets the primary-key flag; the first argument is the column position,
         * and the last is the column name used in createTable.
         */
        public final static Property Fid = new Property(0, String.class, "fid", false, "FID");
        public final static Property Geohash = new Property(1, String.class, "geohash", false, "GEOHASH");
        public final static Property Hc = new Property(2, String.class, "hc", false, "HC");
        public final static Property Datum = new Property(3, String.class, "datum", false, "DATUM");
        public final static Property Depth = new Property(4, float.class, "depth", false, "DEPTH");
        public final static Property Distance = new Property(5, float.class, "distance", false, "DISTANCE");
        public final static Property Latlng = new Property(6, String.class, "latlng", false, "LATLNG");
        public final static Property Message = new Property(7, String.class, "message", false, "MESSAGE");
        public final static Property Code = new Property(8, int.class, "code", false, "CODE");
        public final static Property Cname = new Property(9, String.class, "cname", false, "CNAME");
    }

    public FishingSpotsDao(DaoConfig config) {
        super(config);
    }

    public FishingSpotsDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // GEOHASH is UNIQUE, so inserting a second row with the same non-null geohash breaks the
        // constraint, while SQLite allows several rows with a NULL geohash. DEPTH, DISTANCE and
        // CODE are NOT NULL because their fields are float and int and cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"FISHING_SPOTS\" (" + //
                "\"FID\" TEXT," + // 0: fid
                "\"GEOHASH\" TEXT UNIQUE," + // 1: geohash
                "\"HC\" TEXT," + // 2: hc
                "\"DATUM\" TEXT," + // 3: datum
                "\"DEPTH\" REAL NOT NULL," + // 4: depth
                "\"DISTANCE\" REAL NOT NULL," + // 5: distance
                "\"LATLNG\" TEXT," + // 6: latlng
                "\"MESSAGE\" TEXT," + // 7: message
                "\"CODE\" INTEGER NOT NULL," + // 8: code
                "\"CNAME\" TEXT);"); // 9: cname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FISHING_SPOTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FishingSpots entity) {
        // The string fields below are skipped when null, so clearing first makes them NULL rather
        // than values left by an earlier row on a reused statement.
        stmt.clearBindings();

        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(1, fid);
        }

        String geohash = entity.getGeohash();
        if (geohash != null) {
            stmt.bindString(2, geohash);
        }

        String hc = entity.getHc();
        if (hc != null) {
            stmt.bindString(3, hc);
        }

        String datum = entity.getDatum();
        if (datum != null) {
            stmt.bindString(4, datum);
        }
        // The float fields are widened to double for bindDouble and narrowed back by getFloat on
        // read, so they return unchanged; for example, a depth of 2.5f is stored as 2.5 and read
        // back as 2.5f.
        stmt.bindDouble(5, entity.getDepth());
        stmt.bindDouble(6, entity.getDistance());

        String latlng = entity.getLatlng();
        if (latlng != null) {
            stmt.bindString(7, latlng);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(8, message);
        }
        // The int code goes through bindLong at index 9, one above its ordinal 8, as every bind
        // index here is the ordinal plus one.
        stmt.bindLong(9, entity.getCode());

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(10, cname);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for SQLiteStatement; both have to bind the same ten
     * indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FishingSpots entity) {
        stmt.clearBindings();

        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(1, fid);
        }

        String geohash = entity.getGeohash();
        if (geohash != null) {
            stmt.bindString(2, geohash);
        }

        String hc = entity.getHc();
        if (hc != null) {
            stmt.bindString(3, hc);
        }

        String datum = entity.getDatum();
        if (datum != null) {
            stmt.bindString(4, datum);
        }
        stmt.bindDouble(5, entity.getDepth());
        stmt.bindDouble(6, entity.getDistance());

        String latlng = entity.getLatlng();
        if (latlng != null) {
            stmt.bindString(7, latlng);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(8, message);
        }
        stmt.bindLong(9, entity.getCode());

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(10, cname);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so every row yields a null key.
        return null;
    }

    @Override
    public FishingSpots readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+9 in the constructor's parameter order. The string
        // columns map NULL to null, while depth, distance and code are read without a check, which
        // their NOT NULL columns allow.
        FishingSpots entity = new FishingSpots( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // geohash
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hc
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // datum
                cursor.getFloat(offset + 4), // depth
                cursor.getFloat(offset + 5), // distance
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // latlng
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // message
                cursor.getInt(offset + 8), // code
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // cname
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FishingSpots entity, int offset) {
        entity.setFid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGeohash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDatum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Overwrites all ten fields of the given entity from the row starting at offset.
        entity.setDepth(cursor.getFloat(offset + 4));
        entity.setDistance(cursor.getFloat(offset + 5));
        entity.setLatlng(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCode(cursor.getInt(offset + 8));
        entity.setCname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Void updateKeyAfterInsert(FishingSpots entity, long rowId) {
        // Unused for entities without a key
        return null;
    }

    @Override
    public Void getKey(FishingSpots entity) {
        return null;
    }

    @Override
    public boolean hasKey(FishingSpots entity) {
        // No key: rows are told apart by their unique column only
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns false, matching getKey and hasKey: a FishingSpots entity carries no key.
        return false;
    }

}
