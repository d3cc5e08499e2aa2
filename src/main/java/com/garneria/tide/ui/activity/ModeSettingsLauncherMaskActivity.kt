/*
 * Shows the empty layout, reads the boolean "TAG" extra from the starting intent, and hands it,
 * this activity and the intent to a LauncherModeCoroutine.
 */
package com.garneria.tide.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import android.os.Bundle

import com.brivanex.R

import unnamed.BaseBindingActivity
import unnamed.CoroutineLauncher
import unnamed.LauncherModeCoroutine

class ModeSettingsLauncherMaskActivity : BaseBindingActivity<ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val tag = intent.getBooleanExtra("TAG",false)
        // Launched in lifecycleScope, so the coroutine is cancelled when this activity is
        // destroyed; a missing TAG extra counts as false.
        CoroutineLauncher.launch(
            scope = this.lifecycleScope,
            block = LauncherModeCoroutine(this, tag, intent)
        )
    }

}
