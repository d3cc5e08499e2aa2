/*
 * Bundles a process-wide identifier query service with several small interface implementations
 * selected by kind. The companion holds the shared state: getInstance creates the singleton,
 * stores the application context and starts a HandlerThread with a SqlWorkHandler on it. queryIds
 * posts a request to that handler, then waits on lock for up to two seconds before moving the aaid
 * and vaid values around. Other static helpers read system properties by reflection, decode base64
 * image data URLs, open GET connections and map java.util.logging levels to Android priorities. Of
 * the instance methods, only parse and toString look at kind.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.logging.Level

class IdentifierClient(@JvmField val kind: Int) :
	BytesToStreamConverter,
	ForegroundStyle,
	LogSink,
	DiskCacheStore,
	ListenerLifecycle,
	OutlineFactory,
	EqualityPolicy,
	JsonValueParser {

	/**
	 * Kind 19 matches no branch in toString or parse, so this instance takes their default paths;
	 * the InitHelper built here is not kept.
	 */
	constructor() : this(19) {
		InitHelper()
	}

	companion object {
		@JvmField
		var appContext: Context? = null
		@JvmField
		var identifierSupported = false
		@JvmField
		var callback: IdentifierObserver? = null
		@JvmField
		var workThread: HandlerThread? = null
		@JvmField
		var workHandler: SqlWorkHandler? = null
		@JvmField
		var aaid: String? = null
		@JvmField
		var vaid: String? = null
		/**
		 * Volatile so that the unsynchronized null check in getInstance sees a fully published
		 * instance.
		 */
		@Volatile
		@JvmField
		var instance: IdentifierClient? = null
		@Volatile
		@JvmField
		var sqlHelper: IdentifierSqlHelper? = null
		/**
		 * Monitor that queryIds holds for the whole query, so concurrent queries run one at a
		 * time; the wait inside releases it while blocked.
		 */
		@JvmField
		val lock = Any()
		/**
		 * Shared instances, one per kind; of the methods shown, only parse (kind 8) and toString
		 * (kind 11) act on kind.
		 */
		@JvmField
		val INSTANCE_ONE = IdentifierClient(1)
		@JvmField
		val INSTANCE_TWO = IdentifierClient(2)
		@JvmField
		val INSTANCE_THREE = IdentifierClient(3)
		@JvmField
		val INSTANCE_FOUR = IdentifierClient(4)
		@JvmField
		val INSTANCE_FIVE = IdentifierClient(5)
		@JvmField
		val INSTANCE_SIX = IdentifierClient(6)
		@JvmField
		val INSTANCE_SEVEN = IdentifierClient(7)
		@JvmField
		val FLOAT_PARSER = IdentifierClient(8)
		@JvmField
		val INSTANCE_NINE = IdentifierClient(9)
		@JvmField
		val INSTANCE_TEN = IdentifierClient(10)
		@JvmField
		val STRUCTURAL_EQUALITY_POLICY = IdentifierClient(11)
		@JvmField
		val INSTANCE_TWELVE = IdentifierClient(12)
		@JvmField
		val INSTANCE_THIRTEEN = IdentifierClient(13)

		@JvmStatic
		fun getInstance(context: Context): IdentifierClient? {
			// Double-checked locking: the outer test skips the monitor once the instance exists,
			// and the inner test stops two racing callers from each creating one.
			if (instance == null) {
				synchronized(IdentifierClient::class.java) {
					appContext = context.applicationContext
					if (instance == null) instance = IdentifierClient(0)
				}
			}
			// Worker setup is checked separately from the instance, so it still runs on a later
			// call if it has not happened yet; the inner check returns early when another thread
			// finished it first.
			if (sqlHelper == null) {
				synchronized(IdentifierClient::class.java) {
					if (sqlHelper != null) return instance
					appContext = context.applicationContext
					workThread = HandlerThread("SqlWorkThread")
					// The thread must be started before its looper is read, because
					// HandlerThread.getLooper returns null for a thread that is not alive.
					workThread!!.start()
					workHandler = SqlWorkHandler(workThread!!.looper)
					val helper = IdentifierSqlHelper()
					helper.context = appContext
					sqlHelper = helper
					checkIdentifierSupport()
				}
			}
			return instance
		}

		@JvmStatic
		fun queryIds(queryType: Int) {
			synchronized(lock) {
				val msg = workHandler!!.obtainMessage()
				msg.what = 11
				val param = Bundle()
				param.putInt("type", queryType)
				if (queryType == 1 || queryType == 2) {
					// Types 1 and 2 also carry an appid key, set to null here.
					param.putString("appid", null)
				}
				msg.data = param

				workHandler!!.sendMessage(msg)
				val startTime = SystemClock.uptimeMillis()
				// The wait releases lock until it is notified or 2000 ms pass, and the elapsed
				// time then separates the two cases. For example, a wake after 300 ms applies the
				// result, while a full 2000 ms only logs a timeout. An interrupt also ends the
				// wait early and so takes the result path.
				try {
					(lock as java.lang.Object).wait(2000L)
				} catch (e: InterruptedException) {
					e.printStackTrace()
				}

				if (SystemClock.uptimeMillis() - startTime < 2000L) {
					// Types 0 and 1 move aaid into vaid. Type 2 keeps aaid, type 4 clears it, and
					// other types change nothing.
					when (queryType) {
						0 -> {
							vaid = aaid
							aaid = null
						}

						1 -> {
							if (aaid != null) {
								vaid = aaid
								aaid = null
							} else {
								Log.e("VMS_IDLG_SDK_Client", "get vaid failed")
							}
						}

						2 -> {
							if (aaid == null) {
								Log.e("VMS_IDLG_SDK_Client", "get aaid failed")
							}
						}

						4 -> aaid = null
					}
				} else {
					Log.d("VMS_IDLG_SDK_Client", "query timeout")
				}
			}
		}

		/**
		 * Reads the debug.layout system property by reflection, looking up
		 * SystemProperties.getBoolean once and caching it in SystemPropertiesCache. A null method,
		 * a non-Boolean result or any exception gives false.
		 */
		@JvmStatic
		fun isDebugLayoutEnabled(): Boolean {
			try {
				if (SystemPropertiesCache.propertiesClass == null) {
					val propertiesClass = Class.forName("android.os.SystemProperties")
					SystemPropertiesCache.propertiesClass = propertiesClass
					SystemPropertiesCache.getBooleanMethod = propertiesClass.getDeclaredMethod(
						"getBoolean",
						String::class.java,
						Boolean::class.javaPrimitiveType
					)
				}
				val method = SystemPropertiesCache.getBooleanMethod
				val result = method?.invoke(null, "debug.layout", false)
				val enabled = result as? Boolean
				if (enabled != null) {
					return enabled
				}
			} catch (e: Exception) {
				// Reflection failure counts as disabled.
			}
			return false
		}

		/**
		 * Sets identifierSupported from persist.sys.identifierid.supported. Only the exact string
		 * "1" counts, so both the "unknown" default and the "0" used after a failed lookup mean
		 * unsupported. The outer catch also covers Errors, which the inner Exception catch lets
		 * through.
		 */
		@JvmStatic
		fun checkIdentifierSupport() {
			var value: String?
			try {
				try {
					val propertiesClass = Class.forName("android.os.SystemProperties")
					value = propertiesClass.getMethod("get", String::class.java, String::class.java)
						.invoke(propertiesClass, "persist.sys.identifierid.supported", "unknown") as String?
				} catch (e: Exception) {
					e.printStackTrace()
					value = "0"
				}
			} catch (e: Throwable) {
				value = "0"
			}
			identifierSupported = "1" == value
		}

		/**
		 * Accepts only strings that start with data:image and whose part before the first comma
		 * ends with ;base64, such as data:image/png;base64 followed by a comma and the payload.
		 * The payload is decoded with Base64.DEFAULT flags. Each rejected shape is reported and
		 * gives null, but malformed base64 makes Base64.decode throw IllegalArgumentException.
		 */
		@JvmStatic
		fun decodeDataUrl(url: String): ByteArrayInputStream? {
			if (url.startsWith("data:image")) {
				val commaIndex = url.indexOf(',')
				if (commaIndex != -1) {
					if (url.substring(0, commaIndex).endsWith(";base64")) {
						val bytes = Base64.decode(url.substring(commaIndex + 1), 0)
						return ByteArrayInputStream(bytes)
					}
					ErrorReporter.report("Not a base64 image data URL.")
					return null
				}
				ErrorReporter.report("Missing comma in data URL.")
				return null
			}
			ErrorReporter.report("Not a valid image data URL.")
			return null
		}

		/**
		 * Sends a GET and connects before returning. Connection failures surface as IOException,
		 * and a URL whose connection is not an HttpURLConnection fails the cast with
		 * ClassCastException.
		 */
		@JvmStatic
		@Throws(IOException::class)
		fun openConnection(url: String): HttpConnectionHolder {
			val connection = URL(url).openConnection() as HttpURLConnection
			connection.requestMethod = "GET"
			connection.connect()
			return HttpConnectionHolder(connection, 1)
		}

		// Maps java.util.logging levels onto android.util.Log priorities.
		@JvmStatic
		fun toLogPriority(level: Level): Int {
			// For example, INFO (800) gives 4, Android's INFO; WARNING (900) gives 5 and SEVERE
			// (1000) gives 6. CONFIG (700) and FINE (500) give 3, and FINER (400) or lower gives
			// 2.
			val value = level.intValue()
			if (value < 800) {
				if (value < 500) {
					return 2
				}
				return 3
			}
			if (value < 900) {
				return 4
			}
			if (value < 1000) {
				return 5
			}
			return 6
		}
	}

	/**
	 * Matches convert, which wraps the bytes in a ByteArrayInputStream.
	 */
	override fun getDataClass(): Class<*> {
		return InputStream::class.java
	}

	override fun alpha(): Float {
		return Float.NaN
	}

	override fun color(): Long {
		return ColorConstants.UNSPECIFIED
	}

	override fun log(level: Level, msg: String) {
		// Messages at Level.OFF are dropped; the rest go to the EventBus tag at the mapped
		// priority.
		if (level != Level.OFF) {
			Log.println(toLogPriority(level), "EventBus", msg)
		}
	}

	override fun removeListener(listener: LifecycleCallback) {
		// Nothing to release.
	}

	override fun put(key: CacheKey, writer: CacheWriter) {
		// Writes are discarded.
	}

	override fun addListener(listener: LifecycleCallback) {
		// Calls onStart at once, so every listener is treated as already started; removeListener
		// has nothing to undo.
		listener.onStart()
	}

	/**
	 * Always a cache miss, consistent with put discarding writes.
	 */
	override fun get(key: CacheKey): File? {
		return null
	}

	override fun brush(): PaintBrush? {
		return null
	}

	override fun createOutline(size: Long, density: ScreenDensity): RectangleOutline {
		// Widens the rectangle on both sides by density.toPx(30) and keeps the height. If toPx
		// returns 60, a size of 100 by 50 gives bounds from -60,0 to 160,50.
		val extra = density.toPx(30.0f)
		return RectangleOutline(Bounds(-extra, 0.0f, PackedSize.width(size) + extra, PackedSize.height(size)))
	}

	override fun equivalent(a: Any?, b: Any?): Boolean {
		return a == b
	}

	override fun log(level: Level, msg: String, th: Throwable) {
		if (level != Level.OFF) {
			Log.println(toLogPriority(level), "EventBus", "$msg\n" + Log.getStackTraceString(th))
		}
	}

	override fun convert(bytes: ByteArray): Any {
		return ByteArrayInputStream(bytes)
	}

	override fun toString(): String {
		return when (kind) {
			11 -> "StructuralEqualityPolicy"
			else -> super.toString()
		}
	}

	/**
	 * Kind 8 delegates to JsonValues.parseFloat. Other kinds read a point made of two numbers,
	 * wrapped in an array when peek reports 1, and scale each number as a percentage: [50, 200]
	 * with scale 2 gives 1.0 and 4.0.
	 */
	override fun parse(reader: JsonTokenReader, scale: Float): Any {
		when (kind) {
			8 -> return JsonValues.parseFloat(reader, scale)
			else -> {
				val isArray = reader.peek() == 1
				if (isArray) {
					reader.beginArray()
				}
				val x = reader.nextDouble().toFloat()
				val y = reader.nextDouble().toFloat()
				// Further values are skipped so that endArray finds the closing bracket; for
				// example, the third number in [50, 200, 7] is ignored.
				while (reader.hasNext()) {
					reader.skipValue()
				}
				if (isArray) {
					reader.endArray()
				}
				return ScaleValue(x / 100.0f * scale, y / 100.0f * scale)
			}
		}
	}
}
