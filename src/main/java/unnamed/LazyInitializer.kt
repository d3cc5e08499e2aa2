package unnamed

import com.brivanex.BuildConfig
import com.garneria.tide.network.authorizationPostFix

/**
 * Lazy values of MapWeatherParticleActivity by [kind]: 0 the address of the particle ("geoviz")
 * map page on the app's host; 1 the address first loaded, that page with the current account's
 * authorization (later account changes reach the page through window.checkPro).
 */
class LazyInitializer(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> BuildConfig.BASE_URL.trimEnd('/') + "/geoviz/"
        else -> invoke0() + "?authorization=" + authorizationPostFix(AccountStore.userNo())
    }

    private fun invoke0(): String = LazyInitializer(target, 0).invoke() as String
}
