/*
 * Adapts a Kotlin one-argument function to Listener2: each event reaching onEvent is passed to the
 * function, and the function's result is dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver extends BaseCoroutineHandler implements Listener2 {
    public final Function1 callback;

    public CallbackObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override // unnamed.Listener2
    public final void onEvent(Event event) {
        this.callback.invoke(event);
    }
}
