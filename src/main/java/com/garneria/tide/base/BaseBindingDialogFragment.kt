package com.garneria.tide.base

import com.ixnenor.common.dialog.CommonBindingDialogFragment
import unnamed.DataBindingBase

/** The base of the app's binding dialogs: the common binding dialog, with its binding as a property. */
abstract class BaseBindingDialogFragment<T : DataBindingBase>(style: Int) : CommonBindingDialogFragment<T>(style) {

    @get:JvmName("bindingValue")
    val binding: T
        get() = getBinding()
}
