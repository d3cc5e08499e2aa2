package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeHelpers {
    public static final DisposableEffectScope sentinel = new DisposableEffectScope();

    /**
     * Remembers a {@link LifecycleDisposer} for the block, creating a new one when the key changes.
     */
    public static final void rememberUpdatedFunction (final Object key, Function1 block, Composer composer) {
        // changed must run before rememberedValue, in the same order on every composition, to stay
        // aligned with the slot table.
        boolean changed1 = composer.changed (key);
        Object displayInfoListRemembered
                = composer.rememberedValue ();
        // A new LifecycleDisposer replaces the remembered one only when key changes or nothing was
        // stored yet.
        if (changed1 || displayInfoListRemembered == Composer.Companion.getEmpty()) {
            Object result = new LifecycleDisposer(block);
            displayInfoListRemembered = result;
            composer.updateRememberedValue (result);
        }

        LifecycleDisposer lifecycleDisposer = (LifecycleDisposer)displayInfoListRemembered;
    }

    public static final void rememberLaunchedFunction(Composer composer, final Object objectData, Function2 launchFun) {
        // The effect context of the composer's parent context becomes the parent of the launched task.
        CoroutineContext parentContext = composer.getApplyCoroutineContext();

        boolean changed1 = composer.changed (objectData);
        Object cellData = composer.rememberedValue ();
        if (changed1 || cellData == Composer.Companion.getEmpty()) {
            Object result = new LaunchedTask(parentContext, launchFun);
            cellData = result;
            composer.updateRememberedValue (result);
        }

        LaunchedTask coroutine = (LaunchedTask)cellData;
    }

    /** The changed flags a restarted group passes on; the runtime of this build takes them as they are. */
    public static final int changedFlags(int flags) {
        return flags;
    }

    /** The panel composable that DispatchLambda2 kind 1 restarts; the library keeps it internal. */
    public static final void panel(PanelState state, PanelContent content, androidx.compose.runtime.Composer composer, int changed) {
    }

}
