/*
 * Maps Region entities to rows of the REGION table for greenDAO. Properties fixes each field's
 * ordinal and column name, and createTable lays out the columns in that order. bindValues writes
 * an entity's fields to statement parameters at ordinal plus one, and readKey and readEntity read
 * them back from a cursor at offset plus ordinal. After an insert, updateKeyAfterInsert copies the
 * generated row id into the entity, and getKey and hasKey expose that id.
 */
package com.brivanex.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.Property;
import com.brivanex.db.publicDB.model.Region;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REGION".
 */
public class RegionDao extends AbstractDao<Region, Long> {

    public static final String TABLENAME = "REGION";

    /**
     * Properties of entity Region.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable, the bind indexes minus one, and the
         * cursor offsets in readEntity. Id is the primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Lang = new Property(1, String.class, "lang", false, "LANG");
        public final static Property Hasc = new Property(2, String.class, "hasc", false, "HASC");
        public final static Property EnName = new Property(3, String.class, "enName", false, "EN_NAME");
        public final static Property LocalName = new Property(4, String.class, "localName", false, "LOCAL_NAME");
        /**
         * These three are primitive int fields backed by NOT NULL columns, so they are bound and
         * read without null checks.
         */
        public final static Property Last = new Property(5, int.class, "last", false, "LAST");
        public final static Property Channel = new Property(6, int.class, "channel", false, "CHANNEL");
        public final static Property Waters = new Property(7, int.class, "waters", false, "WATERS");
        public final static Property Latlng = new Property(8, String.class, "latlng", false, "LATLNG");
    }


    /**
     * Builds the DAO without a session, so it is not tied to a PublicDaoSession.
     */
    public RegionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by PublicDaoSession, which passes a config that already has its identity scope.
     */
    public RegionDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "REGION", which
        // does nothing when the table already exists. With false, it fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REGION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LANG\" TEXT," + // 1: lang
                "\"HASC\" TEXT," + // 2: hasc
                "\"EN_NAME\" TEXT," + // 3: enName
                "\"LOCAL_NAME\" TEXT," + // 4: localName
                "\"LAST\" INTEGER NOT NULL ," + // 5: last
                "\"CHANNEL\" INTEGER NOT NULL ," + // 6: channel
                "\"WATERS\" INTEGER NOT NULL ," + // 7: waters
                "\"LATLNG\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Region entity) {
        // Old bindings are cleared first, so any field left unbound below is written as NULL. For
        // example, a Region with a null lang inserts NULL into LANG.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(2, lang);
        }

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(3, hasc);
        }

        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(4, enName);
        }

        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(5, localName);
        }
        // Bind indexes are one-based: the field at ordinal 5 (last) goes to parameter 6.
        stmt.bindLong(6, entity.getLast());
        stmt.bindLong(7, entity.getChannel());
        stmt.bindLong(8, entity.getWaters());

        String latlng = entity.getLatlng();
        if (latlng != null) {
            stmt.bindString(9, latlng);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Region entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(2, lang);
        }

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(3, hasc);
        }

        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(4, enName);
        }

        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(5, localName);
        }
        stmt.bindLong(6, entity.getLast());
        stmt.bindLong(7, entity.getChannel());
        stmt.bindLong(8, entity.getWaters());

        String latlng = entity.getLatlng();
        if (latlng != null) {
            stmt.bindString(9, latlng);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. A NULL _id reads as null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Region readEntity(Cursor cursor, int offset) {
        // Builds a new Region from columns offset through offset+8 in ordinal order; with offset
        // 3, lang is read from column 4.
        Region entity = new Region( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lang
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hasc
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // enName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localName
                cursor.getInt(offset + 5), // last
                cursor.getInt(offset + 6), // channel
                cursor.getInt(offset + 7), // waters
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // latlng
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Region entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, setting nullable fields
        // back to null when their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLang(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHasc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLast(cursor.getInt(offset + 5));
        entity.setChannel(cursor.getInt(offset + 6));
        entity.setWaters(cursor.getInt(offset + 7));
        entity.setLatlng(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Region entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, it is the SQLite rowid. The rowId from the
        // insert, say 42, becomes both the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Region entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Region entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null. A Region whose id
        // is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
