/*
 * Maps Address objects to rows of the ADDRESS table for greenDAO, which calls the instance methods
 * here. bindValues fills insert and update statements, readEntity and readKey turn cursor rows
 * back into objects, and updateKeyAfterInsert writes the SQLite-generated id back into the object.
 * Every method relies on the same column order: _id, LEVEL, NAME and HASC sit at positions 0 to 3
 * in the table and the cursor, and at parameters 1 to 4 in statements. An Address whose id is null
 * is inserted without one and gets its key from SQLite.
 */
package com.brivanex.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.Property;
import com.brivanex.db.publicDB.model.Address;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADDRESS".
 */
public class AddressDao extends AbstractDao<Address, Long> {

    public static final String TABLENAME = "ADDRESS";

    /**
     * Properties of entity Address.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column's zero-based position. For example, Name is 2, so it is
         * read at offset + 2 and bound as parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Hasc = new Property(3, String.class, "hasc", false, "HASC");
    }

    public AddressDao(DaoConfig config) {
        super(config);
    }

    public AddressDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against an existing table does nothing instead of
        // raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL," + // 1: level
                "\"NAME\" TEXT," + // 2: name
                "\"HASC\" TEXT);"); // 3: hasc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Address entity) {
        // A statement can be reused for many entities, and null fields below are skipped rather
        // than bound. Clearing first resets every parameter to NULL, so a skipped field cannot
        // keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(4, hasc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Address entity) {
        // Binds the same parameters as the DatabaseStatement overload, for Android's
        // SQLiteStatement. Any column change must be made in both overloads.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(4, hasc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 5 the key is read
        // from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Address readEntity(Cursor cursor, int offset) {
        Address entity = new Address( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // level
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // hasc
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Address entity, int offset) {
        // Overwrites every field of an existing object, so a NULL column replaces an old name or
        // hasc with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHasc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Address entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so the row id of
        // the insert is the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Address entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Address entity) {
        // Unlike getKey, this dereferences entity and so needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
