package com.garneria.tide.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brivanex.R

/**
 * The widget settings' help page: how to put a widget on the home screen and choose its place.
 */
class WidgetHelpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_help)
        findViewById<ImageView>(R.id.back_button)!!.apply {
            setImageResource(R.drawable.ic_back)
            setOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.title_text)!!.setText(R.string.widget_help_title)
    }
}
