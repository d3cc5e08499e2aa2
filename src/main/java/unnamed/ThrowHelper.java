/*
 * Static helpers that build a message by concatenating their arguments and then throw, so a call
 * site needs one call. Every method throws, and none returns normally.
 */
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class ThrowHelper {
    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Throws an IOException without declaring it, with the message str followed by obj.
     */
    public static void throwIOException(Object obj, String str) {
        try {
            throw new IOException(str + obj);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The message order is str, then obj, then obj2, which differs from the parameter order.
     */
    public static void throwIOExceptionWithArgs(Object obj, String str, Object obj2) throws IOException {
        throw new IOException(str + obj + obj2);
    }

    public static void throwIllegalArgumentWithArgs(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3);
    }

    public static void throwIllegalArgumentWithInt(String str, Object obj, Object obj2, int value) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Appends into the caller's own builder, so that StringBuilder is changed before the throw.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
