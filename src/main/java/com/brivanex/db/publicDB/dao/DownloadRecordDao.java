/*
 * Maps DownloadRecord objects to the DOWNLOAD_RECORD table for greenDAO. The table declares no
 * primary key, so the key type is Void, and readKey, getKey and hasKey always return null or
 * false. bindValues writes HASC, DOWNLOAD_TIME, IS_FREE and COUNTRIES as parameters 1 to 4, and
 * readEntity reads them back from cursor positions offset to offset + 3. Because
 * isEntityUpdateable returns false and updateKeyAfterInsert returns null, an inserted record never
 * gets a key written back. Rows can be told apart only by the UNIQUE HASC column.
 */
package com.brivanex.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.Property;
import com.brivanex.db.publicDB.model.DownloadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_RECORD".
 */
public class DownloadRecordDao extends AbstractDao<DownloadRecord, Void> {

    public static final String TABLENAME = "DOWNLOAD_RECORD";

    /**
     * Properties of entity DownloadRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give column positions. For example, Countries is 3, so it is bound as parameter
         * 4 and read from offset + 3.
         */
        public final static Property Hasc = new Property(0, String.class, "hasc", false, "HASC");
        public final static Property DownloadTime = new Property(1, long.class, "downloadTime", false, "DOWNLOAD_TIME");
        public final static Property IsFree = new Property(2, int.class, "isFree", false, "IS_FREE");
        public final static Property Countries = new Property(3, String.class, "countries", false, "COUNTRIES");
    }

    public DownloadRecordDao(DaoConfig config) {
        super(config);
    }

    public DownloadRecordDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is not recreated and no error is raised.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A plain insert of a second row with the same hasc fails on the UNIQUE constraint, but
        // SQLite's UNIQUE allows several rows whose HASC is NULL. With no declared primary key,
        // SQLite keeps its own hidden rowid, which this class never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_RECORD\" (" + //
                "\"HASC\" TEXT UNIQUE," + // 0: hasc
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL," + // 1: downloadTime
                "\"IS_FREE\" INTEGER NOT NULL," + // 2: isFree
                "\"COUNTRIES\" TEXT);"); // 3: countries
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadRecord entity) {
        // Resets all parameters to NULL, so a null hasc or countries skipped below is stored as
        // NULL rather than as the value left over from the previous record.
        stmt.clearBindings();

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(1, hasc);
        }
        // downloadTime is a long and isFree an int. Both map to NOT NULL columns and are bound
        // without a null check.
        stmt.bindLong(2, entity.getDownloadTime());
        stmt.bindLong(3, entity.getIsFree());

        String countries = entity.getCountries();
        if (countries != null) {
            stmt.bindString(4, countries);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadRecord entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, and must keep the
        // same four parameter positions.
        stmt.clearBindings();

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(1, hasc);
        }
        stmt.bindLong(2, entity.getDownloadTime());
        stmt.bindLong(3, entity.getIsFree());

        String countries = entity.getCountries();
        if (countries != null) {
            stmt.bindString(4, countries);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column holds a key, so this returns null for every row, whatever the cursor contains.
        return null;
    }

    @Override
    public DownloadRecord readEntity(Cursor cursor, int offset) {
        // Argument order follows the columns, with hasc first.
        DownloadRecord entity = new DownloadRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hasc
                cursor.getLong(offset + 1), // downloadTime
                cursor.getInt(offset + 2), // isFree
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // countries
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadRecord entity, int offset) {
        // Overwrites all four fields of an existing record, setting null for a NULL hasc or
        // countries.
        entity.setHasc(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDownloadTime(cursor.getLong(offset + 1));
        entity.setIsFree(cursor.getInt(offset + 2));
        entity.setCountries(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Void updateKeyAfterInsert(DownloadRecord entity, long rowId) {
        // Unused for entities without a key
        return null;
    }

    @Override
    public Void getKey(DownloadRecord entity) {
        // Returns null even for a non-null record, since the class defines no key.
        return null;
    }

    @Override
    public boolean hasKey(DownloadRecord entity) {
        // No key: rows are told apart by their unique column only
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // False tells the base class not to write a key back into the record after an insert.
        return false;
    }

}
