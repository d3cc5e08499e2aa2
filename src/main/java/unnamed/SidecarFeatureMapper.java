/*
 * Wraps SidecarAdapter.b as a Kotlin Function1; the argument must be a SidecarDisplayFeature, or
 * the cast throws ClassCastException.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper implements Function1
{
    @Override
    public final Object invoke(final Object o) {
        return SidecarAdapter.b((SidecarDisplayFeature)o);
    }
}
