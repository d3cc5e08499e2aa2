/*
 * Reusable message object. obtain takes the most recently pooled instance under the pool's lock,
 * or allocates a new one when the pool is empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledMessage {
    public static final ArrayList sPool = new ArrayList<>();
    public KeyValuePair target;
    public Object obj;
    public PooledMessage next;

    public static PooledMessage obtain(KeyValuePair message, Object target) {
        ArrayList pool = sPool;
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                size--;
                // The last index is removed so no elements shift; with 3 pooled items, index 2 is
                // taken.
                PooledMessage item = (PooledMessage) pool.remove(size);
                // The message argument goes into target and the target argument into obj.
                item.obj = target;
                item.target = message;
                item.next = null;
                return item;
            }
        }

        PooledMessage item = new PooledMessage();
        item.obj = target;
        item.target = message;

        return item;
    }
}
