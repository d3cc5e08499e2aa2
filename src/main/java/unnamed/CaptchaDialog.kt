package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.brivanex.R
import com.luozm.captcha.entitys.CaptchaBean

/**
 * The slider captcha the login screen shows before it sends a code; [puzzle] is the captcha that
 * /v1/email/captcha gave.
 */
class CaptchaDialog(context: Context, puzzle: CaptchaBean) : AppCompatDialog(context) {

    val binding = CaptchaBinding(LayoutInflater.from(context).inflate(R.layout.dialog_captcha, null))

    init {
        setContentView(binding.root)
        binding.captCha.setPuzzle(puzzle)
    }
}
