/*
 * Answers each widget collection request with a new WeatherLargeViewsFactory built on the
 * application context, ignoring the intent.
 */
package com.garneria.tide.widget

import android.content.Intent
import android.widget.RemoteViewsService

import unnamed.WeatherLargeViewsFactory

class WeatherLargeWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WeatherLargeViewsFactory(applicationContext)
    }
}
