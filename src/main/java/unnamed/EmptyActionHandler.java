/*
 * Many unrelated callback interfaces share this one class, and many of their methods return a
 * fixed value or do nothing. A few do real work: reporting an unhandled error, searching a node
 * tree for out-of-bounds interception, cross-fading a drawable into an ImageView, opening and
 * closing ParcelFileDescriptors, and copying a decoder's raw bytes. The static helpers do separate
 * jobs: span-aware text deletion around the cursor, writing an absolute decimal into input fields
 * as plain, hours-and-minutes or hours-minutes-seconds text, and piecewise linear table
 * interpolation. The only instance state is classId, so the methods need no call order.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Selection;
import android.widget.ImageView;

import com.garneria.tide.utils.LatLngUnit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class EmptyActionHandler implements ClassProvider, TreeVisitor, ErrorConsumer, MessageLogger, DigestEncoder, FetcherFactory, CollectionFactory, Predicate, ImageDisplayer, ResourceOpener, FragmentCallbacks, Source, Closer, TaskAction, FontResolveInterceptor, AssetListener {
    /**
     * Read only by toString, where 12 yields "EmptyAction".
     */
    public final int classId;

    public EmptyActionHandler(int classId) {
        this.classId = classId;
    }

    /**
     * Deletes text around the cursor only when the range touches at least one MarkerSpan, widening
     * it so every such span goes whole. Returns false for null text, negative lengths, a missing
     * or non-collapsed selection, a broken surrogate pair in code-point mode, or no spans.
     */
    public static boolean deleteSpannedText(BatchEditConnection inputConnection, Editable text, int beforeLength, int afterLength, boolean inCodePoints) {
        int selectionStart;
        int selectionEnd;
        int start;
        int end;
        // The selection indices are assigned inside the condition, and start must equal end,
        // meaning a bare cursor rather than a selected range.
        if (text != null && beforeLength >= 0 && afterLength >= 0 && (selectionStart = Selection.getSelectionStart(text)) != -1 && (selectionEnd = Selection.getSelectionEnd(text)) != -1 && selectionStart == selectionEnd) {
            if (inCodePoints) {
                // Step back over code points; a surrogate pair counts as one, a broken pair aborts
                int before = Math.max(beforeLength, 0);
                int available = text.length();
                start = -1;
                if (selectionStart >= 0 && available >= selectionStart) {
                    int cur = selectionStart;
                    boolean foundSurrogateSibling = false;
                    while (true) {
                        // before counts code points still to step over; when it reaches zero, cur
                        // is the start.
                        if (before == 0) {
                            start = cur;
                            break;
                        }
                        cur--;
                        // Running off the front clamps to 0, unless a low surrogate is still
                        // waiting for its high half. With "ab" and the cursor at 2, before=5 gives
                        // start 0.
                        if (cur < 0) {
                            if (!foundSurrogateSibling) {
                                start = 0;
                            }
                            break;
                        }
                        char curChar = text.charAt(cur);
                        // The char before a low surrogate must be its high surrogate, otherwise
                        // start stays -1.
                        if (foundSurrogateSibling) {
                            if (!Character.isHighSurrogate(curChar)) {
                                break;
                            }
                            before--;
                            foundSurrogateSibling = false;
                        } else if (!Character.isSurrogate(curChar)) {
                            before--;
                        } else if (Character.isHighSurrogate(curChar)) {
                            break;
                        } else {
                            foundSurrogateSibling = true;
                        }
                    }
                }
                // Step forward over code points in the same way
                int after = Math.max(afterLength, 0);
                int available2 = text.length();
                end = -1;
                if (selectionEnd >= 0 && available2 >= selectionEnd) {
                    int cur = selectionEnd;
                    boolean foundSurrogateSibling = false;
                    while (true) {
                        if (after == 0) {
                            end = cur;
                            break;
                        }
                        // Past the end clamps to the text length, unless a high surrogate still
                        // lacks its low half.
                        if (cur >= available2) {
                            if (!foundSurrogateSibling) {
                                end = available2;
                            }
                            break;
                        }
                        char curChar = text.charAt(cur);
                        if (foundSurrogateSibling) {
                            if (!Character.isLowSurrogate(curChar)) {
                                break;
                            }
                            after--;
                            cur++;
                            foundSurrogateSibling = false;
                        } else if (!Character.isSurrogate(curChar)) {
                            after--;
                            cur++;
                        } else if (Character.isLowSurrogate(curChar)) {
                            break;
                        } else {
                            cur++;
                            foundSurrogateSibling = true;
                        }
                    }
                }
                // A failed walk leaves -1 in start or end, and nothing is deleted.
                if (start == -1 || end == -1) {
                    return false;
                }
            } else {
                // In char mode the range is simply clamped: cursor 3, before 5 and after 2 on
                // length 4 give [0,4].
                start = Math.max(selectionStart - beforeLength, 0);
                end = Math.min(selectionEnd + afterLength, text.length());
            }
            // Only MarkerSpans overlapping the computed range count. If there are none, the method
            // deletes nothing and returns false.
            MarkerSpan[] spans = (MarkerSpan[]) text.getSpans(start, end, MarkerSpan.class);
            if (spans != null && spans.length > 0) {
                // Each span extends the range to cover it fully, so range [4,6] and span [2,5]
                // give [2,6].
                for (MarkerSpan span : spans) {
                    int spanStart = text.getSpanStart(span);
                    int spanEnd = text.getSpanEnd(span);
                    start = Math.min(spanStart, start);
                    end = Math.max(spanEnd, end);
                }
                // The bounds are clamped again before the delete.
                int start2 = Math.max(start, 0);
                int end2 = Math.min(end, text.length());
                // The batch edit brackets the delete on the connection.
                inputConnection.beginBatchEdit();
                text.delete(start2, end2);
                inputConnection.endBatchEdit();
                return true;
            }
        }
        return false;
    }

    @Override
    public Class getResourceClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void accept(Object obj) {
        // A null error is replaced by a NullPointerException as the cause; the message embeds the
        // error's string form.
        Throwable error = (Throwable) obj;
        AstroUtils.reportUndeliverable(new WrappedRuntimeException("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | " + error, error == null ? new NullPointerException() : error));
    }

    @Override
    public void hitTestChild(RequestTarget target, long position, Listener result, boolean touchEvent, boolean inLayer) {
        target.hitTest(position, result, touchEvent, inLayer);
    }

    /**
     * Depth-first search for a ResettableNode that intercepts. A ParentNode with bit 16 set in
     * kindSet contributes its delegates that also have bit 16. Returns true at the first
     * interceptor, and false once the node to examine is null.
     */
    @Override
    public boolean interceptsOutOfBoundsChildEvents(BaseCoroutineHandler node) {
        NodeList stack = null;
        BaseCoroutineHandler s = node;
        while (true) {
            // count tracks how many matching delegates the current node has.
            int count = 0;
            if (s == null) {
                return false;
            }
            if (s instanceof ResettableNode) {
                if (((ResettableNode) s).interceptsOutOfBounds()) {
                    return true;
                }
            } else if ((s.kindSet & 16) != 0 && (s instanceof ParentNode)) {
                BaseCoroutineHandler delegate = ((ParentNode) s).delegate;
                while (delegate != null) {
                    if ((delegate.kindSet & 16) != 0) {
                        count++;
                        // A single match becomes the next node directly, so chains of single
                        // children never allocate the stack.
                        if (count == 1) {
                            s = delegate;
                        } else {
                            // The stack is created lazily, sized 16.
                            if (stack == null) {
                                stack = new NodeList(new BaseCoroutineHandler[16]);
                            }
                            // On the second match, the first match (still held in s) moves to the
                            // stack so that both are visited later.
                            if (s != null) {
                                stack.add(s);
                                s = null;
                            }
                            stack.add(delegate);
                        }
                    }
                    delegate = delegate.child;
                }
                if (count == 1) {
                    continue;
                }
            }
            // Nodes that are neither kind, or that have zero or several matches, continue from the
            // next node popped off the stack.
            s = NodeUtils.pop(stack);
        }
    }

    @Override
    public void log(Level level, String str) {
        // Writes the level and message to standard output.
        System.out.println("[" + level + "] " + str);
    }

    @Override
    public int getLimit() {
        return 16;
    }

    /**
     * Adds nothing to the digest.
     */
    @Override
    public void updateDigest(byte[] bytes, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public Fetcher createFetcher(FactoryParams params) {
        return new ResourceFetcher((Context) params.context, (String) params.name, (FontLoader2) params.callback, params.options);
    }

    /**
     * Each call returns a new, empty list.
     */
    @Override
    public Object createBuffer() {
        return new ArrayList<>();
    }

    @Override
    public boolean display(Object obj, ImageTarget imageSurface) {
        // Fades the new drawable in over 300 ms on top of the current one. With cross-fade
        // disabled, the old layer stays opaque underneath.
        Drawable drawable = (Drawable) obj;
        ImageView imageView = imageSurface.view;
        Drawable drawable2 = imageView.getDrawable();
        // With no current drawable, a transparent ColorDrawable serves as the starting layer.
        if (drawable2 == null) {
            drawable2 = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable2, drawable});
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(300);
        imageView.setImageDrawable(transitionDrawable);
        return true;
    }

    @Override
    public void reset() {
    }

    @Override
    public void onEvent(int i, Object obj) {
    }

    @Override
    public Object openFile(File file) throws FileNotFoundException {
        // Opens with fixed mode flags; FileNotFoundException propagates to the caller.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public void onAttach(androidx.fragment.app.n dialogFragment) {
    }

    @Override
    public boolean shouldRetry(RequestTarget target) {
        return true;
    }

    @Override
    public void log(Level level, String str, Throwable th) {
        // th must be non-null; its stack trace also goes to standard output.
        System.out.println("[" + level + "] " + str);
        th.printStackTrace(System.out);
    }

    /**
     * Copies the decoder's raw data into a new ByteBufferResource.
     */
    @Override
    public Poolable transform(Poolable resource, Options2 options) {
        ByteBuffer asReadOnlyBuffer = ((ByteBufferHolder) ((ResourceWrapper) resource.get()).state.frameLoader).decoder.rawData.asReadOnlyBuffer();
        AtomicReference bufferRef = StreamUtils.bufferRef;
        ArraySlice slice;
        // The backing array is sliced only when the buffer is writable and array-backed.
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            byte[] array = asReadOnlyBuffer.array();
            int arrayOffset = asReadOnlyBuffer.arrayOffset();
            int limit = asReadOnlyBuffer.limit();
            slice = new ArraySlice();
            slice.array = array;
            slice.offset = arrayOffset;
            slice.limit = limit;
        } else {
            slice = null;
        }
        byte[] bytes;
        // The array is reused directly only when the slice spans it exactly, from offset 0 to the
        // full length.
        if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.array).length) {
            bytes = asReadOnlyBuffer.array();
        } else {
            // Otherwise copies from position 0 up to limit, whatever the original position was, so
            // limit 10 gives 10 bytes.
            ByteBuffer copySource = asReadOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(bytes);
        }
        return new ByteBufferResource(bytes);
    }

    /**
     * Closes the ParcelFileDescriptor; IOException propagates.
     */
    @Override
    public void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public void run() {
    }

    @Override
    public boolean test(Object obj) {
        return false;
    }

    @Override
    public String toString() {
        switch (this.classId) {
            case 12:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    /**
     * Writes |d| truncated to 6 decimals, dropping the sign: -12.3456789 becomes "12.345678".
     * Going through String.valueOf before BigDecimal truncates the printed decimal rather than the
     * binary expansion.
     */
    public static final void setDecimalText(InputBinding inputBinding, double d) {
        int state = AppConstants.state;
        LatLngUnit.Companion companion = LatLngUnit.Companion;
        double abs = Math.abs(d);
        inputBinding.input.setText(String.valueOf(new BigDecimal(String.valueOf(abs)).setScale(6, RoundingMode.DOWN).doubleValue()));
    }

    /**
     * Splits |d| into a whole part and a fraction scaled by 60, the latter truncated to 4
     * decimals.
     */
    public static final void setHoursMinutesText(AbstractFabBinding twoValueBinding, double d) {
        int state = AppConstants.state;
        LatLngUnit.Companion companion = LatLngUnit.Companion;
        double abs = Math.abs(d);
        Duration.Companion companion2 = Duration.Companion;
        long inWholeSeconds = Duration.getInWholeSeconds_impl(DurationKt.toDuration(1, DurationUnit.HOURS));
        long inWholeSeconds2 = Duration.getInWholeSeconds_impl(DurationKt.toDuration(1, DurationUnit.MINUTES));
        // Scaling by 3600 (seconds per hour) lets % extract the remainder: d=12.5 gives d2=45000,
        // 45000/3600 → 12, and 1800/60 → 30.0.
        double d2 = abs * ((double) inWholeSeconds);
        Pair pair = TuplesKt.to(Integer.valueOf((int) (d2 / ((double) inWholeSeconds))), Double.valueOf(new BigDecimal(String.valueOf((d2 % ((double) inWholeSeconds)) / ((double) inWholeSeconds2))).setScale(4, RoundingMode.DOWN).doubleValue()));
        int intValue = ((Number) pair.component1()).intValue();
        double doubleValue = ((Number) pair.component2()).doubleValue();
        twoValueBinding.hoursView.setText(String.valueOf(intValue));
        twoValueBinding.minutesView.setText(String.valueOf(doubleValue));
    }

    /**
     * Writes |d| as three whole numbers, each truncated by the int cast.
     */
    public static final void setHoursMinutesSecondsText(EditFieldsBinding editFieldsBinding, double d) {
        int state = AppConstants.state;
        LatLngUnit.Companion companion = LatLngUnit.Companion;
        double abs = Math.abs(d);
        Duration.Companion companion2 = Duration.Companion;
        long inWholeSeconds = Duration.getInWholeSeconds_impl(DurationKt.toDuration(1, DurationUnit.HOURS));
        long inWholeSeconds2 = Duration.getInWholeSeconds_impl(DurationKt.toDuration(1, DurationUnit.MINUTES));
        double d2 = abs * ((double) inWholeSeconds);
        // d=2.75 gives d2=9900, so "2", then 2700/60 → "45", then 9900%60 → "0".
        editFieldsBinding.input1.setText(String.valueOf((int) (d2 / ((double) inWholeSeconds))));
        editFieldsBinding.input2.setText(String.valueOf((int) ((d2 % ((double) inWholeSeconds)) / ((double) inWholeSeconds2))));
        editFieldsBinding.input3.setText(String.valueOf((int) (d2 % ((double) inWholeSeconds2))));
    }

    /**
     * Table lookup over |value| with the sign reapplied, so the table describes the positive half
     * only. inputs must be sorted ascending for binarySearch, and outputs must be at least as
     * long.
     */
    public static final float interpolate(float value, float[] inputs, float[] outputs) {
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        int binarySearch = Arrays.binarySearch(inputs, abs);
        // An exact match returns the table output directly.
        if (binarySearch >= 0) {
            return outputs[binarySearch] * signum;
        }
        int upperIndex = -(binarySearch + 1);
        int lowerIndex = upperIndex - 1;
        float lowerX;
        float lowerY;
        // Beyond the last input, extrapolates along the line through the origin and the last
        // point. With inputs {1,2} and outputs {10,30}, value 4 gives (30/2)*4=60, and value
        // already carries the sign.
        if (lowerIndex >= inputs.length - 1) {
            lowerX = inputs[inputs.length - 1];
            lowerY = outputs[inputs.length - 1];
            if (lowerX == 0.0f) {
                return 0.0f;
            }
            return (lowerY / lowerX) * value;
        }
        // Below the first input, interpolates from (0,0) to the first point.
        if (lowerIndex == -1) {
            upperIndex = 0;
            lowerY = 0.0f;
            lowerX = 0.0f;
        } else {
            lowerX = inputs[lowerIndex];
            lowerY = outputs[lowerIndex];
        }
        // Equal x bounds give fraction 0, and the fraction is clamped to [0,1]. For value -1.5 on
        // the table above: upper=1, fraction 0.5, result -(20*0.5+10) = -20.
        float fraction = lowerX == inputs[upperIndex] ? 0.0f : (abs - lowerX) / (inputs[upperIndex] - lowerX);
        return signum * (((outputs[upperIndex] - lowerY) * Math.max(0.0f, Math.min(1.0f, fraction))) + lowerY);
    }
}
