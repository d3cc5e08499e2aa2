package unnamed;

/**
 * Loading the class builds the prefixed tag and discards the result.
 */
public final class WorkProgressUpdaterTag {
    static {
        WorkLogger.prefixedTag("WorkProgressUpdater");
    }
}
