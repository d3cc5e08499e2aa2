package unnamed

import android.util.Log
import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The raw-JSON cache of the forecast loaders: one file per (key, category) under
 * filesDir/request/v1/oneDay_<year*1000 + day of year>/<category>/. Only today's folder is read;
 * SplashActivity deletes the folders of earlier days.
 */
object Logger2 {

    /** Fails with an IllegalStateException of [message]. */
    @JvmStatic
    fun error(message: String): Nothing = throw IllegalStateException(message)

    /** Logs [message] as an error; the caller goes on without the value. */
    @JvmStatic
    fun fail(message: String) {
        Log.e("Logger2", message)
    }

    /** Logs [message] as a warning. */
    @JvmStatic
    fun warn(message: String) {
        Log.w("Logger2", message)
    }

    private fun dayDir(): File {
        val calendar = GregorianCalendar()
        val stamp = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        return File(File(File(AppContext.get().filesDir, "request"), "v1"), "oneDay_$stamp")
    }

    private fun file(key: String, category: String) = File(File(dayDir(), category), "$key.json")

    @JvmStatic
    fun save(key: String, json: String, category: String) {
        val file = file(key, category)
        file.parentFile?.mkdirs()
        file.writeText(json)
    }

    /** Today's copy, or null when there is none. */
    @JvmStatic
    fun load(key: String, category: String): String? =
        file(key, category).takeIf { it.isFile }?.readText()
}
