package unnamed

import androidx.appcompat.app.AppCompatActivity

/** The base of the screens that host a callback from outside the app (the WeChat and Alipay pay results). */
open class ActivityHost : AppCompatActivity()
