package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt

object JsonParser {

    private const val SYNODIC_MONTH = 29.530588853

    /**
     * The sun-and-moon fishing index of a day of the lunar calendar, as (activity, moon): the
     * moon's lit part in percent, and the activity, highest (100) at new and full moon, when the
     * sun and moon pull together, and lowest (0) at the quarters. Only the day of the month
     * ([lunarDay], 1 to 30) sets the moon's phase.
     */
    @JvmStatic
    fun sunMoonIndex(lunarMonth: Int, lunarDay: Int): Pair<Int, Int> {
        val phase = 2 * PI * (lunarDay - 1) / SYNODIC_MONTH
        val activity = (abs(cos(phase)) * 100).roundToInt()
        val moon = ((1 - cos(phase)) / 2 * 100).roundToInt()
        return activity to moon
    }

    /**
     * Copies each picked content Uri into the cache directory, so that the picks can be sent as
     * files; null when one of them can't be opened.
     */
    @JvmStatic
    fun toLocalFiles(context: Context, uris: List<Uri>): List<File>? = uris.mapIndexed { index, uri ->
        val input = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } ?: return null
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}_$index")
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        file
    }
}
