/*
 * Holds a Processor, a WorkLauncher and an initially empty map of runnables, with no behaviour
 * beyond storing them.
 */
package unnamed;

import java.util.HashMap;

/** Keeps track of delayed work. */
public final class DelayedWorkTracker {

  public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

  public final Processor processor;
  public final WorkLauncher workLauncher;
  public final HashMap runnables = new HashMap();

  public DelayedWorkTracker(
    final Processor processor,
    final WorkLauncher workLauncher) {

    this.processor = processor;
    this.workLauncher = workLauncher;
  }
}
