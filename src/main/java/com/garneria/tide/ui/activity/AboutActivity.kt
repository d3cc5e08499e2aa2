/*
 * Shows the about screen: a toolbar whose back button closes it, a version line, and three rows
 * that each open another screen or hand a link to the system.
 */
package com.garneria.tide.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.brivanex.R
import unnamed.AboutBinding
import unnamed.BaseBindingActivity

class AboutActivity : BaseBindingActivity<AboutBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_about

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.backButton.apply {
            setImageResource(R.drawable.ic_back)
            setOnClickListener { finish() }
        }
        binding.toolbar.titleText.setText(R.string.about_tide)
        // The version text is a literal filled into the format resource. It is not read from the
        // package at run time.
        binding.version.text = getString(R.string.version_format, "3.2.0")
        binding.contactUs.setOnClickListener { it.context.startActivity(Intent(it.context, ContactUsActivity::class.java)) }
        // The market scheme asks an installed store app to open this app's own listing, keyed by
        // the running package name.
        binding.update.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))) }
        binding.icp.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/#/Integrated/index"))) }
    }
}
