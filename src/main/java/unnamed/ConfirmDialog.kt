package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/** A dialog that asks the user to confirm; [onConfirm] runs once it is confirmed (MultiLambda kind 3). */
class ConfirmDialog(context: Context, @JvmField val onConfirm: () -> Unit) : AppCompatDialog(context)
