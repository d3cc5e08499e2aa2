/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded. If it can, the three
 * adapters point at the SqlDateFactory, TimestampFactory and TimeFactory singletons; if not, all
 * three are null, so callers must check hasSqlDate or null before using them.
 */
package unnamed;

public abstract class SqlDateSupport {
    public static final boolean hasSqlDate;
    public static SqlDateFactory.DateAdapter sqlDateAdapter;
    public static TimestampFactory.TimestampAdapter timestampAdapter;
    public static TimeAdapter timeAdapter;

    static {
        boolean z;
        try {
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException unused) {
            z = false;
        }
        hasSqlDate = z;
        if (z) {
            sqlDateAdapter = SqlDateFactory.INSTANCE;
            timestampAdapter = TimestampFactory.INSTANCE;
            timeAdapter = TimeFactory.INSTANCE;
        } else {
            sqlDateAdapter = null;
            timestampAdapter = null;
            timeAdapter = null;
        }
    }
}
