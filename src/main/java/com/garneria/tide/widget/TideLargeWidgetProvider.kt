/*
 * Drives the large tide widget. Every broadcast shows a rotating refresh icon and queues a delayed
 * refresh task, and every update makes sure the periodic WidgetWorker job exists before redrawing
 * the given widget ids.
 */
package com.garneria.tide.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews

import com.brivanex.R

import unnamed.TideDataSelector
import unnamed.TideWidgetUpdater2
import unnamed.WidgetRefreshTask

class TideLargeWidgetProvider : AppWidgetProvider() {

    companion object {
        val updater = TideDataSelector::selector
    }


    override fun onReceive(context: Context, intent: Intent) {
        // For standard widget actions such as update, this call dispatches to onUpdate first, so
        // an update broadcast runs both paths.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteView = RemoteViews(context.packageName, R.layout.widget_tide_large)
        val thisWidget = ComponentName(context, TideLargeWidgetProvider::class.java)
        // Show the refresh icon, then refresh the widget after a short delay
        remoteView.setImageViewResource(R.id.refresh, R.drawable.ic_widget_refresh_rotate)
        // Passing the ComponentName applies the icon to every instance of this provider at once.
        appWidgetManager.updateAppWidget(thisWidget, remoteView)
        // The task runs on the main thread 1500 ms after this method has returned.
        Handler(Looper.getMainLooper()).postDelayed(WidgetRefreshTask(appWidgetManager,context,0), 1500)
        WidgetWorker.schedule(context, TideLargeWidgetProvider::class.java)
    }
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetWorker.schedule(context, TideLargeWidgetProvider::class.java)
        TideWidgetUpdater2.updateAppWidgets(context,appWidgetManager,appWidgetIds)
    }

}
