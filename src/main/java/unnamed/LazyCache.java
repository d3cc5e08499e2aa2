/*
 * Holds a config and two volatile slots that start null and whose writes are visible across
 * threads.
 */
package unnamed;

public final class LazyCache {
    public volatile CurveTriple cachedValue;
    public volatile Registry cachedSnapshot;
    public final Config config;

    public LazyCache(Config config) {
        this.config = config;
    }
}
