/*
 * Extends greenDAO's Property to build WHERE conditions for one column. Each condition is a
 * PropertyCondition that holds the SQL fragment following the column name and, for most operators,
 * the values bound to its ? placeholders. The like methods instead write the value into the SQL
 * text, and likeMore appends the given text unchanged. The constructor passes its arguments to the
 * base class and also keeps them in public final fields of the same names.
 */
package com.brivanex.db;

import java.util.Collection;

import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 属性列表
 */
public class Property extends org.greenrobot.greendao.Property {
    public final int ordinal;
    public final Class<?> type;
    public final String name;
    public final boolean primaryKey;
    public final String columnName;

    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
        this.ordinal = ordinal;
        this.type = type;
        this.name = name;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }

    @Override
    public WhereCondition eq(Object value) {
        return new WhereCondition.PropertyCondition(this, "=?", value);
    }

    @Override
    public WhereCondition notEq(Object value) {
        return new WhereCondition.PropertyCondition(this, "<>?", value);
    }

    @Override
    public WhereCondition like(String value) {
        // Single quotes are removed before the value goes inside the quoted literal, and % is
        // added on both sides, so like("ab") matches any text containing ab and like("o'k")
        // searches for ok.
        value = value.replace("'", "");
        return new WhereCondition.PropertyCondition(this, " LIKE '%" + value + "%'");
    }

    /**
     * Prefix match: likeStart("ab") yields LIKE 'ab%', with single quotes removed the same way.
     */
    public WhereCondition likeStart(String value) {
        value = value.replace("'", "");
        return new WhereCondition.PropertyCondition(this, " LIKE '" + value + "%'");
    }

    public WhereCondition likeMore(String where) {
        return new WhereCondition.PropertyCondition(this, where);
    }

    @Override
    public WhereCondition between(Object value1, Object value2) {
        Object[] values = new Object[]{value1, value2};
        // Both bounds are bound as arguments, and SQL BETWEEN includes both ends.
        return new WhereCondition.PropertyCondition(this, " BETWEEN ? AND ?", values);
    }

    @Override
    public WhereCondition in(Object... inValues) {
        StringBuilder condition = new StringBuilder(" IN (");
        // appendPlaceholders writes one comma-separated ? per value, so in(1, 2, 3) yields IN
        // (?,?,?).
        SqlUtils.appendPlaceholders(condition, inValues.length).append(')');
        return new WhereCondition.PropertyCondition(this, condition.toString(), inValues);
    }

    @Override
    public WhereCondition in(Collection<?> inValues) {
        // The Collection overloads convert to an array and reuse the varargs versions.
        return this.in(inValues.toArray());
    }

    @Override
    public WhereCondition notIn(Object... inValues) {
        StringBuilder condition = new StringBuilder(" NOT IN (");
        SqlUtils.appendPlaceholders(condition, inValues.length).append(')');
        return new WhereCondition.PropertyCondition(this, condition.toString(), inValues);
    }

    @Override
    public WhereCondition notIn(Collection<?> inValues) {
        return this.notIn(inValues.toArray());
    }

    @Override
    public WhereCondition gt(Object value) {
        return new WhereCondition.PropertyCondition(this, ">?", value);
    }

    @Override
    public WhereCondition lt(Object value) {
        return new WhereCondition.PropertyCondition(this, "<?", value);
    }

    @Override
    public WhereCondition ge(Object value) {
        return new WhereCondition.PropertyCondition(this, ">=?", value);
    }

    @Override
    public WhereCondition le(Object value) {
        return new WhereCondition.PropertyCondition(this, "<=?", value);
    }

    @Override
    public WhereCondition isNull() {
        return new WhereCondition.PropertyCondition(this, " IS NULL");
    }

    @Override
    public WhereCondition isNotNull() {
        return new WhereCondition.PropertyCondition(this, " IS NOT NULL");
    }
}
