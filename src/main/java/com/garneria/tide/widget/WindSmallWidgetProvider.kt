/*
 * Drives the small wind widget. Broadcasts get the rotating refresh icon on every instance plus a
 * WidgetRefreshTask posted to the main looper for 1500 ms later, and updates keep the periodic
 * worker queued before WindSmallWidgetUpdater redraws the given ids.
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

import unnamed.WidgetRefreshTask
import unnamed.WindSmallWidgetUpdater

//小风速widget
//新建一个widget 显示的界面是widget_wind_small
class WindSmallWidgetProvider : AppWidgetProvider() {

    companion object {
        val initialIndex: Int = 0
    }


    override fun onReceive(context: Context, intent: Intent) {
        // Standard widget actions such as update are routed to onUpdate here, ahead of the icon
        // change.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteView = RemoteViews(context.packageName, R.layout.widget_wind_small)
        val thisWidget = ComponentName(context, WindSmallWidgetProvider::class.java)
        // Show the refresh icon, then refresh the widget after a short delay
        remoteView.setImageViewResource(R.id.refresh, R.drawable.ic_widget_refresh_rotate)
        appWidgetManager.updateAppWidget(thisWidget, remoteView)
        Handler(Looper.getMainLooper()).postDelayed(WidgetRefreshTask(appWidgetManager, context, 3), 1500)
        // The unique work name is this class's name, so both entry points share one job rather
        // than queueing two.
        WidgetWorker.schedule(context, WindSmallWidgetProvider::class.java)
    }
    override fun onUpdate(context: Context, appWidgetManager:AppWidgetManager, appWidgetIds:IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetWorker.schedule(context, WindSmallWidgetProvider::class.java)
        WindSmallWidgetUpdater.updateAppWidgets(context, appWidgetManager, appWidgetIds)
    }

}
