/*
 * Reports whether the device runs Android S or later, also counting a preview build whose codename
 * sorts at or after "S". On first use the object's initializer queries SdkExtensions for several
 * extension ids on API 30 and up, discarding the results.
 */
package unnamed

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object AndroidVersions {
  init {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 30) {
      SdkExtensions.getExtensionVersion(30)
    }
    if (sdk >= 30) {
      SdkExtensions.getExtensionVersion(31)
    }
    if (sdk >= 30) {
      SdkExtensions.getExtensionVersion(33)
    }
    if (sdk >= 30) {
      SdkExtensions.getExtensionVersion(1000000)
    }
  }

  fun isAtLeastAndroidS(): Boolean {
    // API 31 and up is true and below R is false, so only an API 30 device reaches the codename
    // checks.
    return if (Build.VERSION.SDK_INT >= 31) true else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      false
    } else if ("REL" != Build.VERSION.CODENAME) { // A preview build reports its codename instead of "REL".
      val buildCodename = Build.VERSION.CODENAME.uppercase(Locale.ROOT)
      val targetCodename = "S".uppercase(Locale.ROOT)
      // The codename BAKLAVA is ranked apart from the alphabetical codename order.
      val buildRank = if (buildCodename == "BAKLAVA") 0 else null
      val targetRank = if (targetCodename == "BAKLAVA") 0 else null
      when {
        buildRank != null && targetRank != null -> buildRank >= targetRank
        // With neither codename ranked, plain string order decides: a preview codename "T" passes,
        // while "R" fails.
        buildRank == null && targetRank == null -> buildCodename >= targetCodename
        else -> buildRank != null
      }
    } else {
      // A released API 30 build reports "REL" and is therefore not S.
      false
    }
  }
}
