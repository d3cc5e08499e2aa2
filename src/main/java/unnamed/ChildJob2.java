/*
 * Handle a child job uses to fail with a cause and to reach its parent.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public interface ChildJob2 extends DisposableHandle {
    boolean completeExceptionally(Throwable cause);

    ScopedJob getParent();
}
