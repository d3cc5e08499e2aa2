/*
 * Scans pageList.pages in order for the first PageEntry whose id PageId.matches x. Returns true
 * when none matches or when that entry's active flag is false.
 */
package unnamed;

import java.util.List;

public abstract class TimelineUtils {
    /**
     * Equals 0.125 / 18, about 0.00694.
     */
    public static final float DEFAULT_STEP = (0.125f / 18.0f);

    public static final boolean isActiveAt(PageList pageList, long x) {
        List pages = pageList.pages;
        int size = pages.size();
        int i = 0;
        Object obj;
        while (true) {
            if (i >= size) {
                obj = null;
                break;
            }
            obj = pages.get(i);
            if (PageId.matches(((PageEntry) obj).id, x)) {
                break;
            }
            i++;
        }
        PageEntry entry = (PageEntry) obj;
        return !(entry != null ? entry.active : false);
    }
}
