/*
 * Declares callbacks for a subscription handle, each value, completion and an error.
 */
package unnamed;

public interface Subscriber2 {
    void onNext(Object value);
    void onComplete();
    void onError(Throwable t);
    void onSubscribe(Disposable2 d);
}
