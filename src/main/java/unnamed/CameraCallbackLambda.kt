package unnamed

/**
 * The fixed ends of MapController.moveCameraWithDefaults, picked by [kind]: 22 when the move is
 * cancelled, 23 when it finishes. Neither has more to do once the camera stands.
 */
class CameraCallbackLambda(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
