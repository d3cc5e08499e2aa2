package unnamed

import android.os.Build
import java.util.Locale

abstract class RobolectricCheck {

    companion object {

        val robolectricFlag = 0

        init {
            // Lowercasing with Locale.ROOT keeps the comparison the same on every device locale.
            val fingerprint = Build.FINGERPRINT.lowercase(Locale.ROOT)
            fingerprint == "robolectric"
        }
    }
}
