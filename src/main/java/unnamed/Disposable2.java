/*
 * Single-method interface for objects that can release what they hold through dispose.
 */
package unnamed;

public interface Disposable2 {
	void dispose();
}
