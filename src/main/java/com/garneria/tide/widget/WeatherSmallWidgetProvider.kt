package com.garneria.tide.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.brivanex.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.BaseWidgetProvider
import unnamed.CoroutineLauncher
import unnamed.WidgetUpdateBlock

/**
 * The small weather widget (widget_weather_small): the weather now for the place the widget settings
 * chose. WidgetHelper.updateAllWidgets refreshes it with the others.
 */
class WeatherSmallWidgetProvider : BaseWidgetProvider() {
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        WidgetWorker.schedule(context, WeatherSmallWidgetProvider::class.java)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds.isNotEmpty()) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_small)
            CoroutineLauncher.launch(CoroutineScope(Dispatchers.Default), null, WidgetUpdateBlock(context, views, appWidgetManager, appWidgetIds, null, 3), 3)
        }
    }
}
