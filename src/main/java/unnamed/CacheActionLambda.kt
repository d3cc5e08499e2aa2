/*
 * Runs one of three actions picked by mode. Mode 0 opens a session interaction and mode 1 closes
 * it, each launching an EmitActionLambda that carries a new ViewInterceptor or ActionResult on the
 * session scope. Any other mode clears the application's activity list. Because modes 0 and 1
 * check session.activeInteraction first, repeating the same mode does nothing.
 */
package unnamed

import com.garneria.tide.TideApplication

class CacheActionLambda(
    private val mode: Int,
    private val target: Any,
) {

    suspend fun invokeSuspend(): Any {
        when (mode) {
            0 -> {
                val session = target as MapSessionState
                if (session.activeInteraction == null) {
                    val interaction = ViewInterceptor()
                    val action = session.action
                    if (action != null) {
                        CoroutineLauncher.launch(session.scope(), null, EmitActionLambda(action, interaction, null, 0), 3)
                    }
                    session.activeInteraction = interaction
                }
            }

            1 -> {
                val session = target as MapSessionState
                if (session.activeInteraction != null) {
                    val result = ActionResult()
                    val action = session.action
                    if (action != null) {
                        CoroutineLauncher.launch(session.scope(), null, EmitActionLambda(action, result, null, 1), 3)
                    }
                    session.activeInteraction = null
                }
            }

            else -> {
                // Here target must be a TideApplication; any other type throws ClassCastException.
                val app = target as TideApplication
                app.activities.clear()
            }
        }
        return Unit
    }
}
