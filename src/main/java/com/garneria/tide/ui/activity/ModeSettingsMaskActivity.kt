/*
 * Shows the empty layout and immediately starts ModeSettingsActivity for a result, which is routed
 * into a MultiCallback built with this activity and 10.
 */
package com.garneria.tide.ui.activity

import androidx.databinding.ViewDataBinding
import android.os.Bundle

import com.brivanex.R

import unnamed.BaseBindingActivity
import unnamed.MultiCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import unnamed.ScreenHelper
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

class ModeSettingsMaskActivity : BaseBindingActivity<ViewDataBinding>() {

    companion object{const val DEFAULT_VALUE = 0}

    override fun getLayoutId(): Int = R.layout.activity_empty

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED; a recreated instance registers again, so a result arriving after a
     * configuration change still reaches the callback.
     */
    val settingsLauncher = registerForActivityResult(
        StartActivityForResult(),
        @Suppress("UNCHECKED_CAST") (MultiCallback(this, 10) as ActivityResultCallback<ActivityResult>)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent =
            ScreenHelper.createIntent(this, ModeSettingsActivity::class.java)
        // Launching only on a fresh start keeps a recreated activity from opening a second
        // settings screen.
        if (savedInstanceState == null) settingsLauncher.launch(intent)
    }

}
