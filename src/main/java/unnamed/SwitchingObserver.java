/*
 * One class that serves as three stream observers, picked by type, and uses the same fields
 * differently for each. Every type stores the Disposable from onSubscribe in upstream and passes
 * itself downstream as the disposable. Types 0 and 1 mark termination by swapping in
 * DisposableHelper.DISPOSED. Type 0 forwards to a Subscriber, while the other types send one
 * result or error to a SingleObserver.
 */
package unnamed;

import java.util.NoSuchElementException;

// type 0: 订阅与释放回调; type 1: 取最后一个值; 其他: 归约
public final class SwitchingObserver implements Subscriber, Disposable2 {
    /**
     * For type 0, the Consumer that receives each upstream disposable; for type 1, the fallback
     * item; for other types, the Combiner2 reducer.
     */
    public final Object extra;
    public Disposable2 upstream;
    /**
     * A Subscriber for type 0 and a SingleObserver for every other type.
     */
    public final Object observer;
    /**
     * For type 0, the Action run on dispose; for type 1, the latest item; for other types, the
     * running accumulator, which must be non-null for onNext to reduce.
     */
    public Object value;
    public final int type;

    public SwitchingObserver(Object observer, Object extra, Object value, int type) {
        this.type = type;
        this.observer = observer;
        this.extra = extra;
        this.value = value;
    }

    /**
     * The value argument becomes the fallback in extra, and no item is held yet.
     */
    public SwitchingObserver(SingleObserver singleObserver, Object value) {
        this(singleObserver,value,null,1);
    }


    @Override
    public void dispose() {
        switch (type) {
            case 0:
                Disposable2 upstream = this.upstream;
                DisposableHelper disposableState = DisposableHelper.DISPOSED;
                // The first dispose swaps in DISPOSED before running the action, so later calls
                // skip it. If the action throws, the error is reported and upstream is still
                // disposed.
                if (upstream != disposableState) {
                    this.upstream = disposableState;
                    try {
                        ((Action) this.value).run();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        AstroUtils.reportUndeliverable(ex);
                    }
                    upstream.dispose();
                }
                return;
            case 1:
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                return;
            default:
                this.upstream.dispose();
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (type) {
            case 0:
                Disposable2 upstream = this.upstream;
                DisposableHelper disposableState = DisposableHelper.DISPOSED;
                // Completion is forwarded at most once, and not at all after dispose or onError.
                if (upstream != disposableState) {
                    this.upstream = disposableState;
                    ((Subscriber) this.observer).onComplete();
                }
                return;
            case 1:
                DisposableHelper disposableState2 = DisposableHelper.DISPOSED;
                SingleObserver singleObserver = (SingleObserver) this.observer;
                this.upstream = disposableState2;
                Object value = this.value;
                // For example, onNext(5), onNext(7), onComplete delivers 7. With no items the
                // fallback is delivered, and with neither a NoSuchElementException is sent.
                if (value != null) {
                    this.value = null;
                    singleObserver.onSuccess(value);
                    return;
                }
                value = this.extra;
                if (value != null) {
                    singleObserver.onSuccess(value);
                    return;
                } else {
                    singleObserver.onError(new NoSuchElementException());
                    return;
                }
            default:
                Object obj = this.value;
                if (obj != null) {
                    // Clearing the accumulator sends a later onError to reportUndeliverable.
                    this.value = null;
                    ((SingleObserver) this.observer).onSuccess(obj);
                }
                return;
        }
    }



    @Override
    public void onError(Throwable e) {
        switch (type) {
            case 0:
                Disposable2 upstream = this.upstream;
                DisposableHelper disposableState = DisposableHelper.DISPOSED;
                // Only the first terminal signal reaches the subscriber; errors after that go to
                // reportUndeliverable.
                if (upstream != disposableState) {
                    this.upstream = disposableState;
                    ((Subscriber) this.observer).onError(e);
                    return;
                } else {
                    AstroUtils.reportUndeliverable(e);
                    return;
                }
            case 1:
                DisposableHelper disposableState2 = DisposableHelper.DISPOSED;
                this.upstream = disposableState2;
                // Type 1 forwards every error and drops any item it holds.
                this.value = null;
                ((SingleObserver) this.observer).onError(e);
                return;
            default:
                Object obj = this.value;
                // A null accumulator, whether after termination or because none was seeded, sends
                // the error to reportUndeliverable.
                if (obj != null) {
                    this.value = null;
                    ((SingleObserver) this.observer).onError(e);
                    return;
                } else {
                    AstroUtils.reportUndeliverable(e);
                    return;
                }
        }
    }

    @Override
    public void onNext(Object obj) {
        switch (type) {
            case 0:
                ((Subscriber) this.observer).onNext(obj);
                return;
            case 1:
                this.value = obj;
                return;
            default:
                Object obj2 = this.value;
                // For example, seed 1 with a summing reducer: onNext(2) then onNext(3) leave 6. If
                // the reducer or the null check throws, upstream is disposed and onError delivers
                // the error and clears the accumulator.
                if (obj2 != null) {
                    try {
                        Object apply = ((Combiner2)this.extra).apply(obj2, obj);
                        Preconditions.requireNonNull(apply, "The reducer returned a null value");
                        this.value = apply;
                        return;
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        this.upstream.dispose();
                        onError(th);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable2 s) {
        switch (type) {
            case 0:
                Subscriber subscriber = (Subscriber) this.observer;
                try {
                    ((Consumer) this.extra).accept(s);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    s.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    EmptyDisposable.error(th, subscriber);
                    return;
                }
                // Only a disposable that validate accepts is stored and announced downstream.
                if (DisposableHelper.validate(this.upstream, s)) {
                    this.upstream = s;
                    subscriber.onSubscribe(this);
                } return;
            case 1:
                if (DisposableHelper.validate(this.upstream, s)) {
                    this.upstream = s;
                    ((SingleObserver) this.observer).onSubscribe(this);
                } return;
            default:
                if (DisposableHelper.validate(this.upstream, s)) {
                    this.upstream = s;
                    ((SingleObserver) this.observer).onSubscribe(this);
                } return;
        }
    }
}
