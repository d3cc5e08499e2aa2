/*
 * Builds the contact screen from a view-based toolbar plus a ComposeView whose content is one
 * scrolling column of sections. Each section pairs a grey header band with body content drawn by
 * the small composables below: plain text, text that copies itself to the clipboard when tapped,
 * or a link that opens through a view intent. The composables are member functions so they can use
 * the activity as their Context. The column-scoped ones use ColumnScope so they can align
 * themselves within the column.
 */
package com.garneria.tide.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.brivanex.BuildConfig
import com.brivanex.R
import kotlinx.coroutines.launch
import unnamed.BaseBindingActivity
import unnamed.ComposeToolbarBinding

class ContactUsActivity : BaseBindingActivity<ComposeToolbarBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_contact_us

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is a nested binding inside the screen binding. Its icon and title are tinted
        // black here, which the other screens in this package do not do.
        val toolbarBinding = binding.toolbarBinding
        toolbarBinding.backButton.apply {
            setImageResource(R.drawable.ic_back)
            imageTintList = ColorStateList.valueOf(android.graphics.Color.BLACK)
            setOnClickListener { finish() }
        }
        toolbarBinding.titleText.apply {
            setTextColor(android.graphics.Color.BLACK)
            setText(R.string.contact_us)
        }

        // lifecycleScope runs on the main thread and is cancelled with the activity. setContent is
        // called once, and Compose redraws the content itself after that.
        lifecycleScope.launch {
            binding.composeView.setContent {
                // paddingModifier gives full width and 12dp on every side. verticalScroll lets the
                // column grow past the screen height, and rememberScrollState keeps the position
                // across recompositions.
                Column(
                    modifier = Modifier.then(paddingModifier()).verticalScroll(rememberScrollState()),
                ) {
                    HeaderText(R.string.business_cooperation)
                    PlainText(stringResource(R.string.contact_us_content01))
                    HeaderText(R.string.contact_us_title_mail)
                    ClickableText(stringResource(R.string.contact_us_email))
                    PlainText(stringResource(R.string.contact_us_content02))
                    DividerSection()
                    PlainText(stringResource(R.string.contact_us_content03))
                    DividerSection()
                    HeaderText(R.string.contact_us_title_website)
                    // The website row shows BuildConfig.BASE_URL and opens that same string when
                    // tapped, so the build field has to be a complete URL.
                    ClickableLink(BuildConfig.BASE_URL)
                    HeaderText(R.string.contact_us_title_qq)
                    // The QQ and WeChat rows use ClickableText, so tapping copies the shown value
                    // rather than opening anything.
                    ClickableText(stringResource(R.string.contact_us_content_qq))
                    HeaderText(R.string.contact_us_title_wechat)
                    ClickableText(stringResource(R.string.contact_wechat_name))
                }
            }
        }
    }

    /**
     * Returns the toolbar root as the only view for the base class's statusBarViews hook.
     */
    override fun statusBarViews(): Array<View> = arrayOf(binding.toolbarBinding.root)

    @Composable
    fun DividerSection() {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.2.dp),
            color = Color(0xFFDCDCDC)
        )
    }

    @Composable
    fun ColumnScope.TitleText(@StringRes titleRes: Int) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color(0xFF1B1B1B),
            fontSize = 16.sp
        )
    }

    /**
     * The background is applied before the padding, so the grey band includes the 20dp top padding
     * and also serves as the gap after the previous section.
     */
    @Composable
    fun HeaderText(@StringRes titleRes: Int) {
        Text(
            text = stringResource(titleRes),
            fontSize = 14.sp,
            color = Color(0xFF999999),
            modifier = Modifier
                .background(Color(0xFFF5F5F5))
                .fillMaxWidth()
                .padding(start = 15.dp, top = 20.dp, bottom = 6.dp)
        )
    }

    /**
     * Tapping copies the shown text to the system clipboard, using the same string as both the
     * clip label and its content.
     */
    @Composable
    fun ColumnScope.ClickableText(text: String) {
        val context = this@ContactUsActivity
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Start)
                .clickable(onClick = {
                    val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
                }),
            color = Color(0xFF007AFF),
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline
        )
    }

    /**
     * Tapping parses the shown text as a Uri and starts ACTION_VIEW with it, so the text needs a
     * scheme for an app to handle it.
     */
    @Composable
    fun ColumnScope.ClickableLink(text: String) {
        val context = this@ContactUsActivity
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Start)
                .clickable(onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text))) }),
            color = Color(0xFF959595),
            fontSize = 14.sp
        )
    }

    @Composable
    fun ColumnScope.PlainText(text: String) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Start),
            color = Color(0xFF959595),
            fontSize = 14.sp
        )
    }

    /**
     * Kept in the companion so the modifier has no tie to an activity instance. Each call builds a
     * new Modifier chain.
     */
    companion object {
        fun paddingModifier(): Modifier =
            Modifier.fillMaxWidth().padding(12.dp)
    }
}
