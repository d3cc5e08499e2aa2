package com.garneria.tide.base

import com.ixnenor.common.fragment.CommonBindingFragment
import unnamed.DataBindingBase

/** The base of the app's fragments: the common binding fragment, with its binding as a property. */
abstract class BaseBindingFragment<T : DataBindingBase> : CommonBindingFragment<T>() {

    @get:JvmName("bindingValue")
    val binding: T
        get() = getBinding()
}
