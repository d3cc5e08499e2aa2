/*
 * Abstract unchecked base for cancellation errors; subclasses need no throws clause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class TaskCancelledException extends CancellationException {
}
