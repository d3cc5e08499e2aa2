package unnamed

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The WeChat SDK handle of the app (pay requests, the pay result screen): one, made on first use
 * for the app's context and the app id that the pay requests carry.
 */
object WxApiFactory {
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    @JvmField
    val lazyApi: Lazy<IWXAPI> = lazy { create() }

    @JvmStatic
    val api: IWXAPI
        get() = lazyApi.value

    @JvmStatic
    fun create(): IWXAPI = WXAPIFactory.createWXAPI(AppContext.getAppContext(), APP_ID)
}
