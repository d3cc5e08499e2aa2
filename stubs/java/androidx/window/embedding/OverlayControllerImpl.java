package androidx.window.embedding;

import java.util.List;

import kotlin.Unit;

/**
 * The type an R8-merged case of unnamed.MultiLambda (kind 16) names: a controller of
 * androidx.window's activity embedding that window 1.0.0, the version in this build, does not
 * have. The library keeps it internal, and nothing in this program creates it.
 */
public final class OverlayControllerImpl {
    private OverlayControllerImpl() {
    }

    public static Object b(OverlayControllerImpl controller, List<?> list) {
        return Unit.INSTANCE;
    }
}
