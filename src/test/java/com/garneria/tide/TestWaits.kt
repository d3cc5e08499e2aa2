package com.garneria.tide

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper in small steps until [found] gives a value, while the app's requests run on their own threads. */
fun <T> waitFor(found: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        found()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("not shown in time")
}

/** The texts of the shown rows' views with that id, top to bottom. */
fun RecyclerView.texts(id: Int): List<String> =
    (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
