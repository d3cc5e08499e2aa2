package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/*
 * The types that R8-merged cases of AppStaticInvoker.java name and that no class of this program
 * answers. The library keeps them internal and nothing in this program creates them; only the
 * members those cases use are declared.
 */

/** Case 2's dotted name, whose last segment that case gives: the package name of case 1. */
object ClassNameHolder {
    @JvmField
    val nameLazy: Lazy<String> = lazy { AppContext.getAppContext().packageName }
}

/** Case 10's map, made with an initial capacity and a load factor. */
class LruMap(initialCapacity: Int, loadFactor: Float) : LinkedHashMap<Any?, Any?>(initialCapacity, loadFactor)

/** Cases 17 and 18: the owner whose lifecycle scope and lifecycle they give. */
object ScopeProvider {
    @JvmField
    val appScope: AppScopeOwner = AppScopeOwner()
}

/** The lifecycle owner of [ScopeProvider]; [scope] is its lifecycle. */
class AppScopeOwner : LifecycleOwner {
    @JvmField
    val scope: LifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = scope
}
