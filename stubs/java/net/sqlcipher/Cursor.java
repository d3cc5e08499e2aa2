/*
 * Stand-in for SQLCipher (net.sqlcipher), whose encrypted SQLite is native code that can't run here.
 * Only what greenDAO's encrypted database calls. The cursor type that its rawQuery returns.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
