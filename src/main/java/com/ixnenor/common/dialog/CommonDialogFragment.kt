/*
 * Base dialog fragment that applies a no-title style with a chosen theme, ActionSheetDialogStyle
 * by default, when it is created.
 */
package com.ixnenor.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

import com.brivanex.R

open class CommonDialogFragment : AppCompatDialogFragment, DialogInterface.OnShowListener {

    private val styleMode: Int
    private val themeResId: Int

    constructor() : this(R.style.ActionSheetDialogStyle)
    constructor(style: Int) : super() {
        styleMode = DialogFragment.STYLE_NO_TITLE
        themeResId = style
    }

    /**
     * Resolves windowBackground from the current theme and wraps the activity in a
     * ContextThemeWrapper built from that resource id; it needs an attached context on first read.
     */
    val themeLazy =
        lazy(activityLazyInit@{
            val resource = TypedValue().apply {
                requireContext().theme.resolveAttribute(android.R.attr.windowBackground, this, true)
            }
            ContextThemeWrapper(activity, resource.resourceId)
        })

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The style is set here, before the dialog is built, so that it takes effect.
        setStyle(styleMode, themeResId)
        dialog?.setOnShowListener(this)
    }

    final override fun onShow(dialog: DialogInterface?) {
    }
}
