/*
 * Builds the WorkManager logger tag for WorkProgressUpdater at class load and discards the result.
 */
package unnamed;

import androidx.work.Logger;

public final class WorkProgressUpdaterTag {
    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
