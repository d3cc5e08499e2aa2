/*
 * Drives the large wind widget on the widget_wind_large layout. Each broadcast sets the rotating
 * refresh icon on all its instances and posts a WidgetRefreshTask 1500 ms later on the main
 * thread, while each update ensures the periodic worker and lets WindWidgetHelper redraw the given
 * ids.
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
import unnamed.WindWidgetHelper

//大风速widget
//新建一个widget 显示的界面是widget_wind_large
class WindLargeWidgetProvider : AppWidgetProvider() {

    companion object {
        val initialIndex: Int = 0
    }


    override fun onReceive(context: Context, intent: Intent) {
        // Dispatches update broadcasts to onUpdate before the icon step below runs.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteView = RemoteViews(context.packageName, R.layout.widget_wind_large)
        val thisWidget = ComponentName(context, WindLargeWidgetProvider::class.java)
        // Show the refresh icon, then refresh the widget after a short delay
        remoteView.setImageViewResource(R.id.refresh, R.drawable.ic_widget_refresh_rotate)
        appWidgetManager.updateAppWidget(thisWidget, remoteView)
        Handler(Looper.getMainLooper()).postDelayed(WidgetRefreshTask(appWidgetManager, context, 2), 1500)
        WidgetWorker.schedule(context, WindLargeWidgetProvider::class.java)
    }
    override fun onUpdate(context: Context, appWidgetManager:AppWidgetManager, appWidgetIds:IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // With the KEEP policy this leaves an existing schedule, and its next run time, unchanged.
        WidgetWorker.schedule(context, WindLargeWidgetProvider::class.java)
        WindWidgetHelper.updateWidgets(context,appWidgetManager,appWidgetIds)
    }

}
