/*
 * Reacts to configuration and memory callbacks on behalf of a weak-value cache. On a configuration
 * change, the new configuration is first merged into the stored one. Every cache entry is then
 * removed, and Logger.reportLiveEntry is called for each entry whose referent is still reachable.
 * Last, the stored configuration is set to the new one. Both memory callbacks empty the whole
 * cache, at any trim level.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ConfigurationCallbacks implements ComponentCallbacks2 {

    public final Configuration lastConfiguration;
    public final WeakValueCache cache;

    public ConfigurationCallbacks(Configuration arg1, WeakValueCache arg2) {
        super();
        this.lastConfiguration = arg1;
        this.cache = arg2;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfiguration) {
        Configuration diff = this.lastConfiguration;

        diff.updateFrom(newConfiguration);

        // Entries are removed through the iterator, so the map can change while it is being
        // walked.
        Iterator iter = this.cache.entries.entrySet().iterator();
        // Cleared weak entries are dropped. Live entries are reported and dropped too,
        // since they were built for the old configuration.
        while (iter.hasNext()) {
            Map.Entry o = (Map.Entry) iter.next();
            WeakReference value = (WeakReference) o.getValue();
            if (value.get()== null) {
                iter.remove();
            } else {
                Logger.reportLiveEntry();
                iter.remove();
            }
        }

        // Reached once every entry has been dropped.
        diff.setTo(newConfiguration);
    }

    @Override public final void onLowMemory() {
        this.cache.entries.clear();
    }

    @Override
    public final void onTrimMemory(int level) {
        // The level is not checked, so even the mildest trim level clears everything.
        this.cache.entries.clear();
    }

}
