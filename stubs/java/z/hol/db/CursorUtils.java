// Stand-in for z.hol.db.CursorUtils of the z.hol download library (not served by any registry):
// readers of nullable cursor columns.
package z.hol.db;

import android.database.Cursor;

public final class CursorUtils {
    private CursorUtils() {
    }

    /** The column's value, 0 when it is NULL. */
    public static long getLong(Cursor c, int index) {
        return c.isNull(index) ? 0 : c.getLong(index);
    }

    /** The column's value, null when it is NULL. */
    public static String getString(Cursor c, int index) {
        return c.isNull(index) ? null : c.getString(index);
    }
}
