package unnamed;

/**
 * Stream consumer callbacks; onSubscribe hands over a Disposable2 for cancelling.
 */
public interface Subscriber {
    void onNext(Object value);
    void onComplete();
    void onError(Throwable t);
    void onSubscribe(Disposable2 disposable);
}
