/*
 * Builds one of four stream operators over the upstream provider, selected by mode. Mode 3 and any
 * unlisted value combine the upstream with the latest values of several other sources. Mode 2
 * applies a timeout with an optional first-timeout source and an optional fallback, mode 1 feeds
 * notifications through two combiners and a Callable, and mode 0 works with one other source.
 * subscribeActual creates the matching observer, subscribes any helper sources, and subscribes the
 * upstream last. source and callable are typed Object because what they hold depends on mode.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class CombiningObservable extends ProviderBoundBase
{
    /**
     * Holds an Iterable of sources in mode 3 (null when an array was given), another StreamSource
     * in modes 0 and 2, and a Combiner in mode 1.
     */
    public final Object source;
    /**
     * Holds the StreamSource array in mode 3 (null when an Iterable was given), the fallback
     * source in mode 2, and a Callable in modes 0 and 1.
     */
    public final Object callable;
    public final Combiner combiner;

    public final int mode;

    public CombiningObservable(
            final StreamBase upstream,
            final StreamSource[] callable,
            final Combiner combiner) {
        super(upstream);
        this.mode = 3;
        this.callable = callable;
        this.source = null;
        this.combiner = combiner;
    }

    public CombiningObservable(final StreamBase upstream, final StreamSource source, final Combiner combiner, final Object callable, final int mode) {
        super(upstream);
        this.mode = mode;
        this.source = source;
        this.combiner = combiner;
        this.callable = callable;
    }

    public CombiningObservable(final StreamBase upstream, final Combiner combiner, final Combiner combiner2, final Callable callable) {
        super(upstream);
        this.mode = 1;
        this.combiner = combiner;
        this.source = combiner2;
        this.callable = callable;
    }

    public CombiningObservable(final StreamBase upstream, final Iterable source, final Combiner combiner) {
        super(upstream);
        this.mode = 3;
        this.callable = null;
        this.source = source;
        this.combiner = combiner;
    }

    @Override
    public final void subscribeActual(final StreamObserver subscriber) {
        switch (this.mode) {
            default: {
                StreamSource[] array = (StreamSource[])this.callable;
                int length;
                // With no array, the Iterable is copied into a buffer that starts at 8 slots and
                // grows by half whenever it is full, for example 8, 12, 18. length counts only the
                // filled slots.
                if (array == null) {
                    array = new StreamSource[8];
                    try {
                        final Iterator iterator = ((Iterable)this.source).iterator();
                        int n = 0;
                        while (true) {
                            while (iterator.hasNext()) {
                                final StreamSource observableSource = (StreamSource)iterator.next();
                                if (n == array.length) {
                                    array = Arrays.copyOf(array, n + (n >> 1));
                                }
                                array[n] = observableSource;
                                ++n;
                            }
                            length = n;
                            break;
                        }
                    }
                    catch (Throwable t) {
                        // An error from the iterator first goes through FatalErrors.throwIfFatal
                        // and is then delivered to the subscriber through EmptyDisposal.error, and
                        // nothing is subscribed.
                        FatalErrors.throwIfFatal(t);
                        EmptyDisposal.error(t, subscriber);
                        return;
                    }
                }
                else {
                    length = array.length;
                }
                // With no other sources, the upstream is subscribed through a MapObserver built
                // from IndexedFunction(this, 26) instead of the combining observer.
                if (length == 0) {
                    this.provider.subscribe(new MapObserver(subscriber, new IndexedFunction(this, 26), 2));
                    return;
                }
                final LatestFromObserver observer = new LatestFromObserver(subscriber, this.combiner, length);
                // The subscriber receives the observer before any source is subscribed, so it can
                // dispose during the loop below.
                subscriber.onSubscribe(observer);
                final LatestFromInnerObserver[] inners = observer.observers;
                final AtomicReference upstream = observer.upstream;
                for (int i = 0; i < length; ++i) {
                    // Subscribing stops as soon as the observer is disposed or done, and later
                    // sources are never subscribed.
                    if (DisposalHelper.isDisposed((Disposal)upstream.get()) || observer.done) {
                        break;
                    }
                    array[i].subscribe(inners[i]);
                }
                // The upstream is subscribed last, after the inner observers are attached to the
                // other sources.
                this.provider.subscribe(observer);
                return;
            }
            case 2: {
                final StreamSource source = this.provider;
                final StreamSource other = (StreamSource)this.source;
                final Combiner combiner = this.combiner;
                final StreamSource other2 = (StreamSource)this.callable;
                // Without a fallback, a TimeoutObserver is used. With one, a
                // TimeoutFallbackObserver that receives the fallback source is used instead.
                if (other2 == null) {
                    final TimeoutObserver o = new TimeoutObserver(subscriber, combiner);
                    subscriber.onSubscribe(o);
                    // When a first-timeout source is given, its TimeoutConsumer with index 0 is
                    // stored in timeoutTask, and the source is subscribed only if setOnce accepted
                    // it.
                    if (other != null) {
                        final TimeoutConsumer observer2 = new TimeoutConsumer(0L, o);
                        final DisposableHolder c = o.timeoutTask;
                        if (DisposalHelper.setOnce(c, observer2)) {
                            other.subscribe(observer2);
                        }
                    }
                    // The main source is subscribed only after the first-timeout source has been
                    // handled.
                    source.subscribe(o);
                }
                else {
                    final TimeoutFallbackObserver e2 = new TimeoutFallbackObserver(combiner, other2, subscriber);
                    subscriber.onSubscribe(e2);
                    if (other != null) {
                        final TimeoutConsumer observer3 = new TimeoutConsumer(0L, e2);
                        final DisposableHolder c2 = e2.timeoutTask;
                        if (DisposalHelper.setOnce(c2, observer3)) {
                            other.subscribe(observer3);
                        }
                    }
                    source.subscribe(e2);
                }
                return;
            }
            case 1: {
                this.provider.subscribe(new NotificationMapObserver(subscriber, this.combiner, (Combiner)this.source, (Callable)this.callable));
                break;
            }
            case 0: {
                // Like modes 2 and 3, mode 0 hands the observer to the subscriber before
                // subscribing the upstream.
                final OtherSourceObserver observer4 = new OtherSourceObserver(subscriber, (StreamSource)this.source, this.combiner, (Callable)this.callable);
                subscriber.onSubscribe(observer4);
                this.provider.subscribe(observer4);
            }
        }
    }
}
