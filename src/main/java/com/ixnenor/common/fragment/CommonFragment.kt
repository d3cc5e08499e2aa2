/*
 * Base fragment whose onResume is final, so subclasses cannot override it.
 */
package com.ixnenor.common.fragment

import androidx.fragment.app.Fragment

open class CommonFragment : Fragment() {

    final override fun onResume() {
        super.onResume()
        if (isHidden) return
    }
}
