/*
 * Thread-local whose initial value depends on kind. Kind 0 gives a coroutine context built from a
 * FrameCallbackHolder for this thread's Choreographer and a Handler on its Looper. Kind 1 gives a
 * ThreadScratch, 2 a PathMeasure, 3 and 4 a Path, and any other kind a float[4]. A value is
 * created on a thread's first get and is reused by that thread afterwards.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import kotlin.coroutines.CoroutineContext;

public final class PerThreadValue extends ThreadLocal {

    public PerThreadValue(int kind) {
        super();
        this.kind = kind;
    }

    @Override public final Object initialValue() {
        switch (this.kind) {
            case 0:
                Object shared = FrameCallbackHolder.shared;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                CoroutineContext coroutineContext = null;
                if (looper != null) {
                    Handler handler = JsonParser.createHandler(looper);
                    FrameCallbackHolder FrameCallbackHolder = new FrameCallbackHolder(
                            choreographer, handler);
                    // The holder's plus combines it with its own frameClock into one context.
                    coroutineContext = FrameCallbackHolder.plus(FrameCallbackHolder.frameClock);
                } else {
                    Logger2.error("no Looper on this thread");
                }
                return coroutineContext;
            case 1:
                return new ThreadScratch();
            case 2:
                return new PathMeasure ();
            case 3:
                return new Path ();
            case 4:
                return new Path ();
            // Any unlisted kind, negative ones included, falls through to a four-element float
            // array.
            default:
                return new float[4];
        }
    }

    public final int kind;
}
