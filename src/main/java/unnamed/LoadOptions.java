/*
 * Holds load flags, a priority, a start and end time and a Settings2, with equals and hashCode
 * over all of them. DEFAULT_OPTIONS carries the same values that the no-argument constructor
 * gives.
 */
package unnamed;

import java.util.HashSet;

public final class LoadOptions {
    public static final LoadOptions DEFAULT_OPTIONS;
    public boolean isCacheable;
    public boolean isMemoryCacheable;
    public boolean isTransformed;
    public boolean isLocked;
    public int priority;
    public long startMillis;
    public long endMillis;
    public Settings2 settings;

    static {
        Settings2 settings = new Settings2();
        // The int constructor sets nothing, so each default must be assigned here; settings in
        // particular would otherwise stay null.
        LoadOptions loadOptions = new LoadOptions(0);
        loadOptions.priority = 1;
        loadOptions.startMillis = -1L;
        loadOptions.endMillis = -1L;
        new HashSet();
        loadOptions.isCacheable = false;
        loadOptions.isMemoryCacheable = false;
        loadOptions.priority = 1;
        loadOptions.isTransformed = false;
        loadOptions.isLocked = false;
        loadOptions.settings = settings;
        loadOptions.startMillis = -1L;
        loadOptions.endMillis = -1L;
        DEFAULT_OPTIONS = loadOptions;
    }

    public LoadOptions() {
        this.priority = 1;
        this.startMillis = -1L;
        this.endMillis = -1L;
        this.settings = new Settings2();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so an object of any other type never equals a
        // LoadOptions.
        if (obj == null || LoadOptions.class != obj.getClass()) {
            return false;
        }
        LoadOptions loadOptions = (LoadOptions) obj;
        if (this.isCacheable != loadOptions.isCacheable || this.isMemoryCacheable != loadOptions.isMemoryCacheable || this.isTransformed != loadOptions.isTransformed || this.isLocked != loadOptions.isLocked || this.startMillis != loadOptions.startMillis || this.endMillis != loadOptions.endMillis || this.priority != loadOptions.priority) {
            return false;
        }
        // settings is compared only once every plain field matches.
        return this.settings.equals(loadOptions.settings);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each long is folded to an int by xoring its high and low halves; for -1 both halves are
        // all ones, so it contributes 0.
        long j = this.startMillis;
        long j2 = this.endMillis;
        // Fields enter a 31-multiplier chain in the order priority, the four flags as 1 or 0,
        // start, end; the hash of settings.value is added after the last multiply.
        return this.settings.value.hashCode() + (((((((((((((StringUtils.hash(this.priority) * 31) + (this.isCacheable ? 1 : 0)) * 31) + (this.isMemoryCacheable ? 1 : 0)) * 31) + (this.isTransformed ? 1 : 0)) * 31) + (this.isLocked ? 1 : 0)) * 31) + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31);
    }

    /**
     * Leaves every field at its Java default (false, 0, null); equals and hashCode dereference
     * settings, so it must be set before either is called.
     */
    public LoadOptions(int i) {
    }
}
