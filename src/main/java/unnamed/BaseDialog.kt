package unnamed

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The base of the app's dialogs: the layout of [getLayoutId] is bound with data binding on
 * first use of [binding] and becomes the content in onCreate. The dialog is the binding's
 * lifecycle owner, created in onCreate, started while shown, stopped again on dismissal and
 * destroyed with the screen that shows it.
 */
abstract class BaseDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId), LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && registry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
        })
    }


    override val lifecycle: Lifecycle
        get() = registry

    private val bindingLazy: Lazy<Any?> = lazy(LazyViewFactory(this, 0) as () -> Any?)

    /** The layout this dialog shows. */
    abstract fun getLayoutId(): Int

    val binding: DataBindingBase
        get() = bindingLazy.value as DataBindingBase

    @Suppress("UNCHECKED_CAST")
    fun <T : DataBindingBase> binding(): T = binding as T

    fun requireBinding(): DataBindingBase = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStop() {
        if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        super.onStop()
    }

    override fun dismiss() {
        super.dismiss()
        if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }
}
