/*
 * Base fragment that inflates the layout from getLayoutId into a data binding and hands it to
 * subclasses through getBinding.
 */
package com.ixnenor.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import unnamed.BindingInflater
import unnamed.DataBindingBase

abstract class CommonBindingFragment<T: DataBindingBase> : CommonFragment() {

    /**
     * Must return a layout that BindingInflater can turn into a T.
     */
    abstract fun getLayoutId() : Int

    private lateinit var binding: T
    protected fun getBinding() = binding

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BindingInflater.inflate(inflater, getLayoutId(), container, false) as T
        // Bound to the view lifecycle, so binding observers stop when the view is destroyed even
        // while the fragment lives on.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.root
    }

    override fun onDestroy() {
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
