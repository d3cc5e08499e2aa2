/*
 * Mutable builder over a PersistentNode hash trie. put, remove and putAll replace root with the
 * node the trie returns, passing this builder into every node call. build hands back the cached
 * Scope while root is unchanged. Public lookups accept only ProvidedValueResolver keys and
 * Provider values, and treat any other type as absent. Keys hash with hashCode, with null as 0,
 * starting at shift 0.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.collections.AbstractMutableMap;

public final class PersistentHashMap extends AbstractMutableMap {
    public EmptyActionHandler node;
    public PersistentNode root;
    public Object replacedValue;
    public int modCount;
    public int size;
    public Scope entries;

    /**
     * The Scope is rebuilt only when root differs from the cached one, so repeated builds without
     * edits return the same object; a rebuild also stores a new EmptyActionHandler in node.
     */
    public final Scope build() {
        PersistentNode persistentNode = this.root;
        Scope scope = this.entries;
        if (persistentNode != scope.root) {
            this.node = new EmptyActionHandler(22);
            scope = new Scope(this.root, this.size);
        }
        this.entries = scope;
        return scope;
    }

    public final boolean containsKeyInternal(Object key) {
        return this.root.containsKey(key != null ? key.hashCode() : 0, 0, key);
    }

    public final Object getInternal(Object k) {
        return this.root.get(k != null ? k.hashCode() : 0, 0, k);
    }

    @Override
    public final void clear() {
        this.root = PersistentNode.EMPTY;
        // Clearing goes through setSize so modCount changes too.
        setSize(0);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof ProvidedValueResolver)) {
            return false;
        }
        return containsKeyInternal((ProvidedValueResolver) key);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof Provider)) {
            return false;
        }
        return super.containsValue((Provider) obj);
    }

    public final Object removeInternal(Object k) {
        this.replacedValue = null;
        // A null result from the trie means it emptied, so root falls back to PersistentNode.EMPTY
        // and is never null.
        PersistentNode persistentNode = this.root.remove(k != null ? k.hashCode() : 0, k, 0, this);
        if (persistentNode == null) {
            persistentNode = PersistentNode.EMPTY;
        }
        this.root = persistentNode;
        // replacedValue is cleared before the node call, so null here means no entry was removed.
        return this.replacedValue;
    }

    public final void setSize(int i) {
        this.size = i;
        // Every size change through here also bumps modCount.
        this.modCount++;
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof ProvidedValueResolver)) {
            return null;
        }
        return (Provider) getInternal((ProvidedValueResolver) key);
    }

    @Override
    public final Set getEntries() {
        return new MapView(0, this);
    }

    @Override
    public final Set getKeys() {
        return new MapView(1, this);
    }

    @Override
    public final Object getOrDefault(Object key, Object obj2) {
        if (!(key instanceof ProvidedValueResolver)) {
            return obj2;
        }
        return (Provider) super.getOrDefault((ProvidedValueResolver) key, (Provider) obj2);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Collection getValues() {
        return new ValuesView(this);
    }

    @Override
    public final Object put(Object k, Object provider) {
        this.replacedValue = null;
        // Returns whatever replacedValue holds after the trie call; it was cleared first, so a key
        // that was not present yields null.
        this.root = this.root.put(k != null ? k.hashCode() : 0, k, provider, 0, this);
        return this.replacedValue;
    }

    @Override
    public final void putAll(Map from) {
        PersistentHashMap2 builder;
        // The fast path merges tries directly when the source is a PersistentHashMap2 or another
        // PersistentHashMap, which is built into a Scope first.
        PersistentHashMap2 builder2 = from instanceof PersistentHashMap2 ? (PersistentHashMap2) from : null;
        if (builder2 == null) {
            PersistentHashMap persistentMap = from instanceof PersistentHashMap ? (PersistentHashMap) from : null;
            if (persistentMap != null) {
                builder = persistentMap.build();
            } else {
                builder = null;
            }
        } else {
            builder = builder2;
        }
        if (builder != null) {
            Counter counter = new Counter();
            counter.value = 0;
            int i = this.size;
            PersistentNode persistentNode = this.root;
            PersistentNode persistentNode2 = builder.root;
            this.root = persistentNode.putAll(persistentNode2, 0, counter, this);
            int i2 = builder.size();
            // counter holds the number of keys found in both maps, so the new size is the old size
            // plus the source size minus the overlap. For example, 3 entries plus 4 with 1 shared
            // gives 6. setSize runs only when that number differs.
            int i3 = (i + i2) - counter.value;
            if (i != i3) {
                setSize(i3);
                return;
            }
            return;
        }
        // Any other map is merged entry by entry through the superclass.
        super.putAll(from);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        int i = this.size;
        PersistentNode persistentNode = this.root;
        int hashCode = key != null ? key.hashCode() : 0;
        PersistentNode persistentNode2 = persistentNode.removeEntry(hashCode, key, value, 0, this);
        if (persistentNode2 == null) {
            persistentNode2 = PersistentNode.EMPTY;
        }
        this.root = persistentNode2;
        // Removal is detected by whether size changed during the node call, not by the returned
        // node.
        return i != this.size;
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof ProvidedValueResolver)) {
            return null;
        }
        return (Provider) removeInternal((ProvidedValueResolver) key);
    }
}
