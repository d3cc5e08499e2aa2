/*
 * Coroutine exception handler element stored under the key it is given; its method i takes no
 * action on the throwable it receives.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoggingExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void i(Throwable error) {
    }
}
