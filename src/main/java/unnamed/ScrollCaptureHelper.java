/*
 * Finds the scrollable semantics node to offer for Android scroll capture and wraps it in a
 * ScrollCaptureTarget. Candidates are gathered from the tree, ordered by two keys, and the last
 * one is used. Its controller gets a task scope built from the caller's coroutine context plus
 * this helper. The callback is not invoked when no candidate exists.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;
import android.view.View;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import java.util.Comparator;
import java.util.function.Consumer;

import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CoroutineContext;

public final class ScrollCaptureHelper {
    /**
     * Compose state holding a Boolean, initially false.
     */
    public final ParcelableSnapshotMutableState capturingState = WindSmallWidgetUpdater.createState(Boolean.FALSE, IdentifierClient.DEFAULT_POLICY);

    public final void requestScrollCapture(View view, SemanticsTree scrollCapture, CoroutineContext coroutineContext, Consumer<ScrollCaptureTarget> callback) {
        ObjectVector candidates = new ObjectVector(new ScrollCaptureCandidate[16]);
        // The visitor forwards each candidate into the vector's add method, and the vector starts
        // with room for 16.
        AppContext.visitScrollableNodes(scrollCapture.rootNode(), 0, new ReceiverForwarder(1, candidates, ObjectVector.class, "add", "add(Ljava/lang/Object;)Z", 8));
        // compareBy compares by the primary key and breaks ties with the secondary key.
        Comparator comparator = ComparisonsKt.compareBy(ScrollTargetKeys.PRIMARY_KEY, ScrollTargetKeys.SECONDARY_KEY);
        ArraysKt.B(candidates.content, comparator, candidates.size);
        // After sorting, the last candidate is the one that gets captured.
        ScrollCaptureCandidate candidate = (ScrollCaptureCandidate) (!candidates.isEmpty() ? candidates.content[candidates.size - 1] : null);
        if (candidate == null) {
            return;
        }
        IntBounds viewportBounds = candidate.viewportBounds;
        TaskScope scope = TaskScopes.create(coroutineContext);
        AnimationController controller = new AnimationController(candidate.node, viewportBounds, scope, this);
        NodeCoordinates coordinates = candidate.coordinates;
        // These are the candidate's bounds measured in the root's coordinate space, rounded to
        // ints below.
        FloatBounds bounds = AstroUtils.getRoot(coordinates).boundsOf(coordinates, true);
        long offset = LoginManager.packOffset(viewportBounds.left, viewportBounds.top);
        // The position Point takes the high 32 bits of the packed offset as x and the low 32 bits
        // as y.
        ScrollCaptureTarget scrollCaptureTarget = new ScrollCaptureTarget(view, new Rect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom)), new Point((int) (offset >> 32), (int) (offset & 4294967295L)), controller);
        scrollCaptureTarget.setScrollBounds(LoginManager.toRect(viewportBounds));
        callback.accept(scrollCaptureTarget);
    }
}
