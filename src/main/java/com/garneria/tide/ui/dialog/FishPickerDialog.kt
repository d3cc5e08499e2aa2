/*
 * Hosts one page of a fish picker. Each FishPickFragment builds its list adapter when it is
 * constructed and exposes it as viewModel. When its view is created, it spaces the rows, attaches
 * a page loader, refreshes the adapter and then puts it on the list.
 */
package com.garneria.tide.ui.dialog

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.View
import com.garneria.tide.base.BaseBindingFragment
import com.brivanex.R
import unnamed.FishListAdapter
import unnamed.FishPickPageLoader
import unnamed.FishPickerAdapter
import unnamed.FishPickerBinding
import unnamed.ListItemDecoration

object FishPickerDialog {
    class FishPickFragment(val index: Int) :
        BaseBindingFragment<FishPickerBinding>() {

        override fun getLayoutId(): Int = R.layout.fragment_fish_picker

        /**
         * Built with the fragment's lifecycleScope, so coroutines launched in that scope are
         * cancelled when the fragment is destroyed.
         */
        private val adapter = FishPickerAdapter(this.lifecycleScope)

        /** The page's list, with the fish picked on it. */
        val viewModel: FishPickerAdapter get() = adapter

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val context = requireContext()
            val spacing = context.resources.getDimensionPixelSize(R.dimen.dp_1)
            binding.recyclerView.addItemDecoration(ListItemDecoration(context, 1).apply {
                // The gap is twelve times the dp_1 size in pixels. It is left off after the last
                // row and drawn with color 0, which is fully transparent.
                this.thickness = spacing * 12
                this.lastItemDecorated = false
                this.setDividerColor(0)
            })
            adapter.updateJob = FishPickPageLoader(this)
            FishListAdapter.refresh(adapter)
            binding.recyclerView.setAdapter(adapter)
        }
    }
}
