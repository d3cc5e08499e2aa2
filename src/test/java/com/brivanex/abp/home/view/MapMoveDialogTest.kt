/*
 * Drives the map's move dialog under Robolectric with a plain Activity as its host, and checks the
 * decimal position that its callback receives. open shows the dialog, fills it from a pin and
 * returns it together with a reader for the array the callback last got. Each test types into the
 * degree, minute and second fields through type, clicks confirm, then reads that array. The cases
 * are a full conversion that keeps the sign, a refused minute value, and an unchanged round trip
 * under a French default locale.
 */
package com.brivanex.abp.home.view

import android.app.Activity
import android.widget.EditText
import com.brivanex.R
import com.garneria.tide.TideApplication
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The map's move dialog: a position typed as degrees, minutes and seconds is handed on in decimal degrees. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class MapMoveDialogTest {

    /**
     * show runs before setData, so the dialog's views exist when the pin is written into them. The
     * returned lambda reads moved only when it is called, so it sees what confirm sent, or null if
     * the callback never ran.
     */
    private fun open(pin: DoubleArray): Pair<MapMoveDialog, () -> DoubleArray?> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var moved: DoubleArray? = null
        val dialog = MapMoveDialog(activity)
        // The array is cloned, so a later change to the dialog's own array cannot alter what the
        // test asserts.
        dialog.setCallBack { moved = it.clone() }
        dialog.show()
        dialog.setData(pin)
        return dialog to { moved }
    }

    /**
     * Fails at once with a NullPointerException if the id is not in the dialog's layout, instead
     * of typing nowhere.
     */
    private fun MapMoveDialog.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    @Test
    fun degreesMinutesAndSecondsMoveThePinToTheirDecimalPosition() {
        val (dialog, moved) = open(doubleArrayOf(50.0, -1.0))
        // With the pin (50.0, -1.0), the lat fields carry the pin's second value: their degree
        // field shows 1, unsigned.
        assertEquals("1", dialog.findViewById<EditText>(R.id.lat1)!!.text.toString())
        dialog.type(R.id.lat2, "24")
        dialog.type(R.id.lat3, "36")
        dialog.type(R.id.lng1, "50")
        dialog.type(R.id.lng2, "54")
        // 1 + 24/60 + 36/3600 = 1 + 0.4 + 0.01, shown to six places. The lng fields give 50 +
        // 54/60 = 50.9.
        assertEquals("1.410000", dialog.findViewById<EditText>(R.id.lat)!!.text.toString())
        dialog.findViewById<android.view.View>(R.id.onConfirm)!!.performClick()
        // West of Greenwich stays west: the sign comes from the hemisphere chosen.
        assertArrayEquals(doubleArrayOf(50.9, -1.41), moved(), 1e-9)
    }

    @Test
    fun sixtyMinutesAreRefusedAndTheLastPartKept() {
        val (dialog, moved) = open(doubleArrayOf(50.5, 2.0))
        dialog.type(R.id.lng2, "60")
        // 50.5 opens on the lng side as 50 degrees and 30 minutes (0.5 × 60). A typed 60 is not
        // taken, so the field keeps its 30 and confirm returns the pin as it was.
        assertEquals("30", dialog.findViewById<EditText>(R.id.lng2)!!.text.toString())
        dialog.findViewById<android.view.View>(R.id.onConfirm)!!.performClick()
        assertArrayEquals(doubleArrayOf(50.5, 2.0), moved(), 1e-9)
    }

    @Test
    fun inALanguageWithADecimalCommaThePositionIsHandedOnUnchanged() {
        // The default locale is shared by the whole JVM and by later tests, so it is saved here
        // and restored in finally even when an assertion fails.
        val before = Locale.getDefault()
        Locale.setDefault(Locale.FRANCE)
        try {
            val (dialog, moved) = open(doubleArrayOf(50.5, 2.0))
            // Confirming with nothing typed must return the pin's own values, so writing the
            // fields and reading them back must agree under the French decimal comma.
            dialog.findViewById<android.view.View>(R.id.onConfirm)!!.performClick()
            assertArrayEquals(doubleArrayOf(50.5, 2.0), moved(), 1e-9)
        } finally {
            Locale.setDefault(before)
        }
    }
}
