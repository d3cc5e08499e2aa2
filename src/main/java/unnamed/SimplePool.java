/*
 * Fixed-capacity stack pool. acquire pops the most recently stored object, or returns null when
 * the pool is empty. release pushes an object back unless that same instance is already stored or
 * the pool is full.
 */
package unnamed;

public class SimplePool implements ObjectPool {
    public final Object[] pool;
    public int poolSize;

    public SimplePool(int i) {
        if (i <= 0) {
            Logger3.error("The max pool size must be > 0");
            // throw null raises a NullPointerException after the error is logged, so a capacity of
            // zero or less never creates a pool.
            throw null;
        }
        this.pool = new Object[i];
    }

    /**
     * Drops the item silently when full and, unlike release, does not check for duplicates.
     */
    public void addToPool(PooledItem item) {
        int i = this.poolSize;
        Object[] objArr = this.pool;
        if (i < objArr.length) {
            objArr[i] = item;
            this.poolSize = i + 1;
        }
    }

    @Override
    public Object acquire() {
        int i = this.poolSize;
        if (i > 0) {
            int i2 = i - 1;
            Object[] objArr = this.pool;
            Object obj = objArr[i2];
            obj.getClass();
            // Clearing the slot removes the pool's reference to the object being handed out.
            objArr[i2] = null;
            this.poolSize--;
            return obj;
        }
        return null;
    }

    @Override
    public boolean release(Object obj) {
        obj.getClass();
        Object[] objArr = this.pool;
        int i = 0;
        while (true) {
            // Stored slots are compared by identity; once i reaches poolSize, the array length
            // acts as a sentinel that ends the scan, and the object is appended if space remains.
            int length = i >= this.poolSize ? objArr.length : i;
            if (length != objArr.length) {
                if (objArr[i] == obj) {
                    Logger2.warn("Already in the pool!");
                    return false;
                }
                i++;
            } else {
                int i2 = this.poolSize;
                if (i2 < objArr.length) {
                    objArr[i2] = obj;
                    this.poolSize = i2 + 1;
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * The default capacity is 256 objects.
     */
    public SimplePool() {
        this.pool = new Object[256];
    }
}
