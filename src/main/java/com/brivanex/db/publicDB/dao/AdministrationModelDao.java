/*
 * Maps AdministrationModel objects to the eleven-column ADMINISTRATION_MODEL table for greenDAO.
 * bindValues writes an entity into an insert or update statement, readEntity builds or refreshes
 * an entity from a cursor row, and updateKeyAfterInsert stores the generated row id back. All
 * three depend on one column order: the position in createTable, the cursor index relative to
 * offset, and the statement parameter minus one always agree. LAST, CHANNEL and WATERS are NOT
 * NULL integers and are always bound. The other non-key columns are nullable text, and a null
 * field is written as NULL.
 */
package com.brivanex.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivanex.db.Property;
import com.brivanex.db.publicDB.model.AdministrationModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADMINISTRATION_MODEL".
 */
public class AdministrationModelDao extends AbstractDao<AdministrationModel, Long> {

    public static final String TABLENAME = "ADMINISTRATION_MODEL";

    /**
     * Properties of entity AdministrationModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals tie each field to one column index everywhere. For example, Latlng is 9, so it
         * is bound as parameter 10 and read from offset + 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EnName = new Property(1, String.class, "enName", false, "EN_NAME");
        public final static Property CnName = new Property(2, String.class, "cnName", false, "CN_NAME");
        public final static Property LocalName = new Property(3, String.class, "localName", false, "LOCAL_NAME");
        public final static Property Last = new Property(4, int.class, "last", false, "LAST");
        public final static Property Channel = new Property(5, int.class, "channel", false, "CHANNEL");
        public final static Property Hasc = new Property(6, String.class, "hasc", false, "HASC");
        public final static Property Lang = new Property(7, String.class, "lang", false, "LANG");
        public final static Property Waters = new Property(8, int.class, "waters", false, "WATERS");
        public final static Property Latlng = new Property(9, String.class, "latlng", false, "LATLNG");
        public final static Property Pinyin = new Property(10, String.class, "pinyin", false, "PINYIN");
    }

    public AdministrationModelDao(DaoConfig config) {
        super(config);
    }

    public AdministrationModelDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left as it is instead of causing an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The order of columns here fixes every index in bindValues and readEntity. Inserting a
        // column in the middle shifts all later positions, and each of those methods would have to
        // follow.
        db.execSQL("CREATE TABLE " + constraint + "\"ADMINISTRATION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EN_NAME\" TEXT," + // 1: enName
                "\"CN_NAME\" TEXT," + // 2: cnName
                "\"LOCAL_NAME\" TEXT," + // 3: localName
                "\"LAST\" INTEGER NOT NULL," + // 4: last
                "\"CHANNEL\" INTEGER NOT NULL," + // 5: channel
                "\"HASC\" TEXT," + // 6: hasc
                "\"LANG\" TEXT," + // 7: lang
                "\"WATERS\" INTEGER NOT NULL," + // 8: waters
                "\"LATLNG\" TEXT," + // 9: latlng
                "\"PINYIN\" TEXT);"); // 10: pinyin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADMINISTRATION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdministrationModel entity) {
        // The statement may be reused from a previous entity. Clearing resets every parameter to
        // NULL, and the null checks below rely on that: a skipped text field then stays NULL
        // instead of carrying over an earlier value.
        stmt.clearBindings();

        // If id is null, parameter 1 stays NULL and SQLite assigns the next rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(2, enName);
        }

        String cnName = entity.getCnName();
        if (cnName != null) {
            stmt.bindString(3, cnName);
        }

        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(4, localName);
        }
        // last and channel come from primitive getters and map to NOT NULL columns, so they are
        // bound with no null check. int values fit in bindLong without loss.
        stmt.bindLong(5, entity.getLast());
        stmt.bindLong(6, entity.getChannel());

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(7, hasc);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(8, lang);
        }
        // waters is the third NOT NULL integer, at parameter 9, between the lang and latlng text
        // columns.
        stmt.bindLong(9, entity.getWaters());

        String latlng = entity.getLatlng();
        if (latlng != null) {
            stmt.bindString(10, latlng);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(11, pinyin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdministrationModel entity) {
        // Repeats the DatabaseStatement overload for Android's SQLiteStatement. The two overloads
        // must bind identical indexes, or rows written through one path would differ from the
        // other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(2, enName);
        }

        String cnName = entity.getCnName();
        if (cnName != null) {
            stmt.bindString(3, cnName);
        }

        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(4, localName);
        }
        stmt.bindLong(5, entity.getLast());
        stmt.bindLong(6, entity.getChannel());

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(7, hasc);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(8, lang);
        }
        stmt.bindLong(9, entity.getWaters());

        String latlng = entity.getLatlng();
        if (latlng != null) {
            stmt.bindString(10, latlng);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(11, pinyin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdministrationModel readEntity(Cursor cursor, int offset) {
        // The constructor takes positional arguments, so their order must match the column order.
        // Swapping two String columns here would still compile but would put, for example, cnName
        // into enName.
        AdministrationModel entity = new AdministrationModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // enName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cnName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localName
                cursor.getInt(offset + 4), // last
                cursor.getInt(offset + 5), // channel
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hasc
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lang
                cursor.getInt(offset + 8), // waters
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // latlng
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // pinyin
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdministrationModel entity, int offset) {
        // Refreshes an existing object in place. Every field is overwritten, including nullable
        // text set to null when the column is NULL, so no stale value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCnName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocalName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLast(cursor.getInt(offset + 4));
        entity.setChannel(cursor.getInt(offset + 5));
        entity.setHasc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLang(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWaters(cursor.getInt(offset + 8));
        entity.setLatlng(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPinyin(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(AdministrationModel entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite's row id from the insert is the same value as the
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdministrationModel entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdministrationModel entity) {
        // Requires a non-null entity. False means the object has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert, so a newly inserted object
        // receives its id.
        return true;
    }

}
