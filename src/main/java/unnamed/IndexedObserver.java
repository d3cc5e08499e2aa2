/*
 * Child observer that writes each value it receives into its owner's values at a fixed index and
 * reports completion or error to the owner. The AtomicReference it extends holds its subscription,
 * which onSubscribe sets once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class IndexedObserver extends AtomicReference implements ValueObserver {

	private static final long serialVersionUID = 3256684027868224024L;

	public final ObserverOwner owner;

	public final int index;

	/**
	 * Becomes true on the first onNext; after that, onComplete leaves the owner untouched.
	 */
	public boolean done;

	public IndexedObserver(ObserverOwner owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onComplete() {
		ObserverOwner owner = this.owner;
		int index = this.index;
		// Only a source that completes without ever emitting finishes the owner and drains
		// completion downstream.
		if (!this.done) {
			owner.finished = true;
			owner.signal(index);
			Support.drainComplete(owner.downstream, owner, owner.queue);
			return;
		}
		owner.getClass();
	}

	@Override
	public void onError(Throwable throwable) {
		ObserverOwner owner = this.owner;
		int index = this.index;
		owner.finished = true;
		// Disposes the owner's subscription before the error is drained downstream.
		DisposableHelper.dispose(owner.subscription);
		owner.signal(index);
		Support.drainError(owner.downstream, throwable, owner, owner.queue);
	}

	@Override
	public void onNext(Object object) {
		if (!done) {
			done = true;
		}
		// A later value overwrites an earlier one in the same slot.
		this.owner.values.set(index, object);
	}

	@Override
	public void onSubscribe(Disposable2 s) {
		DisposableHelper.setOnce(this, s);
	}
}
