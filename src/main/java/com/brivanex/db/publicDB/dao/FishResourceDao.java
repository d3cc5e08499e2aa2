/*
 * Maps FishResource objects to rows of the FISH_RESOURCE table through greenDAO's AbstractDao,
 * keyed by a Long in the "_id" column. createTable and dropTable manage the schema, the two
 * bindValues overloads copy an entity's fields into a prepared statement, and the readEntity
 * methods build or refill an entity from a cursor row. createTable, the Properties ordinals, the
 * bindValues overloads and the readEntity methods all use the column order id, language, name,
 * type, so a column change has to be made in each of them. After an insert, updateKeyAfterInsert
 * writes the row id SQLite chose back into the entity.
 */
package com.brivanex.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.Property;
import com.brivanex.db.publicDB.model.FishResource;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FISH_RESOURCE".
 */
public class FishResourceDao extends AbstractDao<FishResource, Long> {

    public static final String TABLENAME = "FISH_RESOURCE";

    /**
     * Properties of entity FishResource.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position: its bind index is one more, and its cursor
         * index is that position plus offset. The last argument is the column name used in
         * createTable, and Id is the only property whose primary-key flag is true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Language = new Property(1, String.class, "language", false, "LANGUAGE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
    }

    public FishResourceDao(DaoConfig config) {
        super(config);
    }

    public FishResourceDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is declared INTEGER PRIMARY KEY, so in SQLite it is the row id itself, and an
        // insert with a null id is given a new number by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"FISH_RESOURCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LANGUAGE\" TEXT," + // 1: language
                "\"NAME\" TEXT," + // 2: name
                "\"TYPE\" TEXT);"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FISH_RESOURCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FishResource entity) {
        // Null fields below are skipped rather than bound, so clearing first leaves them NULL
        // instead of keeping a value bound for an earlier entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(2, language);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; the two have
     * to keep the same indexes and null checks.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FishResource entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(2, language);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FishResource readEntity(Cursor cursor, int offset) {
        // Columns offset to offset+3 are read in table order, and each NULL becomes null; for a
        // row holding only an id, language, name and type come back null.
        FishResource entity = new FishResource( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // language
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FishResource entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(FishResource entity, long rowId) {
        // rowId is the value SQLite returned for the insert, which is the same value as _id. For
        // example, an insert that gets row id 42 leaves getId() at 42 and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FishResource entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FishResource entity) {
        // Expects a non-null entity, unlike getKey; a key counts as present only when id is not
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
