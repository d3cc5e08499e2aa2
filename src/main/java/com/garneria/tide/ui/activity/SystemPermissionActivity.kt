/*
 * Builds the system permission toolbar in black_3 and attaches PermissionClickListener to the back
 * button with 0, and to every view yielded by ChildViewSequence over permissionList with 1.
 */
package com.garneria.tide.ui.activity

import androidx.databinding.ViewDataBinding
import android.content.res.ColorStateList
import android.os.Bundle

import com.brivanex.R

import unnamed.BaseBindingActivity
import unnamed.ChildViewSequence
import unnamed.PermissionClickListener
import unnamed.ActivitySystemPermissionBinding

class SystemPermissionActivity : BaseBindingActivity<ViewDataBinding>() {

    companion object{const val ZERO = 0}

    override fun getLayoutId(): Int = R.layout.activity_system_permission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val color = getColor(R.color.black_3)
        (getBinding() as ActivitySystemPermissionBinding).toolbar.backButton.apply {
            // A tint list applies to whatever drawable is set, so the image set on the next line
            // is tinted as well.
            imageTintList = ColorStateList.valueOf(color)
            setImageResource(R.drawable.ic_back)
            setOnClickListener(
                PermissionClickListener(
                    this@SystemPermissionActivity,
                    0
                )
            )
        }

        (getBinding() as ActivitySystemPermissionBinding).toolbar.titleText.apply {
            setTextColor(color)
            setText(R.string.system_permission_manager)
        }

        val contentLayout = (getBinding()as ActivitySystemPermissionBinding).permissionList
        // toList collects all views before any listener is attached, and every view gets its own
        // listener instance built with 1.
        ChildViewSequence(contentLayout, 0)
            .toList()
            .forEach {
                it.setOnClickListener(
                    PermissionClickListener(
                        this@SystemPermissionActivity,
                        1
                    )
                )
            }
    }

}
