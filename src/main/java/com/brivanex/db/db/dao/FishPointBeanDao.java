/*
 * Maps fish point beans to the FISH_POINT_BEAN table and back. Properties fixes the column order:
 * a property's ordinal is its cursor offset in readEntity, and the ordinal plus one is its
 * parameter index in bindValues. createTable declares the columns in that same order. Boxed fields
 * may be stored as NULL and are read back as null, while primitive fields are always bound and sit
 * in NOT NULL columns. On insert, the row id SQLite assigns is written back to the entity through
 * updateKeyAfterInsert, and a unique index forbids two rows with the same user number and geohash.
 */
package com.brivanex.db.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.db.model.FishPointBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FISH_POINT_BEAN".
 */
public class FishPointBeanDao extends AbstractDao<FishPointBean, Long> {

    public static final String TABLENAME = "FISH_POINT_BEAN";

    /**
     * Properties of entity FishPointBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only key column; a null id on insert leaves _id unbound, so SQLite assigns
         * the next row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The primitive types here (spotid, updateTime, userno, itemType, lat, lng, collected,
         * collectedCount) map to NOT NULL columns and are bound without null checks. A new field
         * must therefore match in this list, in createTable, in both bindValues methods and in
         * both readEntity methods.
         */
        public final static Property Spotid = new Property(1, long.class, "spotid", false, "SPOTID");
        public final static Property TideId = new Property(2, String.class, "tideId", false, "TIDE_ID");
        /**
         * As a boxed Integer, a null elevation is stored as NULL and read back as null rather than
         * as 0.
         */
        public final static Property ElevationMin = new Property(3, Integer.class, "elevationMin", false, "ELEVATION_MIN");
        public final static Property ElevationMax = new Property(4, Integer.class, "elevationMax", false, "ELEVATION_MAX");
        public final static Property Geohash = new Property(5, String.class, "geohash", false, "GEOHASH");
        public final static Property Geology = new Property(6, String.class, "geology", false, "GEOLOGY");
        /**
         * The ordinal rule in practice: ordinal 7 is read from cursor offset 7 when offset is 0,
         * and is bound at statement parameter 8.
         */
        public final static Property Hasc = new Property(7, String.class, "hasc", false, "HASC");
        public final static Property IsPublic = new Property(8, Integer.class, "isPublic", false, "IS_PUBLIC");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property Status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property Type = new Property(12, Integer.class, "type", false, "TYPE");
        public final static Property UpdateTime = new Property(13, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Userno = new Property(14, long.class, "userno", false, "USERNO");
        public final static Property WaterQuality = new Property(15, String.class, "waterQuality", false, "WATER_QUALITY");
        public final static Property IsLocal = new Property(16, Integer.class, "isLocal", false, "IS_LOCAL");
        public final static Property Position = new Property(17, Long.class, "position", false, "POSITION");
        public final static Property HasWeather = new Property(18, Integer.class, "hasWeather", false, "HAS_WEATHER");
        public final static Property ItemType = new Property(19, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property Lat = new Property(20, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(21, double.class, "lng", false, "LNG");
        public final static Property Collected = new Property(22, int.class, "collected", false, "COLLECTED");
        public final static Property CollectedCount = new Property(23, int.class, "collectedCount", false, "COLLECTED_COUNT");
        public final static Property Nickname = new Property(24, String.class, "nickname", false, "NICKNAME");
    }


    public FishPointBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession builds its DAO through this constructor, which gives the base DAO a reference to
     * the owning session.
     */
    public FishPointBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, both the table and its unique index use IF NOT EXISTS, so
        // repeating the call on an existing schema does nothing; when it is false, each statement
        // fails if its object already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Keep the column order matching the Properties ordinals, because bindValues and
        // readEntity address values by position and not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"FISH_POINT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SPOTID\" INTEGER NOT NULL ," + // 1: spotid
                "\"TIDE_ID\" TEXT," + // 2: tideId
                "\"ELEVATION_MIN\" INTEGER," + // 3: elevationMin
                "\"ELEVATION_MAX\" INTEGER," + // 4: elevationMax
                "\"GEOHASH\" TEXT," + // 5: geohash
                "\"GEOLOGY\" TEXT," + // 6: geology
                "\"HASC\" TEXT," + // 7: hasc
                "\"IS_PUBLIC\" INTEGER," + // 8: isPublic
                "\"NAME\" TEXT," + // 9: name
                "\"REMARK\" TEXT," + // 10: remark
                "\"STATUS\" INTEGER," + // 11: status
                "\"TYPE\" INTEGER," + // 12: type
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 13: updateTime
                "\"USERNO\" INTEGER NOT NULL ," + // 14: userno
                "\"WATER_QUALITY\" TEXT," + // 15: waterQuality
                "\"IS_LOCAL\" INTEGER," + // 16: isLocal
                "\"POSITION\" INTEGER," + // 17: position
                "\"HAS_WEATHER\" INTEGER," + // 18: hasWeather
                "\"ITEM_TYPE\" INTEGER NOT NULL ," + // 19: itemType
                "\"LAT\" REAL NOT NULL ," + // 20: lat
                "\"LNG\" REAL NOT NULL ," + // 21: lng
                "\"COLLECTED\" INTEGER NOT NULL ," + // 22: collected
                "\"COLLECTED_COUNT\" INTEGER NOT NULL ," + // 23: collectedCount
                "\"NICKNAME\" TEXT);"); // 24: nickname
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FISH_POINT_BEAN_USERNO_GEOHASH ON \"FISH_POINT_BEAN\"" +
                " (\"USERNO\" ASC,\"GEOHASH\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; DevOpenHelper's upgrade path
        // passes true. In SQLite, dropping the table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FISH_POINT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FishPointBean entity) {
        // A statement can be used for several entities in turn, so old values must be cleared;
        // otherwise a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // When id is null, parameter 1 stays unbound and is inserted as NULL, which lets SQLite
        // choose the row id for the INTEGER PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters need no null check; this value fills the NOT NULL SPOTID column at
        // parameter 2, ordinal 1.
        stmt.bindLong(2, entity.getSpotid());

        String tideId = entity.getTideId();
        if (tideId != null) {
            stmt.bindString(3, tideId);
        }

        Integer elevationMin = entity.getElevationMin();
        if (elevationMin != null) {
            stmt.bindLong(4, elevationMin);
        }

        Integer elevationMax = entity.getElevationMax();
        if (elevationMax != null) {
            stmt.bindLong(5, elevationMax);
        }

        String geohash = entity.getGeohash();
        // Geohash is part of the unique index together with userno. Two rows for one userno with
        // the same non-null geohash conflict on insert, while SQLite treats NULL geohashes as
        // distinct, so those rows never conflict.
        if (geohash != null) {
            stmt.bindString(6, geohash);
        }

        String geology = entity.getGeology();
        if (geology != null) {
            stmt.bindString(7, geology);
        }

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(8, hasc);
        }

