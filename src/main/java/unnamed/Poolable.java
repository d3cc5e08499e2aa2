/*
 * Pooled object that reports its type and size, supplies its value and can be recycled.
 */
package unnamed;

public interface Poolable<T> {
    Class<T> getType();

    T get();

    int getSize();

    void recycle();
}
