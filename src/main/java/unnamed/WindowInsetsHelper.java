/*
 * Groups small static helpers: edge accessors for platform Insets, constant and cast accessors,
 * and throwers that build an exception message by appending values to a prefix string. It also
 * implements two callbacks: get returns InstanceFactory.create(), and onApplyWindowInsets checks
 * the view for null and returns the insets it was given. Two throwers raise a checked IOException
 * through sneakyThrow, so they need no throws clause.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowMetrics;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;

import kotlin.NoWhenBranchMatchedException;

public final class WindowInsetsHelper implements ValueProvider, InsetsCallback {

    public static int leftOf(Insets insets) {
        return insets.left;
    }

    public static Class windowMetricsClass() {
        return WindowMetrics.class;
    }

    public static FileVisitOption followLinksOption() {
        return FileVisitOption.FOLLOW_LINKS;
    }

    /**
     * Throws ClassCastException if the object is not a FileVisitResult; null passes through
     * unchanged.
     */
    public static FileVisitResult asFileVisitResult(Object o) {
        return (FileVisitResult) o;
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalArgumentSentence(int i, String s) {
        // For example, the prefix "Size must be at most " with 8 gives "Size must be at most 8.".
        String s1 = new StringBuilder(s).append(i).append('.').toString();
        throw new IllegalArgumentException(s1.toString());
    }

    public static void throwIoExceptionConcat(Object o, Object o1) {
        try {
            // Concatenation turns null arguments into the text null. The IOException is caught at
            // once and rethrown unchecked.
            throw new IOException("" + o + o1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentQuoted(Object o, String s) {
        // Only a closing quote is appended, so the prefix name " with the value abc gives name
        // "abc".
        String s1 = new StringBuilder(s).append(o).append('"').toString();
        throw new IllegalArgumentException(s1.toString());
    }

    public static void throwIllegalStateConcat(Object o, String s, Object o1) {
        throw new IllegalStateException(new StringBuilder(s).append(o).append(o1).toString());
    }

    public static void throwIoException(String s) {
        try {
            throw new IOException(s);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentWithChar(String s, Object o, Object o1, Object o2, int i) {
        // The int is appended as a char, not as digits: 41 adds ')' rather than "41".
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append(o1).append(o2).append((char) i)
                .toString());
    }

    public static void throwIllegalArgumentConcat(String s, Object o, Object o1, Object o2, Object o3) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append(o1).append(o2).append(o3).toString());
    }

    public static int topOf(Insets insets) {
        return insets.top;
    }

    public static void throwIllegalArgument(int i, String s) {
        String s1 = new StringBuilder(s).append(i).toString();
        throw new IllegalArgumentException(s1);
    }

    public static void throwIllegalStateMessage(Object o, String s) {
        throw new IllegalStateException(new StringBuilder(s).append(o).toString().toString());
    }

    public static void throwIllegalArgumentPair(Object o, String s, Object o1) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append(o1).toString());
    }

    public static int rightOf(Insets insets) {
        return insets.right;
    }

    public static void throwIllegalState(Object o, String s) {
        throw new IllegalStateException(new StringBuilder(s).append(o).toString());
    }

    public static void throwAtPath(Object o, String s, Object o1) {
        // No separator follows the prefix, so the prefix "Expected string", the value x and the
        // path $.a give "Expected stringx at path $.a".
        String s1 = new StringBuilder(s).append(o).append((Object) " at path ").append(o1).toString();
        throw new DataPathException(s1);
    }

    public static int bottomOf(Insets insets) {
        return insets.bottom;
    }

    @Override
    public Object get() {
        return InstanceFactory.create();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Throws NullPointerException for a null view; the same insets object is returned.
        view.getClass();
        return windowInsetsCompat;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, and callers let T be inferred as an unchecked type.
        // The original exception therefore propagates unchanged, while the compiler sees no
        // checked throw.
        throw (T) thrown;
    }
}
