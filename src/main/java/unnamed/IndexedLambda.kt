package unnamed

import android.content.Intent

/** The intent configurer that ScreenHelper.createIntent uses when the caller gives none: it adds nothing. */
class IndexedLambda(val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
