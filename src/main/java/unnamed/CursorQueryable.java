/*
 * Single-method contract that returns a Cursor for a given Uri.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Cursor 的查询入口抽象。
 */
public interface CursorQueryable {
    Cursor query(Uri uri);
}
