/*
 * Links one inner completion source to a ResultSubscriber. The source's disposable is stored once
 * in this atomic reference. On error or completion this object first deletes itself from the
 * parent's disposables and then forwards the signal, so the parent no longer holds a finished
 * child.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicSubscriber extends AtomicReference implements
        CompletionSubscriber,
        Disposable2 {
    private static final long serialVersionUID = 8606673141535671828L;
    public final ResultSubscriber resultSubscriber;

    public AtomicSubscriber(ResultSubscriber inner) {
        this.resultSubscriber = inner;
    }

    public void onSubscribe(Disposable2 d) {
        DisposableHelper.setOnce(this, d);
    }

    public void onError(Throwable t) {
        ResultSubscriber inner = this.resultSubscriber;
        inner.disposables.delete(this);
        inner.onError(t);
    }

    public void onComplete() {
        ResultSubscriber inner = this.resultSubscriber;
        inner.disposables.delete(this);
        inner.onComplete();
    }

    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
