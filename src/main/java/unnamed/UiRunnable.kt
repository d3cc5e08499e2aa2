package unnamed

/**
 * The type an R8-merged case of ListUpdateHandler.java (kind 2) names: the task it posts to the
 * activity's UI thread. The library keeps it internal and nothing in this program creates it; only
 * the constructor that case calls is declared.
 */
class UiRunnable(@JvmField val holder: ActivityHolder, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
