/*
 * Immutable hash map backed by a HashTrieNode root and a cached size. put returns a new map, or
 * this same map when the root reports no change.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.AbstractMap;

public class PersistentHashMap2 extends AbstractMap {
    public static final PersistentHashMap2 EMPTY = new PersistentHashMap2(HashTrieNode.EMPTY, 0);
    public final HashTrieNode root;
    public final int size;

    public PersistentHashMap2(HashTrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    public final PersistentHashMap2 put(Object obj, ValueUpdater valueUpdater) {
        // A null key uses hash 0, the same as in containsKey and get.
        ModifyResult update = this.root.update((obj != null ? obj.hashCode() : 0), 0, obj, valueUpdater);
        if (update == null) {
            return this;
        }
        // The new size is the old size plus update.sizeChange.
        return new PersistentHashMap2((HashTrieNode) update.node, size() + update.sizeChange);
    }

    @Override
    public boolean containsKey(Object obj) {
        return this.root.contains(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override
    public Object get(Object obj) {
        return this.root.find(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override
    public final Set getEntries() {
        // Each call makes a fresh view over this map; getEntries and getKeys differ only in the
        // mode passed to EntrySetView.
        return new EntrySetView(this, 0);
    }

    @Override
    public final Set getKeys() {
        return new EntrySetView(this, 1);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Collection getValues() {
        return new ValuesView(this);
    }
}
