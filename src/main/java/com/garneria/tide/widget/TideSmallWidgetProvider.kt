/*
 * Runs the small tide widget the same way as the large one. Any received broadcast sets the
 * rotating refresh icon on all instances and posts a delayed refresh task, and each update ensures
 * the periodic worker before TideSmallWidgetUpdater redraws the passed ids.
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

import unnamed.TideSmallWidgetUpdater
import unnamed.WidgetRefreshTask

class TideSmallWidgetProvider : AppWidgetProvider() {
    companion object {
        val updater = TideSmallWidgetUpdater()
    }


    override fun onReceive(context: Context, intent: Intent) {
        // Update broadcasts reach onUpdate through this call, so they also get the icon and the
        // delayed task below.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteView = RemoteViews(context.packageName, R.layout.widget_tide_small)
        val thisWidget = ComponentName(context, TideSmallWidgetProvider::class.java)
        // Show the refresh icon, then refresh the widget after a short delay
        remoteView.setImageViewResource(R.id.refresh, R.drawable.ic_widget_refresh_rotate)
        appWidgetManager.updateAppWidget(thisWidget, remoteView)
        Handler(Looper.getMainLooper()).postDelayed(WidgetRefreshTask(appWidgetManager,context,1), 1500)
        // Repeat calls leave an already queued job alone, since schedule uses the KEEP policy
        // under the provider's class name.
        WidgetWorker.schedule(context, TideSmallWidgetProvider::class.java)
    }
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetWorker.schedule(context, TideSmallWidgetProvider::class.java)
        TideSmallWidgetUpdater.updateAppWidgets(context, appWidgetManager, appWidgetIds)
    }
}
