package unnamed;

/**
 * The type that an R8-merged case of AnimatorUpdateHandler (kind 2) names: a mode of the Lottie
 * library, which keeps it internal. Nothing in this program creates a LottieDrawable that holds
 * one; only the constants that case reads are declared.
 */
public enum VisibilityMode {
    AUTOMATIC,
    ENABLED
}
