/*
 * Maps OldFishPointBean objects to rows of a 22-column SQLite table through greenDAO's
 * AbstractDao. One column order runs through the Properties ordinals, the columns of createTable,
 * the bind indices (ordinal plus one) and the cursor offsets in readEntity. A column added or
 * moved must therefore change in each of them. Writing goes through bindValues and reading through
 * readEntity. LOCAL_ID is the key: a row inserted with it null gets a new row id, which
 * updateKeyAfterInsert copies back into the entity.
 */
package com.brivanex.db.oldDB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.Property;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FISH_POINT_BEAN". The older app's fishing points, read from its database file.
 */
public class OldFishPointBeanDao extends AbstractDao<OldFishPointBean, Long> {

    /**
     * The same name is written literally into the SQL of createTable and dropTable, so renaming
     * the table means changing those strings as well.
     */
    public static final String TABLENAME = "FISH_POINT_BEAN";

    /**
     * Properties of entity OldFishPointBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's place: 0 here is bind index 1 and cursor offset 0.
         * This is the only property flagged as the key (the true), matching LOCAL_ID's PRIMARY KEY
         * in createTable.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "LOCAL_ID");
        public final static Property Userno = new Property(1, Long.class, "userno", false, "USERNO");
        public final static Property Spotid = new Property(2, Long.class, "spotid", false, "SPOTID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Geohash = new Property(4, String.class, "geohash", false, "GEOHASH");
        /**
         * Integer-typed properties are stored in INTEGER columns, bound with bindLong and read
         * back with getInt.
         */
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        /**
         * Long-typed properties are read with getLong; both kinds share SQLite's INTEGER storage.
         */
        public final static Property ClientTime = new Property(7, Long.class, "clientTime", false, "CLIENT_TIME");
        public final static Property Createtime = new Property(8, Long.class, "createtime", false, "CREATETIME");
        /**
         * String properties map to TEXT columns, bound with bindString and read with getString.
         */
        public final static Property Elevation = new Property(9, String.class, "elevation", false, "ELEVATION");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property Geology = new Property(11, String.class, "geology", false, "GEOLOGY");
        public final static Property WaterQuality = new Property(12, String.class, "waterQuality", false, "WATER_QUALITY");
        public final static Property Local = new Property(13, Integer.class, "local", false, "LOCAL");
        public final static Property Position = new Property(14, Long.class, "position", false, "POSITION");
        public final static Property Hasc = new Property(15, String.class, "hasc", false, "HASC");
        public final static Property Placeid = new Property(16, Long.class, "placeid", false, "PLACEID");
        /**
         * Like type and status, these are stored only as numbers, bound with bindLong and read
         * with getInt, without any boolean mapping.
         */
        public final static Property HasWeather = new Property(17, Integer.class, "hasWeather", false, "HAS_WEATHER");
        public final static Property IsFavor = new Property(18, Integer.class, "isFavor", false, "IS_FAVOR");
        public final static Property AddFavorTime = new Property(19, Long.class, "addFavorTime", false, "ADD_FAVOR_TIME");
        public final static Property CollectionId = new Property(20, Long.class, "collectionId", false, "COLLECTION_ID");
        /**
         * Ordinal 21 is the last column, so an entity's row spans cursor offsets offset through
         * offset + 21.
         */
        public final static Property Enable = new Property(21, Integer.class, "enable", false, "ENABLE");
    }

    public OldFishPointBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also takes the OldDaoSession, which it passes on to AbstractDao.
     */
    public OldFishPointBeanDao(DaoConfig config, OldDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, creating the table when it already exists makes SQLite raise an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // LOCAL_ID as INTEGER PRIMARY KEY is SQLite's alias for the row id, which is why the row
        // id an insert returns can serve as the key.
        db.execSQL("CREATE TABLE " + constraint + "\"FISH_POINT_BEAN\" (" + //
                "\"LOCAL_ID\" INTEGER PRIMARY KEY ," + // 0: localId
                "\"USERNO\" INTEGER," + // 1: userno
                "\"SPOTID\" INTEGER," + // 2: spotid
                "\"NAME\" TEXT," + // 3: name
                "\"GEOHASH\" TEXT," + // 4: geohash
                "\"TYPE\" INTEGER," + // 5: type
                "\"STATUS\" INTEGER," + // 6: status
                "\"CLIENT_TIME\" INTEGER," + // 7: clientTime
                "\"CREATETIME\" INTEGER," + // 8: createtime
                "\"ELEVATION\" TEXT," + // 9: elevation
                "\"REMARK\" TEXT," + // 10: remark
                "\"GEOLOGY\" TEXT," + // 11: geology
                "\"WATER_QUALITY\" TEXT," + // 12: waterQuality
                "\"LOCAL\" INTEGER," + // 13: local
                "\"POSITION\" INTEGER," + // 14: position
                "\"HASC\" TEXT," + // 15: hasc
                "\"PLACEID\" INTEGER," + // 16: placeid
                "\"HAS_WEATHER\" INTEGER," + // 17: hasWeather
                "\"IS_FAVOR\" INTEGER," + // 18: isFavor
                "\"ADD_FAVOR_TIME\" INTEGER," + // 19: addFavorTime
                "\"COLLECTION_ID\" INTEGER," + // 20: collectionId
                "\"ENABLE\" INTEGER);"); // 21: enable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Likewise, without IF EXISTS, dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FISH_POINT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OldFishPointBean entity) {
        // Bindings are cleared first because the compiled statement is reused across entities. A
        // null field then leaves its parameter unbound, which SQLite reads as NULL, instead of
        // keeping the previous entity's value.
        stmt.clearBindings();

        // A null key leaves parameter 1 NULL, so SQLite assigns a new row id on insert.
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        Long userno = entity.getUserno();
        if (userno != null) {
            stmt.bindLong(2, userno);
        }

        // Null Long fields are skipped and stay NULL, just like null Strings and Integers below.
        Long spotid = entity.getSpotid();
        if (spotid != null) {
            stmt.bindLong(3, spotid);
        }

        String name = entity.getName();
        if (name != null) {
            // Strings use bindString; every non-null field goes to the index one above its
            // Properties ordinal.
            stmt.bindString(4, name);
        }

        String geohash = entity.getGeohash();
        if (geohash != null) {
            stmt.bindString(5, geohash);
        }

        Integer type = entity.getType();
        if (type != null) {
            // The Integer is unboxed and widened to long; bindLong is the only integer binding
            // used here.
            stmt.bindLong(6, type);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }

        Long clientTime = entity.getClientTime();
        if (clientTime != null) {
            stmt.bindLong(8, clientTime);
        }

        Long createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(9, createtime);
        }

        String elevation = entity.getElevation();
        if (elevation != null) {
            stmt.bindString(10, elevation);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }

        String geology = entity.getGeology();
        if (geology != null) {
            stmt.bindString(12, geology);
        }

        String waterQuality = entity.getWaterQuality();
        if (waterQuality != null) {
            stmt.bindString(13, waterQuality);
        }

        Integer local = entity.getLocal();
        if (local != null) {
            stmt.bindLong(14, local);
        }

        Long position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(15, position);
        }

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(16, hasc);
        }

        Long placeid = entity.getPlaceid();
        if (placeid != null) {
            stmt.bindLong(17, placeid);
        }

        Integer hasWeather = entity.getHasWeather();
        if (hasWeather != null) {
            stmt.bindLong(18, hasWeather);
        }

        Integer isFavor = entity.getIsFavor();
        if (isFavor != null) {
            stmt.bindLong(19, isFavor);
        }

        Long addFavorTime = entity.getAddFavorTime();
        if (addFavorTime != null) {
            stmt.bindLong(20, addFavorTime);
        }

        Long collectionId = entity.getCollectionId();
        if (collectionId != null) {
            stmt.bindLong(21, collectionId);
        }

        Integer enable = entity.getEnable();
        if (enable != null) {
            // Index 22 is the last parameter, for ordinal 21.
            stmt.bindLong(22, enable);
        }
    }

    /**
     * The same bindings, for Android's own SQLiteStatement. The two overloads are identical field
     * for field, so a column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OldFishPointBean entity) {
        // Cleared for the same reason as in the other overload.
        stmt.clearBindings();

        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        Long userno = entity.getUserno();
        if (userno != null) {
            stmt.bindLong(2, userno);
        }

        Long spotid = entity.getSpotid();
        if (spotid != null) {
            stmt.bindLong(3, spotid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String geohash = entity.getGeohash();
        if (geohash != null) {
            stmt.bindString(5, geohash);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }

        Long clientTime = entity.getClientTime();
        if (clientTime != null) {
            stmt.bindLong(8, clientTime);
        }

        Long createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(9, createtime);
        }

        String elevation = entity.getElevation();
        if (elevation != null) {
            stmt.bindString(10, elevation);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }

        String geology = entity.getGeology();
        if (geology != null) {
            stmt.bindString(12, geology);
        }

        String waterQuality = entity.getWaterQuality();
        if (waterQuality != null) {
            stmt.bindString(13, waterQuality);
        }

        Integer local = entity.getLocal();
        if (local != null) {
            stmt.bindLong(14, local);
        }

        Long position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(15, position);
        }

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(16, hasc);
        }

        Long placeid = entity.getPlaceid();
        if (placeid != null) {
            stmt.bindLong(17, placeid);
        }

        Integer hasWeather = entity.getHasWeather();
        if (hasWeather != null) {
            stmt.bindLong(18, hasWeather);
        }

        Integer isFavor = entity.getIsFavor();
        if (isFavor != null) {
            stmt.bindLong(19, isFavor);
        }

        Long addFavorTime = entity.getAddFavorTime();
        if (addFavorTime != null) {
            stmt.bindLong(20, addFavorTime);
        }

        Long collectionId = entity.getCollectionId();
        if (collectionId != null) {
            stmt.bindLong(21, collectionId);
        }

        Integer enable = entity.getEnable();
        if (enable != null) {
            stmt.bindLong(22, enable);
        }
    }

    /**
     * Reads only the key column at offset, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the row's first column; a NULL there gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OldFishPointBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, and offset lets the entity's columns start partway
        // along a wider cursor row. Each column is checked with isNull first, so a NULL stays null
        // in the entity instead of taking whatever getLong, getInt or getString return for NULL.
        OldFishPointBean entity = new OldFishPointBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userno
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // spotid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // geohash
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // clientTime
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createtime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // elevation
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // geology
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // waterQuality
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // local
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // position
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // hasc
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // placeid
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // hasWeather
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // isFavor
                cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // addFavorTime
                cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // collectionId
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21) // enable
        );
        return entity;
    }

    /**
     * Refills an existing entity from the row using the same offsets as the constructor path,
     * overwriting every field, nulls included.
     */
    @Override
    public void readEntity(Cursor cursor, OldFishPointBean entity, int offset) {
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserno(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSpotid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGeohash(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setClientTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCreatetime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setElevation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGeology(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWaterQuality(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLocal(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setPosition(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setHasc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPlaceid(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setHasWeather(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIsFavor(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setAddFavorTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setCollectionId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        // The last column, at offset + 21, as in the constructor path.
        entity.setEnable(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
    }

    @Override
    protected final Long updateKeyAfterInsert(OldFishPointBean entity, long rowId) {
        // Example: an insert that returns row id 42 sets localId to 42, and 42 becomes the key,
        // since LOCAL_ID is the row id.
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OldFishPointBean entity) {
        // A null entity has no key and gives null.
        if (entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OldFishPointBean entity) {
        // True once the entity has a localId, whether set by the caller, read from a row or copied
        // back after an insert.
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities can be changed in place, as readEntity and updateKeyAfterInsert do through the
        // setters.
        return true;
    }

}
