/*
 * Coroutine body that checks for an app upgrade. It optionally shows the host screen's loading
 * indicator, awaits the upgrade API call and hides the indicator again. When the response carries
 * an Upgrade, it launches a prompt coroutine in the screen's lifecycle scope. Label 0 marks the
 * first run, which starts the request. Label 1 marks the resumption after the request suspended,
 * where the response comes from the resumed result. create copies the captured flag and host, so
 * each start gets its own state machine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.lifecycle.lifecycleScope
import com.garneria.tide.network.Request
import com.garneria.tide.network.Upgrade
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class UpgradeCheckLambda(
    @JvmField val showLoading: Boolean,
    @JvmField val host: PromptChecker,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UpgradeCheckLambda(showLoading, host, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as Continuation<*>) as UpgradeCheckLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val host = this.host
        val screen = host.screen as BaseBindingActivity<*>
        val suspended = COROUTINE_SUSPENDED
        // Any label other than 0 or 1 only logs an error, and the result is still read as the
        // response.
        val label = this.label
        val showLoading = this.showLoading
        val response: Any?
        if (label != 0) {
            if (label != 1) {
                Logger2.error("call to 'resume' before 'invoke' with coroutine")
            }
            response = result.getOrThrow()
        } else {
            // A failure delivered on the first run is rethrown before any UI changes.
            result.getOrThrow()
            if (showLoading) {
                screen.showLoading()
            }
            val call = Request.api.upgrade()
            // label is set before the request starts, so a suspended request resumes into the
            // branch above.
            this.label = 1
            val request: suspend () -> Any? = { call.syncex() }
            response = request.startCoroutineUninterceptedOrReturn(this)
            // When the request suspends, the loading indicator stays visible until resumption.
            if (response === suspended) {
                return suspended
            }
        }
        val apiResult = response as ApiResponse<*>
        val lastError = apiResult.error
        // The response entity goes through its unaryPlus operator and is cast to a nullable
        // Upgrade. A null value means no prompt is launched.
        val upgrade = (+(apiResult.data as BaseResponseEntity<*>)) as Upgrade?
        if (showLoading) {
            screen.hideLoading()
        }
        if (upgrade != null) {
            val scope = screen.lifecycleScope
            val prompt = UpgradePromptLambda(upgrade, showLoading, host, null)
            CoroutineLauncher.launch(scope, null, prompt, 3)
        }
        return Unit
    }
}
