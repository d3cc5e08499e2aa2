/*
 * Holds pending requests, each carrying a coroutine continuation, and cancels or resumes all of
 * them at once.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class RequestQueue {
    public final NodeList requests = new NodeList(new BringRequest[16]);

    public final void cancel(CancellationException cause) {
        NodeList requests = this.requests;
        int size = requests.size;
        // Continuations are copied out first because cancelling is expected to remove entries from
        // the list, and the check afterwards requires the list to be empty.
        CancellableContinuation[] tasks = new CancellableContinuation[size];
        int i = 0;

        for (int index = 0; index < size; index++) {
            tasks[index] = ((BringRequest) requests.content[index]).continuation;
        }

        for (; i < size; i++) {
            tasks[i].cancel(cause);
        }

        if (!requests.isEmpty()) {
            Logger2.fail("uncancelled requests present");
        }

    }

    public final void resumeAll() {
        NodeList requests = this.requests;
        // For an empty list the range is 0 to -1, so nothing is resumed. Otherwise entries resume
        // in index order and the list is cleared afterwards.
        IntProgression progression = new IntRange(0, requests.size - 1);
        int first = progression.getFirst();
        int last = progression.getLast();
        if (first <= last) {
            while(true) {
                ((BringRequest) requests.content[first]).continuation.resumeWith(Unit.INSTANCE);
                if (first == last) {
                    break;
                }

                first++;
            }
        }

        requests.clear();
    }
}
