/*
 * Gathers unrelated static helpers: little-endian byte reading and writing, zlib inflate and
 * deflate, Compose argument slot bookkeeping, a size-capped log file, tracing wrappers,
 * attribute-based resource lookups, coroutine and flow helpers, weather classification and Gson
 * parsing. Most helpers stand alone. The log methods share logDirectory, logFileName and logPrefix
 * under the class lock. isTraceEnabled caches reflected Trace members in static fields, and the
 * abstract methods leave their lookups to a subclass.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.compose.runtime.ComposerKt;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.FusibleFlow;
import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class CommonUtils {
    public static final IntegerKeyHolder firstIntTag = new IntegerKeyHolder(1);
    public static final IntegerKeyHolder secondIntTag = new IntegerKeyHolder(2);
    public static final Object lock = new Object();
    public static volatile String pendingLogTag;
    public static Method reflectedMethod;
    public static boolean logEnabled;
    /**
     * Filled once by isTraceEnabled on releases below API 29 and reused on later calls.
     */
    public static long traceTagApp;
    public static Method isTagEnabledMethod;
    public static volatile boolean nativeReady;
    public static String logDirectory;
    public static String logPrefix;
    public static String logFileName;


    static {
        // Empty values keep appendLogLines and logThrowable from writing anything until
        // logFileName and logPrefix are set.
        logDirectory = "";
        logFileName = "";
        logPrefix = "";
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked. Returns null, after a
     * warning, if the stream ends first; length 0 gives an empty array without reading.
     */
    public static byte[] readFully(InputStream stream, int length) throws IOException {
        byte[] bArr = new byte[length];
        int i = 0;
        while (i < length) {
            int read = stream.read(bArr, i, length - i);
            if (read < 0) {
                Logger2.warn(StringUtils.prefixed(length, "Not enough bytes to read: "));
                return null;
            }
            i += read;
        }
        return bArr;
    }

    /**
     * Inflates a zlib stream of exactly totalSize compressed bytes into a buffer of
     * initialBufferSize, reading input 2048 bytes at a time. The whole buffer is returned, so
     * output shorter than initialBufferSize leaves zero bytes at its end.
     */
    public static byte[] inflateStream(FileInputStream fileInputStream, int totalSize, int initialBufferSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[initialBufferSize];
            byte[] input = new byte[2048]; // Buffer size for reading from the input stream
            int totalBytesRead = 0;
            int outputOffset = 0;
            // Stops once the compressed data ends, a preset dictionary is needed or totalSize
            // input bytes have been read; the checks after the loop turn the last two cases into
            // errors.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < totalSize) {
                int bytesRead = fileInputStream.read(input);
                if (bytesRead < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + totalSize + " bytes");
                }
                inflater.setInput(input, 0, bytesRead);
                try {
                    // Inflates only into the space left; once output is full, inflate returns 0
                    // and the offset stops moving.
                    int remainingOutSpace = output.length - outputOffset;
                    outputOffset += inflater.inflate(output, outputOffset, remainingOutSpace);
                    // Counts compressed input taken from the stream, not inflated output.
                    totalBytesRead += bytesRead;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            // Example: totalSize 5000 needs reads that sum to exactly 5000, such as 2048 + 2048 +
            // 904.
            if (totalBytesRead != totalSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + totalSize + " actual=" + totalBytesRead);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
            return output;
        } finally {
            // Frees the Inflater's native memory on every path, including the exceptions above.
            inflater.end();
        }
    }

    /**
     * Combines bytes least significant first, and length must be 8 or less. Masking with 0xFF
     * stops sign extension. Example: bytes 0x34, 0x12 with length 2 give 0x1234 = 4660. A stream
     * that ends first throws EOFException.
     */
    public static long readLittleEndianLong(InputStream inputStream, int length) throws IOException {
        byte[] bytes = readFully(inputStream, length);
        if (bytes == null) {
            throw new EOFException("Not enough bytes to read: " + length);
        }
        long result = 0;

        for (int i = 0; i < length; ++i) {
            result += ((long) (bytes[i] & 0xFF)) << (8 * i);
        }

        return result;
    }

    /**
     * Records an int argument for the current Compose call signature. Each index owns one bit in
     * intMask, so index must be below 32 and each argument may be pushed only once.
     */
    public static final void setIntArgument(ArgumentState pushedArguments, int index, int intValue) {
        int bitMask = 1 << index;

        if ((pushedArguments.intMask & bitMask) != 0) {
            ComposerKt.composeRuntimeError("Already pushed argument ".concat(pushedArguments.getSignature().getIntArgName(index)));
            // Reached only if composeRuntimeError returns. Throwing null raises NullPointerException.
            throw null;
        }

        pushedArguments.intMask |= bitMask;
        // The signature's ints fill the last intCount slots before intArgsEnd. Example: intArgsEnd
        // 10, intCount 3 and index 1 give slot 8.
        int pushIndex = pushedArguments.intArgsEnd - pushedArguments.getSignature().intCount + index;
        pushedArguments.intArgs[pushIndex] = intValue;
    }

    /**
     * Object counterpart of setIntArgument, tracked in objectMask with the same once-per-index
     * rule and the same slot arithmetic.
     */
    public static final void setObjectArgument(ArgumentState pushedArguments, int index, Object objectArgument) {
        int bitMask = 1 << index;

        if ((pushedArguments.objectMask & bitMask) != 0) {
            ComposerKt.composeRuntimeError("Already pushed argument ".concat(pushedArguments.getSignature().getObjectArgName(index)));
            throw null;
        }

        pushedArguments.objectMask |= bitMask;
        int pushIndex = pushedArguments.objectArgsEnd - pushedArguments.getSignature().objectCount + index;
        pushedArguments.objectArgs[pushIndex] = objectArgument;
    }

    /**
     * Writes the low byteCount bytes of value, least significant first. Example: 0x1234 with
     * byteCount 2 writes 0x34, then 0x12. A byteCount above 8 repeats bytes, since long shifts use
     * only the low 6 bits of the count.
     */
    public static void writeLongLittleEndian(ByteArrayOutputStream byteArrayOutputStream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];

        for (int i = 0; i < byteCount; ++i) {
            bytes[i] = (byte) ((value >> (i * 8)) & 0xFF);
        }

        byteArrayOutputStream.write(bytes);
    }

    public static void writeShortLittleEndian(ByteArrayOutputStream byteArrayOutputStream, int value) throws IOException {
        // Bits of value above the low 16 are dropped.
        writeLongLittleEndian(byteArrayOutputStream, value, 2); // 2 bytes to write a short
    }

    /**
     * Places the float's raw bits in both halves of the long. Example: 1.0f has bits 0x3F800000,
     * giving 0x3F8000003F800000; the 0xFFFFFFFF mask stops a negative int from filling the high
     * half with ones.
     */
    public static long packFloatBits(float f) {
        int i = Constants.flagValue;
        return ((long) Float.floatToRawIntBits(f) << 32) | ((long) Float.floatToRawIntBits(f) & 0xFFFFFFFFL);
    }

    public static String getStatusMessage() {
        // The Alipay SDK's result status for code 6001 (cancelled by the user).
        com.alipay.sdk.m.l.c status = com.alipay.sdk.m.l.c.a(6001);
        // The status's two fields fill the resultStatus and memo slots, and the empty result gives
        // a string ending in result={}.
        return formatResultString(status.a, status.b, "");
    }

    /**
     * Builds "resultStatus={i};memo={str};result={", then appends str2 and the closing brace.
     */
    public static String formatResultString(int i, String str, String str2) {
        // Example: 6001, "x" and "" give resultStatus={6001};memo={x};result={}. A null memo or
        // result appears as the text null.
        StringBuilder sb = new StringBuilder("resultStatus={");
        sb.append(i);
        sb.append("};memo={");
        sb.append(str);
        sb.append("};result={");
        return sb.append(str2).append("}").toString();
    }

    public static void reportEvent(String category, String action) {
        // Only flushes the shared Tracker instance.
        Tracker.getInstance().flush();
    }

    /**
     * Writes a throwable's full stack trace as one entry through appendLogLines. A null throwable
     * still writes the prefix followed by ", ". Both methods are static synchronized, so they
     * share the class lock.
     */
    public static synchronized void logThrowable(Throwable e) {
        ArrayList<String> lines = new ArrayList<String>();
        String strLine = "";
        if (e != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            strLine = sw.toString();
        }
        lines.add(strLine);
        appendLogLines(lines);
    }

    /**
     * Writes one line: logPrefix, then ", " plus each entry, then a newline. Nothing is written
     * when logFileName or logPrefix is empty. I/O errors are swallowed.
     */
    public static synchronized void appendLogLines(ArrayList lines) {
        if (TextUtils.isEmpty(logFileName) || TextUtils.isEmpty(logPrefix)) return;
        StringBuffer logBuffer = new StringBuffer();
        logBuffer.append(logPrefix);
        Iterator<String> logStream = lines.iterator();
        while (logStream.hasNext()) {
            String line = logStream.next();
            logBuffer.append(", " + line);
        }

        // Append a newline at the end of the log
        logBuffer.append("\n");

        try {
            File logDir = new File(logDirectory);
            if (!logDir.exists()) {
                // The results of mkdirs and createNewFile are ignored; if either fails, opening
                // the writer throws and the catch below drops the entry.
                logDir.mkdirs();
            }
            File logFile = new File(logDirectory, logFileName);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            long fileSize = logFile.length();
            long allowedSize = 50 * 1024L; // 50KB

            FileWriter writer;
            // Keeps the file near 50 KB (51,200): if this entry would push it past that, the file
            // is cut and restarted with just this entry. Example: a 51,000-byte file plus a
            // 300-character entry is overwritten. The entry is measured in chars, not encoded
            // bytes.
            if (logBuffer.length() + fileSize <= allowedSize) {
                writer = new FileWriter(logFile, true);
            } else {
                writer = new FileWriter(logFile);
            }
            try {
                writer.write(logBuffer.toString());
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Renders the trace inside a catch-all, so even a null throwable does not make this method
     * throw.
     */
    public static void logStackTrace(Throwable throwable) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            sw.toString();
        } catch (Throwable ignored) {
        }
    }

    public static void beginTraceSection(String str) {
        // Trace.beginSection rejects names longer than 127 characters, so longer names are cut to
        // their first 127. Each call must be matched by Trace.endSection on the same thread.
        if (str.length() > 127) {
            str = str.substring(0, 127);
        }
        Trace.beginSection(str);
    }

    public static byte[] deflate(byte[] byArr) throws IOException {
        // Level 1 favours speed over compression ratio.
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Closing the stream at the end of the try finishes the compressed data before toByteArray
        // reads it. Since the stream was handed this Deflater, close does not end it; the finally
        // block does, after the close.
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(byArr);
        } finally {
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * i2 is a mask of arguments to default: bit 1 sets an empty coroutine context, bit 2 sets
     * capacity -3 and bit 4 sets BufferOverflow.SUSPEND. Example: i2 of 6 keeps the given context
     * but overrides capacity and overflow. The flow's own fuse builds the result.
     */
    public static Flow createFlow(FusibleFlow flowBuilder, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow, int i2) {
        int i3 = i2 & 1;
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        if (i3 != 0) {
            coroutineContext = emptyCoroutineContext;
        }
        if ((i2 & 2) != 0) {
            i = -3;
        }
        if ((i2 & 4) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        return flowBuilder.fuse(coroutineContext, i, bufferOverflow);
    }

    /**
     * Prefers a list loaded by resource id through AppCompatResources. Falls back to the holder's
     * default when the attribute is absent, has no resource id, or the lookup gives null.
     */
    public static ColorStateList resolveColorStateList(Context context, TintTypedArray incluedLayouts, int index) {
        TypedArray typedArray = incluedLayouts.getWrappedTypeArray();
        ColorStateList colorState = null;
        if (typedArray.hasValue(index)) {
            int id = typedArray.getResourceId(index, 0);
            colorState = (id != 0) ? AppCompatResources.getColorStateList(context, id): null;
        }
        return colorState != null ? colorState : incluedLayouts.getColorStateList(index);
    }

    /**
     * Same lookup as resolveColorStateList on a plain TypedArray: a resource id goes through
     * AppCompatResources; without one, or on a null result, the array's own getColorStateList
     * answers.
     */
    public static ColorStateList readColorStateList(Context context, TypedArray typedArray, int index) {
        ColorStateList colorState = null;
        if (typedArray.hasValue(index)) {
            int id = typedArray.getResourceId(index, 0);
            colorState = (id != 0) ? AppCompatResources.getColorStateList(context, id): null;
        }
        return colorState != null ? colorState : typedArray.getColorStateList(index);
    }

    /**
     * bounds holds left, top, right, bottom and needs at least 4 entries. Example: {10, 20, 110,
     * 70} gives width 100 and height 50, so 50. Reversed edges give a negative result.
     */
    public static final int getMinDimension(int[] bounds) {
        int width = bounds[2] - bounds[0];
        int height = bounds[3] - bounds[1];
        return Math.min(width, height);
    }


    /**
     * Same fallback pattern as readColorStateList, loading by resource id through
     * AstroUtils.loadDrawable and otherwise using typedArray.getDrawable.
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index) {
        Drawable drawable = null;

        if (typedArray.hasValue(index)) {
            int id = typedArray.getResourceId(index, 0);
            drawable = (id != 0) ? AstroUtils.loadDrawable(context, id)  : null;
        }

        return drawable != null ? drawable : typedArray.getDrawable(index);
    }

    /**
     * Reuses a dispatched continuation's claimed cancellable continuation only while its state
     * can be reset. Otherwise it wraps the continuation anew, with 2 (reusable) for dispatched
     * continuations and 1 for all others.
     */
    public static final CancellableContinuationImpl getContinuationWrapper(Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            CancellableContinuationImpl holder = ((DispatchedContinuation) continuation).claimReusableCancellableContinuation$kotlinx_coroutines_core();

            if (holder != null && !holder.resetStateReusable()) {
                holder = null;
            }

            return (holder != null) ? holder :new CancellableContinuationImpl(continuation, 2);
        }

        return new CancellableContinuationImpl(continuation, 1);
    }


    public static final double roundToOneDecimal(double d) {
        // Going through String.valueOf rounds the shortest decimal text, not the binary value:
        // 0.15 becomes 0.2, where new BigDecimal(0.15) would see a value just under 0.15 and give
        // 0.1. NaN or infinite input makes BigDecimal throw NumberFormatException.
        return new BigDecimal(String.valueOf(d)).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Doubles rainfall first, then picks snow kinds when snowDepth is above 0 and rain kinds
     * otherwise. Thin cloud with light precipitation gives a sky state or a shower; cloud of 80 or
     * more, or heavier precipitation, gives an intensity class.
     */
    public static final WeatherCondition classifyWeather(double rainfall, double cloudCover, double snowDepth) {
        // Every threshold below applies to the doubled figure. Example: rainfall 2.0, cloud 90 and
        // no snow give 4.0, which is LightRain.
        rainfall = rainfall * 2.0;
        if (snowDepth > 0.0) {
            // Example: rainfall 0.3, cloud 50 and snow 1 give 0.6; cloud is under 80 and 0.6 is
            // not above 1, and cloud of 40 or more with nonzero rain gives SnowShower.
            if (!(cloudCover >= 80.0) && !(rainfall > 1.0)) {
                if (!(cloudCover >= 40.0)) {
                    if (!(cloudCover >= 10.0)) {
                        return rainfall == 0.0 ? WeatherCondition.Sunny : WeatherCondition.SnowShower;
                    }
                    return rainfall == 0.0 ? WeatherCondition.PartlyCloudy : WeatherCondition.SnowShower;
                }
                return rainfall == 0.0 ? WeatherCondition.Cloudy : WeatherCondition.SnowShower;
            }
            // Reached with cloud of 80 or more, or doubled rainfall above 1; the Overcast below is
            // left only for zero or negative rainfall under heavy cloud.
            if (rainfall > 0.0 && rainfall <= 1.0) {
                return WeatherCondition.LightSnow;
            }
            if (rainfall > 1.0 && rainfall <= 3.0) {
                return WeatherCondition.ModerateSnow;
            }
            if (rainfall > 3.0 && rainfall <= 6.0) {
                return WeatherCondition.HeavySnow;
            }
            if (rainfall > 6.0) {
                return WeatherCondition.HardSnow;
            }
            return WeatherCondition.Overcast;
        }
        // Written as negated comparisons, so a NaN cloud cover counts as under every cloud
        // threshold.
        if (!(cloudCover >= 80.0) && !(rainfall > 5.0)) {
            if (!(cloudCover >= 40.0)) {
                if (!(cloudCover >= 10.0)) {
                    return rainfall < 0.1 ? WeatherCondition.Sunny : WeatherCondition.Shower;
                }
                return rainfall < 0.1 ? WeatherCondition.PartlyCloudy : WeatherCondition.Shower;
            }
            return rainfall < 0.1 ? WeatherCondition.Cloudy : WeatherCondition.Shower;
        }
        // Past the gate, cloud is at least 80 or doubled rainfall is above 5; Overcast is returned
        // only for heavy cloud with doubled rainfall under 0.1.
        if (0.1 <= rainfall && rainfall <= 5.0) {
            return WeatherCondition.LightRain;
        }
        if (rainfall > 5.0 && rainfall <= 15.0) {
            return WeatherCondition.ModerateRain;
        }
        if (rainfall > 15.0 && rainfall <= 30.0) {
            return WeatherCondition.HeavyRain;
        }
        if (rainfall > 30.0) {
            return WeatherCondition.HardRain;
        }
        return WeatherCondition.Overcast;
    }


    public static boolean isMainLooperAvailable() {
        boolean z = false;
        try {
            // Looks Looper up by name so this also runs where Android classes are absent,
            // returning false there instead of failing to load.
            Object invoke = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", new Class[0]).invoke(null, new Object[0]);

            if (invoke != null) {
                z = true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
        }
        return z;
    }

    /**
     * API 29 and up goes through TraceCompat. Older releases call Trace.isTagEnabled by
     * reflection, caching the tag and method after the first lookup. Errors thrown by isTagEnabled
     * itself are rethrown unchecked; lookup failures are logged and give false.
     */
    public static boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceCompat.isTracingEnabled();
        }
        try {
            // Both reflected values are filled on the first call and reused; if the method lookup
            // fails, it stays null and the lookup is retried on the next call.
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (!(cause instanceof RuntimeException)) {
                    throw new RuntimeException(cause);
                }
                throw (RuntimeException) cause;
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }
    }


    public static boolean hasLargeFont(Context context) {
        // Example: a font scale of 1.3 counts as large; 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * @param reader The JsonReader to parse.
     * @return The parsed JsonElement.
     */
    public static JsonElement readJsonTree(JsonReader reader) {
        // Store the current leniency of the reader, and parse leniently.
        boolean oldLenient = reader.isLenient();
        reader.setLenient(true);

        try {
            // Try to parse the JSON data.
            return Streams.parse(reader);
        } catch (StackOverflowError | OutOfMemoryError e) {
            // Catch these specific errors and throw a JsonParseException with details.
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } finally {
            // Restore the original leniency of the reader.
            reader.setLenient(oldLenient);
        }
    }

    public static JsonElement parseJsonString(String jsonString) {
        StringReader reader = new StringReader(jsonString);

        try {
            JsonReader jsonReader = new JsonReader(reader);
            JsonElement element = readJsonTree(jsonReader);
            // getClass acts as a null check on the parsed element.
            element.getClass();
            // A JsonNull result, which Gson also gives for an empty document, skips the end check;
            // otherwise trailing content such as "1 2" ends in JsonSyntaxException.
            if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            } else {
                return element;
            }
        } catch (MalformedJsonException | NumberFormatException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /**
     * Abstract lookups that a concrete subclass must implement; CommonUtils gives them no behavior
     * of its own.
     */
    public abstract Method findFieldMethod(Class clazz, Field field);

    public abstract Constructor findDefaultConstructor(Class clazz);

    public abstract String[] getFieldNames(Class clazz);

    public abstract boolean isRecordType(Class type);
}
