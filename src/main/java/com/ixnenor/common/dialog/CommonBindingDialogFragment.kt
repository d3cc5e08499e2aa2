/*
 * Base dialog fragment that inflates a data binding in onCreateView and hands it to subclasses
 * through getBinding.
 */
package com.ixnenor.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivanex.R

import unnamed.BindingInflater
import unnamed.DataBindingBase

abstract class CommonBindingDialogFragment<T : DataBindingBase> : CommonDialogFragment {

    constructor() : super()
    constructor(style: Int) : super(style)

    private lateinit var binding: T
    /**
     * Calling this before onCreateView throws, since the lateinit field is still unset.
     */
    protected fun getBinding() = binding


    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is always dialog_tide_calendar, whatever binding type a subclass declares.
        binding = BindingInflater.inflate(inflater, R.layout.dialog_tide_calendar, container, false) as T
        // The fragment itself, not its view lifecycle, is the binding's lifecycle owner.
        binding!!.setLifecycleOwner(this)
        return binding?.root
    }


    final override fun onDestroy() {
        if (::binding.isInitialized) {
            binding?.apply {
                items.forEach {
                    when (it) {
                    }
                }
            }
        }
        super.onDestroy()
    }
}
