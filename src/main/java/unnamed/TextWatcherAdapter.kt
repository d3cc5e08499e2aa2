package unnamed

import android.text.Editable
import android.text.TextWatcher

/** Runs [onChange] with the new text after each edit of the field numbered [field]. */
class TextWatcherAdapter(val onChange: (Editable?) -> Unit, val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onChange(s)
    }
}
