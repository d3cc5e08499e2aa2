/*
 * Adapts a Runnable so that it can be submitted as a Callable. call runs it on the calling thread
 * and records that thread as the runner. In a finally block it then stores CANCELLED and clears
 * the runner, so the task counts as finished even when run throws.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class CallableRunnableTask extends FutureDisposable implements Callable {
   private static final long serialVersionUID = 1811839108042568751L;

   public CallableRunnableTask(Runnable runnable) {
      super(runnable);
   }

   @Override
   public final Object call() {
      FutureTask curr = CANCELLED;
      this.runner = Thread.currentThread();

      try {
         this.runnable.run();
      } finally {
         this.lazySet(curr);
         this.runner = null;
      }

      return null;
   }
}
