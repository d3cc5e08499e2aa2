/*
 * Deletes one collection marker on the server from MineActivity as a two-state coroutine. State 0
 * shows a loading dialog, requests deleteCollection with the marker id and may suspend on syncex.
 * State 1, or an immediate result, unwraps the response, removes that marker's local folder and
 * posts CollectionDeletedEvent. create copies activity and marker into a fresh instance, and
 * invoke starts it at state 0. The dialog field carries the dialog across the suspension so it can
 * be dismissed at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import org.greenrobot.eventbus.EventBus
import android.content.Context
import com.garneria.tide.network.Collect
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.MineActivity
import com.brivanex.R
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class DeleteCollectionSuspendLambda(
    @JvmField val activity: MineActivity,
    @JvmField val marker: Collect.Marker,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    lateinit var dialog: LoadingDialog
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return DeleteCollectionSuspendLambda(activity, marker, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as DeleteCollectionSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        val context: Context = activity
        val loading: LoadingDialog
        val response: Any?
        if (state != 0) {
            // Only states 0 and 1 exist; any other label logs a warning and returns null.
            if (state != 1) {
                Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            loading = dialog
            // A failed request is rethrown here, so nothing below it runs, including the dismiss.
            result.throwOnFailure()
            response = result.getOrNull()
        } else {
            result.throwOnFailure()
            loading = LoadingDialog(context, R.style.ActionSheetDialogStyleSelf)
            loading.show()
            val request = Request.api.deleteCollection(mutableMapOf<String, Any>("id" to marker.id))
            // dialog and label are stored before the call starts, so a resume after suspension
            // enters state 1 with the same dialog.
            dialog = loading
            label = 1
            val call: suspend () -> Any? = { request.syncex() }
            response = call.startCoroutineUninterceptedOrReturn(this)
            if (response === suspended) {
                return suspended
            }
        }
        // The response's first component is a BaseResponseEntity, and the result of its unary plus
        // is cast to Collect.Marker?. A null result skips the file cleanup and the event.
        val deleted = (+((response as ApiResponse<*>).component1() as BaseResponseEntity<*>)) as Collect.Marker?
        if (deleted != null) {
            val userId = AccountStore.userNo()
            val id = deleted.id
            val filesDir = context.filesDir
            // For userNo 42 and id "a1", the folder removed is filesDir/collection/42/a1 with
            // everything inside it.
            val path = "collection/$userId"
            val folder = File(filesDir, path)
            File(folder, id).deleteRecursively()
            EventBus.getDefault().post(CollectionDeletedEvent(deleted))
        }
        loading.dismiss()
        return Unit
    }
}
