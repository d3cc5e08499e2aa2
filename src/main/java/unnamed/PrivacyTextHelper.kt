package unnamed

import com.google.gson.JsonElement
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.brivanex.R
import com.garneria.tide.network.User

/**
 * The privacy notice: the 《隐私政策》 and 《服务协议》/《用户协议》 parts of the text open the privacy
 * policy and the user agreement. Also reads the user info out of a user-info answer.
 */
object PrivacyTextHelper {

    /** Shows [text] (the app's privacy notice when null) in [view] with its agreement links. */
    @JvmStatic
    fun setPrivacyText(context: Context, text: CharSequence?, view: TextView) {
        val builder = SpannableStringBuilder(text ?: context.getText(R.string.Main_Privacy_Text))
        link(builder, "《隐私政策》") { ScreenHelper.openPrivacyAgreement(it.context) }
        link(builder, "《服务协议》") { ScreenHelper.openUserAgreement(it.context) }
        link(builder, "《用户协议》") { ScreenHelper.openUserAgreement(it.context) }
        view.text = builder
        view.highlightColor = Color.TRANSPARENT
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /** A tap on [agreeCheck] toggles the consent; [privacyText] keeps its text and gets the links. */
    @JvmStatic
    fun bind(context: Context, agreeCheck: View, privacyText: TextView) {
        agreeCheck.setOnClickListener { it.isSelected = !it.isSelected }
        setPrivacyText(context, privacyText.text, privacyText)
    }

    /** The user info in the data of a user-info answer. */
    @JvmStatic
    fun toUserInfo(data: JsonElement): User.UserInfo = GsonFactory.gson.fromJson(data, User.UserInfo::class.java)

    private fun link(text: SpannableStringBuilder, part: String, open: (View) -> Unit) {
        var start = text.indexOf(part)
        while (start >= 0) {
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = open(widget)
            }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(part, start + part.length)
        }
    }
}