        Integer isPublic = entity.getIsPublic();
        if (isPublic != null) {
            stmt.bindLong(9, isPublic);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(13, type);
        }
        // updateTime and userno are bound unconditionally at parameters 14 and 15, which match
        // ordinals 13 and 14.
        stmt.bindLong(14, entity.getUpdateTime());
        stmt.bindLong(15, entity.getUserno());

        String waterQuality = entity.getWaterQuality();
        if (waterQuality != null) {
            stmt.bindString(16, waterQuality);
        }

        Integer isLocal = entity.getIsLocal();
        if (isLocal != null) {
            stmt.bindLong(17, isLocal);
        }

        Long position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(18, position);
        }

        Integer hasWeather = entity.getHasWeather();
        if (hasWeather != null) {
            stmt.bindLong(19, hasWeather);
        }
        stmt.bindLong(20, entity.getItemType());
        // Coordinates are bound as doubles into REAL columns, so they keep full double precision.
        stmt.bindDouble(21, entity.getLat());
        stmt.bindDouble(22, entity.getLng());
        stmt.bindLong(23, entity.getCollected());
        stmt.bindLong(24, entity.getCollectedCount());

        // Parameter 25 is the last one, matching ordinal 24, the highest in Properties.
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(25, nickname);
        }
    }

    /**
     * Performs the same binding for the platform SQLiteStatement. The two overloads must stay
     * identical in index and null handling, since either may be used depending on how the database
     * is wrapped.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FishPointBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSpotid());

        String tideId = entity.getTideId();
        if (tideId != null) {
            stmt.bindString(3, tideId);
        }

        Integer elevationMin = entity.getElevationMin();
        if (elevationMin != null) {
            stmt.bindLong(4, elevationMin);
        }

        Integer elevationMax = entity.getElevationMax();
        if (elevationMax != null) {
            stmt.bindLong(5, elevationMax);
        }

        String geohash = entity.getGeohash();
        if (geohash != null) {
            stmt.bindString(6, geohash);
        }

        String geology = entity.getGeology();
        if (geology != null) {
            stmt.bindString(7, geology);
        }

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(8, hasc);
        }

        Integer isPublic = entity.getIsPublic();
        if (isPublic != null) {
            stmt.bindLong(9, isPublic);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(13, type);
        }
        stmt.bindLong(14, entity.getUpdateTime());
        stmt.bindLong(15, entity.getUserno());

        String waterQuality = entity.getWaterQuality();
        if (waterQuality != null) {
            stmt.bindString(16, waterQuality);
        }

        Integer isLocal = entity.getIsLocal();
        if (isLocal != null) {
            stmt.bindLong(17, isLocal);
        }

        Long position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(18, position);
        }

        Integer hasWeather = entity.getHasWeather();
        if (hasWeather != null) {
            stmt.bindLong(19, hasWeather);
        }
        stmt.bindLong(20, entity.getItemType());
        stmt.bindDouble(21, entity.getLat());
        stmt.bindDouble(22, entity.getLng());
        stmt.bindLong(23, entity.getCollected());
        stmt.bindLong(24, entity.getCollectedCount());

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(25, nickname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, for callers that need the id without building the
        // entity; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FishPointBean readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, and each value is read
        // at offset plus its ordinal. For example, with offset 3 the HASC value comes from column
        // 10.
        FishPointBean entity = new FishPointBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // spotid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tideId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // elevationMin
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // elevationMax
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // geohash
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // geology
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hasc
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // isPublic
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // type
                cursor.getLong(offset + 13), // updateTime
                cursor.getLong(offset + 14), // userno
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // waterQuality
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // isLocal
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // position
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // hasWeather
                cursor.getInt(offset + 19), // itemType
                cursor.getDouble(offset + 20), // lat
                cursor.getDouble(offset + 21), // lng
                cursor.getInt(offset + 22), // collected
                cursor.getInt(offset + 23), // collectedCount
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // nickname
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FishPointBean entity, int offset) {
        // Overwrites every field of an existing entity with the row's values, including setting
        // nullable fields back to null; the base DAO uses this to refresh an entity in place
        // instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpotid(cursor.getLong(offset + 1));
        entity.setTideId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setElevationMin(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setElevationMax(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGeohash(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGeology(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHasc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsPublic(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        // The primitive setters read their columns without an isNull check, because these columns
        // are declared NOT NULL.
        entity.setUpdateTime(cursor.getLong(offset + 13));
        entity.setUserno(cursor.getLong(offset + 14));
        entity.setWaterQuality(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsLocal(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setPosition(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setHasWeather(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setItemType(cursor.getInt(offset + 19));
        entity.setLat(cursor.getDouble(offset + 20));
        entity.setLng(cursor.getDouble(offset + 21));
        entity.setCollected(cursor.getInt(offset + 22));
        entity.setCollectedCount(cursor.getInt(offset + 23));
        entity.setNickname(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(FishPointBean entity, long rowId) {
        // Called after an insert with the row id SQLite returned; storing it in the entity lets
        // later update or delete calls find the row by _id.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(FishPointBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(FishPointBean entity) {
        // Unlike getKey, this reads the id directly, so the entity must be non-null; false means
        // no id is set yet, as before the first insert.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update existing rows and refresh entities; updates
        // locate the row by its _id key.
        return true;
    }

}
