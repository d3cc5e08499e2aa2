package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity

/**
 * An activity-result contract started from a FragmentActivity; the result is read from the reply
 * intent and the result code.
 */
abstract class ResultContract<I, O> : ActivityResultContract<I, O>() {
    abstract fun createIntent(context: FragmentActivity, input: I): Intent

    abstract fun extractAccessToken(intent: Intent?, resultCode: Int): O

    override fun createIntent(context: Context, input: I): Intent = createIntent(context as FragmentActivity, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = extractAccessToken(intent, resultCode)
}
